package mx.com.caldalor;

import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Builds QrCodeReaderViewModel from a LocalData provider and a dispatcher provider.
 */
public final class QrCodeReaderViewModel_Factory implements b_2<QrCodeReaderViewModel> {
  private final P8.a_2<LocalData> localDataProvider;

  private final P8.a_2<H_2> dispatcherProvider;

  public QrCodeReaderViewModel_Factory(P8.a_2<LocalData> localDataProvider,
      P8.a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public QrCodeReaderViewModel get() {
    // Both providers are read on every call, so each get() returns a new view model; nothing is
    // cached.
    return newInstance(localDataProvider.get(), dispatcherProvider.get());
  }

  public static QrCodeReaderViewModel_Factory create(P8.a_2<LocalData> localDataProvider,
      P8.a_2<H_2> dispatcherProvider) {
    return new QrCodeReaderViewModel_Factory(localDataProvider, dispatcherProvider);
  }

  /**
   * Creates the view model directly from values already resolved.
   */
  public static QrCodeReaderViewModel newInstance(LocalData localData,
      H_2 dispatcher) {
    return new QrCodeReaderViewModel(localData, dispatcher);
  }
}

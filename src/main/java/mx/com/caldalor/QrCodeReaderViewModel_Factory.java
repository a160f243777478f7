/*
 * Builds QrCodeReaderViewModel instances for dependency injection from a LocalData provider and a
 * CoroutineDispatcher provider. create wraps the two providers in a new factory. newInstance calls
 * the view model constructor with values that are already resolved.
 */
package mx.com.caldalor;

import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class QrCodeReaderViewModel_Factory implements Factory<QrCodeReaderViewModel> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public QrCodeReaderViewModel_Factory(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public QrCodeReaderViewModel get() {
    // Each call builds a new view model. Whether the two arguments are also new depends on the
    // providers.
    return newInstance(localDataProvider.get(), dispatcherProvider.get());
  }

  public static QrCodeReaderViewModel_Factory create(Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new QrCodeReaderViewModel_Factory(localDataProvider, dispatcherProvider);
  }

  public static QrCodeReaderViewModel newInstance(LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new QrCodeReaderViewModel(localData, dispatcher);
  }
}

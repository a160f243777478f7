package mx.com.caldalor.core.data.optionmenu;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Builds OptionMenuRepositoryImpl from three stored sources and keeps no repository between calls.
 */
public final class OptionMenuRepositoryImpl_Factory implements b_2<OptionMenuRepositoryImpl> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  public OptionMenuRepositoryImpl_Factory(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OptionMenuRepositoryImpl get() {
    // Each call reads all three sources and returns a new repository. A null source passes the
    // constructor and fails only here.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static OptionMenuRepositoryImpl_Factory create(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    return new OptionMenuRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Does not use the stored sources; it forwards the given values in constructor order.
   */
  public static OptionMenuRepositoryImpl newInstance(LocalData localData, NetworkClient network,
      H_2 dispatcher) {
    return new OptionMenuRepositoryImpl(localData, network, dispatcher);
  }
}

package mx.com.caldalor.core.data.manpower;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Builds ExtendedInfoRepositoryImpl from three stored sources and caches no repository itself.
 */
public final class ExtendedInfoRepositoryImpl_Factory implements b_2<ExtendedInfoRepositoryImpl> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  public ExtendedInfoRepositoryImpl_Factory(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider,
      a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExtendedInfoRepositoryImpl get() {
    // Each call reads all three sources in argument order and returns a new repository. A null
    // source is stored without a check and fails only here.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static ExtendedInfoRepositoryImpl_Factory create(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider,
      a_2<H_2> dispatcherProvider) {
    return new ExtendedInfoRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Ignores the stored sources; the caller passes the three values directly.
   */
  public static ExtendedInfoRepositoryImpl newInstance(LocalData localData, NetworkClient network,
      H_2 dispatcher) {
    return new ExtendedInfoRepositoryImpl(localData, network, dispatcher);
  }
}

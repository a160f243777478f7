package mx.com.caldalor.core.data.gpt;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Builds GPTRoleRepositoryImp from three stored sources and keeps no repository of its own.
 */
public final class GPTRoleRepositoryImp_Factory implements b_2<GPTRoleRepositoryImp> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  public GPTRoleRepositoryImp_Factory(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GPTRoleRepositoryImp get() {
    // Each call reads all three sources in argument order and returns a new repository. A null
    // source passes the constructor unchecked and fails only here.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static GPTRoleRepositoryImp_Factory create(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    return new GPTRoleRepositoryImp_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Skips the stored sources; the caller passes ready values straight to the constructor.
   */
  public static GPTRoleRepositoryImp newInstance(LocalData localData, NetworkClient network,
      H_2 dispatcher) {
    return new GPTRoleRepositoryImp(localData, network, dispatcher);
  }
}

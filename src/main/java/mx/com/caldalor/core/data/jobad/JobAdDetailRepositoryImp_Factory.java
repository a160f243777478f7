package mx.com.caldalor.core.data.jobad;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * Builds JobAdDetailRepositoryImp from three stored sources and caches no repository itself.
 */
public final class JobAdDetailRepositoryImp_Factory implements b_2<JobAdDetailRepositoryImp> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  public JobAdDetailRepositoryImp_Factory(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JobAdDetailRepositoryImp get() {
    // Each call reads all three sources and returns a new repository. A null source is accepted by
    // the constructor and surfaces only here.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static JobAdDetailRepositoryImp_Factory create(a_2<LocalData> localDataProvider,
      a_2<NetworkClient> networkProvider, a_2<H_2> dispatcherProvider) {
    return new JobAdDetailRepositoryImp_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Does not touch the stored sources; it only forwards the given values in constructor order.
   */
  public static JobAdDetailRepositoryImp newInstance(LocalData localData, NetworkClient network,
      H_2 dispatcher) {
    return new JobAdDetailRepositoryImp(localData, network, dispatcher);
  }
}

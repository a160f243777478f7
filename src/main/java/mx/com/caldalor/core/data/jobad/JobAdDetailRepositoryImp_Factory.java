/*
 * Creates JobAdDetailRepositoryImp objects for Dagger from three Providers, for local data,
 * network client and coroutine dispatcher. The providers are fixed when the factory is built
 * through its constructor or create. Each get call resolves all three and goes through
 * newInstance, which constructs a fresh repository, so the factory itself holds no repository
 * instance.
 */
package mx.com.caldalor.core.data.jobad;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JobAdDetailRepositoryImp_Factory implements Factory<JobAdDetailRepositoryImp> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Stores the providers without checking them; a null one surfaces only as a NullPointerException
   * inside get.
   */
  public JobAdDetailRepositoryImp_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JobAdDetailRepositoryImp get() {
    // The argument order here must match the parameter order of newInstance and of the repository
    // constructor.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static JobAdDetailRepositoryImp_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new JobAdDetailRepositoryImp_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  public static JobAdDetailRepositoryImp newInstance(LocalData localData, NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new JobAdDetailRepositoryImp(localData, network, dispatcher);
  }
}

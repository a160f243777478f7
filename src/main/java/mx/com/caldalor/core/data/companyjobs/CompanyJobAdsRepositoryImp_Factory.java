/*
 * Creates CompanyJobAdsRepositoryImp for Dagger from a network-client provider and a dispatcher
 * provider. The constructor or create stores them, and they are resolved only inside get(), which
 * then defers to newInstance.
 */
package mx.com.caldalor.core.data.companyjobs;

import javax.inject.Provider;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CompanyJobAdsRepositoryImp_Factory implements Factory<CompanyJobAdsRepositoryImp> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CompanyJobAdsRepositoryImp_Factory(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CompanyJobAdsRepositoryImp get() {
    // Every call resolves both providers again and returns a newly constructed repository, never a
    // cached one.
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  /**
   * Behaves exactly like the constructor and exists as a static entry point that needs no existing
   * factory instance.
   */
  public static CompanyJobAdsRepositoryImp_Factory create(
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CompanyJobAdsRepositoryImp_Factory(networkProvider, dispatcherProvider);
  }

  public static CompanyJobAdsRepositoryImp newInstance(NetworkClient networkClient,
      CoroutineDispatcher dispatcher) {
    return new CompanyJobAdsRepositoryImp(networkClient, dispatcher);
  }
}

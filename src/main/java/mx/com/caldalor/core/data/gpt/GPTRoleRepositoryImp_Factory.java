/*
 * Supplies GPTRoleRepositoryImp objects through Dagger's Factory interface, built from three
 * Providers: local data, network client and coroutine dispatcher. The constructor or create stores
 * the providers, get resolves each one, and newInstance passes the values to the repository
 * constructor. Nothing is cached, so every get call returns a new repository.
 */
package mx.com.caldalor.core.data.gpt;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GPTRoleRepositoryImp_Factory implements Factory<GPTRoleRepositoryImp> {
  /**
   * The providers are kept unresolved until get runs; a null provider passes construction and only
   * fails with a NullPointerException at that point.
   */
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GPTRoleRepositoryImp_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GPTRoleRepositoryImp get() {
    // Resolves local data, network and dispatcher in that order on every call; whether these
    // objects are shared between repositories depends on each provider.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static GPTRoleRepositoryImp_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GPTRoleRepositoryImp_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold the three resolved values build the repository directly, with
   * no Provider wrapping.
   */
  public static GPTRoleRepositoryImp newInstance(LocalData localData, NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new GPTRoleRepositoryImp(localData, network, dispatcher);
  }
}

/*
 * Produces ExtendedInfoRepositoryImpl objects through Dagger's Factory from three Providers, for
 * local data, network client and coroutine dispatcher. After the constructor or create stores the
 * providers, get resolves them and delegates to newInstance, which runs the repository
 * constructor. Because nothing is memoized, each get call yields a distinct repository instance.
 */
package mx.com.caldalor.core.data.manpower;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExtendedInfoRepositoryImpl_Factory implements Factory<ExtendedInfoRepositoryImpl> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Providers are kept as passed; a null provider is only detected when get dereferences it.
   */
  public ExtendedInfoRepositoryImpl_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExtendedInfoRepositoryImpl get() {
    // Calls each provider afresh on every invocation, in local data, network, dispatcher order.
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static ExtendedInfoRepositoryImpl_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ExtendedInfoRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Direct construction path taking already-resolved values instead of providers.
   */
  public static ExtendedInfoRepositoryImpl newInstance(LocalData localData, NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new ExtendedInfoRepositoryImpl(localData, network, dispatcher);
  }
}

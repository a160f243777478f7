/*
 * Produces SuggestionRolesRepository for Dagger from injected providers of NetworkClient and
 * CoroutineDispatcher, and defers both lookups until get is called.
 */
package mx.com.caldalor.core.data.suggest;

import javax.inject.Provider;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class SuggestionRolesRepository_Factory implements Factory<SuggestionRolesRepository> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SuggestionRolesRepository_Factory(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves both providers on each call and delegates to newInstance. Every request therefore
   * yields a separate repository object unless a provider or caller caches it.
   */
  @Override
  public SuggestionRolesRepository get() {
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  public static SuggestionRolesRepository_Factory create(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SuggestionRolesRepository_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * A plain constructor call, kept static so the same construction can be used without providers,
   * for example with values already in hand.
   */
  public static SuggestionRolesRepository newInstance(NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new SuggestionRolesRepository(network, dispatcher);
  }
}

/*
 * Builds SuggestionEducationRepository instances for Dagger from a NetworkClient and a
 * CoroutineDispatcher, each taken from an injected provider. The constructor only stores the
 * providers. They are read inside get, so neither dependency is resolved until an instance is
 * actually requested.
 */
package mx.com.caldalor.core.data.suggest;

import javax.inject.Provider;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class SuggestionEducationRepository_Factory implements Factory<SuggestionEducationRepository> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SuggestionEducationRepository_Factory(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call asks both providers again and constructs a fresh repository. This class keeps no
   * cached instance, so any sharing depends on what the providers return.
   */
  @Override
  public SuggestionEducationRepository get() {
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  public static SuggestionEducationRepository_Factory create(
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SuggestionEducationRepository_Factory(networkProvider, dispatcherProvider);
  }

  public static SuggestionEducationRepository newInstance(NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new SuggestionEducationRepository(network, dispatcher);
  }
}

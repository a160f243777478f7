/*
 * Turns a NetworkClient provider and a CoroutineDispatcher provider into
 * SuggestionSkillsRepository instances. get is the only place the providers are read.
 */
package mx.com.caldalor.core.data.suggest;

import javax.inject.Provider;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class SuggestionSkillsRepository_Factory implements Factory<SuggestionSkillsRepository> {
  /**
   * The provider is held rather than the client itself, so the network dependency is fetched
   * lazily on each get instead of when the factory is built.
   */
  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SuggestionSkillsRepository_Factory(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new repository every time. Repeated calls never return the same object from this
   * class.
   */
  @Override
  public SuggestionSkillsRepository get() {
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  public static SuggestionSkillsRepository_Factory create(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SuggestionSkillsRepository_Factory(networkProvider, dispatcherProvider);
  }

  public static SuggestionSkillsRepository newInstance(NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new SuggestionSkillsRepository(network, dispatcher);
  }
}

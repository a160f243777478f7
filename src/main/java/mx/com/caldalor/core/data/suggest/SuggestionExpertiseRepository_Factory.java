/*
 * Supplies SuggestionExpertiseRepository objects to Dagger from a provider of NetworkClient and a
 * provider of CoroutineDispatcher. Resolution is deferred: the constructor only stores the
 * providers, and get turns them into concrete values.
 */
package mx.com.caldalor.core.data.suggest;

import javax.inject.Provider;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class SuggestionExpertiseRepository_Factory implements Factory<SuggestionExpertiseRepository> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SuggestionExpertiseRepository_Factory(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SuggestionExpertiseRepository get() {
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  public static SuggestionExpertiseRepository_Factory create(
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SuggestionExpertiseRepository_Factory(networkProvider, dispatcherProvider);
  }

  /**
   * This static method skips the providers, so callers can build the repository directly from
   * values they already hold. It takes them in the same network-then-dispatcher order the
   * repository constructor expects.
   */
  public static SuggestionExpertiseRepository newInstance(NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new SuggestionExpertiseRepository(network, dispatcher);
  }
}

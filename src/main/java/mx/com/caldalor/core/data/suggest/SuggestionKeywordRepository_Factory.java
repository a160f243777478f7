/*
 * Creates SuggestionKeywordRepository on demand for Dagger. It holds providers for its
 * NetworkClient and CoroutineDispatcher and reads them only when get runs.
 */
package mx.com.caldalor.core.data.suggest;

import javax.inject.Provider;

import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class SuggestionKeywordRepository_Factory implements Factory<SuggestionKeywordRepository> {
  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SuggestionKeywordRepository_Factory(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The network client is fetched before the dispatcher on every call. Each call yields a new
   * repository, since nothing here stores the built object.
   */
  @Override
  public SuggestionKeywordRepository get() {
    return newInstance(networkProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static factory method, so wiring code can get this factory without calling the constructor. It
   * just forwards both providers.
   */
  public static SuggestionKeywordRepository_Factory create(Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SuggestionKeywordRepository_Factory(networkProvider, dispatcherProvider);
  }

  public static SuggestionKeywordRepository newInstance(NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new SuggestionKeywordRepository(network, dispatcher);
  }
}

/*
 * Supplies SuggestionsRepositoryImpl to Dagger from providers of LocalData, NetworkClient and
 * CoroutineDispatcher. The providers are captured in the constructor and resolved together in get,
 * which forwards the three values to newInstance.
 */
package mx.com.caldalor.core.data.suggestions;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class SuggestionsRepositoryImpl_Factory implements Factory<SuggestionsRepositoryImpl> {
  /**
   * Order matters: this repository takes local data first and the network client second. The
   * constructor, create and newInstance all list their parameters in that order.
   */
  private final Provider<LocalData> localDataProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SuggestionsRepositoryImpl_Factory(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves all three providers and constructs a fresh repository. Nothing is memoized
   * here.
   */
  @Override
  public SuggestionsRepositoryImpl get() {
    return newInstance(localDataProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static SuggestionsRepositoryImpl_Factory create(Provider<LocalData> localDataProvider,
      Provider<NetworkClient> networkProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SuggestionsRepositoryImpl_Factory(localDataProvider, networkProvider, dispatcherProvider);
  }

  public static SuggestionsRepositoryImpl newInstance(LocalData localData, NetworkClient network,
      CoroutineDispatcher dispatcher) {
    return new SuggestionsRepositoryImpl(localData, network, dispatcher);
  }
}

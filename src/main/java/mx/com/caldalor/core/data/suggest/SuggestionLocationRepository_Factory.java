/*
 * Supplies SuggestionLocationRepository instances, which need a LocalData as well as the
 * NetworkClient and CoroutineDispatcher. All three come from providers kept as final fields and
 * resolved inside get.
 */
package mx.com.caldalor.core.data.suggest;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class SuggestionLocationRepository_Factory implements Factory<SuggestionLocationRepository> {
  private final Provider<NetworkClient> networkProvider;

  /**
   * Source of the local-store dependency, which is passed as the second constructor argument,
   * between the network client and the dispatcher.
   */
  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SuggestionLocationRepository_Factory(Provider<NetworkClient> networkProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkProvider = networkProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Queries the providers in network, local data, dispatcher order and hands the results straight
   * to newInstance. A new repository is constructed on every call.
   */
  @Override
  public SuggestionLocationRepository get() {
    return newInstance(networkProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static SuggestionLocationRepository_Factory create(Provider<NetworkClient> networkProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SuggestionLocationRepository_Factory(networkProvider, localDataProvider, dispatcherProvider);
  }

  public static SuggestionLocationRepository newInstance(NetworkClient network, LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new SuggestionLocationRepository(network, localData, dispatcher);
  }
}

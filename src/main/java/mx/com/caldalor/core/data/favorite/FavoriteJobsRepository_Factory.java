/*
 * Assembles FavoriteJobsRepository for Dagger from four providers: LocalData, favorites
 * preferences, a network client and a dispatcher. Construction only stores the providers. get()
 * resolves each one once, in parameter order, and passes the results to newInstance, which calls
 * the repository constructor.
 */
package mx.com.caldalor.core.data.favorite;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.FavoritesPreferences;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FavoriteJobsRepository_Factory implements Factory<FavoriteJobsRepository> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<FavoritesPreferences> preferencesProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FavoriteJobsRepository_Factory(Provider<LocalData> localDataProvider,
      Provider<FavoritesPreferences> preferencesProvider, Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FavoriteJobsRepository get() {
    // A new repository is built on every call. A null or throwing provider stops the call before
    // the constructor runs, because all four arguments are evaluated first.
    return newInstance(localDataProvider.get(), preferencesProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static FavoriteJobsRepository_Factory create(Provider<LocalData> localDataProvider,
      Provider<FavoritesPreferences> preferencesProvider, Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FavoriteJobsRepository_Factory(localDataProvider, preferencesProvider, networkProvider, dispatcherProvider);
  }

  /**
   * Lets callers outside Dagger build the repository directly from resolved objects; it adds
   * nothing beyond the constructor call.
   */
  public static FavoriteJobsRepository newInstance(LocalData localData,
      FavoritesPreferences preferences, NetworkClient networkClient,
      CoroutineDispatcher dispatcher) {
    return new FavoriteJobsRepository(localData, preferences, networkClient, dispatcher);
  }
}

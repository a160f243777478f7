/*
 * Builds FavoriteJobsViewModel instances for Dagger from five providers: a context, the favorites
 * repository, favorites preferences, local candidate data and a coroutine dispatcher. get draws
 * one value from each provider and hands them to newInstance. newInstance calls the view model
 * constructor with the values in that same order. create is the static entry point for building
 * the factory itself.
 */
package mx.com.caldalor.favoritesjobs.controller;

import javax.inject.Provider;

import android.content.Context;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.preferences.FavoritesPreferences;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FavoriteJobsViewModel_Factory implements Factory<FavoriteJobsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FavoriteRepository> repositoryProvider;

  private final Provider<FavoritesPreferences> preferencesProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FavoriteJobsViewModel_Factory(Provider<Context> contextProvider,
      Provider<FavoriteRepository> repositoryProvider,
      Provider<FavoritesPreferences> preferencesProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The providers are queried on every call, so each call yields a new view model built from
   * whatever the providers return at that moment.
   */
  @Override
  public FavoriteJobsViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get(), preferencesProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static FavoriteJobsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FavoriteRepository> repositoryProvider,
      Provider<FavoritesPreferences> preferencesProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FavoriteJobsViewModel_Factory(contextProvider, repositoryProvider, preferencesProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from ready values; get delegates here so the constructor call exists in
   * one place.
   */
  public static FavoriteJobsViewModel newInstance(Context context, FavoriteRepository repository,
      FavoritesPreferences preferences, LocalData localData, CoroutineDispatcher dispatcher) {
    return new FavoriteJobsViewModel(context, repository, preferences, localData, dispatcher);
  }
}

/*
 * Builds SuggestionsViewModel instances for Dagger from four providers: the suggestions and
 * favorite repositories, local data, and a coroutine dispatcher. The constructor or the static
 * create() stores the providers. Each get() reads them in argument order and hands the values to
 * newInstance(), which calls the view model constructor. Nothing is cached, so every get() yields
 * a new view model.
 */
package mx.com.caldalor.suggestions;

import javax.inject.Provider;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.suggestions.SuggestionsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SuggestionsViewModel_Factory implements Factory<SuggestionsViewModel> {
  private final Provider<SuggestionsRepository> suggestionsRepositoryProvider;

  private final Provider<FavoriteRepository> favoritesRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  /**
   * Feeds the constructor's fourth argument, named dispatcherIO there. This factory does not
   * choose which dispatcher the provider returns.
   */
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public SuggestionsViewModel_Factory(
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<FavoriteRepository> favoritesRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public SuggestionsViewModel get() {
    // The provider values are passed positionally. Reordering the four calls would break the match
    // with newInstance's parameters.
    return newInstance(suggestionsRepositoryProvider.get(), favoritesRepositoryProvider.get(), localDataProvider.get(), dispatcherIOProvider.get());
  }

  public static SuggestionsViewModel_Factory create(
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<FavoriteRepository> favoritesRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new SuggestionsViewModel_Factory(suggestionsRepositoryProvider, favoritesRepositoryProvider, localDataProvider, dispatcherIOProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, without providers. The argument order
   * must match the SuggestionsViewModel constructor.
   */
  public static SuggestionsViewModel newInstance(
      SuggestionsRepository suggestionsRepository, FavoriteRepository favoritesRepository,
      LocalData localData, CoroutineDispatcher dispatcherIO) {
    return new SuggestionsViewModel(suggestionsRepository, favoritesRepository, localData, dispatcherIO);
  }
}

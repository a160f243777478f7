/*
 * Produces JobSearchViewModel instances for Dagger from nine providers: seven repositories, a Gson
 * and an IO coroutine dispatcher. The constructor or create() stores the providers without calling
 * them. get() then calls each provider once, in the order the view model's constructor lists them,
 * and passes the values to newInstance. Nothing is cached, so every get() makes a new view model;
 * whether the repositories, Gson and dispatcher are shared depends on their own providers.
 */
package mx.com.caldalor.search;

import javax.inject.Provider;

import com.google.gson.Gson;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepository;
import mx.com.caldalor.core.data.search.facets.FacetsRepository;
import mx.com.caldalor.core.data.suggest.KeywordRepository;
import mx.com.caldalor.core.data.suggest.LocationRepository;
import mx.com.caldalor.core.data.suggestions.SuggestionsRepository;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JobSearchViewModel_Factory implements Factory<JobSearchViewModel> {
  /**
   * Each field holds one provider and is read only by get(); the fields are final, so a factory's
   * inputs never change after construction.
   */
  private final Provider<SuggestionsRepository> suggestionsRepositoryProvider;

  private final Provider<RecentSearchRepository> recentSearchRepositoryProvider;

  private final Provider<FacetsRepository> facetsRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<KeywordRepository> keywordRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Gson is supplied through its own provider like the repositories, so the view model receives
   * whatever instance that binding gives.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Passed to the view model as dispatcherIO, the last argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public JobSearchViewModel_Factory(Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<FacetsRepository> facetsRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<KeywordRepository> keywordRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    this.facetsRepositoryProvider = facetsRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.keywordRepositoryProvider = keywordRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  /**
   * Java evaluates the nine provider calls left to right, so an exception from one skips the rest
   * and nothing is returned. On success, each call to get() produces a distinct instance.
   */
  @Override
  public JobSearchViewModel get() {
    return newInstance(suggestionsRepositoryProvider.get(), recentSearchRepositoryProvider.get(), facetsRepositoryProvider.get(), favoriteRepositoryProvider.get(), locationRepositoryProvider.get(), keywordRepositoryProvider.get(), accountRepositoryProvider.get(), gsonProvider.get(), dispatcherIOProvider.get());
  }

  /**
   * Static form of the constructor, taking the same nine providers in the same order.
   */
  public static JobSearchViewModel_Factory create(
      Provider<SuggestionsRepository> suggestionsRepositoryProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<FacetsRepository> facetsRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<KeywordRepository> keywordRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new JobSearchViewModel_Factory(suggestionsRepositoryProvider, recentSearchRepositoryProvider, facetsRepositoryProvider, favoriteRepositoryProvider, locationRepositoryProvider, keywordRepositoryProvider, accountRepositoryProvider, gsonProvider, dispatcherIOProvider);
  }

  /**
   * Builds the view model straight from ready dependencies; get() uses it, and callers that hold
   * instances can use it without providers. A change to the view model's constructor must be
   * matched here and in get().
   */
  public static JobSearchViewModel newInstance(SuggestionsRepository suggestionsRepository,
      RecentSearchRepository recentSearchRepository, FacetsRepository facetsRepository,
      FavoriteRepository favoriteRepository, LocationRepository locationRepository,
      KeywordRepository keywordRepository, AccountRepository accountRepository, Gson gson,
      CoroutineDispatcher dispatcherIO) {
    return new JobSearchViewModel(suggestionsRepository, recentSearchRepository, facetsRepository, favoriteRepository, locationRepository, keywordRepository, accountRepository, gson, dispatcherIO);
  }
}

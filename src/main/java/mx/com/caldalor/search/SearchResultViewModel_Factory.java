/*
 * Produces SearchResultViewModel instances for Dagger from thirteen providers: repositories,
 * LocalData, a FacetsDao, a coroutine dispatcher, an Android Context and a Gson. The constructor
 * or create() only stores the providers. get() asks each provider for a value, in the view model's
 * constructor order, and passes the thirteen values to newInstance, which runs the constructor. No
 * instance is cached, so every get() returns a new view model; whether its dependencies are shared
 * is decided by their providers.
 */
package mx.com.caldalor.search;

import javax.inject.Provider;

import android.content.Context;

import com.google.gson.Gson;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepository;
import mx.com.caldalor.core.data.search.SearchRepository;
import mx.com.caldalor.core.data.search.affinity.AffinityRepository;
import mx.com.caldalor.core.data.search.facets.FacetsRepository;
import mx.com.caldalor.core.data.suggest.KeywordRepository;
import mx.com.caldalor.core.data.suggest.LocationRepository;
import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.dao.FacetsDao;
import mx.com.caldalor.core.database.preferences.CatalogPreferencesRepository;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  /**
   * Providers are read only inside get(), so storing them builds none of the dependencies.
   */
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<FacetsRepository> facetsRepositoryProvider;

  /**
   * The field and parameter are named favoriteJobs, but the provided type is FavoriteRepository;
   * it feeds the view model's third argument.
   */
  private final Provider<FavoriteRepository> favoriteJobsRepositoryProvider;

  private final Provider<KeywordRepository> keywordRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<RecentSearchRepository> recentSearchRepositoryProvider;

  private final Provider<AffinityRepository> affinityRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<FacetsDao> facetsDaoProvider;

  /**
   * Provides a CatalogPreferencesRepository under the name catalogsRepository, passed as the tenth
   * argument.
   */
  private final Provider<CatalogPreferencesRepository> catalogsRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Context is provided like any other dependency, so the view model holds whichever Context that
   * binding supplies.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Takes thirteen providers in the same order as the view model's constructor; get() relies on
   * this order when it calls newInstance.
   */
  public SearchResultViewModel_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<FacetsRepository> facetsRepositoryProvider,
      Provider<FavoriteRepository> favoriteJobsRepositoryProvider,
      Provider<KeywordRepository> keywordRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<AffinityRepository> affinityRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<FacetsDao> facetsDaoProvider,
      Provider<CatalogPreferencesRepository> catalogsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.facetsRepositoryProvider = facetsRepositoryProvider;
    this.favoriteJobsRepositoryProvider = favoriteJobsRepositoryProvider;
    this.keywordRepositoryProvider = keywordRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    this.affinityRepositoryProvider = affinityRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.facetsDaoProvider = facetsDaoProvider;
    this.catalogsRepositoryProvider = catalogsRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The thirteen provider calls are evaluated left to right. If, say, the seventh throws, the last
   * six are never called and no view model is made.
   */
  @Override
  public SearchResultViewModel get() {
    return newInstance(searchRepositoryProvider.get(), facetsRepositoryProvider.get(), favoriteJobsRepositoryProvider.get(), keywordRepositoryProvider.get(), locationRepositoryProvider.get(), recentSearchRepositoryProvider.get(), affinityRepositoryProvider.get(), localDataProvider.get(), facetsDaoProvider.get(), catalogsRepositoryProvider.get(), dispatcherProvider.get(), contextProvider.get(), gsonProvider.get());
  }

  /**
   * Static counterpart of the constructor, with an identical parameter list.
   */
  public static SearchResultViewModel_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FacetsRepository> facetsRepositoryProvider,
      Provider<FavoriteRepository> favoriteJobsRepositoryProvider,
      Provider<KeywordRepository> keywordRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<AffinityRepository> affinityRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<FacetsDao> facetsDaoProvider,
      Provider<CatalogPreferencesRepository> catalogsRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new SearchResultViewModel_Factory(searchRepositoryProvider, facetsRepositoryProvider, favoriteJobsRepositoryProvider, keywordRepositoryProvider, locationRepositoryProvider, recentSearchRepositoryProvider, affinityRepositoryProvider, localDataProvider, facetsDaoProvider, catalogsRepositoryProvider, dispatcherProvider, contextProvider, gsonProvider);
  }

  /**
   * Builds the view model directly from thirteen ready values. Both get() and callers that hold
   * the dependencies come through here, so a constructor change in SearchResultViewModel means
   * updating this method, get(), create() and the constructor together.
   */
  public static SearchResultViewModel newInstance(SearchRepository searchRepository,
      FacetsRepository facetsRepository, FavoriteRepository favoriteJobsRepository,
      KeywordRepository keywordRepository, LocationRepository locationRepository,
      RecentSearchRepository recentSearchRepository, AffinityRepository affinityRepository,
      LocalData localData, FacetsDao facetsDao, CatalogPreferencesRepository catalogsRepository,
      CoroutineDispatcher dispatcher, Context context, Gson gson) {
    return new SearchResultViewModel(searchRepository, facetsRepository, favoriteJobsRepository, keywordRepository, locationRepository, recentSearchRepository, affinityRepository, localData, facetsDao, catalogsRepository, dispatcher, context, gson);
  }
}

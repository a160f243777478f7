/*
 * Builds SavedSearchDetailViewModel instances for Dagger from six providers, one per constructor
 * argument. The constructor or create() stores the providers; each get() asks every provider for a
 * value and passes the values, in constructor order, to newInstance, which calls the view model's
 * constructor. Nothing is cached here, so each get() yields a new view model. Whether the
 * repositories, LocalData and dispatcher are shared across view models depends on what their
 * providers return.
 */
package mx.com.caldalor.savedsearch;

import javax.inject.Provider;

import mx.com.caldalor.core.data.categories.CategoriesRepository;
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository;
import mx.com.caldalor.core.data.suggest.KeywordRepository;
import mx.com.caldalor.core.data.suggest.LocationRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SavedSearchDetailViewModel_Factory implements Factory<SavedSearchDetailViewModel> {
  /**
   * Providers are held unopened and none is called until get(), so building the factory creates no
   * dependencies.
   */
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<KeywordRepository> keywordRepositoryProvider;

  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SavedSearchDetailViewModel_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<KeywordRepository> keywordRepositoryProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.keywordRepositoryProvider = keywordRepositoryProvider;
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Arguments are evaluated left to right, so if one provider throws, the later ones are not
   * called and no view model is built.
   */
  @Override
  public SavedSearchDetailViewModel get() {
    return newInstance(categoriesRepositoryProvider.get(), locationRepositoryProvider.get(), keywordRepositoryProvider.get(), savedSearchRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same arguments in the same order.
   */
  public static SavedSearchDetailViewModel_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<KeywordRepository> keywordRepositoryProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SavedSearchDetailViewModel_Factory(categoriesRepositoryProvider, locationRepositoryProvider, keywordRepositoryProvider, savedSearchRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build the view model without providers;
   * get() routes through here too.
   */
  public static SavedSearchDetailViewModel newInstance(
      CategoriesRepository categoriesRepository, LocationRepository locationRepository,
      KeywordRepository keywordRepository, SavedSearchRepository savedSearchRepository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    return new SavedSearchDetailViewModel(categoriesRepository, locationRepository, keywordRepository, savedSearchRepository, localData, dispatcher);
  }
}

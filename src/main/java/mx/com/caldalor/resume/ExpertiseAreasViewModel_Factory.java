package mx.com.caldalor.resume;

import P8.a_2;

import mx.com.caldalor.core.data.categories.CategoriesRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Builds ExpertiseAreasViewModel from four dependency sources. It keeps the sources, not values
 * already taken from them.
 */
public final class ExpertiseAreasViewModel_Factory implements b_2<ExpertiseAreasViewModel> {
  private final a_2<CategoriesRepository> categoriesRepositoryProvider;

  private final a_2<UpdaterRepository> updaterRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public ExpertiseAreasViewModel_Factory(
      a_2<CategoriesRepository> categoriesRepositoryProvider,
      a_2<UpdaterRepository> updaterRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call reads all four sources again and returns a new view model, never a cached one.
   */
  @Override
  public ExpertiseAreasViewModel get() {
    return newInstance(categoriesRepositoryProvider.get(), updaterRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static ExpertiseAreasViewModel_Factory create(
      a_2<CategoriesRepository> categoriesRepositoryProvider,
      a_2<UpdaterRepository> updaterRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    return new ExpertiseAreasViewModel_Factory(categoriesRepositoryProvider, updaterRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Arguments go to the constructor in this order: categories, updater, local data, dispatcher.
   * Code that already holds the dependencies can call this without a factory.
   */
  public static ExpertiseAreasViewModel newInstance(CategoriesRepository categoriesRepository,
      UpdaterRepository updaterRepository, LocalData localData, H_2 dispatcher) {
    return new ExpertiseAreasViewModel(categoriesRepository, updaterRepository, localData, dispatcher);
  }
}

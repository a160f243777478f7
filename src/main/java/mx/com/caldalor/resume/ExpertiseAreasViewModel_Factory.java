/*
 * Builds ExpertiseAreasViewModel instances for Dagger from four providers kept since construction:
 * a categories repository, an updater repository, local data and a coroutine dispatcher. Each
 * get() pulls one value from every provider and forwards them to newInstance. newInstance calls
 * the view model constructor with the arguments in that same order. create() is a static
 * alternative to the constructor and takes the same parameter order.
 */
package mx.com.caldalor.resume;

import javax.inject.Provider;

import mx.com.caldalor.core.data.categories.CategoriesRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExpertiseAreasViewModel_Factory implements Factory<ExpertiseAreasViewModel> {
  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ExpertiseAreasViewModel_Factory(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ExpertiseAreasViewModel get() {
    // The argument order must match the newInstance and constructor signatures. The providers are
    // queried on every call, so each get() builds a distinct view model.
    return newInstance(categoriesRepositoryProvider.get(), updaterRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static ExpertiseAreasViewModel_Factory create(
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ExpertiseAreasViewModel_Factory(categoriesRepositoryProvider, updaterRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static ExpertiseAreasViewModel newInstance(CategoriesRepository categoriesRepository,
      UpdaterRepository updaterRepository, LocalData localData, CoroutineDispatcher dispatcher) {
    return new ExpertiseAreasViewModel(categoriesRepository, updaterRepository, localData, dispatcher);
  }
}

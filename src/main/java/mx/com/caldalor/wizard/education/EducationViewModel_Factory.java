/*
 * Supplies EducationViewModel objects to Dagger. The constructor or the static create stores the
 * four providers without calling them; get() then resolves each one and passes the values to
 * newInstance, which calls the view model constructor, so every get() returns a new object.
 */
package mx.com.caldalor.wizard.education;

import javax.inject.Provider;

import mx.com.caldalor.core.data.catalogs.AcademicLevelRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds EducationViewModel from four providers: the updater and academic level repositories,
 * local data and an CoroutineDispatcher dispatcher.
 */
public final class EducationViewModel_Factory implements Factory<EducationViewModel> {
  /**
   * Each provider field is read only in get() and no resolved value is kept, so every get() asks
   * each provider again.
   */
  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<AcademicLevelRepository> academicLevelRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EducationViewModel_Factory(Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<AcademicLevelRepository> academicLevelRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.academicLevelRepositoryProvider = academicLevelRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EducationViewModel get() {
    // Providers are called left to right, updater first and dispatcher last; if one throws, the
    // later ones are never asked and no view model is built.
    return newInstance(updaterRepositoryProvider.get(), academicLevelRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static EducationViewModel_Factory create(
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<AcademicLevelRepository> academicLevelRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EducationViewModel_Factory(updaterRepositoryProvider, academicLevelRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * This builds directly from already resolved values, so callers can bypass the providers; get()
   * also routes through it.
   */
  public static EducationViewModel newInstance(UpdaterRepository updaterRepository,
      AcademicLevelRepository academicLevelRepository, LocalData localData,
      CoroutineDispatcher dispatcher) {
    return new EducationViewModel(updaterRepository, academicLevelRepository, localData, dispatcher);
  }
}

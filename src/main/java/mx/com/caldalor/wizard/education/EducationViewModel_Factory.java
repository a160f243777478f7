package mx.com.caldalor.wizard.education;

import P8.a_2;

import mx.com.caldalor.core.data.catalogs.AcademicLevelRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Builds EducationViewModel from four providers: the updater and academic level repositories,
 * local data and an H_2 dispatcher.
 */
public final class EducationViewModel_Factory implements b_2<EducationViewModel> {
  private final a_2<UpdaterRepository> updaterRepositoryProvider;

  private final a_2<AcademicLevelRepository> academicLevelRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public EducationViewModel_Factory(a_2<UpdaterRepository> updaterRepositoryProvider,
      a_2<AcademicLevelRepository> academicLevelRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.academicLevelRepositoryProvider = academicLevelRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EducationViewModel get() {
    // Every call fetches all four dependencies anew and returns a distinct ViewModel. The factory
    // itself keeps no ViewModel instance.
    return newInstance(updaterRepositoryProvider.get(), academicLevelRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static EducationViewModel_Factory create(
      a_2<UpdaterRepository> updaterRepositoryProvider,
      a_2<AcademicLevelRepository> academicLevelRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    return new EducationViewModel_Factory(updaterRepositoryProvider, academicLevelRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can skip the providers entirely.
   */
  public static EducationViewModel newInstance(UpdaterRepository updaterRepository,
      AcademicLevelRepository academicLevelRepository, LocalData localData,
      H_2 dispatcher) {
    return new EducationViewModel(updaterRepository, academicLevelRepository, localData, dispatcher);
  }
}

package mx.com.caldalor.resume.education;

import P8.a_2;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.suggest.EducationRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Builds EducationViewModel from four dependency sources. It keeps the sources, not values already
 * taken from them.
 */
public final class EducationViewModel_Factory implements b_2<EducationViewModel> {
  private final a_2<EducationRepository> educationRepositoryProvider;

  private final a_2<UpdaterRepository> updaterRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherIOProvider;

  public EducationViewModel_Factory(a_2<EducationRepository> educationRepositoryProvider,
      a_2<UpdaterRepository> updaterRepositoryProvider,
      a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherIOProvider) {
    this.educationRepositoryProvider = educationRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  /**
   * Every call reads all four sources again and returns a new view model, never a cached one.
   */
  @Override
  public EducationViewModel get() {
    return newInstance(educationRepositoryProvider.get(), updaterRepositoryProvider.get(), localDataProvider.get(), dispatcherIOProvider.get());
  }

  public static EducationViewModel_Factory create(
      a_2<EducationRepository> educationRepositoryProvider,
      a_2<UpdaterRepository> updaterRepositoryProvider,
      a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherIOProvider) {
    return new EducationViewModel_Factory(educationRepositoryProvider, updaterRepositoryProvider, localDataProvider, dispatcherIOProvider);
  }

  /**
   * Arguments go to the constructor in this order: education, updater, local data, IO dispatcher.
   * Code already holding these dependencies can call this without a factory.
   */
  public static EducationViewModel newInstance(EducationRepository educationRepository,
      UpdaterRepository updaterRepository, LocalData localData, H_2 dispatcherIO) {
    return new EducationViewModel(educationRepository, updaterRepository, localData, dispatcherIO);
  }
}

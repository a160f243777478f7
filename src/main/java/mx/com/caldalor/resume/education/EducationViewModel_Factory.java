/*
 * Builds EducationViewModel instances for Dagger from four providers stored at construction: an
 * education repository, an updater repository, local data and a coroutine dispatcher. Each get()
 * call pulls one value from every provider and passes them to newInstance. newInstance calls the
 * view model constructor with those arguments in that order. create() offers a static route to the
 * same factory with identical parameters.
 */
package mx.com.caldalor.resume.education;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.suggest.EducationRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EducationViewModel_Factory implements Factory<EducationViewModel> {
  private final Provider<EducationRepository> educationRepositoryProvider;

  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  /**
   * The dispatcher is typed only as CoroutineDispatcher, so the concrete dispatcher comes from
   * whatever binding backs this provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public EducationViewModel_Factory(Provider<EducationRepository> educationRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.educationRepositoryProvider = educationRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public EducationViewModel get() {
    // The providers are queried on every call, so each get() yields a fresh view model.
    return newInstance(educationRepositoryProvider.get(), updaterRepositoryProvider.get(), localDataProvider.get(), dispatcherIOProvider.get());
  }

  public static EducationViewModel_Factory create(
      Provider<EducationRepository> educationRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new EducationViewModel_Factory(educationRepositoryProvider, updaterRepositoryProvider, localDataProvider, dispatcherIOProvider);
  }

  public static EducationViewModel newInstance(EducationRepository educationRepository,
      UpdaterRepository updaterRepository, LocalData localData, CoroutineDispatcher dispatcherIO) {
    return new EducationViewModel(educationRepository, updaterRepository, localData, dispatcherIO);
  }
}

/*
 * Builds EducationInfoViewModel instances for Dagger. The four providers captured at construction
 * are each queried on every get(), and their results go in a fixed order to the view model
 * constructor. create() wraps a set of providers in a new factory, while newInstance() skips
 * providers for callers that already hold the dependencies. Nothing is cached here, so each get()
 * constructs a new view model.
 */
package mx.com.caldalor.wizard.fragment;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository;
import mx.com.caldalor.core.data.suggest.EducationRepository;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EducationInfoViewModel_Factory implements Factory<EducationInfoViewModel> {
  private final Provider<EducationRepository> educationRepositoryProvider;

  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public EducationInfoViewModel_Factory(
      Provider<EducationRepository> educationRepositoryProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.educationRepositoryProvider = educationRepositoryProvider;
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public EducationInfoViewModel get() {
    // Argument order must match newInstance's parameters; each Provider.get() runs at this point,
    // so an exception from any provider surfaces from this get().
    return newInstance(educationRepositoryProvider.get(), savedSearchRepositoryProvider.get(), updaterRepositoryProvider.get(), dispatcherIOProvider.get());
  }

  public static EducationInfoViewModel_Factory create(
      Provider<EducationRepository> educationRepositoryProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new EducationInfoViewModel_Factory(educationRepositoryProvider, savedSearchRepositoryProvider, updaterRepositoryProvider, dispatcherIOProvider);
  }

  /**
   * Direct construction with no Provider step; keeps the same argument order as the
   * EducationInfoViewModel constructor.
   */
  public static EducationInfoViewModel newInstance(EducationRepository educationRepository,
      SavedSearchRepository savedSearchRepository, UpdaterRepository updaterRepository,
      CoroutineDispatcher dispatcherIO) {
    return new EducationInfoViewModel(educationRepository, savedSearchRepository, updaterRepository, dispatcherIO);
  }
}

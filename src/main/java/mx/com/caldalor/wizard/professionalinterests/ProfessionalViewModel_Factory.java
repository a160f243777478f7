/*
 * Builds a ProfessionalViewModel for Dagger from five injected providers. get pulls a value from
 * each provider on every call and passes them to newInstance, so every call yields a new view
 * model. create only wraps the providers, and newInstance constructs directly from ready values.
 */
package mx.com.caldalor.wizard.professionalinterests;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository;
import mx.com.caldalor.core.data.suggest.ExpertiseRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfessionalViewModel_Factory implements Factory<ProfessionalViewModel> {
  /**
   * Providers are kept unresolved, so no dependency is fetched before get runs.
   */
  private final Provider<ExpertiseRepository> expertiseRepositoryProvider;

  private final Provider<UpdaterRepository> updaterRepositoryProvider;

  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProfessionalViewModel_Factory(Provider<ExpertiseRepository> expertiseRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.expertiseRepositoryProvider = expertiseRepositoryProvider;
    this.updaterRepositoryProvider = updaterRepositoryProvider;
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ProfessionalViewModel get() {
    // Argument order must match the ProfessionalViewModel constructor: expertise repository,
    // updater repository, saved search repository, local data, dispatcher.
    return newInstance(expertiseRepositoryProvider.get(), updaterRepositoryProvider.get(), savedSearchRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call, and nothing is cached here.
   */
  public static ProfessionalViewModel_Factory create(
      Provider<ExpertiseRepository> expertiseRepositoryProvider,
      Provider<UpdaterRepository> updaterRepositoryProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProfessionalViewModel_Factory(expertiseRepositoryProvider, updaterRepositoryProvider, savedSearchRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Static entry point that bypasses the providers, for callers already holding all five
   * dependencies.
   */
  public static ProfessionalViewModel newInstance(ExpertiseRepository expertiseRepository,
      UpdaterRepository updaterRepository, SavedSearchRepository savedSearchRepository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    return new ProfessionalViewModel(expertiseRepository, updaterRepository, savedSearchRepository, localData, dispatcher);
  }
}

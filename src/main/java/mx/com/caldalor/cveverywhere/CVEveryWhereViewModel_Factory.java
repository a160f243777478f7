/*
 * Builds CVEveryWhereViewModel objects from four providers: a ResumeDataRepository, an
 * UpdaterRepository, LocalData and a CoroutineDispatcher. The static create method wraps the
 * providers in a factory, get resolves each provider once per call, and newInstance passes the
 * four values straight to the constructor, so callers with ready values can skip the providers.
 */
package mx.com.caldalor.cveverywhere;

import javax.inject.Provider;

import mx.com.caldalor.core.data.resume.ResumeDataRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CVEveryWhereViewModel_Factory implements Factory<CVEveryWhereViewModel> {
  private final Provider<ResumeDataRepository> repositoryProvider;

  /**
   * This field supplies the UpdaterRepository, which becomes the constructor's second argument.
   */
  private final Provider<UpdaterRepository> resumeRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CVEveryWhereViewModel_Factory(Provider<ResumeDataRepository> repositoryProvider,
      Provider<UpdaterRepository> resumeRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CVEveryWhereViewModel get() {
    // Each get call asks all four providers again and builds a new view model; the argument order
    // must match the constructor's repository, updater, local data, dispatcher order.
    return newInstance(repositoryProvider.get(), resumeRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static CVEveryWhereViewModel_Factory create(
      Provider<ResumeDataRepository> repositoryProvider,
      Provider<UpdaterRepository> resumeRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CVEveryWhereViewModel_Factory(repositoryProvider, resumeRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static CVEveryWhereViewModel newInstance(ResumeDataRepository repository,
      UpdaterRepository resumeRepository, LocalData localData, CoroutineDispatcher dispatcher) {
    return new CVEveryWhereViewModel(repository, resumeRepository, localData, dispatcher);
  }
}

package mx.com.caldalor.cveverywhere;

import P8.a_2;

import mx.com.caldalor.core.data.resume.ResumeDataRepository;
import mx.com.caldalor.core.data.resume.UpdaterRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Builds the view model from four providers. Each get() pulls fresh values from every provider, so
 * any sharing of repositories depends on their own scoping.
 */
public final class CVEveryWhereViewModel_Factory implements b_2<CVEveryWhereViewModel> {
  private final a_2<ResumeDataRepository> repositoryProvider;

  private final a_2<UpdaterRepository> resumeRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public CVEveryWhereViewModel_Factory(a_2<ResumeDataRepository> repositoryProvider,
      a_2<UpdaterRepository> resumeRepositoryProvider, a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CVEveryWhereViewModel get() {
    // Values go in constructor order. Note that resumeRepositoryProvider holds the
    // UpdaterRepository, not the ResumeDataRepository.
    return newInstance(repositoryProvider.get(), resumeRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static CVEveryWhereViewModel_Factory create(
      a_2<ResumeDataRepository> repositoryProvider,
      a_2<UpdaterRepository> resumeRepositoryProvider, a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    return new CVEveryWhereViewModel_Factory(repositoryProvider, resumeRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static CVEveryWhereViewModel newInstance(ResumeDataRepository repository,
      UpdaterRepository resumeRepository, LocalData localData, H_2 dispatcher) {
    return new CVEveryWhereViewModel(repository, resumeRepository, localData, dispatcher);
  }
}

/*
 * ResumeVisitViewModel_Factory builds ResumeVisitViewModel instances from four providers:
 * ResumeVisitsRepository, AccountRepository, LocalData and CoroutineDispatcher. get asks each
 * provider for a value and passes the four values to newInstance in the constructor's order.
 * create is a static form of the constructor, and newInstance takes ready values without any
 * providers.
 */
package mx.com.caldalor.resumevisits;

import javax.inject.Provider;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.resumevisits.ResumeVisitsRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ResumeVisitViewModel_Factory implements Factory<ResumeVisitViewModel> {
  private final Provider<ResumeVisitsRepository> repositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ResumeVisitViewModel_Factory(Provider<ResumeVisitsRepository> repositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ResumeVisitViewModel get() {
    // Every call reads all four providers again, so whether instances are shared depends on each
    // provider's own scoping, not on this factory.
    return newInstance(repositoryProvider.get(), accountRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static ResumeVisitViewModel_Factory create(
      Provider<ResumeVisitsRepository> repositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ResumeVisitViewModel_Factory(repositoryProvider, accountRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * The argument order must match the ResumeVisitViewModel constructor: visits repository, account
   * repository, local data, then dispatcher.
   */
  public static ResumeVisitViewModel newInstance(ResumeVisitsRepository repository,
      AccountRepository accountRepository, LocalData localData, CoroutineDispatcher dispatcher) {
    return new ResumeVisitViewModel(repository, accountRepository, localData, dispatcher);
  }
}

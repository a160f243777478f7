/*
 * Builds ApplyFlowViewModel instances for Dagger from six Providers captured at construction. Each
 * get() call asks every provider for a value, in constructor order, and passes them to the static
 * newInstance, the only place here that calls the ViewModel constructor. create() is a static
 * shortcut to the constructor. Nothing is cached in this class, so each get() returns a new
 * ViewModel, and whether two of them share a repository, LocalData or dispatcher depends only on
 * the providers' own scoping.
 */
package mx.com.caldalor.jobapplying.viewmodel;

import javax.inject.Provider;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.apply.ApplyRepository;
import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.jobad.JobAdDetailRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApplyFlowViewModel_Factory implements Factory<ApplyFlowViewModel> {
  /**
   * Providers are stored unresolved and none is called until get(), so building the factory
   * creates no dependency.
   */
  private final Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplyRepository> applyRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApplyFlowViewModel_Factory(Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplyRepository> applyRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.jobAdDetailRepositoryProvider = jobAdDetailRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applyRepositoryProvider = applyRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApplyFlowViewModel get() {
    // Providers are resolved left to right, from the job-ad repository to the dispatcher. An
    // exception from any of them propagates out of get() before the ViewModel is constructed.
    return newInstance(jobAdDetailRepositoryProvider.get(), favoriteRepositoryProvider.get(), accountRepositoryProvider.get(), applyRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static ApplyFlowViewModel_Factory create(
      Provider<JobAdDetailRepository> jobAdDetailRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplyRepository> applyRepositoryProvider, Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApplyFlowViewModel_Factory(jobAdDetailRepositoryProvider, favoriteRepositoryProvider, accountRepositoryProvider, applyRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static ApplyFlowViewModel newInstance(JobAdDetailRepository jobAdDetailRepository,
      FavoriteRepository favoriteRepository, AccountRepository accountRepository,
      ApplyRepository applyRepository, LocalData localData, CoroutineDispatcher dispatcher) {
    // Being static, this method takes ready values instead of providers and can be called without
    // a factory instance.
    return new ApplyFlowViewModel(jobAdDetailRepository, favoriteRepository, accountRepository, applyRepository, localData, dispatcher);
  }
}

package mx.com.caldalor.jobapplying.viewmodel;

import P8.a_2;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.apply.ApplyRepository;
import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.jobad.JobAdDetailRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Builds an ApplyFlowViewModel from six providers. None of the providers is read until get() runs,
 * so creating this factory does not touch the repositories.
 */
public final class ApplyFlowViewModel_Factory implements b_2<ApplyFlowViewModel> {
  private final a_2<JobAdDetailRepository> jobAdDetailRepositoryProvider;

  private final a_2<FavoriteRepository> favoriteRepositoryProvider;

  private final a_2<AccountRepository> accountRepositoryProvider;

  private final a_2<ApplyRepository> applyRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public ApplyFlowViewModel_Factory(a_2<JobAdDetailRepository> jobAdDetailRepositoryProvider,
      a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<ApplyRepository> applyRepositoryProvider, a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    this.jobAdDetailRepositoryProvider = jobAdDetailRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applyRepositoryProvider = applyRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApplyFlowViewModel get() {
    // Every call reads all six providers again and builds a new view model. The argument order
    // must stay in step with the ApplyFlowViewModel constructor.
    return newInstance(jobAdDetailRepositoryProvider.get(), favoriteRepositoryProvider.get(), accountRepositoryProvider.get(), applyRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static entry point.
   */
  public static ApplyFlowViewModel_Factory create(
      a_2<JobAdDetailRepository> jobAdDetailRepositoryProvider,
      a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<ApplyRepository> applyRepositoryProvider, a_2<LocalData> localDataProvider,
      a_2<H_2> dispatcherProvider) {
    return new ApplyFlowViewModel_Factory(jobAdDetailRepositoryProvider, favoriteRepositoryProvider, accountRepositoryProvider, applyRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Builds the view model directly from dependencies already in hand, without going through the
   * providers.
   */
  public static ApplyFlowViewModel newInstance(JobAdDetailRepository jobAdDetailRepository,
      FavoriteRepository favoriteRepository, AccountRepository accountRepository,
      ApplyRepository applyRepository, LocalData localData, H_2 dispatcher) {
    return new ApplyFlowViewModel(jobAdDetailRepository, favoriteRepository, accountRepository, applyRepository, localData, dispatcher);
  }
}

package mx.com.caldalor.companyjobs.viewmodel;

import P8.a_2;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.companyjobs.CompanyJobAdsRepository;
import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Each get() call reads all five fields again and builds a new CompanyJobsViewModel. Nothing is
 * cached here, so two calls give two separate view models.
 */
public final class CompanyJobsViewModel_Factory implements b_2<CompanyJobsViewModel> {
  private final a_2<CompanyJobAdsRepository> companyJobAdsRepositoryProvider;

  private final a_2<FavoriteRepository> favoriteRepositoryProvider;

  private final a_2<AccountRepository> accountRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public CompanyJobsViewModel_Factory(
      a_2<CompanyJobAdsRepository> companyJobAdsRepositoryProvider,
      a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    this.companyJobAdsRepositoryProvider = companyJobAdsRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CompanyJobsViewModel get() {
    return newInstance(companyJobAdsRepositoryProvider.get(), favoriteRepositoryProvider.get(), accountRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static CompanyJobsViewModel_Factory create(
      a_2<CompanyJobAdsRepository> companyJobAdsRepositoryProvider,
      a_2<FavoriteRepository> favoriteRepositoryProvider,
      a_2<AccountRepository> accountRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    return new CompanyJobsViewModel_Factory(companyJobAdsRepositoryProvider, favoriteRepositoryProvider, accountRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static CompanyJobsViewModel newInstance(
      CompanyJobAdsRepository companyJobAdsRepository, FavoriteRepository favoriteRepository,
      AccountRepository accountRepository, LocalData localData, H_2 dispatcher) {
    // The arguments follow the CompanyJobsViewModel constructor order: job ads, favorites,
    // account, local data, dispatcher. A change to that constructor must be mirrored here and in
    // get().
    return new CompanyJobsViewModel(companyJobAdsRepository, favoriteRepository, accountRepository, localData, dispatcher);
  }
}

/*
 * Builds CompanyJobsViewModel from five providers: job ads, favorites and account repositories,
 * local data, and a coroutine dispatcher. The constructor only stores the providers. Each get call
 * then pulls one value from every provider and forwards them, in constructor order, to the static
 * newInstance. create is the static way to build the factory, and newInstance builds a view model
 * directly from ready values without going through providers.
 */
package mx.com.caldalor.companyjobs.viewmodel;

import javax.inject.Provider;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.companyjobs.CompanyJobAdsRepository;
import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each provider is read only inside get, so nothing is resolved until a view model is actually
 * requested.
 */
public final class CompanyJobsViewModel_Factory implements Factory<CompanyJobsViewModel> {
  private final Provider<CompanyJobAdsRepository> companyJobAdsRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CompanyJobsViewModel_Factory(
      Provider<CompanyJobAdsRepository> companyJobAdsRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.companyJobAdsRepositoryProvider = companyJobAdsRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CompanyJobsViewModel get() {
    // Every get call asks all five providers again, so two view models share an instance only when
    // that provider's scope makes it return the same object.
    return newInstance(companyJobAdsRepositoryProvider.get(), favoriteRepositoryProvider.get(), accountRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static CompanyJobsViewModel_Factory create(
      Provider<CompanyJobAdsRepository> companyJobAdsRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // Same as calling the constructor; parameter order is job ads, favorites, account, local data,
    // dispatcher.
    return new CompanyJobsViewModel_Factory(companyJobAdsRepositoryProvider, favoriteRepositoryProvider, accountRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static CompanyJobsViewModel newInstance(
      CompanyJobAdsRepository companyJobAdsRepository, FavoriteRepository favoriteRepository,
      AccountRepository accountRepository, LocalData localData, CoroutineDispatcher dispatcher) {
    // Argument order must match CompanyJobsViewModel's constructor; swapping the three repository
    // arguments would not compile, because their types differ.
    return new CompanyJobsViewModel(companyJobAdsRepository, favoriteRepository, accountRepository, localData, dispatcher);
  }
}

/*
 * Builds SavedSearchViewModel instances for Dagger from five providers. The constructor or
 * create() stores the providers; each get() opens all five and hands the results, in constructor
 * order, to newInstance. Every get() yields a fresh view model. Whether the repositories,
 * LocalData and IO dispatcher are shared between view models depends on their providers.
 */
package mx.com.caldalor.savedsearch;

import javax.inject.Provider;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository;
import mx.com.caldalor.core.data.suggest.LocationRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SavedSearchViewModel_Factory implements Factory<SavedSearchViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  /**
   * Its value is handed to the view model as dispatcherIO, the last constructor argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public SavedSearchViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  /**
   * Provider calls run left to right; a provider that throws stops the rest, and the call builds
   * nothing.
   */
  @Override
  public SavedSearchViewModel get() {
    return newInstance(locationRepositoryProvider.get(), accountRepositoryProvider.get(), savedSearchRepositoryProvider.get(), localDataProvider.get(), dispatcherIOProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same five providers in the same order.
   */
  public static SavedSearchViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<LocalData> localDataProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new SavedSearchViewModel_Factory(locationRepositoryProvider, accountRepositoryProvider, savedSearchRepositoryProvider, localDataProvider, dispatcherIOProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; no provider is
   * involved, and get() ends here as well.
   */
  public static SavedSearchViewModel newInstance(LocationRepository locationRepository,
      AccountRepository accountRepository, SavedSearchRepository savedSearchRepository,
      LocalData localData, CoroutineDispatcher dispatcherIO) {
    return new SavedSearchViewModel(locationRepository, accountRepository, savedSearchRepository, localData, dispatcherIO);
  }
}

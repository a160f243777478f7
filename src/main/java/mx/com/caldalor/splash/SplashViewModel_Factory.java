/*
 * Builds SplashViewModel instances for Dagger from eight providers: session, favorite, applies,
 * saved-search and account repositories, local data, and two coroutine dispatchers. The
 * constructor or the static create() stores the providers. Each get() asks every provider for a
 * value and passes the values to newInstance(), which calls the view model constructor in the same
 * argument order. Whether the repositories are shared between view models depends on how the
 * providers are scoped, not on this class.
 */
package mx.com.caldalor.splash;

import javax.inject.Provider;

import mx.com.caldalor.core.data.account.AccountRepository;
import mx.com.caldalor.core.data.account.SessionRepository;
import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.myapplies.AppliesRepository;
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<AppliesRepository> appliesRepositoryProvider;

  /**
   * Two providers share the CoroutineDispatcher type. This one feeds the fourth constructor
   * argument and dispatcherProvider feeds the eighth. Swapping them would still type-check but
   * would give the view model the wrong dispatcher.
   */
  private final Provider<CoroutineDispatcher> unconfinedDispatcherProvider;

  private final Provider<SavedSearchRepository> savedSearchRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SplashViewModel_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AppliesRepository> appliesRepositoryProvider,
      Provider<CoroutineDispatcher> unconfinedDispatcherProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.appliesRepositoryProvider = appliesRepositoryProvider;
    this.unconfinedDispatcherProvider = unconfinedDispatcherProvider;
    this.savedSearchRepositoryProvider = savedSearchRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are queried in constructor-argument order on every call. Nothing is cached, so
    // each get() returns a new SplashViewModel.
    return newInstance(sessionRepositoryProvider.get(), favoriteRepositoryProvider.get(), appliesRepositoryProvider.get(), unconfinedDispatcherProvider.get(), savedSearchRepositoryProvider.get(), accountRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the eight providers in the same order.
   */
  public static SplashViewModel_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AppliesRepository> appliesRepositoryProvider,
      Provider<CoroutineDispatcher> unconfinedDispatcherProvider,
      Provider<SavedSearchRepository> savedSearchRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SplashViewModel_Factory(sessionRepositoryProvider, favoriteRepositoryProvider, appliesRepositoryProvider, unconfinedDispatcherProvider, savedSearchRepositoryProvider, accountRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from dependencies already in hand, without going through providers. The
   * argument order must match the SplashViewModel constructor, and the two dispatchers must not be
   * swapped.
   */
  public static SplashViewModel newInstance(SessionRepository sessionRepository,
      FavoriteRepository favoriteRepository, AppliesRepository appliesRepository,
      CoroutineDispatcher unconfinedDispatcher, SavedSearchRepository savedSearchRepository,
      AccountRepository accountRepository, LocalData localData, CoroutineDispatcher dispatcher) {
    return new SplashViewModel(sessionRepository, favoriteRepository, appliesRepository, unconfinedDispatcher, savedSearchRepository, accountRepository, localData, dispatcher);
  }
}

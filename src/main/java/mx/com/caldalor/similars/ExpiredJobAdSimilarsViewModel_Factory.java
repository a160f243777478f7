/*
 * Dagger factory that builds an ExpiredJobAdSimilarsViewModel from a FavoriteRepository provider
 * and a CoroutineDispatcher provider.
 */
package mx.com.caldalor.similars;

import javax.inject.Provider;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExpiredJobAdSimilarsViewModel_Factory implements Factory<ExpiredJobAdSimilarsViewModel> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public ExpiredJobAdSimilarsViewModel_Factory(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public ExpiredJobAdSimilarsViewModel get() {
    // Asks each provider for a value on every call and returns a new view model each time. Whether
    // the repository or dispatcher instance is shared depends on the providers' own scoping.
    return newInstance(favoriteRepositoryProvider.get(), dispatcherIOProvider.get());
  }

  /**
   * The static create and newInstance let generated code build the factory from providers, or
   * build the view model directly from values it already has.
   */
  public static ExpiredJobAdSimilarsViewModel_Factory create(
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new ExpiredJobAdSimilarsViewModel_Factory(favoriteRepositoryProvider, dispatcherIOProvider);
  }

  public static ExpiredJobAdSimilarsViewModel newInstance(FavoriteRepository favoriteRepository,
      CoroutineDispatcher dispatcherIO) {
    return new ExpiredJobAdSimilarsViewModel(favoriteRepository, dispatcherIO);
  }
}

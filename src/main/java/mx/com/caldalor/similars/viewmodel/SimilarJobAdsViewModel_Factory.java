/*
 * Dagger factory that builds a SimilarJobAdsViewModel from a CoroutineDispatcher provider and a
 * FavoriteRepository provider.
 */
package mx.com.caldalor.similars.viewmodel;

import javax.inject.Provider;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SimilarJobAdsViewModel_Factory implements Factory<SimilarJobAdsViewModel> {
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  public SimilarJobAdsViewModel_Factory(Provider<CoroutineDispatcher> dispatcherIOProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.dispatcherIOProvider = dispatcherIOProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public SimilarJobAdsViewModel get() {
    // Asks both providers for values on each call and returns a new view model every time. The
    // dispatcher comes first here, the reverse of ExpiredJobAdSimilarsViewModel_Factory, and must
    // stay in the order the constructor takes.
    return newInstance(dispatcherIOProvider.get(), favoriteRepositoryProvider.get());
  }

  public static SimilarJobAdsViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherIOProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new SimilarJobAdsViewModel_Factory(dispatcherIOProvider, favoriteRepositoryProvider);
  }

  /**
   * Builds the view model directly from values, with no providers involved.
   */
  public static SimilarJobAdsViewModel newInstance(CoroutineDispatcher dispatcherIO,
      FavoriteRepository favoriteRepository) {
    return new SimilarJobAdsViewModel(dispatcherIO, favoriteRepository);
  }
}

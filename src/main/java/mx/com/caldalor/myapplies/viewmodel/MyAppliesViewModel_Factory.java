/*
 * Dagger factory for MyAppliesViewModel. It holds providers for the applies repository, the
 * favorite repository, local data and an IO dispatcher. Each get() takes one value from each
 * provider in that order and passes them to newInstance, which calls the view model constructor.
 * Nothing is cached, so every get() builds a new view model.
 */
package mx.com.caldalor.myapplies.viewmodel;

import javax.inject.Provider;

import mx.com.caldalor.core.data.favorite.FavoriteRepository;
import mx.com.caldalor.core.data.myapplies.AppliesRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MyAppliesViewModel_Factory implements Factory<MyAppliesViewModel> {
  private final Provider<AppliesRepository> appliesRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  public MyAppliesViewModel_Factory(Provider<AppliesRepository> appliesRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherIOProvider) {
    this.appliesRepositoryProvider = appliesRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
  }

  @Override
  public MyAppliesViewModel get() {
    // Every provider is queried on each call, so whether the repositories and dispatcher are
    // shared depends on how those providers are scoped.
    return newInstance(appliesRepositoryProvider.get(), favoriteRepositoryProvider.get(), localDataProvider.get(), dispatcherIOProvider.get());
  }

  public static MyAppliesViewModel_Factory create(
      Provider<AppliesRepository> appliesRepositoryProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherIOProvider) {
    return new MyAppliesViewModel_Factory(appliesRepositoryProvider, favoriteRepositoryProvider, localDataProvider, dispatcherIOProvider);
  }

  public static MyAppliesViewModel newInstance(AppliesRepository appliesRepository,
      FavoriteRepository favoriteRepository, LocalData localData,
      CoroutineDispatcher dispatcherIO) {
    return new MyAppliesViewModel(appliesRepository, favoriteRepository, localData, dispatcherIO);
  }
}

/*
 * Builds RecentSearchViewModel instances for Dagger. The three providers are stored at
 * construction, and each get() call takes one value from each provider in a fixed order. It then
 * passes them to newInstance, which calls the view model constructor. create() and the public
 * constructor build the same factory from the same arguments.
 */
package mx.com.caldalor.recentsearch;

import javax.inject.Provider;

import mx.com.caldalor.core.data.recentsearch.RecentSearchRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecentSearchViewModel_Factory implements Factory<RecentSearchViewModel> {
  private final Provider<RecentSearchRepository> recentSearchRepositoryProvider;

  private final Provider<LocalData> localDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RecentSearchViewModel_Factory(
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RecentSearchViewModel get() {
    // Every call asks the providers again and newInstance uses new, so each get() returns a
    // separate view model. Whether the repository, local data or dispatcher objects are shared
    // depends on how those providers are bound.
    return newInstance(recentSearchRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static RecentSearchViewModel_Factory create(
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<LocalData> localDataProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RecentSearchViewModel_Factory(recentSearchRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  public static RecentSearchViewModel newInstance(RecentSearchRepository recentSearchRepository,
      LocalData localData, CoroutineDispatcher dispatcher) {
    return new RecentSearchViewModel(recentSearchRepository, localData, dispatcher);
  }
}

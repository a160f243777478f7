package mx.com.caldalor.recentsearch;

import P8.a_2;

import mx.com.caldalor.core.data.recentsearch.RecentSearchRepository;
import mx.com.caldalor.core.database.candidate.LocalData;

import y7.b_2;

import za.H_2;

/**
 * Builds RecentSearchViewModel from three dependency sources. It keeps the sources themselves, not
 * values taken from them.
 */
public final class RecentSearchViewModel_Factory implements b_2<RecentSearchViewModel> {
  private final a_2<RecentSearchRepository> recentSearchRepositoryProvider;

  private final a_2<LocalData> localDataProvider;

  private final a_2<H_2> dispatcherProvider;

  public RecentSearchViewModel_Factory(
      a_2<RecentSearchRepository> recentSearchRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call reads all three sources again and returns a new view model.
   */
  @Override
  public RecentSearchViewModel get() {
    return newInstance(recentSearchRepositoryProvider.get(), localDataProvider.get(), dispatcherProvider.get());
  }

  public static RecentSearchViewModel_Factory create(
      a_2<RecentSearchRepository> recentSearchRepositoryProvider,
      a_2<LocalData> localDataProvider, a_2<H_2> dispatcherProvider) {
    return new RecentSearchViewModel_Factory(recentSearchRepositoryProvider, localDataProvider, dispatcherProvider);
  }

  /**
   * Arguments go to the constructor in this order: repository, local data, dispatcher.
   */
  public static RecentSearchViewModel newInstance(RecentSearchRepository recentSearchRepository,
      LocalData localData, H_2 dispatcher) {
    return new RecentSearchViewModel(recentSearchRepository, localData, dispatcher);
  }
}

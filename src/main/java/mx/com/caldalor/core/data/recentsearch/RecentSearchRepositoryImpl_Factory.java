package mx.com.caldalor.core.data.recentsearch;

import P8.a_2;

import mx.com.caldalor.core.database.dao.FacetsDao;
import mx.com.caldalor.core.database.dao.RecentSearchDao;

import y7.b_2;

import za.H_2;

/**
 * Builds a new RecentSearchRepositoryImpl on every get() call and never caches one, so any sharing
 * has to come from the suppliers.
 */
public final class RecentSearchRepositoryImpl_Factory implements b_2<RecentSearchRepositoryImpl> {
  private final a_2<RecentSearchDao> recentSearchDaoProvider;

  private final a_2<FacetsDao> facetsDaoProvider;

  private final a_2<H_2> dispatcherProvider;

  /**
   * Only stores the suppliers; nothing is fetched until get() runs.
   */
  public RecentSearchRepositoryImpl_Factory(a_2<RecentSearchDao> recentSearchDaoProvider,
      a_2<FacetsDao> facetsDaoProvider, a_2<H_2> dispatcherProvider) {
    this.recentSearchDaoProvider = recentSearchDaoProvider;
    this.facetsDaoProvider = facetsDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RecentSearchRepositoryImpl get() {
    // Arguments evaluate left to right: DAO, then facets, then dispatcher. If one supplier throws,
    // the later ones are never asked.
    return newInstance(recentSearchDaoProvider.get(), facetsDaoProvider.get(), dispatcherProvider.get());
  }

  public static RecentSearchRepositoryImpl_Factory create(
      a_2<RecentSearchDao> recentSearchDaoProvider, a_2<FacetsDao> facetsDaoProvider,
      a_2<H_2> dispatcherProvider) {
    return new RecentSearchRepositoryImpl_Factory(recentSearchDaoProvider, facetsDaoProvider, dispatcherProvider);
  }

  /**
   * Takes already-obtained values and adds no checks of its own before passing them on.
   */
  public static RecentSearchRepositoryImpl newInstance(RecentSearchDao recentSearchDao,
      FacetsDao facetsDao, H_2 dispatcher) {
    return new RecentSearchRepositoryImpl(recentSearchDao, facetsDao, dispatcher);
  }
}

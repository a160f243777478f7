/*
 * Builds RecentSearchRepositoryImpl objects for dependency injection. The constructor or create()
 * stores three providers: a recent-search DAO, a facets DAO and a coroutine dispatcher. Each get()
 * pulls one value from every provider and passes them to newInstance, which calls the repository
 * constructor.
 */
package mx.com.caldalor.core.data.recentsearch;

import javax.inject.Provider;

import mx.com.caldalor.core.database.dao.FacetsDao;
import mx.com.caldalor.core.database.dao.RecentSearchDao;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RecentSearchRepositoryImpl_Factory implements Factory<RecentSearchRepositoryImpl> {
  private final Provider<RecentSearchDao> recentSearchDaoProvider;

  private final Provider<FacetsDao> facetsDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RecentSearchRepositoryImpl_Factory(Provider<RecentSearchDao> recentSearchDaoProvider,
      Provider<FacetsDao> facetsDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.recentSearchDaoProvider = recentSearchDaoProvider;
    this.facetsDaoProvider = facetsDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RecentSearchRepositoryImpl get() {
    // The providers are queried on every call, left to right: recent-search DAO, facets DAO, then
    // dispatcher. newInstance uses new, so each get() returns a distinct repository and nothing is
    // cached here.
    return newInstance(recentSearchDaoProvider.get(), facetsDaoProvider.get(), dispatcherProvider.get());
  }

  public static RecentSearchRepositoryImpl_Factory create(
      Provider<RecentSearchDao> recentSearchDaoProvider, Provider<FacetsDao> facetsDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Only wraps the providers; none of them is asked for a value until get() runs.
    return new RecentSearchRepositoryImpl_Factory(recentSearchDaoProvider, facetsDaoProvider, dispatcherProvider);
  }

  public static RecentSearchRepositoryImpl newInstance(RecentSearchDao recentSearchDao,
      FacetsDao facetsDao, CoroutineDispatcher dispatcher) {
    return new RecentSearchRepositoryImpl(recentSearchDao, facetsDao, dispatcher);
  }
}

/*
 * Constructs JobSearchRepository objects from four providers: LocalData, a facets DAO, a
 * NetworkClient and a coroutine dispatcher. The constructor or create() records the providers.
 * get() resolves all four and hands them to newInstance, which calls the repository constructor
 * with the values in that fixed order.
 */
package mx.com.caldalor.core.data.search;

import javax.inject.Provider;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.dao.FacetsDao;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JobSearchRepository_Factory implements Factory<JobSearchRepository> {
  private final Provider<LocalData> localDataProvider;

  private final Provider<FacetsDao> facetsDaoProvider;

  private final Provider<NetworkClient> networkProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public JobSearchRepository_Factory(Provider<LocalData> localDataProvider,
      Provider<FacetsDao> facetsDaoProvider, Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.facetsDaoProvider = facetsDaoProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JobSearchRepository get() {
    // All four providers are queried on every call, left to right: LocalData, facets DAO, network
    // client, then dispatcher. The result is always a newly constructed repository.
    return newInstance(localDataProvider.get(), facetsDaoProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static JobSearchRepository_Factory create(Provider<LocalData> localDataProvider,
      Provider<FacetsDao> facetsDaoProvider, Provider<NetworkClient> networkProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // No provider is called here, so building the factory succeeds even if a dependency cannot yet
    // be supplied.
    return new JobSearchRepository_Factory(localDataProvider, facetsDaoProvider, networkProvider, dispatcherProvider);
  }

  public static JobSearchRepository newInstance(LocalData localData, FacetsDao facetsDao,
      NetworkClient network, CoroutineDispatcher dispatcher) {
    // The argument order must match the JobSearchRepository constructor exactly: LocalData,
    // FacetsDao, NetworkClient, CoroutineDispatcher. Callers that already hold these objects can
    // use this method without providers.
    return new JobSearchRepository(localData, facetsDao, network, dispatcher);
  }
}

package mx.com.caldalor.core.data.search;

import P8.a_2;

import mx.com.caldalor.core.database.candidate.LocalData;
import mx.com.caldalor.core.database.dao.FacetsDao;
import mx.com.caldalor.core.network.okhttp.NetworkClient;

import y7.b_2;

import za.H_2;

/**
 * The only factory here with four suppliers. It keeps no instance, so every get() call yields a
 * new JobSearchRepository.
 */
public final class JobSearchRepository_Factory implements b_2<JobSearchRepository> {
  private final a_2<LocalData> localDataProvider;

  private final a_2<FacetsDao> facetsDaoProvider;

  private final a_2<NetworkClient> networkProvider;

  private final a_2<H_2> dispatcherProvider;

  /**
   * Stores the suppliers untouched; none is called here.
   */
  public JobSearchRepository_Factory(a_2<LocalData> localDataProvider,
      a_2<FacetsDao> facetsDaoProvider, a_2<NetworkClient> networkProvider,
      a_2<H_2> dispatcherProvider) {
    this.localDataProvider = localDataProvider;
    this.facetsDaoProvider = facetsDaoProvider;
    this.networkProvider = networkProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JobSearchRepository get() {
    // Suppliers are called in order: local data, facets DAO, network, dispatcher. If one throws,
    // the later ones are skipped.
    return newInstance(localDataProvider.get(), facetsDaoProvider.get(), networkProvider.get(), dispatcherProvider.get());
  }

  public static JobSearchRepository_Factory create(a_2<LocalData> localDataProvider,
      a_2<FacetsDao> facetsDaoProvider, a_2<NetworkClient> networkProvider,
      a_2<H_2> dispatcherProvider) {
    return new JobSearchRepository_Factory(localDataProvider, facetsDaoProvider, networkProvider, dispatcherProvider);
  }

  /**
   * All four parameter types differ, so a reordered call fails to compile rather than misbinding.
   */
  public static JobSearchRepository newInstance(LocalData localData, FacetsDao facetsDao,
      NetworkClient network, H_2 dispatcher) {
    return new JobSearchRepository(localData, facetsDao, network, dispatcher);
  }
}

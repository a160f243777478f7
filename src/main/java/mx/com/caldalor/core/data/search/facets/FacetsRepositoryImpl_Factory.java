package mx.com.caldalor.core.data.search.facets;

import P8.a_2;

import mx.com.caldalor.core.database.dao.FacetsDao;

import y7.b_2;

import za.H_2;

/**
 * Keeps no instance, so every get() call yields a new FacetsRepositoryImpl.
 */
public final class FacetsRepositoryImpl_Factory implements b_2<FacetsRepositoryImpl> {
  private final a_2<FacetsDao> facetsDaoProvider;

  private final a_2<H_2> dispatcherProvider;

  public FacetsRepositoryImpl_Factory(a_2<FacetsDao> facetsDaoProvider,
      a_2<H_2> dispatcherProvider) {
    this.facetsDaoProvider = facetsDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FacetsRepositoryImpl get() {
    // The facets DAO supplier is called before the dispatcher supplier.
    return newInstance(facetsDaoProvider.get(), dispatcherProvider.get());
  }

  public static FacetsRepositoryImpl_Factory create(a_2<FacetsDao> facetsDaoProvider,
      a_2<H_2> dispatcherProvider) {
    return new FacetsRepositoryImpl_Factory(facetsDaoProvider, dispatcherProvider);
  }

  /**
   * Adds no checks; values go straight to the constructor.
   */
  public static FacetsRepositoryImpl newInstance(FacetsDao facetsDao, H_2 dispatcher) {
    return new FacetsRepositoryImpl(facetsDao, dispatcher);
  }
}

/*
 * Supplies FacetsRepositoryImpl objects. It holds providers for a facets DAO and a coroutine
 * dispatcher. get() resolves both providers and passes the values to newInstance, which runs the
 * repository constructor.
 */
package mx.com.caldalor.core.data.search.facets;

import javax.inject.Provider;

import mx.com.caldalor.core.database.dao.FacetsDao;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FacetsRepositoryImpl_Factory implements Factory<FacetsRepositoryImpl> {
  private final Provider<FacetsDao> facetsDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FacetsRepositoryImpl_Factory(Provider<FacetsDao> facetsDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.facetsDaoProvider = facetsDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FacetsRepositoryImpl get() {
    // The DAO is resolved before the dispatcher, and every call returns a new repository rather
    // than a stored one.
    return newInstance(facetsDaoProvider.get(), dispatcherProvider.get());
  }

  public static FacetsRepositoryImpl_Factory create(Provider<FacetsDao> facetsDaoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FacetsRepositoryImpl_Factory(facetsDaoProvider, dispatcherProvider);
  }

  public static FacetsRepositoryImpl newInstance(FacetsDao facetsDao, CoroutineDispatcher dispatcher) {
    // Builds the repository straight from concrete dependencies, without any provider.
    return new FacetsRepositoryImpl(facetsDao, dispatcher);
  }
}

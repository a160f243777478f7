/*
 * Builds FacetListViewModel for Dagger. get reads a FacetsRepository from the provider and passes
 * it to newInstance, so every call constructs a new view model. create only wraps a provider, and
 * newInstance takes the repository directly.
 */
package mx.com.caldalor.search.facets;

import javax.inject.Provider;

import mx.com.caldalor.core.data.search.facets.FacetsRepository;

import dagger.internal.Factory;

public final class FacetListViewModel_Factory implements Factory<FacetListViewModel> {
  private final Provider<FacetsRepository> facetListRepositoryProvider;

  public FacetListViewModel_Factory(Provider<FacetsRepository> facetListRepositoryProvider) {
    this.facetListRepositoryProvider = facetListRepositoryProvider;
  }

  @Override
  public FacetListViewModel get() {
    // Whether the repository is shared between calls depends on the provider's scope.
    return newInstance(facetListRepositoryProvider.get());
  }

  public static FacetListViewModel_Factory create(
      Provider<FacetsRepository> facetListRepositoryProvider) {
    return new FacetListViewModel_Factory(facetListRepositoryProvider);
  }

  public static FacetListViewModel newInstance(FacetsRepository facetListRepository) {
    return new FacetListViewModel(facetListRepository);
  }
}

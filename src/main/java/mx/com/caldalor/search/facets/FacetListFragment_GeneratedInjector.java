/*
 * Declares the one method through which Hilt_FacetListFragment.inject hands over the fragment.
 */
package mx.com.caldalor.search.facets;

public interface FacetListFragment_GeneratedInjector {
  void injectFacetListFragment(FacetListFragment facetListFragment);
}

/*
 * States a facets view can be in: Success with facet items, Error, Loading or None.
 */
package mx.com.caldalor.search.facets

import mx.com.caldalor.core.model.search.FacetItem

sealed interface FacetsUIState {
    data class Success(val facets: List<FacetItem>) : FacetsUIState
    object Error : FacetsUIState
    object Loading : FacetsUIState
    object None : FacetsUIState
}

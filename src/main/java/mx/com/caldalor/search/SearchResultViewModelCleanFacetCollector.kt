/*
 * Handles the result of clearing a facet. On success it stores the new value on the facet, tracks
 * the facet as removed and signals that the facets changed.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.data.search.facets.FacetResult
import mx.com.caldalor.core.model.search.FacetItem

class SearchResultViewModelCleanFacetCollector(
    private val facetToUpdate: FacetItem,
    private val newValue: String,
    private val viewModel: SearchResultViewModel,
    private val abName: String,
    private val abDesc: String,
) : FlowCollector<FacetResult> {

    override suspend fun emit(value: FacetResult) {
        if (value is FacetResult.Success) {
            // This runs only after the repository reports success, so the tracked facet carries
            // newValue instead of the description sent in the update.
            facetToUpdate.value = newValue
            viewModel.sendFacetTracking(facetToUpdate, false, abName, abDesc)
            viewModel._uiState.value = SearchResultActivityState.NewFacet
        }
    }

}

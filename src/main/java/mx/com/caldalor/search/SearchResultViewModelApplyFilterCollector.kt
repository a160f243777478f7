/*
 * Handles the result of applying a filter facet. On success it tracks the facet and sets the state
 * that tells the screen the facets changed.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.data.search.facets.FacetResult
import mx.com.caldalor.core.model.search.FacetItem

class SearchResultViewModelApplyFilterCollector(
    private val viewModel: SearchResultViewModel,
    private val facetToUpdate: FacetItem,
    private val abName: String,
    private val abDesc: String,
) : FlowCollector<FacetResult> {

    override suspend fun emit(value: FacetResult) {
        // Any other result is ignored: nothing is tracked and the screen state stays as it was.
        if (value is FacetResult.Success) {
            // This call passes true, while both facet-clearing collectors pass false.
            viewModel.sendFacetTracking(
                facetToUpdate,
                true,
                abName,
                abDesc
            )
            viewModel._uiState.value = SearchResultActivityState.NewFacet
        }
    }

}

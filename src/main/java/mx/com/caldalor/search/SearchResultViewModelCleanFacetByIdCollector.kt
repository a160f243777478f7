/*
 * Handles the outcome of clearing one facet. True tracks the removal and signals that the facets
 * changed. False leaves both tracking and state untouched.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.model.search.FacetItem

class SearchResultViewModelCleanFacetByIdCollector(
    private val viewModel: SearchResultViewModel,
    private val facet: FacetItem,
    private val abName: String,
    private val abDesc: String
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel.sendFacetTracking(
                facet,
                false,
                abName,
                abDesc
            )
            viewModel._uiState.value = SearchResultActivityState.NewFacet

        }
    }

}

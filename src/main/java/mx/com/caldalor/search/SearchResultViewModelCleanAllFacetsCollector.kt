/*
 * Sends clean-facet tracking for each emitted string. The string itself is never read, and the
 * screen state is not touched.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector

class SearchResultViewModelCleanAllFacetsCollector(
    private val viewModel: SearchResultViewModel,
    private val abName: String,
    private val abDescription: String
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.sendCleanFacetTracking(abName, abDescription)
    }

}

/*
 * Handles an affinity result for a finished search, then passes the search result to the view
 * model as loaded job ads.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.data.search.SearchResult
import mx.com.caldalor.core.data.search.affinity.AffinityResult
import mx.com.caldalor.core.model.search.Search

class SearchResultViewModelAffinityCollector(
    private val searchResult: SearchResult.Success,
    private val viewModel: SearchResultViewModel,
    private val search: Search,
) : FlowCollector<AffinityResult> {

    override suspend fun emit(value: AffinityResult) {
        if (value is AffinityResult.Success) {
            // Only a success replaces the list. Otherwise the search's own list is kept, and the
            // ads are still loaded below.
            searchResult.list = value.value.toList()
        }
        viewModel.setLoadedJobAds(searchResult, search)
    }
}

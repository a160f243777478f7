/*
 * Forwards every search result, whether a success or not, to the view model's response handler
 * along with its search and origin.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.data.search.SearchResult
import mx.com.caldalor.core.model.search.Search

class SearchResultViewModelGetJobAdsCollector(
    private val viewModel: SearchResultViewModel,
    private val search: Search,
    private val origin: String
) : FlowCollector<SearchResult> {

    override suspend fun emit(value: SearchResult) {
        viewModel.handleSearchResponse(value, search, origin)
    }
}

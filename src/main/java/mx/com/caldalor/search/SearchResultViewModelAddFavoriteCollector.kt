/*
 * Handles the result of adding a job ad to favorites. An insert sends a tracking event and reports
 * the list position that changed. Any other result becomes the favorite error state.
 */
package mx.com.caldalor.search

import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult

class SearchResultViewModelAddFavoriteCollector(
    private val origin: String,
    private val viewModel: SearchResultViewModel,
    private val position: Int
) : FlowCollector<FavoriteJobAdsResult> {

    override suspend fun emit(value: FavoriteJobAdsResult) {
        if (value is FavoriteJobAdsResult.Inserted) {
            // Maps the screen the search came from to the tracking origin
            val realOrigin = when (origin) {
                "abe_search" -> "direct_abe_search"
                "recent_searches_all" -> "direct_search_recent"
                else -> "direct_search"
            }
            // For example, origin "recent_searches_all" sends "direct_search_recent", and any
            // other unmatched origin sends "direct_search".
            viewModel.sendGTMEvent(realOrigin)
            viewModel._uiState.value = SearchResultActivityState.FavoriteUpdated(position)
        } else {
            viewModel._uiState.value = SearchResultActivityState.FavoriteError
        }
    }
}

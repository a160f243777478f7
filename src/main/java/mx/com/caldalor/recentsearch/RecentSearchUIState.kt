/*
 * Recent searches screen states: loading, a loaded list, or a failure that carries no detail.
 */
package mx.com.caldalor.recentsearch

import mx.com.caldalor.core.model.recentsearch.RecentSearch

sealed class RecentSearchUIState {
    data object Loading : RecentSearchUIState()
    data class Success(val recentSearches: List<RecentSearch>) : RecentSearchUIState()
    data object Error : RecentSearchUIState()
}

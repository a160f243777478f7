/*
 * Result of loading recent searches: either the mapped list or a failure marker with no details.
 */
package mx.com.caldalor.core.data.recentsearch

import mx.com.caldalor.core.model.recentsearch.RecentSearch

sealed interface RecentSearchResult {
    data class Success(val recentSearches: List<RecentSearch>) : RecentSearchResult
    data object Error : RecentSearchResult
}

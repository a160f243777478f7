/*
 * Contract for storing, deleting and loading recent searches, where every operation reports its
 * outcome through a Flow, with a Boolean success flag for writes.
 */
package mx.com.caldalor.core.data.recentsearch

import kotlinx.coroutines.flow.Flow
import mx.com.caldalor.core.model.recentsearch.RecentSearch

interface RecentSearchRepository {

    fun deleteRecentSearches(): Flow<Boolean>
    fun deleteRecentSearchesByIds(ids: List<Int>): Flow<Boolean>
    fun insertRecentSearch(recentSearch: RecentSearch): Flow<Boolean>
    fun loadRecentSearches(): Flow<RecentSearchResult>
}

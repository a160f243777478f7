/*
 * Abstraction for fetching one page of job ads as a SearchResult flow.
 */
package mx.com.caldalor.core.data.search

import kotlinx.coroutines.flow.Flow

import mx.com.caldalor.core.model.search.Search

interface SearchRepository {
    fun getJobAds(
        search: Search,
        page: Int,
    ): Flow<SearchResult>
}

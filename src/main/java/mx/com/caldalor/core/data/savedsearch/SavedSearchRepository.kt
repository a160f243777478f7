/*
 * Contract for saved-search operations: loading, deleting and updating searches return
 * SavedSearchResult flows, while the alert and save calls report only a Boolean outcome through a
 * flow.
 */
package mx.com.caldalor.core.data.savedsearch

import kotlinx.coroutines.flow.Flow

import mx.com.caldalor.core.model.savedsearch.SavedSearchResult

interface SavedSearchRepository {
    fun loadSavedSearch(): Flow<SavedSearchResult>
    fun deleteSearch(searchId: String): Flow<SavedSearchResult>
    fun addAlertSearch(alert: String): Flow<Boolean>
    fun setSearch(searchId: String, updater: String): Flow<SavedSearchResult>
    fun saveSearchWizard(search: String): Flow<Boolean>
    fun saveSearch(loginId: String): Flow<Boolean>
}

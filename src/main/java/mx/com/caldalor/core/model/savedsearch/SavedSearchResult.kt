/*
 * Result of a saved-search request: a list of searches with a plain string, or an ErrorDetail.
 */
package mx.com.caldalor.core.model.savedsearch

import mx.com.caldalor.core.model.error.ErrorDetail

sealed interface  SavedSearchResult {
    data class Success(val list: List<SavedSearch>, val plain: String): SavedSearchResult
    data class Error(val errors: ErrorDetail) : SavedSearchResult
}

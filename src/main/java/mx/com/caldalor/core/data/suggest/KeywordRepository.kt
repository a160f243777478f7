/*
 * Streams keyword suggestions for the typed text as SuggestKeywordResult values.
 */
package mx.com.caldalor.core.data.suggest

import kotlinx.coroutines.flow.Flow

interface KeywordRepository {
    fun requestSuggestions(keyword: String): Flow<SuggestKeywordResult>
}

/*
 * Streams role suggestions for a text and a count as SuggestRolesResult values.
 */
package mx.com.caldalor.core.data.suggest

import kotlinx.coroutines.flow.Flow

interface RolesRepository {
    fun requestSuggestions(text: String, count: String): Flow<SuggestRolesResult>
}

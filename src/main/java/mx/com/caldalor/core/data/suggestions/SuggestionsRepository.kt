/*
 * Contract for loading job vacancy suggestions as flows of SuggestionsResult, either for a given
 * Algorithm or with no argument.
 */
package mx.com.caldalor.core.data.suggestions

import kotlinx.coroutines.flow.Flow

import mx.com.caldalor.core.model.suggestions.Algorithm

interface SuggestionsRepository {

    fun getSuggestions(algorithm: Algorithm): Flow<SuggestionsResult>

    fun getSuggestionsList(): Flow<SuggestionsResult>
}

/*
 * Closed set of suggestion screen states: a loaded vacancy list with its algorithm, two loading
 * variants, a favorite change at one position, a sunset state, or an error code.
 */
package mx.com.caldalor.suggestions

import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.suggestions.Algorithm

sealed class SuggestionsState {
    data class Success(
        val suggestions: List<Vacant>,
        val algorithm: Algorithm
    ): SuggestionsState()
    data object Loading: SuggestionsState()
    data object LoadingCard: SuggestionsState()
    data class FavoriteUpdated(
        val position: Int
    ): SuggestionsState()
    data object Sunset: SuggestionsState()
    data class Error(
        val code: Int
    ): SuggestionsState()
}

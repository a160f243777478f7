/*
 * Closed set of outcomes for a suggestions load: a list of Vacant items paired with an Algorithm,
 * or one of the payload-free states NoContent, Error and Sunset.
 */
package mx.com.caldalor.core.data.suggestions

import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.suggestions.Algorithm

sealed class SuggestionsResult {
    data class SuccessList(val suggestions: List<Vacant>, val algorithm: Algorithm) :
        SuggestionsResult()
    data object NoContent : SuggestionsResult()
    data object Error : SuggestionsResult()
    data object Sunset : SuggestionsResult()
}

/*
 * Outcomes of a location lookup: no match, a service error, a postal-code match, one chosen
 * suggestion, or a header-grouped list. searchLocationData emits NoSuggestion, SuccessSuggestions
 * and SuccessSuggestionsList.
 */
package mx.com.caldalor.core.data.resume

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.lookup.PostalCode
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult

sealed class StateLookUpResult {
    data object NoSuggestion : StateLookUpResult()

    data class Error(val errors: ServiceError) :
        StateLookUpResult()

    data class Success(val postalCode: PostalCode?) : StateLookUpResult()
    /**
     * response is null when the filtered suggestions held neither a city nor a state.
     */
    data class SuccessSuggestions(val response: LocationSuggest?) : StateLookUpResult()

    data class SuccessSuggestionsList(val suggestResultList: List<LocationSuggestResult>) :
        StateLookUpResult()
}

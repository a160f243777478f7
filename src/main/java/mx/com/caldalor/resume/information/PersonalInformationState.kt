/*
 * Outcomes reported for the personal information form: a general error message, an ErrorType tied
 * to one Field, a resolved postal-code location, location suggestions, and the Loading,
 * NoSuggestion and Updated markers.
 */
package mx.com.caldalor.resume.information

import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.utils.ErrorType

sealed class PersonalInformationState {
    data class Error(val message: String) : PersonalInformationState()
    data class FieldError(val field: Field, val type: ErrorType) : PersonalInformationState()
    data class PostalCodeLoaded(val location: String) : PersonalInformationState()
    data class SuggestionsLoaded(val suggestions: List<LocationSuggestResult>) : PersonalInformationState()
    data object Loading : PersonalInformationState()
    data object NoSuggestion : PersonalInformationState()
    data object Updated : PersonalInformationState()
}

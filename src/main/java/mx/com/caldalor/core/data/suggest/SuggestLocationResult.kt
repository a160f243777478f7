/*
 * The outcome of a location suggestion request: either nothing found or a list of location
 * suggestions.
 */
package mx.com.caldalor.core.data.suggest

import mx.com.caldalor.core.model.suggestions.LocationSuggest

sealed class SuggestLocationResult {
    data object NoFound : SuggestLocationResult()
    data class Success(val suggests: List<LocationSuggest>) : SuggestLocationResult()
}

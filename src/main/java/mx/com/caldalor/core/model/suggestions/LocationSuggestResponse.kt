package mx.com.caldalor.core.model.suggestions

import g6.c_2

/**
 * suggestions may be null, so callers must handle null as well as an empty list.
 */
data class LocationSuggestResponse(
	@c_2("suggestions") val suggestions: List<LocationSuggest>?
)

/*
 * Gson envelope for the suggestions array, which is null when the key is missing.
 */
package mx.com.caldalor.core.model.suggestions

import com.google.gson.annotations.SerializedName

data class LocationSuggestResponse(
	@SerializedName("suggestions") val suggestions: List<LocationSuggest>?
)

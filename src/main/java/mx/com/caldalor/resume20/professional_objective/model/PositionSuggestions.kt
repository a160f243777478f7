/*
 * Gson model of a suggestion response: the echoed query plus a nullable suggestion list.
 */
package mx.com.caldalor.resume20.professional_objective.model

import com.google.gson.annotations.SerializedName

data class PositionSuggestions(

	@SerializedName("suggested")
	val suggested: List<SuggestedItem>?,

	@SerializedName("query")
	val query: Query,
)

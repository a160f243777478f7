/*
 * Gson model of one suggested role with its normalized text, frequency and rank. Each field
 * defaults to empty text or zero.
 */
package mx.com.caldalor.resume20.professional_objective.model

import com.google.gson.annotations.SerializedName

data class SuggestedItem(

	@SerializedName("role")
	val role: String = "",

	@SerializedName("normalized")
	val normalized: String = "",

	@SerializedName("freq")
	val freq: Int = 0,

	@SerializedName("rank")
	val rank: Int = 0
)

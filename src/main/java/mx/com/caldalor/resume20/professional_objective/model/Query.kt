/*
 * Gson model of the query text, original and normalized, both empty by default.
 */
package mx.com.caldalor.resume20.professional_objective.model

import com.google.gson.annotations.SerializedName

data class Query(

	@SerializedName("original")
	val original: String = "",

	@SerializedName("normalized")
	val normalized: String = ""
)

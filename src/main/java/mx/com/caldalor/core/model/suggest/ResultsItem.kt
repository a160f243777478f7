/*
 * Result entry mapped by Gson that pairs a skill name with its measure, frequency and rank.
 */
package mx.com.caldalor.core.model.suggest

import com.google.gson.annotations.SerializedName

data class ResultsItem(

	@SerializedName("measure")
	val measure: Int = 0,

	@SerializedName("skill")
	val skill: String = "",

	@SerializedName("freq")
	val freq: Int = 0,

	@SerializedName("rank")
	val rank: Int = 0
)

/*
 * Query for a skill search mapped by Gson: the original text, the matched skill, and its
 * fractional measure, frequency and rank.
 */
package mx.com.caldalor.core.model.suggest

import com.google.gson.annotations.SerializedName

data class SkillQuery(

	@SerializedName("measure")
	val measure: Double = 0.0,

	@SerializedName("original")
	val original: String = "",

	@SerializedName("skill")
	val skill: String = "",

	@SerializedName("freq")
	val freq: Int = 0,

	@SerializedName("rank")
	val rank: Int = 0
)

/*
 * Holds a skill with its frequency and rank for Gson parsing, and is not Parcelable.
 */
package mx.com.caldalor.core.model.suggest

import com.google.gson.annotations.SerializedName

data class SuggestedSkillItem(
    @SerializedName(value = "skill")
    val skill: String = "",
    @SerializedName(value = "freq")
    val freq: Int = 0,
    @SerializedName(value = "rank")
    val rank: Int = 0
)

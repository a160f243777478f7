/*
 * One answer choice of a closed question, parcelable so it travels inside KillerQuestion.
 */
package mx.com.caldalor.core.model.killerquestions

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * These keys have no camelCase alternates, so only PascalCase JSON fields map.
 */
@Parcelize
data class QuestionOption(
    @SerializedName(value = "Answer")
    val answer: String,
    @SerializedName(value = "CTId")
    val cTId: String? = null,
    @SerializedName(value = "Id")
    val id: Int = 0,
    @SerializedName(value = "Score")
    val score: Int = 0,
    @SerializedName(value = "StatusId")
    val statusId: Int = 0
) : Parcelable

/*
 * Holds one question's id, auto-exclude flag, portal, status, score, title, type and closed answer
 * options. Gson reads it from JSON, and Parcelize lets it pass between Android components.
 */
package mx.com.caldalor.core.model.killerquestions

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field accepts either its PascalCase key or the camelCase alternate. Every parameter has a
 * default, so Kotlin generates a no-arg constructor, and absent keys keep 0, an empty title or an
 * empty list.
 */
@Parcelize
data class KillerQuestion(
    @SerializedName(value = "Id", alternate = ["id"]) val id: Int = 0,
    @SerializedName(value = "AutoExclude", alternate = ["autoExclude"]) val autoExclude: Int = 0,
    @SerializedName(value = "PortalId", alternate = ["idPortal"]) val idPortal: Int = 0,
    @SerializedName(value = "StatusId", alternate = ["idStatus"]) val idStatus: Int = 0,
    @SerializedName(value = "Score", alternate = ["score"]) val score: Int = 0,
    @SerializedName(value = "Title", alternate = ["title"]) val title: String = "",
    @SerializedName(value = "Type", alternate = ["type"]) val type: Int = 0,
    @SerializedName(
        value = "ClosedQuestionOption",
        alternate = ["closedKillerQuestions"]
    ) val options: List<QuestionOption> = listOf()
) : Parcelable

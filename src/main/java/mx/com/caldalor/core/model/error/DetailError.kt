/*
 * Code and description pair that Gson maps from JSON and Parcelize passes between Android
 * components; both default to empty strings.
 */
package mx.com.caldalor.core.model.error

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailError(
        @SerializedName("code")
        val code: String = "",
        @SerializedName("description")
        val description: String = ""
) : Parcelable

/*
 * Wraps the single reason string of a message context, parcelable for Android and printed as JSON
 * by toString.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageContext(
    @SerializedName("reason")
    val reason: String,
) : Parcelable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}

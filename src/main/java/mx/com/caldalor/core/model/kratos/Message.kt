/*
 * Models a message with a numeric id, text, type and optional context; the context defaults to
 * null, and Gson leaves a null context out of the JSON toString returns.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Message(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("context")
    val context: MessageContext? = null
) : Parcelable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}

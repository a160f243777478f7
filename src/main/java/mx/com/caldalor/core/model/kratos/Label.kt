/*
 * Models a label with a numeric id, text and type, read from JSON, parcelable for Android, and
 * printed as JSON by toString.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Label(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
) : Parcelable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}

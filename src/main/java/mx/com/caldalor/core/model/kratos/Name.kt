/*
 * Holds last and first name strings read from the JSON keys last and first, parcelable for
 * Android, and printed as JSON by toString.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Name(
    @SerializedName("last")
    val last: String,
    @SerializedName("first")
    val first: String
) : Parcelable {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}

/*
 * Gson-mapped error list from a server reply, parcelable between Android components.
 */
package mx.com.caldalor.core.model.error

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServerResponse(
    @SerializedName("errors")
    val errors: List<ErrorDetail>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints the object as Gson JSON, using the serialized field names.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}

/*
 * Describes one service failure as Gson parses it, and can be parcelled between Android
 * components.
 */
package mx.com.caldalor.core.model.error

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceError(
    @SerializedName("code")
    val code: String,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("detail")
    var detail: DetailError? = null
) : Parcelable {
    /**
     * The no-argument form builds the fixed unavailable-service error with no detail.
     */
    constructor() : this("UNV", "service unavailable", null)

    override fun describeContents(): Int {
        return 0
    }
}

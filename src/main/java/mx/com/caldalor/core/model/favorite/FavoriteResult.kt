/*
 * Gson-mapped favorites reply; errors and the favorites list are both nullable and may be absent,
 * while code and description default to empty strings.
 */
package mx.com.caldalor.core.model.favorite

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import mx.com.caldalor.core.model.error.ServiceError

@Parcelize
data class FavoriteResult(
    @SerializedName("errors")
    val errors: List<ServiceError>?,
    @SerializedName("favorite_jobs")
    val favoritesList: FavoritesList?,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("description")
    val description: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}

package mx.com.caldalor.core.model.favorite

import android.os.Parcelable
import g6.c_2
import kotlinx.parcelize.Parcelize
import mx.com.caldalor.core.model.error.ServiceError

/**
 * errors and favoritesList are nullable without defaults, so both need null checks; code and
 * description default empty.
 */
@Parcelize
data class FavoriteResult(
    @c_2("errors")
    val errors: List<ServiceError>?,
    @c_2("favorite_jobs")
    val favoritesList: FavoritesList?,
    @c_2("code")
    val code: String = "",
    @c_2("description")
    val description: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}

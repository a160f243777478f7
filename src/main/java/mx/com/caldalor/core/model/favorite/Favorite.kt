package mx.com.caldalor.core.model.favorite

import android.os.Parcelable
import g6.c_2
import kotlinx.parcelize.Parcelize
import mx.com.caldalor.core.model.jobad.JobAdResponse

/**
 * Only isSelected lacks a c_2 annotation; it is mutable and defaults to false.
 */
@Parcelize
data class Favorite(
    var isSelected: Boolean = false,
    @c_2("active")
    val active: Boolean = false,
    @c_2("json_content")
    val jobAd: JobAdResponse,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}

package mx.com.caldalor.core.model.favorite

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import mx.com.caldalor.core.model.jobad.JobAdResponse

/**
 * Only isSelected lacks a SerializedName annotation; it is mutable and defaults to false.
 */
@Parcelize
data class Favorite(
    var isSelected: Boolean = false,
    @SerializedName("active")
    val active: Boolean = false,
    @SerializedName("json_content")
    val jobAd: JobAdResponse,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}

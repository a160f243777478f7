/*
 * Pairs a job ad with mutable selection and active flags, carried between Android components as a
 * Parcelable.
 */
package mx.com.caldalor.core.model.favorite

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mx.com.caldalor.core.model.jobad.JobAd

@Parcelize
data class FavoriteJobAd(
    var isSelected: Boolean,
    var active: Boolean,
    val jobAd: JobAd
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}

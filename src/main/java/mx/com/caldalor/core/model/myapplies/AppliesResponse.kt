/*
 * Wraps the list of job applications under "job_apps" and parcels it by hand. The list is written
 * as a presence flag (0 for null, 1 otherwise), then the count, then each ApplyJobAd in order.
 * createFromParcel reads the same layout back, so a null list and an empty list stay distinct.
 */
package mx.com.caldalor.core.model.myapplies

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Información de aplicaciones.
 *
 * @property jobApps Lista de aplicaciones.
 */
data class AppliesResponse constructor(@SerializedName("job_apps") val jobApps: List<ApplyJobAd>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (jobApps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobApps.size)
            jobApps.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<AppliesResponse> {
        override fun createFromParcel(parcel: Parcel): AppliesResponse {
            // The count is read once to build the range. For a count of 3, 1..3 runs three times,
            // and each call consumes one ApplyJobAd's fields. A count of 0 gives an empty range
            // and an empty list.
            val jobApps = if (parcel.readInt() == 0) {
                null
            } else {
                (1..parcel.readInt()).map { ApplyJobAd.CREATOR.createFromParcel(parcel) }
            }

            return AppliesResponse(jobApps)
        }

        override fun newArray(size: Int): Array<AppliesResponse?> = arrayOfNulls(size)
    }
}

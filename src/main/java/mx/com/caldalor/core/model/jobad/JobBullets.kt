/*
 * Wraps a single nullable description decoded from JSON and parcels it as one string, which
 * createFromParcel reads straight back.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobBullets(@SerializedName("description") val description: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobBullets> {
        override fun createFromParcel(parcel: Parcel): JobBullets {
            // A null description survives the round trip, since readString returns null where
            // writeString wrote null.
            return JobBullets(parcel.readString())
        }

        override fun newArray(size: Int): Array<JobBullets?> {
            return arrayOfNulls(size)
        }
    }
}

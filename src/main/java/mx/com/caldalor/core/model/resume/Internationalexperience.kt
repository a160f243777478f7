/*
 * Records whether the resume owner has international work experience and studies abroad, keyed for
 * Gson and passed between Android components as a Parcelable.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Internationalexperience(
    @SerializedName("hasinternationalexperience")
    val hasInternationalExperience: Boolean = false,
    @SerializedName("hasstudiesabroad")
    val hasStudiesAbRoad: Boolean = false
) : Parcelable {

    override fun toString() = Gson().toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is sent as one int, 1 for true and 0 for false, in the order createFromParcel
        // reads them back, so swapping these two lines would swap the flags.
        parcel.writeInt(if (hasInternationalExperience) 1 else 0)
        parcel.writeInt(if (hasStudiesAbRoad) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Internationalexperience> {
        override fun createFromParcel(parcel: Parcel) = Internationalexperience(
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Internationalexperience?> = arrayOfNulls(size)
    }
}

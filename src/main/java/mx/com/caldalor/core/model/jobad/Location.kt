/*
 * Carries a state's id and name, which Gson reads from the JSON keys stateid and statename, and
 * copies itself through an Android Parcel by writing both strings and reading them back in the
 * same order.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("stateid")
    val stateId: String? = null,
    @SerializedName("statename")
    val stateName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateId)
        parcel.writeString(stateName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            // Both fields are nullable, so a null written to the parcel comes back as null.
            override fun createFromParcel(parcel: Parcel) = Location(
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }
}

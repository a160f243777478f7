/*
 * Holds a city, country and state name that Gson decodes from cityname, countryname and statename,
 * and moves them through a Parcel in that fixed order.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationItem (
    @SerializedName("cityname") val cityname: String = "",
    @SerializedName("countryname") val countryname: String = "",
    @SerializedName("statename") val statename: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityname)
        parcel.writeString(countryname)
        parcel.writeString(statename)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationItem> {
            // The fields are non-null, so a parcel written by writeToParcel holds no nulls and
            // these !! reads succeed; the reads must follow the write order of city, country,
            // state.
            override fun createFromParcel(parcel: Parcel) = LocationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<LocationItem?> = arrayOfNulls(size)
        }
    }
}

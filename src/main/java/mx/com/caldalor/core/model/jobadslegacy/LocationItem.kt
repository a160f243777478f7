/*
 * Holds one location record parsed from JSON by Gson, with each JSON key bound to a property
 * through SerializedName, and lets it travel between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel are a pair that must handle the same eleven values in
 * the same order, because a Parcel stores them by position rather than by name.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LocationItem(
    @SerializedName("stateabbr")
    val stateabbr: String = "",
    @SerializedName("latlon")
    val latlon: String = "",
    @SerializedName("locationid")
    val locationid: Int = 0,
    @SerializedName("cityname")
    val cityname: String = "",
    @SerializedName("stateid")
    val stateid: String = "",
    @SerializedName("countryname")
    val countryname: String = "",
    @SerializedName("placeid")
    val placeid: String = "",
    @SerializedName("jobcity")
    val jobcity: String = "",
    @SerializedName("statename")
    val statename: String = "",
    @SerializedName("zonename")
    val zonename: String = "",
    @SerializedName("countryid")
    val countryid: String = ""
) : Parcelable {

    /**
     * Writes ten strings and one int in constructor order. locationid is third, so its writeInt
     * must stay between latlon and cityname to line up with the readInt on the way back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateabbr)
        parcel.writeString(latlon)
        parcel.writeInt(locationid)
        parcel.writeString(cityname)
        parcel.writeString(stateid)
        parcel.writeString(countryname)
        parcel.writeString(placeid)
        parcel.writeString(jobcity)
        parcel.writeString(statename)
        parcel.writeString(zonename)
        parcel.writeString(countryid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationItem> {
        override fun createFromParcel(parcel: Parcel): LocationItem {
            // Arguments are positional: the third read is readInt for locationid. Each !! requires
            // that the string read back is non-null.
            return LocationItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocationItem?> {
            return arrayOfNulls(size)
        }
    }
}

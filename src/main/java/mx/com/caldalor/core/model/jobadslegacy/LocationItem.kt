package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import g6.c_2

data class LocationItem(
    @c_2("stateabbr")
    val stateabbr: String = "",
    @c_2("latlon")
    val latlon: String = "",
    @c_2("locationid")
    val locationid: Int = 0,
    @c_2("cityname")
    val cityname: String = "",
    @c_2("stateid")
    val stateid: String = "",
    @c_2("countryname")
    val countryname: String = "",
    @c_2("placeid")
    val placeid: String = "",
    @c_2("jobcity")
    val jobcity: String = "",
    @c_2("statename")
    val statename: String = "",
    @c_2("zonename")
    val zonename: String = "",
    @c_2("countryid")
    val countryid: String = ""
) : Parcelable {

    /**
     * Field order here is the wire format. createFromParcel reads positionally, so any reorder,
     * addition or removal must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stateabbr)
        parcel.writeString(latlon)
        // locationid is the only Int. It must stay writeInt at this position to match the readInt
        // in the creator.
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
            // Each !! holds because every written field is a non-null String. A null in any slot
            // throws.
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

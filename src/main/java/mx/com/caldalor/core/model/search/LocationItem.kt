/*
 * Holds one location record that Gson maps to and from the JSON keys named in the SerializedName
 * annotations, and that Android can pass between components as a Parcelable. writeToParcel and the
 * nested Creator must agree on the order and type of all eleven values: ten strings, plus the Int
 * locationid in third place. The companion's CREATOR field exposes that Creator under the static
 * name the Parcelable mechanism looks up.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a LocationItem can be built with no arguments at all.
 */
data class LocationItem(
        @field:SerializedName("stateabbr")
        val stateabbr: String = "",
        @field:SerializedName("latlon")
        val latlon: String = "",
        @field:SerializedName("locationid")
        val locationid: Int = 0,
        @field:SerializedName("cityname")
        val cityname: String = "",
        @field:SerializedName("stateid")
        val stateid: String = "",
        @field:SerializedName("countryname")
        val countryname: String = "",
        @field:SerializedName("placeid")
        val placeid: String = "",
        @field:SerializedName("jobcity")
        val jobcity: String = "",
        @field:SerializedName("statename")
        val statename: String = "",
        @field:SerializedName("zonename")
        val zonename: String = "",
        @field:SerializedName("countryid")
        val countryid: String = "") : Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Renders the item as JSON using the serialized key names, not the usual data-class text.
        return Gson().toJson(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the read order in Creator.createFromParcel, so reordering only
        // one side shifts every later value.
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

    class Creator : Parcelable.Creator<LocationItem> {
        override fun createFromParcel(parcel: Parcel): LocationItem {
            // Reads the values back in write order. Each !! would throw on a null string, but
            // writeToParcel never writes null because every property is non-null.
            return LocationItem(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LocationItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationItem> = Creator()
    }

}

/*
 * Holds one saved-search location as Gson maps it from JSON keys such as stateid and cityname, and
 * carries it between Android components as a Parcelable. writeToParcel puts the fields into the
 * parcel in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order.
 * Because of this, any field added, removed or reordered must change in both places together. The
 * nested Compatibility is written and read through its own writeToParcel and CREATOR at the same
 * slot.
 */
package mx.com.caldalor.core.model.savedsearch

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import mx.com.caldalor.savedsearches.model.Compatibility
import mx.com.caldalor.savedsearches.model.Geo

data class LocationsItem(
    @SerializedName("geo")
    val geo: Geo,
    @SerializedName("stateid")
    val stateid: String = "",
    @SerializedName("cityname")
    val cityname: String = "",
    @SerializedName("countryname")
    val countryname: String = "",
    @SerializedName("zoneid")
    val zoneid: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("statename")
    val statename: String = "",
    @SerializedName("cityid")
    val cityid: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("zonename")
    val zonename: String = "",
    @SerializedName("compatibility")
    val compatibility: Compatibility,
    @SerializedName("countryid")
    val countryid: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Geo goes as a Serializable, so the reader must read it back at this same position.
        out.writeSerializable(geo)
        // Every string field is a non-null Kotlin String, so each readString()!! in
        // createFromParcel gets a value back from parcels this class wrote.
        out.writeString(stateid)
        out.writeString(cityname)
        out.writeString(countryname)
        out.writeString(zoneid)
        out.writeString(id)
        out.writeString(statename)
        out.writeString(cityid)
        out.writeInt(type)
        out.writeString(zonename)
        // Compatibility writes its fields inline here, so its CREATOR must consume exactly what it
        // wrote before countryid can be read.
        compatibility.writeToParcel(out, flags)
        out.writeString(countryid)
    }

    companion object CREATOR : Parcelable.Creator<LocationsItem> {
        override fun createFromParcel(parcel: Parcel): LocationsItem {
            // Arguments follow the write order: geo, seven strings from stateid to cityid, type as
            // an Int, then zonename, compatibility and countryid.
            return LocationsItem(parcel.readSerializable() as Geo,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel
                .readInt(), parcel.readString()!!, Compatibility.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocationsItem?> {
            return arrayOfNulls(size)
        }
    }


}

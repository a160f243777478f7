/*
 * Describes a place read from JSON through Gson keys and passed between Android components as a
 * Parcelable. Parcel data is positional: the secondary constructor reads fields in exactly the
 * order writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package mx.com.caldalor.job.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("cityname")
        var cityName: String? = "",
        @SerializedName("countryid")
        var countryId: String? = "",
        @SerializedName("countryname")
        var countryNName: String? = "",
        @SerializedName("jobcity")
        var jobCity: String? = "",
        @SerializedName("locationid")
        var locationId: Int = 0,
        @SerializedName("placeid")
        var placeId: String? = "",
        @SerializedName("stateid")
        var stateId: String? = "",
        @SerializedName("statename")
        var stateName: String? = "",
        @SerializedName("ubicacion")
        var ubicacion: String? = "",
        @SerializedName("zonename")
        var zoneName: String? = ""
) : Parcelable {

    /**
     * Reads nine strings with the Int locationId fifth; reordering or adding a field on only one
     * side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    /**
     * A null property is written as a null marker, so it comes back null rather than as the
     * empty-string default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityName)
        parcel.writeString(countryId)
        parcel.writeString(countryNName)
        parcel.writeString(jobCity)
        parcel.writeInt(locationId)
        parcel.writeString(placeId)
        parcel.writeString(stateId)
        parcel.writeString(stateName)
        parcel.writeString(ubicacion)
        parcel.writeString(zoneName)
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR yields the static CREATOR field that Android looks up to
     * unparcel a Location.
     */
    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            return Location(parcel)
        }

        /**
         * Slots start null, and the caller fills them.
         */
        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}

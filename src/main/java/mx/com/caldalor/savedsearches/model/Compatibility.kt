/*
 * Holds four optional strings that Gson reads from JSON keys of the same names, and lets them pass
 * between Android components as a Parcelable. writeToParcel writes lookup, catalog, locations and
 * sepomex in that order, and the Parcel constructor reads them back in the same order. Adding or
 * reordering a field means changing both places the same way.
 */
package mx.com.caldalor.savedsearches.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Compatibility(@SerializedName("lookup") val lookup: String? = "",
                         @SerializedName("catalog") val catalog: String? = "",
                         @SerializedName("locations") val locations: String? = "",
                         @SerializedName("sepomex") val sepomex: String? = "") : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lookup)
        parcel.writeString(catalog)
        parcel.writeString(locations)
        parcel.writeString(sepomex)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR to rebuild instances; newArray returns empty
     * slots for the platform to fill.
     */
    companion object CREATOR : Parcelable.Creator<Compatibility> {
        override fun createFromParcel(parcel: Parcel): Compatibility {
            return Compatibility(parcel)
        }

        override fun newArray(size: Int): Array<Compatibility?> {
            return arrayOfNulls(size)
        }
    }
}

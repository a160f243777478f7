/*
 * Carries the list of location items found under the JSON key Locations and lets it cross an
 * Android Parcel. writeToParcel writes a presence flag, then the count and each item, and
 * CREATOR.createFromParcel reads that same sequence back, so both sides must keep one order.
 */
package mx.com.caldalor.core.model.savedsearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TlalocLocation(
    @SerializedName("Locations") val locations: List<LocationsItem>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            with(locations) {
                // A null list writes only a 0 flag. A two-item list writes 1, 2 and then both
                // items. An empty list writes 1, 0, so it comes back empty, not null.
                if (locations == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(locations.size)
                    for (value in locations)
                        value.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TlalocLocation> {
        override fun createFromParcel(parcel: Parcel): TlalocLocation {
            return TlalocLocation(
                with(parcel) {
                    if (readInt() == 0) {
                        null
                    } else {
                        val locationsSize = readInt()
                        MutableList<LocationsItem>(locationsSize) { LocationsItem.CREATOR.createFromParcel(parcel) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TlalocLocation?> {
            return arrayOfNulls(size)
        }
    }

}

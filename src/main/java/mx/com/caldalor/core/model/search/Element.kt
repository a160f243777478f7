/*
 * Holds one facet value with its id and count, parsed by Gson and carried through a Parcel as two
 * strings and an int.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Element(
    @SerializedName("id") val id: String = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("count") val count: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Element> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Arguments are read left to right and match writeToParcel's order of id, value and
            // count. Reordering either side mixes up the fields.
            Element(
                readString()!!,
                readString()!!,
                readInt()
            )
        }

        override fun newArray(size: Int): Array<Element?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(value)
            writeInt(count)
        }
    }
}

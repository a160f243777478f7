/*
 * Describes one facet group, with its type, its description and an optional list of Element
 * values, and moves it through a Parcel. The two strings go first, then a 0 or 1 flag for the
 * list. When the list is present, its size follows, then each Element written by Element's own
 * writeToParcel.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Facet(
    @SerializedName("type") val type: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("elements") val elements: List<Element>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeString(description)
            with(elements) {
                // The flag keeps null apart from an empty list: null writes 0, while an empty list
                // writes 1 and then 0.
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(size)
                    for (i in this) {
                        i.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Facet> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Facet(readString()!!,
                readString()!!,
                if (readInt() == 0) {
                    null
                } else {
                    val elementsSize = readInt()
                    MutableList<Element>(elementsSize) { Element.CREATOR.createFromParcel(parcel) }
                })
        }

        override fun newArray(size: Int): Array<Facet?> {
            return arrayOfNulls(size)
        }
    }
}

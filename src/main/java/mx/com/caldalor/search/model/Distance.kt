/*
 * Holds one distance choice (a label, an integer value and whether it is selected) and lets it
 * travel between Android components as a Parcelable. The parcel constructor and writeToParcel must
 * keep the same field order.
 */
package mx.com.caldalor.search.model

import android.os.Parcel
import android.os.Parcelable

data class Distance(
    var label: String?,
    var value: Int,
    var selected: Boolean
) : Parcelable {

    /**
     * Reads the label, then the value, then one byte; any nonzero byte restores selected as true,
     * matching the 1 or 0 that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(value)
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Distance> {
        override fun createFromParcel(parcel: Parcel): Distance {
            return Distance(parcel)
        }

        override fun newArray(size: Int): Array<Distance?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one labelled value with a selected flag and makes it Parcelable; the Parcel constructor
 * must read the fields in the same order that writeToParcel writes them.
 */
package mx.com.caldalor.search.model

import android.os.Parcel
import android.os.Parcelable

data class WorkSpace(
    var label: String?,
    var value: String?,
    var selected: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        // The Boolean is stored as one byte and read back as true for any nonzero value.
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkSpace> {
        override fun createFromParcel(parcel: Parcel): WorkSpace {
            return WorkSpace(parcel)
        }

        override fun newArray(size: Int): Array<WorkSpace?> {
            return arrayOfNulls(size)
        }
    }
}

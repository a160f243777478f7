/*
 * Holds a salary as the single string under the JSON key "S", parceled as one string that CREATOR
 * reads back at the same position.
 */
package mx.com.caldalor.core.model.savedsearch

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Salary(
    @SerializedName("S")
    val s: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(s)
    }

    companion object CREATOR : Parcelable.Creator<Salary> {
        override fun createFromParcel(parcel: Parcel): Salary {
            // s is a non-null String when written, so readString()!! gets a value for parcels this
            // class wrote.
            return Salary(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Salary?> {
            return arrayOfNulls(size)
        }
    }

}

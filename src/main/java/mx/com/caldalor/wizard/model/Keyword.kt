/*
 * Wraps one keyword string under the JSON key S and parcels it as a single string. Built without
 * arguments, the value is empty.
 */
package mx.com.caldalor.wizard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Keyword(
    @SerializedName("S")
    val s: String = ""
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(s)
    }

    companion object CREATOR : Parcelable.Creator<Keyword> {
        override fun createFromParcel(parcel: Parcel): Keyword {
            // Reads back the single string that writeToParcel wrote. A null string read from the
            // parcel throws on the !!.
            return Keyword(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Keyword?> {
            return arrayOfNulls(size)
        }
    }
}

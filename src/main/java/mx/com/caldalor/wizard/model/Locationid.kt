/*
 * Holds the location value as a string under the JSON key N and parcels it as one string. Built
 * without arguments, the value is empty.
 */
package mx.com.caldalor.wizard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Locationid(
    @SerializedName("N")
    val n: String = ""
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(n)
    }

    companion object CREATOR : Parcelable.Creator<Locationid> {
        override fun createFromParcel(parcel: Parcel): Locationid {
            // Reads back the single string that writeToParcel wrote. A null there throws on the
            // !!.
            return Locationid(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Locationid?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps one string value under the JSON key S and parcels it as a single string.
 */
package mx.com.caldalor.wizard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Createdate(
    @SerializedName("S")
    val s: String = ""
) :Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(s)
    }

    companion object CREATOR : Parcelable.Creator<Createdate> {
        override fun createFromParcel(parcel: Parcel): Createdate {
            // Reads back the one string that writeToParcel wrote from the non-null s. A null in
            // its place throws on the !!.
            return Createdate(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Createdate?> {
            return arrayOfNulls(size)
        }
    }
}

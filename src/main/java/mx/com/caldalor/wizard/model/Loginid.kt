/*
 * Wraps one string under the JSON key "S" and parcels it as that single string, so
 * createFromParcel reads back exactly the one string writeToParcel wrote.
 */
package mx.com.caldalor.wizard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Loginid(
    @SerializedName(value = "S")
    val s: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(s)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Loginid> {
        override fun createFromParcel(parcel: Parcel): Loginid {
            // writeToParcel always writes the non-null s, so the string read here is asserted
            // non-null.
            return Loginid(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Loginid?> {
            return arrayOfNulls(size)
        }
    }
}

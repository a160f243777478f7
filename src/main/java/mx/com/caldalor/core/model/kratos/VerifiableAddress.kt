/*
 * Maps one Kratos verifiable address from JSON, with every field defaulting to empty or false, and
 * parcels it; toString prints Gson JSON.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * An address of the identity that Kratos verifies, with whether it already is.
 */
data class VerifiableAddress(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("verified")
    val verified: Boolean = false,
    @SerializedName("via")
    val via: String = "",
    @SerializedName("status")
    val status: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        // verified travels as an int, 1 for true and 0 for false; the reader takes any nonzero
        // value as true.
        parcel.writeInt(if (verified) 1 else 0)
        parcel.writeString(via)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = Gson().toJson(this)

    companion object CREATOR : Parcelable.Creator<VerifiableAddress> {
        // Reads id, value, verified, via and status in write order; a null string read throws
        // NullPointerException.
        override fun createFromParcel(parcel: Parcel): VerifiableAddress = VerifiableAddress(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<VerifiableAddress?> = arrayOfNulls(size)
    }
}

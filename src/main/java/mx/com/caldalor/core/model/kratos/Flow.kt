/*
 * Holds a flow id and its verifiable address, which defaults to an empty string when Gson finds no
 * such key, and parcels both as plain strings.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Flow(

    @SerializedName("id")
    val id: String,

    @SerializedName("verifiable_address")
    val verifiableAddress: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(verifiableAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Flow> {
        override fun createFromParcel(parcel: Parcel): Flow {
            return Flow(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Flow?> {
            return arrayOfNulls(size)
        }
    }
}

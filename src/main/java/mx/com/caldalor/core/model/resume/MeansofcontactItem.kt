/*
 * Holds one means of contact on a resume: a type id, a description, a record id and a value. It is
 * keyed for Gson and carried as a Parcelable.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class MeansofcontactItem(
    @SerializedName("idmeantype")
    val idMeanType: Int = 0,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("value")
    val value: String = ""
) : Parcelable {

    override fun toString() = Gson().toJson(this)

    /**
     * Ints and strings alternate here, and createFromParcel reads them by position in the same
     * order. Both strings are non-null, so its !! reads succeed for parcels written by this
     * method.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idMeanType)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(value)
    }


    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MeansofcontactItem> {
        override fun createFromParcel(parcel: Parcel) = MeansofcontactItem(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MeansofcontactItem?> = arrayOfNulls(size)
    }
}

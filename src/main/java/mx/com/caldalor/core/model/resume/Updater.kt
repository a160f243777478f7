/*
 * Carries one field-and-value change for an element. Gson serializes it, and it is parcelled as
 * three strings written and read in the same order.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Updater(
    @SerializedName("elementid")
    val elementId: String = "",
    @SerializedName("field")
    val field: String,
    @SerializedName("value")
    val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(elementId)
        parcel.writeString(field)
        parcel.writeString(value)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        Gson().toJson(this)

    class Creator : Parcelable.Creator<Updater> {
        override fun createFromParcel(parcel: Parcel): Updater {
            // Reads elementId, field and value back in written order. Each !! relies on the
            // matching property being declared non-null, so writeToParcel never writes a null
            // string here.
            return Updater(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Updater?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Updater> = Creator()
    }
}

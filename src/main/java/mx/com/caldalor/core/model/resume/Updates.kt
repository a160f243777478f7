/*
 * Reports the outcome for one element: its id, a fields string and a numeric status code. Gson
 * maps it, and it is parcelled as two strings followed by an int.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Updates(
    @SerializedName("elementid")
    val elementId: String,
    @SerializedName("fields")
    val fields: String,
    @SerializedName("statuscode")
    val statusCode: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(elementId)
        parcel.writeString(fields)
        parcel.writeInt(statusCode)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        Gson().toJson(this)

    class Creator : Parcelable.Creator<Updates> {
        override fun createFromParcel(parcel: Parcel): Updates {
            // Reads back in written order: elementId, fields, then statusCode. The !! calls rely
            // on both strings being declared non-null.
            return Updates(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Updates?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Updates> = Creator()
    }
}

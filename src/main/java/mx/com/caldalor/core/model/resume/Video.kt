/*
 * Describes a video by name with two boolean flags, active and status. Gson maps it, and it is
 * parcelled as a string plus two ints.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("active")
    val active: Boolean = false,
    @SerializedName("status")
    val status: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true, so active=true, status=false writes 1, 0 and reads back the same.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        Gson().toJson(this)

    class Creator : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()
    }
}

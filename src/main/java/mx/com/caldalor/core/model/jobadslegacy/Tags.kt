/*
 * Carries two tags from a job ad, a nullable string and a verified flag, which Gson parses from
 * JSON and a Parcel transports as a string followed by an Int.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Tags(
    @SerializedName("lessthan20")
    val lessThan20: String?,
    @SerializedName("isverified")
    val isVerified: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lessThan20)
        parcel.writeInt(if (isVerified) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Renders the object as its Gson JSON rather than the data-class format, and builds a new Gson
     * on each call.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<Tags> {
        override fun createFromParcel(parcel: Parcel): Tags {
            return Tags(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Tags?> {
            return arrayOfNulls(size)
        }
    }
}

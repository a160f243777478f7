/*
 * Carries a level number, a flag for whether to show it and an id, serialized to JSON by Gson and
 * to a Parcel as three ints in declaration order.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CEngageInfo(
    @SerializedName("level") val level: Int = 0,
    @SerializedName("showlevel") val showLevel: Boolean = false,
    @SerializedName("id") val id: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeInt(if (showLevel) 1 else 0)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<CEngageInfo> {
        override fun createFromParcel(parcel: Parcel): CEngageInfo {
            // Reads level, showLevel, then id, matching the write order; showLevel comes back true
            // for any non-zero int.
            return CEngageInfo(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CEngageInfo?> {
            return arrayOfNulls(size)
        }
    }
}

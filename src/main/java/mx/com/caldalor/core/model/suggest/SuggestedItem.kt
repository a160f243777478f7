/*
 * Models one suggestion entry with a role, normalized text, frequency and rank, as Gson reads it
 * from JSON. It is Parcelable so it can travel between Android components, and toString prints it
 * as JSON.
 */
package mx.com.caldalor.core.model.suggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SuggestedItem(
    @SerializedName(value = "role")
    val role: String = "",
    @SerializedName(value = "normalized")
    val normalized: String = "",
    @SerializedName(value = "freq")
    val freq: Int = 0,
    @SerializedName(value = "rank")
    val rank: Int = 0
):Parcelable{
        override fun describeContents(): Int {
            return 0
        }
    /**
     * Creates a new Gson on each call, so logging shows the SerializedName keys instead of the
     * default data class format.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role)
        parcel.writeString(normalized)
        parcel.writeInt(freq)
        parcel.writeInt(rank)
    }

    companion object CREATOR : Parcelable.Creator<SuggestedItem> {
        override fun createFromParcel(parcel: Parcel): SuggestedItem {
            return SuggestedItem(parcel)
        }

        override fun newArray(size: Int): Array<SuggestedItem?> {
            return arrayOfNulls(size)
        }
    }
}

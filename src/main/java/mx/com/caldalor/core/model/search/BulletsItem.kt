/*
 * Holds one bullet entry with an id, description, icon and tooltip, parsed by Gson and passed
 * through a Parcel as four strings in a fixed order.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class BulletsItem(
    @SerializedName("id") val id: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("tooltip") val tooltip: String = ""
) : Parcelable {

    /**
     * Gson takes the JSON names from SerializedName, so the text shows id, description, icon and
     * tooltip as its keys.
     */
    override fun toString(): String = Gson().toJson(this)

    companion object CREATOR : Parcelable.Creator<BulletsItem> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads the strings in the order writeToParcel writes them. The non-null assertions
            // throw if a null string is read.
            BulletsItem(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<BulletsItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(description)
            writeString(icon)
            writeString(tooltip)
        }
    }
}

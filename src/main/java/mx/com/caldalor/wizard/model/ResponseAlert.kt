/*
 * Holds one Item under the JSON key "Item", parcels by delegating to it, and prints itself as Gson
 * JSON.
 */
package mx.com.caldalor.wizard.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ResponseAlert (
    @SerializedName(value = "Item")
    val item: Item
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Item's fields go straight into this parcel with no header of their own, so
        // createFromParcel must pass the same parcel position to Item.CREATOR.
        item.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<ResponseAlert> {
        override fun createFromParcel(parcel: Parcel): ResponseAlert {
            return ResponseAlert(Item.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ResponseAlert?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps the Item found under the JSON key "Item". Parceling delegates wholly to Item, which writes
 * its fields inline with no wrapper data of its own, and toString returns the Gson JSON form.
 */
package mx.com.caldalor.core.model.savedsearch

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

data class ResponseAlert(@SerializedName("Item") val item: Item) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        item.writeToParcel(out, flags)
    }

    override fun toString(): String {
        // A fresh Gson instance serializes the whole object on each call, so the output uses the
        // SerializedName keys, for example {"Item":{...}}.
        return Gson().toJson(this)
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

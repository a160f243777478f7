/*
 * Holds one catalog entry (parent id, description, id) that Gson fills from JSON keys "idparent",
 * "description" and "id", and that Android passes between components as a Parcelable. The three
 * fields are written and read back by position, so both sides must keep the same order.
 */
package mx.com.caldalor.core.model.lookup

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CatalogItem(@SerializedName("idparent") var idParent: String = "",
                       @SerializedName("description") var description: String = "",
                       @SerializedName("id") var id: String = "") : Parcelable {

    override fun describeContents() = 0

    /**
     * The order here must match the order of reads in createFromParcel; changing either one alone
     * puts values into the wrong fields.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) = with(writeTo) {
        writeString(idParent)
        writeString(description)
        writeString(id)
    }

    override fun toString(): String {
        return "CatalogItem(idParent=$idParent, description=$description, id=$id)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogItem> = object : Parcelable.Creator<CatalogItem> {
            // Kotlin evaluates arguments left to right, so the three reads fill idParent,
            // description and id in the order they were written.
            override fun createFromParcel(source: Parcel): CatalogItem =
                CatalogItem(source.readString()!!, source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<CatalogItem?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one saved search, with each value wrapped in a typed object (Text under "S", Number under
 * "N"), and parcels only the inner strings.
 */
package mx.com.caldalor.core.model.savedsearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A saved search as the person service stores it: each value is typed, "S" for text and "N" for
 * a number.
 */
data class Item(
    @SerializedName("keyword")
    val keyword: Text = Text(),
    @SerializedName("locationid")
    val locationId: Number = Number(),
    @SerializedName("salary")
    val salary: Text? = null
) : Parcelable {

    data class Text(@SerializedName("S") val s: String = "")

    data class Number(@SerializedName("N") val n: String = "")

    override fun describeContents(): Int = 0

    /**
     * Only the three inner strings are written; a null salary writes a null string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(keyword.s)
        out.writeString(locationId.n)
        out.writeString(salary?.s)
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item = Item(
            Text(parcel.readString()!!),
            Number(parcel.readString()!!),
            parcel.readString()?.let { Text(it) }
        )

        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }
}

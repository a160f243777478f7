/*
 * Holds the parameters of one search, which Gson names with short keys such as q, loc and filters,
 * and lets the object travel between Android components as a Parcelable. writeToParcel writes the
 * eight strings in constructor order, and Creator reads them back in that same order, so adding or
 * reordering a field means changing both together.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Search(

    @SerializedName("q")
    var keyword: String = "",

    @SerializedName("loc")
    var location: String = "",

    @SerializedName("sort")
    var sort: String = "1",

    @SerializedName("placeid")
    var placeId: String = "",

    @SerializedName("lat")
    var latitude: String = "",

    @SerializedName("lon")
    var longitude: String = "",

    @SerializedName("ratio")
    var ratio: String = "",

    @SerializedName("filters")
    val workspace: String = ""

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyword)
        dest.writeString(location)
        dest.writeString(sort)
        dest.writeString(placeId)
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeString(ratio)
        dest.writeString(workspace)
    }

    /**
     * Returns the Gson JSON form, so keys appear under their serialized names rather than the
     * property names.
     */
    override fun toString(): String = Gson().toJson(this)

    class Creator : Parcelable.Creator<Search> {
        override fun createFromParcel(parcel: Parcel): Search = Search(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Search> = Creator()
    }
}

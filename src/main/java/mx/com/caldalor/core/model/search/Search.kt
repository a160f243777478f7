package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import g6.c_2

/**
 * Field order in this constructor is the parcel order: writeToParcel writes the fields in this
 * order, and createFromParcel passes them back positionally.
 */
data class Search(

    @c_2("q")
    var keyword: String = "",

    @c_2("loc")
    var location: String = "",

    @c_2("sort")
    var sort: String = "1",

    @c_2("placeid")
    var placeId: String = "",

    @c_2("lat")
    var latitude: String = "",

    @c_2("lon")
    var longitude: String = "",

    @c_2("ratio")
    var ratio: String = "",

    @c_2("filters")
    val workspace: String = ""

) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Any added field must be written here and read in createFromParcel at the same position, or
     * every later field shifts.
     */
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

    override fun toString(): String = Gson().toJson(this)

    class Creator : Parcelable.Creator<Search> {
        // The `!!` cannot fail on data from writeToParcel, because every field is a non-null
        // String.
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

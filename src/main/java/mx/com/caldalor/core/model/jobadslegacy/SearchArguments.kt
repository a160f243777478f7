package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import g6.c_2

/**
 * Every property is a non-null String with an empty default, or a Boolean defaulting to false, so
 * all twenty fields are always written.
 */
data class SearchArguments(
    @c_2("loc") val location: String = "",
    @c_2("tft") val typeFullTime: String = "",
    @c_2("smax") val salaryMax: String = "",
    @c_2("f") val f: Boolean = false,
    @c_2("categoria") val category: String = "",
    @c_2("fn") val subCategory: String = "",
    @c_2("placeid") val placeId: String = "",
    @c_2("lon") val longitude: String = "",
    @c_2("smin") val salaryMin: String = "",
    @c_2("sort") val sort: String = "",
    @c_2("bdtype") val bodyType: String = "",
    @c_2("tc") val typeContract: String = "",
    @c_2("hits") val hits: String = "",
    @c_2("q") val query: String = "",
    @c_2("tm") val time: String = "",
    @c_2("tpt") val typePartTime: String = "",
    @c_2("tp") val typePermanent: String = "",
    @c_2("lat") val latitude: String = "",
    @c_2("ratio") val ratio: String = "",
    @c_2("filters") val workSpace: String = ""
) :
    Parcelable {

    /**
     * Write order must match the constructor's parameter order, because createFromParcel passes
     * its reads positionally. For example, swapping salaryMax and category here would silently
     * swap their values, since both are strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(location)
        parcel.writeString(typeFullTime)
        parcel.writeString(salaryMax)
        // Stored as 1 or 0. The reader treats any non-zero int as true.
        parcel.writeInt(if (f) 1 else 0)
        parcel.writeString(category)
        parcel.writeString(subCategory)
        parcel.writeString(placeId)
        parcel.writeString(longitude)
        parcel.writeString(salaryMin)
        parcel.writeString(sort)
        parcel.writeString(bodyType)
        parcel.writeString(typeContract)
        parcel.writeString(hits)
        parcel.writeString(query)
        parcel.writeString(time)
        parcel.writeString(typePartTime)
        parcel.writeString(typePermanent)
        parcel.writeString(latitude)
        parcel.writeString(ratio)
        parcel.writeString(workSpace)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchArguments> {
        override fun createFromParcel(parcel: Parcel): SearchArguments {
            // Arguments are evaluated left to right, matching the write order. The !! relies on
            // every written string being non-null, which the non-null property types ensure.
            return SearchArguments(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SearchArguments?> {
            return arrayOfNulls(size)
        }
    }
}

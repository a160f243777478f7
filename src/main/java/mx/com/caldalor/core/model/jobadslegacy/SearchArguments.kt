/*
 * Holds the parameters of a job search, each serialized by Gson under a short query-style key.
 * Every field has a default, mostly the empty string, so SearchArguments() builds an empty search
 * and callers can set only the fields they need. For parceling, writeToParcel emits the fields in
 * declaration order, and createFromParcel passes its reads positionally to the constructor. The
 * writes, the reads and the parameter list must therefore line up one to one. Because nearly every
 * field is a String, swapping two writes would not fail; it would silently exchange their values.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchArguments(
    @SerializedName("loc") val location: String = "",
    @SerializedName("tft") val typeFullTime: String = "",
    @SerializedName("smax") val salaryMax: String = "",
    @SerializedName("f") val f: Boolean = false,
    @SerializedName("categoria") val category: String = "",
    @SerializedName("fn") val subCategory: String = "",
    @SerializedName("placeid") val placeId: String = "",
    @SerializedName("lon") val longitude: String = "",
    @SerializedName("smin") val salaryMin: String = "",
    @SerializedName("sort") val sort: String = "",
    @SerializedName("bdtype") val bodyType: String = "",
    @SerializedName("tc") val typeContract: String = "",
    @SerializedName("hits") val hits: String = "",
    @SerializedName("q") val query: String = "",
    @SerializedName("tm") val time: String = "",
    @SerializedName("tpt") val typePartTime: String = "",
    @SerializedName("tp") val typePermanent: String = "",
    @SerializedName("lat") val latitude: String = "",
    @SerializedName("ratio") val ratio: String = "",
    @SerializedName("filters") val workSpace: String = ""
) :
    Parcelable {

    /**
     * The write order is the constructor's parameter order, which is what lets createFromParcel
     * pass its reads straight through by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(location)
        parcel.writeString(typeFullTime)
        parcel.writeString(salaryMax)
        // The Boolean is stored as an int, 1 for true and 0 for false, and read back as true for
        // any nonzero value.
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
            // Each `!!` assumes the string was written non-null, which holds for values from
            // writeToParcel; a null string in the parcel throws a NullPointerException here.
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

/*
 * Holds a set of request parameters parsed from JSON by Gson, with each JSON key bound to a
 * property through SerializedName and every value kept as a String that defaults to empty. As a
 * Parcelable it can be passed between Android components. writeToParcel writes all sixteen strings
 * and CREATOR.createFromParcel reads them back by position, so the two lists must keep the same
 * order.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor.
 * As a result, a JSON key missing from the input leaves that property at its empty-string default.
 */
data class Parameters(
    @SerializedName("rank")
    val rank: String = "",
    @SerializedName("showskills")
    val showskills: String = "",
    @SerializedName("pxys_agent")
    val pxysAgent: String = "",
    @SerializedName("sessionid")
    val sessionid: String = "",
    @SerializedName("jobtype")
    val jobtype: String = "",
    @SerializedName("userid")
    val userid: String = "",
    @SerializedName("uuid")
    val uuid: String = "",
    @SerializedName("hits")
    val hits: String = "",
    @SerializedName("loginid")
    val loginid: String = "",
    @SerializedName("sort")
    val sort: String = "",
    @SerializedName("lon")
    val lon: String = "",
    @SerializedName("page")
    val page: String = "",
    @SerializedName("bdtype")
    val bdtype: String = "",
    @SerializedName("lat")
    val lat: String = "",
    @SerializedName("tr")
    val tr: String = "",
    @SerializedName("ratio")
    val ratio: String = ""
) : Parcelable {

    /**
     * This order is the wire format. Swapping two lines, such as lat and lon, would silently swap
     * their values after unparcelling, because both are strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rank)
        parcel.writeString(showskills)
        parcel.writeString(pxysAgent)
        parcel.writeString(sessionid)
        parcel.writeString(jobtype)
        parcel.writeString(userid)
        parcel.writeString(uuid)
        parcel.writeString(hits)
        parcel.writeString(loginid)
        parcel.writeString(sort)
        parcel.writeString(lon)
        parcel.writeString(page)
        parcel.writeString(bdtype)
        parcel.writeString(lat)
        parcel.writeString(tr)
        parcel.writeString(ratio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters {
            return Parameters(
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

        /**
         * Parcel calls this when reading arrays of this type. The slots start as null until they
         * are filled.
         */
        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }
}

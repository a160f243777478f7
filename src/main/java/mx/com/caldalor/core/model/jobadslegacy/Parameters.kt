package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import g6.c_2

/**
 * Every field is a String, even numeric-looking ones such as page, hits, lat and lon, so nothing
 * is parsed here.
 */
data class Parameters(
    @c_2("rank")
    val rank: String = "",
    @c_2("showskills")
    val showskills: String = "",
    @c_2("pxys_agent")
    val pxysAgent: String = "",
    @c_2("sessionid")
    val sessionid: String = "",
    @c_2("jobtype")
    val jobtype: String = "",
    @c_2("userid")
    val userid: String = "",
    @c_2("uuid")
    val uuid: String = "",
    @c_2("hits")
    val hits: String = "",
    @c_2("loginid")
    val loginid: String = "",
    @c_2("sort")
    val sort: String = "",
    @c_2("lon")
    val lon: String = "",
    @c_2("page")
    val page: String = "",
    @c_2("bdtype")
    val bdtype: String = "",
    @c_2("lat")
    val lat: String = "",
    @c_2("tr")
    val tr: String = "",
    @c_2("ratio")
    val ratio: String = ""
) : Parcelable {

    /**
     * Sixteen strings are written in declaration order. createFromParcel passes them positionally,
     * so both lists must change together or values shift into the wrong fields.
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

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters {
            // !! throws on a null slot. writeToParcel never writes null, because every property is
            // a non-null String.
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

        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }
}

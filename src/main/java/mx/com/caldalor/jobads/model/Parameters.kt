package mx.com.caldalor.jobads.model

import android.os.Parcel
import android.os.Parcelable
import g6.c_2

/**
 * Parámetros adicionales dentro del servicio
 */
data class Parameters (
    @c_2("hits")         val hits: String? = "",
    @c_2("loc")          val loc: String? = "",
    @c_2("page")         val page: String? = "",
    @c_2("pxys_agent")   val pxysAgent: String? = "",
    @c_2("sessionid")    val sessionId: String? = "",
    @c_2("uuid")         val uuid: String? = "",
    @c_2("bdtype")       val bdType: String? = "",
    @c_2("tr")           val tr: String?= ""
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side shifts every
     * value. A null string stays null rather than becoming "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    /**
     * This order must match the parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hits)
        parcel.writeString(loc)
        parcel.writeString(page)
        parcel.writeString(pxysAgent)
        parcel.writeString(sessionId)
        parcel.writeString(uuid)
        parcel.writeString(bdType)
        parcel.writeString(tr)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds this static field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters = Parameters(parcel)
        override fun newArray(size: Int): Array<Parameters?> = arrayOfNulls(size)
    }
}

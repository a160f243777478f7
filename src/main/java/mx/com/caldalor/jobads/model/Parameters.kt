/*
 * Holds eight optional string values that Gson fills from the JSON keys in the SerializedName
 * annotations, and carries them between Android components as a Parcelable nested inside Summary.
 */
package mx.com.caldalor.jobads.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parámetros adicionales dentro del servicio
 */
data class Parameters (
    @SerializedName("hits")         val hits: String? = "",
    @SerializedName("loc")          val loc: String? = "",
    @SerializedName("page")         val page: String? = "",
    @SerializedName("pxys_agent")   val pxysAgent: String? = "",
    @SerializedName("sessionid")    val sessionId: String? = "",
    @SerializedName("uuid")         val uuid: String? = "",
    @SerializedName("bdtype")       val bdType: String? = "",
    @SerializedName("tr")           val tr: String?= ""
) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel writes them, so a swapped line would
     * put values in the wrong fields. A null read stays null, because the empty-string defaults
     * apply only when an argument is left out.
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
     * Android finds the Parcelable factory through this static field named CREATOR, so the name
     * must stay.
     */
    companion object CREATOR : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters = Parameters(parcel)
        override fun newArray(size: Int): Array<Parameters?> = arrayOfNulls(size)
    }
}

/*
 * Carries a flat set of sixteen string values that Gson serializes under the keys named in
 * SerializedName, and that Android can pass as a Parcelable. writeToParcel writes the values one
 * by one, and the nested Creator rebuilds the object by reading the same sixteen strings by
 * position into the constructor, so both lists must stay in constructor order. The companion
 * publishes that Creator as the static CREATOR field that Android looks up by name.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Numeric-looking values such as page, hits, lat and lon are kept as strings, so no number
 * conversion happens here. Every value defaults to an empty string.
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
      val ratio: String = "") : Parcelable{
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Produces JSON with the serialized names, so pxysAgent appears under the key pxys_agent.
        return Gson().toJson(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These are sixteen writes in constructor order. When the values are read back, each one
        // is identified by its position, not by a key.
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

    class Creator : Parcelable.Creator<Parameters> {
        override fun createFromParcel(parcel: Parcel): Parameters {
            // Reads the sixteen strings by position. A value added to the constructor needs a
            // matching write and read at the same index, or every later field shifts.
            return  Parameters(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Parameters?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Parameters> = Creator()
    }
}

/*
 * Maps the reply summary, its timing counters and the nested Parameters from JSON through Gson,
 * and makes the whole tree Parcelable. writeToParcel writes twelve scalar fields and then the
 * nested Parameters. The Parcel constructor reads them back in the same sequence, using the read
 * call that matches each write.
 */
package mx.com.caldalor.jobads.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Resumen
 */
data class Summary (
    @SerializedName("server")               val server: String? = "",
    @SerializedName("totaldocs")            val totalDocs: Int = 0,
    @SerializedName("x-api-abtest")         val xApiAbTest: String? = "",
    @SerializedName("qtime")                val qTime: Int = 0,
    @SerializedName("x-api-abside")         val xApiAbSide: String?= "",
    @SerializedName("totalelapsedtime")     val totalElapsedTime: Int = 0,
    @SerializedName("dbtime")               val dbTime: Int = 0,
    @SerializedName("elapsedtime_getjobs")  val elapsedTimeGetJobs: Int = 0,
    @SerializedName("build")                val build: String? = "",
    @SerializedName("timetosearch")         val timeToSearch: Int = 0,
    @SerializedName("ip_origin")            val ipOrigin: String? = "",
    @SerializedName("elapsedtimepremium")   val elapsedTimePremium: Int = 0,
    @SerializedName("parameters")           val parameters: Parameters
) : Parcelable
{
    // Field order and read types must match writeToParcel one for one, or every later value
    // shifts. Because parameters is non-null, a null read falls back to Parameters(), whose eight
    // fields are all empty strings.
    constructor(parcel: Parcel): this(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readParcelable(Parameters::class.java.classLoader) ?: Parameters())
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(server)
        parcel.writeInt(totalDocs)
        parcel.writeString(xApiAbTest)
        parcel.writeInt(qTime)
        parcel.writeString(xApiAbSide)
        parcel.writeInt(totalElapsedTime)
        parcel.writeInt(dbTime)
        parcel.writeInt(elapsedTimeGetJobs)
        parcel.writeString(build)
        parcel.writeInt(timeToSearch)
        parcel.writeString(ipOrigin)
        parcel.writeInt(elapsedTimePremium)
        // Written last, so the constructor's final readParcelable picks it up. The nested object
        // writes its own eight strings.
        parcel.writeParcelable(parameters, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary = Summary(parcel)
        /**
         * Returns an array of the requested size filled with null, which the framework then fills.
         */
        override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
    }
}

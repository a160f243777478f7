package mx.com.caldalor.jobads.model

import android.os.Parcel
import android.os.Parcelable
import g6.c_2

/**
 * Resumen
 */
data class Summary (
    @c_2("server")               val server: String? = "",
    @c_2("totaldocs")            val totalDocs: Int = 0,
    @c_2("x-api-abtest")         val xApiAbTest: String? = "",
    @c_2("qtime")                val qTime: Int = 0,
    @c_2("x-api-abside")         val xApiAbSide: String?= "",
    @c_2("totalelapsedtime")     val totalElapsedTime: Int = 0,
    @c_2("dbtime")               val dbTime: Int = 0,
    @c_2("elapsedtime_getjobs")  val elapsedTimeGetJobs: Int = 0,
    @c_2("build")                val build: String? = "",
    @c_2("timetosearch")         val timeToSearch: Int = 0,
    @c_2("ip_origin")            val ipOrigin: String? = "",
    @c_2("elapsedtimepremium")   val elapsedTimePremium: Int = 0,
    @c_2("parameters")           val parameters: Parameters
) : Parcelable
{
    // Must mirror writeToParcel's sequence of strings and ints exactly, because one swapped or
    // missing read misaligns every later field. A null parameters entry becomes Parameters(), with
    // all fields "", because the property cannot be null.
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
    // Parameters goes last, after the twelve flat values, so it must also be read last.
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
        parcel.writeParcelable(parameters, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary = Summary(parcel)
        override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
    }
}

/*
 * Describes a search response summary: Gson maps each JSON key named in @SerializedName onto a
 * property, and the Parcelable methods let the object pass through an Android Parcel. The write
 * and read methods form one fixed wire layout, with twenty values in declaration order and the
 * nested Parameters serialized inline at position fourteen. Any field that is added or moved must
 * change writeToParcel, createFromParcel and the secondary constructor's positional arguments
 * together.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Kotlin's parameter defaults apply only when a caller omits arguments; parameters has no default,
 * so every call must pass it.
 */
data class Summary(
    @SerializedName("server")
    val server: String = "",
    @SerializedName("totaldocs")
    val totaldocs: Int = 0,
    @SerializedName("x-api-abtest")
    val xApiAbtest: String = "",
    @SerializedName("qtime")
    val qtime: Int = 0,
    @SerializedName("elapsedtime_getjobad")
    val elapsedtimeGetjobad: Int = 0,
    @SerializedName("expanded")
    val expanded: Boolean = false,
    @SerializedName("x-api-abside")
    val xApiAbside: String = "",
    @SerializedName("totalelapsedtime")
    val totalelapsedtime: Int = 0,
    @SerializedName("dbtime")
    val dbtime: Int = 0,
    @SerializedName("build")
    val build: String = "",
    @SerializedName("timetosearch")
    val timetosearch: Int = 0,
    @SerializedName("ip_origin")
    val ipOrigin: String = "",
    @SerializedName("elapsedtime_dbtime")
    val elapsedtimeDbtime: Int = 0,
    @SerializedName("parameters")
    val parameters: Parameters,
    @SerializedName("elapsedtime_getjobs")
    val elapsedtimeGetjobs: Int = 0,
    @SerializedName("elapsedtimepremium")
    val elapsedtimepremium: Int = 0,
    @SerializedName("elapsedtime_setredis")
    val elapsedtimeSetredis: Int = 0,
    @SerializedName("elapsedtime_getredis")
    val elapsedtimeGetredis: Int = 0,
    @SerializedName("elapsedtime")
    val elapsedtime: Int = 0,
    @SerializedName("elapsedtime_getsimilars")
    val elapsedtimeGetsimilars: Int = 0
) : Parcelable {
    // Empty summary: numeric fields are -1 to mark them as unset
    constructor() : this(
        "", -1, "", -1, -1, false, "", -1, -1, "", -1, "", -1, Parameters(), -1, -1, -1, -1, -1, -1
    )

    /**
     * The order of these writes is the layout that createFromParcel reads back, so a mismatch
     * shifts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(server)
        parcel.writeInt(totaldocs)
        parcel.writeString(xApiAbtest)
        parcel.writeInt(qtime)
        parcel.writeInt(elapsedtimeGetjobad)
        // A Boolean is stored as an Int, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (expanded) 1 else 0)
        parcel.writeString(xApiAbside)
        parcel.writeInt(totalelapsedtime)
        parcel.writeInt(dbtime)
        parcel.writeString(build)
        parcel.writeInt(timetosearch)
        parcel.writeString(ipOrigin)
        parcel.writeInt(elapsedtimeDbtime)
        // Parameters writes its own fields straight into this same parcel, with no class name or
        // length, so the reader must call Parameters.CREATOR at exactly this position.
        parameters.writeToParcel(parcel, flags)
        parcel.writeInt(elapsedtimeGetjobs)
        parcel.writeInt(elapsedtimepremium)
        parcel.writeInt(elapsedtimeSetredis)
        parcel.writeInt(elapsedtimeGetredis)
        parcel.writeInt(elapsedtime)
        parcel.writeInt(elapsedtimeGetsimilars)
    }

    /**
     * Returns 0 because no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when it
     * unparcels a Summary.
     */
    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary {
            // The !! asserts that each string is non-null, which holds because every string was
            // written from a non-null property; a null here throws.
            return Summary(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                Parameters.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Called by the framework to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<Summary?> {
            return arrayOfNulls(size)
        }
    }

}

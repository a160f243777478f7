/*
 * Bundles a job id with optional string parameters, such as user and session ids, so they can be
 * passed inside a Parcel; writeToParcel puts the int first and then the eight strings, and CREATOR
 * reads them back in that same order into the primary constructor.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable

data class QueryParameters(
    var jobId: Int = -1,
    val sec: String? = null,
    val recId: String? = null,
    val ui: String? = null,
    val jobType: String? = null,
    val rank: String? = null,
    var uuid: String? = null,
    var userId: String? = null,
    var sessionId: String? = null
) : Parcelable {

    /**
     * Builds parameters from a job id alone and leaves every string null.
     */
    constructor(jobId: Int) : this(jobId, null, null, null, null, null, null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(jobId)
        parcel.writeString(sec)
        parcel.writeString(recId)
        parcel.writeString(ui)
        parcel.writeString(jobType)
        parcel.writeString(rank)
        parcel.writeString(uuid)
        parcel.writeString(userId)
        parcel.writeString(sessionId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QueryParameters> {
            // The readInt must come first; swapping any two reads would shift the later strings
            // into the wrong fields.
            override fun createFromParcel(parcel: Parcel) = QueryParameters(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<QueryParameters?> = arrayOfNulls(size)
        }
    }
}

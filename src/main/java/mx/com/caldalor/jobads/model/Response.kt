/*
 * Wraps the Summary object from the service's JSON reply and passes it through a Parcel by handing
 * the work to Summary's own Parcelable code.
 */
package mx.com.caldalor.jobads.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response (
        @SerializedName("summary") val summary: Summary?
): Parcelable {
    /**
     * A null summary written by writeToParcel comes back as null.
     */
    constructor(parcel: Parcel): this(parcel.readParcelable(Summary::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(summary, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<Response> {
        override fun createFromParcel(parcel: Parcel): Response = Response(parcel)

        override fun newArray(size: Int): Array<Response?> = arrayOfNulls(size)

    }
}

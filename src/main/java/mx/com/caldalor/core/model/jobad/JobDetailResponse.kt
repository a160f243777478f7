/*
 * Holds a service reply as an optional list of ServiceError entries plus an optional JobResponse,
 * and parcels both in that order. createFromParcel mirrors writeToParcel step for step and hands
 * the nested job data to JobResponse.CREATOR. Because of that, the layout of each nested type also
 * shapes this stream.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.parcelCreator

data class JobDetailResponse (@SerializedName("errors") val errors: List<ServiceError>? = null,
                              @SerializedName("response") val response: JobResponse?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence marker
        val errors = this.errors
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // List items carry no markers of their own because the element type is non-null; two
            // errors write 1, 2, then each error's fields in turn.
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel, flags)
            }
        }
        val response = this.response
        if (response == null) {
            parcel.writeInt(0)
            // Returning early is correct only because response is the last field written; any
            // field added after it would be skipped here.
            return
        }
        parcel.writeInt(1)
        response.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<JobDetailResponse> {
        override fun createFromParcel(parcel: Parcel): JobDetailResponse {
            val errors = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ServiceError>(size)
                for (i in 0 until size) {
                    list.add(parcelCreator<ServiceError>().createFromParcel(parcel))
                }
                list
            }
            val response = if (parcel.readInt() != 0) JobResponse.CREATOR.createFromParcel(parcel) else null
            return JobDetailResponse(errors, response)
        }

        override fun newArray(size: Int): Array<JobDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}

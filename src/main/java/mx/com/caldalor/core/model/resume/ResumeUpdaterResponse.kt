/*
 * Holds a service reply with an optional list of errors and an optional UpdaterResponse. Gson maps
 * it from JSON through the serialized names, and it travels between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must agree field for field. Errors come
 * first, as a presence flag, a count and the elements, then a presence flag and the nested
 * response. toString renders the object back to JSON.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.parcelCreator

data class ResumeUpdaterResponse(
    @SerializedName("errors")
    val errors: List<ServiceError>? = null,
    @SerializedName("response")
    val response: UpdaterResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether each nullable value follows
        val errors = this.errors
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the reader can size its list. An empty list
            // writes flag 1 and count 0, and reads back as an empty list rather than null.
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel, flags)
            }
        }
        val response = this.response
        if (response == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        Gson().toJson(this)

    class Creator : Parcelable.Creator<ResumeUpdaterResponse> {
        override fun createFromParcel(parcel: Parcel): ResumeUpdaterResponse {
            // Reads in the exact order written. A flag of 0 yields null; any other value means a
            // count follows, then that many ServiceError entries.
            val errors = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ServiceError>(size)
                repeat(size) {
                    list.add(parcelCreator<ServiceError>().createFromParcel(parcel))
                }
                list
            }
            val response = if (parcel.readInt() != 0) UpdaterResponse.CREATOR.createFromParcel(parcel) else null
            return ResumeUpdaterResponse(errors, response)
        }

        override fun newArray(size: Int): Array<ResumeUpdaterResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResumeUpdaterResponse> = Creator()
    }
}

/*
 * Holds a service reply with an optional ServiceError list and an optional NotificationsResponse,
 * filled from the JSON keys errors and response, and passes it between Android components as a
 * Parcelable. writeToParcel writes a flagged errors block and then a flagged response block.
 * Creator.createFromParcel reads the same blocks in the same order, so a change on either side
 * must be matched on the other.
 */
package mx.com.caldalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.parcelCreator

data class NotificationsServiceResult(
    @SerializedName("errors")
    val errors: List<ServiceError>? = null,
    @SerializedName("response")
    val response: NotificationsResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many entries follow; an empty list writes 1 then 0
            // and reads back as an empty list, not as null.
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel, flags)
            }
        }
        if (response == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NotificationsServiceResult> {
        override fun createFromParcel(parcel: Parcel): NotificationsServiceResult {
            // Reads follow the write order: for two errors and no response the parcel holds 1, 2,
            // error, error, 0, which gives a two-entry list and a null response.
            val errors: ArrayList<ServiceError>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ServiceError>(size)
                for (i in 0 until size) {
                    list.add(parcelCreator<ServiceError>().createFromParcel(parcel))
                }
                list
            }
            val response = if (parcel.readInt() != 0) {
                NotificationsResponse.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return NotificationsServiceResult(errors, response)
        }

        override fun newArray(size: Int): Array<NotificationsServiceResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsServiceResult> = Creator()
    }
}

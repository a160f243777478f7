/*
 * Wraps the register-device reply, an optional ServiceError list plus an optional
 * RegisterDeviceResponse, and carries it as a Parcelable. writeToParcel writes a flagged errors
 * block and then a flagged response block, and Creator reads them back in that order, so the two
 * sides must change together.
 */
package mx.com.caldalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.parcelCreator

data class RegisterDeviceResult(
    @SerializedName("errors")
    val errors: List<ServiceError>? = null,
    @SerializedName("response")
    val response: RegisterDeviceResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence flag
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, so it stays distinct
            // from a null list.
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

    class Creator : Parcelable.Creator<RegisterDeviceResult> {
        override fun createFromParcel(parcel: Parcel): RegisterDeviceResult {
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
            // Any nonzero flag counts as present, so a parcel holding 0, 1, response gives null
            // errors and a filled response.
            val response = if (parcel.readInt() != 0) {
                RegisterDeviceResponse.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return RegisterDeviceResult(errors, response)
        }

        override fun newArray(size: Int): Array<RegisterDeviceResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterDeviceResult> = Creator()
    }
}

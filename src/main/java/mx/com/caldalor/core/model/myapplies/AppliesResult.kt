/*
 * Top-level result of the applications call: an optional error list and an optional
 * AppliesResponse, both parsed by Gson and sent through Parcels. writeToParcel emits the errors
 * block (flag, count, each ServiceError) and then the response block (flag, then the response's
 * own layout). createFromParcel must read them in exactly that order, because a Parcel is read
 * sequentially.
 */
package mx.com.caldalor.core.model.myapplies

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.parcelCreator

/**
 * Información de aplicaciones a vacantes.
 *
 * @property errors La lista de errores.
 * @property response La información extra.
 */
data class AppliesResult constructor(@SerializedName(value = "errors") val errors: List<ServiceError>?,
                                     @SerializedName(value = "response") val response: AppliesResponse?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            errors.forEach { it.writeToParcel(parcel, flags) }
        }

        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AppliesResult> {
        override fun createFromParcel(parcel: Parcel): AppliesResult {
            // Errors are rebuilt with the creator that parcelCreator supplies for ServiceError.
            // For example, flag 1 followed by count 2 yields two ServiceError objects.
            val errors = when (parcel.readInt()) {
                0 -> null
                else -> (1..parcel.readInt())
                    .map { parcelCreator<ServiceError>().createFromParcel(parcel) }
            }

            // This flag is read only after the whole errors block has been consumed. Reading it
            // earlier would take error data as the flag.
            val response = when (parcel.readInt()) {
                0 -> null
                else -> AppliesResponse.CREATOR.createFromParcel(parcel)
            }

            return AppliesResult(errors, response)
        }

        override fun newArray(size: Int): Array<AppliesResult?> = arrayOfNulls(size)
    }
}

/*
 * Wraps the vacancies web service response. Gson fills the single nullable field from the JSON key
 * response. The class is made Parcelable by hand so it can travel in a Bundle or Intent.
 */
package mx.com.caldalor.jobads.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/************************************************************
 * MODELOS PARA DESERIALIZAR EL RESPONSE DEL WS DE VACANTES
 ************************************************************/
data class JobsResponse(@SerializedName("response") val response: Response?) :
    Parcelable {
    /**
     * Reads the one Response written by writeToParcel, using Response's class loader; read and
     * write must stay in the same order.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(Response::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(response, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, as the Android Parcelable contract requires for
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<JobsResponse> {
        override fun createFromParcel(parcel: Parcel): JobsResponse {
            return JobsResponse(parcel)
        }

        override fun newArray(size: Int): Array<JobsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps the nested object under the JSON key "error" so Gson can map a server error reply in one
 * step. The Parcel constructor and writeToParcel delegate the inner object to its own parcel
 * methods.
 */
package mx.com.caldalor.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SocketErrorServerResponse(@SerializedName("error") val error: SocketErrorResponse?): Parcelable{
    /**
     * The inner class loader lets the Parcel find the CREATOR of SocketErrorResponse, and a null
     * error written by writeParcelable is read back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(SocketErrorResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(error, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocketErrorServerResponse> {
        override fun createFromParcel(parcel: Parcel): SocketErrorServerResponse {
            return SocketErrorServerResponse(parcel)
        }

        override fun newArray(size: Int): Array<SocketErrorServerResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A Gson-mapped error payload with a code and a description that can travel between Android
 * components as a Parcelable. The Parcel constructor reads the two strings in the same order that
 * writeToParcel writes them, and the CREATOR companion rebuilds instances through that
 * constructor.
 */
package mx.com.caldalor.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SocketErrorResponse(
        @SerializedName("code") val code: String?,
        @SerializedName("description") val description: String?
): Parcelable {
    /**
     * A null string read back becomes "", so a null code or description comes out of a parcel
     * round trip as an empty string.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<SocketErrorResponse> {
        override fun createFromParcel(parcel: Parcel): SocketErrorResponse {
            return SocketErrorResponse(parcel)
        }

        override fun newArray(size: Int): Array<SocketErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}

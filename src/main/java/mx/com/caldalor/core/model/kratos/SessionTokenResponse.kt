/*
 * Pairs a status string with a UserSession, as Gson maps them, and passes both through a Parcel.
 * The status is written first, then the UserSession writes its own part.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * SessionTokenResponse
 * This class represents SessionTokenResponse Response.
 */
data class SessionTokenResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("user")
    val user: UserSession
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike its sibling models, this does not use Gson; it builds the text from status and the
     * user's own toString.
     */
    override fun toString(): String =
        "SessionTokenResponse(status=$status, user=$user)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        user.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SessionTokenResponse> {
        override fun createFromParcel(parcel: Parcel): SessionTokenResponse {
            // Reads status before the user block, mirroring writeToParcel.
            return SessionTokenResponse(
                parcel.readString()!!,
                UserSession.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SessionTokenResponse?> {
            return arrayOfNulls(size)
        }
    }


}

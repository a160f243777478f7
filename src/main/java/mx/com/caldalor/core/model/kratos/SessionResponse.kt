/*
 * Wraps the token and session that a Kratos login returns, along with optional follow-up methods
 * and a redirect target, and moves them through a Parcel. The write order is the token, the nested
 * session, a flagged and counted continueWith list, then redirectUrl, and the creator reads them
 * back in that order. The nested Session must consume exactly what it wrote, or the list flag
 * would be read from the wrong spot.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * SessionResponse
 * This class represents Kratos SessionResponse Response.
 */
data class SessionResponse(
    @SerializedName("session_token")
    val sessionToken: String,
    @SerializedName("session")
    val session: Session,
    @SerializedName("continue_with")
    val continueWith: List<ContinueMethod>? = null,
    @SerializedName("redirect_browser_to")
    val redirectUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = Gson().toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionToken)
        session.writeToParcel(parcel, flags)
        // Presence flag, then size and items
        if (continueWith == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(continueWith.size)
            for (method in continueWith) {
                method.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null, so redirectUrl needs no presence flag; readString gives the
        // null back.
        parcel.writeString(redirectUrl)
    }

    companion object CREATOR : Parcelable.Creator<SessionResponse> {
        override fun createFromParcel(parcel: Parcel): SessionResponse {
            val sessionToken = parcel.readString()!!
            val session = Session.CREATOR.createFromParcel(parcel)
            // A 0 flag restores null. An empty list writes 1 and then 0, so it comes back as an
            // empty list rather than null.
            val continueWith = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is sized from the stored count, and exactly that many ContinueMethod
                // payloads are then read.
                val list = ArrayList<ContinueMethod>(size)
                for (i in 0 until size) {
                    list.add(ContinueMethod.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val redirectUrl = parcel.readString()
            return SessionResponse(sessionToken, session, continueWith, redirectUrl)
        }

        override fun newArray(size: Int): Array<SessionResponse?> = arrayOfNulls(size)
    }
}

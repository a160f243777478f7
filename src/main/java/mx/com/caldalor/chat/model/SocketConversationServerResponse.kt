/*
 * Pairs an optional AuthenticationToken with an optional ChatConversation, which Gson reads from
 * authentication_token and conversation, and makes the pair parcelable. Both are written as nested
 * Parcelables with the token first, so the parcel constructor must read them in that same order.
 */
package mx.com.caldalor.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SocketConversationServerResponse(
    @SerializedName("authentication_token")
    val authenticationToken: AuthenticationToken?,
    @SerializedName("conversation")
    val conversation: ChatConversation?
) : Parcelable {
    /**
     * Each read uses the class loader of its own type. Either value may come back null, which
     * matches the nullable properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AuthenticationToken::class.java.classLoader),
        parcel.readParcelable(ChatConversation::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(authenticationToken, flags)
        parcel.writeParcelable(conversation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocketConversationServerResponse> {
        override fun createFromParcel(parcel: Parcel): SocketConversationServerResponse {
            return SocketConversationServerResponse(parcel)
        }

        override fun newArray(size: Int): Array<SocketConversationServerResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps the optional SocketConversationsResponse found under the JSON key conversations and
 * parcels it as one nested Parcelable.
 */
package mx.com.caldalor.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SocketConversationResponse(
    @SerializedName("conversations")
    val conversation: SocketConversationsResponse?
) : Parcelable {
    /**
     * The class loader of SocketConversationsResponse is passed so the nested object can be
     * rebuilt; a value written as null reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SocketConversationsResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(conversation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocketConversationResponse> {
        override fun createFromParcel(parcel: Parcel): SocketConversationResponse {
            return SocketConversationResponse(parcel)
        }

        override fun newArray(size: Int): Array<SocketConversationResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds paging data for a conversation list parsed by Gson: an unread count, a next_conversation
 * flag and since_id. It crosses component boundaries as a Parcelable whose reader and writer share
 * one field order.
 */
package mx.com.caldalor.chat.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ChatConversationsPager(
    @SerializedName("unread") val unread: Int,
    @SerializedName("next_conversation") val nextConversation: Boolean,
    @SerializedName("since_id") val sinceId: String?
) : Parcelable {
    /**
     * The order is an int, then one byte for the flag, then the nullable string; changing
     * writeToParcel without changing this breaks reading.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unread)
        parcel.writeByte(if (nextConversation) 1 else 0)
        parcel.writeString(sinceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatConversationsPager> {
        override fun createFromParcel(parcel: Parcel): ChatConversationsPager {
            return ChatConversationsPager(parcel)
        }

        override fun newArray(size: Int): Array<ChatConversationsPager?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds paging values parsed by Gson, with JSON key next_message mapped onto nextConversation and
 * since_id onto sinceId, and passes them through a Parcel.
 */
package mx.com.caldalor.chat.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ChatConversationPager(
    @SerializedName("next_message") val nextConversation: Boolean,
    @SerializedName("since_id") val sinceId: String?
) : Parcelable {
    /**
     * Reads the flag byte, then sinceId, to match writeToParcel; any nonzero byte means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (nextConversation) 1 else 0)
        parcel.writeString(sinceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatConversationPager> {
        override fun createFromParcel(parcel: Parcel): ChatConversationPager {
            return ChatConversationPager(parcel)
        }

        override fun newArray(size: Int): Array<ChatConversationPager?> {
            return arrayOfNulls(size)
        }
    }
}

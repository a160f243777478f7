/*
 * Holds one page of chat messages with optional paging data, filled by Gson and passed between
 * components as a Parcelable. The items go first as a typed list and are read back with
 * ChatMessage.CREATOR, then the pager follows.
 */
package mx.com.caldalor.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ChatMessages(
    @SerializedName("items")
    val items: ArrayList<ChatMessage>,
    @SerializedName("pager")
    val pager: ChatConversationPager?
) : Parcelable {
    /**
     * A list written as null reads back as null, so this falls back to an empty list to keep items
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ChatMessage.CREATOR) ?: ArrayList<ChatMessage>(),
        parcel.readParcelable(ChatConversationPager::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(items)
        parcel.writeParcelable(pager, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatMessages> {
        override fun createFromParcel(parcel: Parcel): ChatMessages {
            return ChatMessages(parcel)
        }

        override fun newArray(size: Int): Array<ChatMessages?> {
            return arrayOfNulls(size)
        }
    }
}

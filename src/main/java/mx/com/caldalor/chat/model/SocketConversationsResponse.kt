/*
 * Holds one page of chat conversations and its optional pager, filled by Gson and parcelled with
 * the list first and the pager second.
 */
package mx.com.caldalor.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SocketConversationsResponse(
    @SerializedName("items")
    val items: ArrayList<ChatConversation>?,
    @SerializedName("pager")
    val pager: ChatConversationsPager?
) : Parcelable {
    /**
     * There is no fallback here: a null items list is written as a null marker and read back as
     * null, so null survives the round trip and an empty list stays empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(ChatConversation.CREATOR),
        parcel.readParcelable(ChatConversationsPager::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(items)
        parcel.writeParcelable(pager, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocketConversationsResponse> {
        override fun createFromParcel(parcel: Parcel): SocketConversationsResponse {
            return SocketConversationsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SocketConversationsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

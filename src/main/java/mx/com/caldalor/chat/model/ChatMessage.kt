/*
 * Models one chat message that Gson reads from the JSON keys named in each SerializedName, and
 * lets it pass between Android components as a Parcelable; it is also a ChatListItem. The parcel
 * constructor and writeToParcel must handle the ten fields in the same order, because a Parcel
 * holds values by position only.
 */
package mx.com.caldalor.chat.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatMessage(
    @SerializedName("id")
    val id: String,
    @SerializedName("conversationid")
    val conversationId: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("from")
    val from: String?,
    @SerializedName("fromname")
    val fromName: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("sender")
    val sender: String?,
    @SerializedName("to")
    val to: String?,
    @SerializedName("toname")
    val toName: String?,
    @SerializedName("type")
    val type: String
) : ChatListItem(), Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. A null read for id, conversationId,
     * date or type becomes an empty string so the non-null properties can still be built.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(conversationId)
        parcel.writeString(date)
        parcel.writeString(from)
        parcel.writeString(fromName)
        parcel.writeString(message)
        parcel.writeString(sender)
        parcel.writeString(to)
        parcel.writeString(toName)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when it unparcels a ChatMessage, including inside the
     * typed list in ChatMessages.
     */
    companion object CREATOR : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            return ChatMessage(parcel)
        }

        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls(size)
        }
    }
}

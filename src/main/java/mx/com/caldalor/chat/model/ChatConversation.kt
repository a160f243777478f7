/*
 * Describes one chat conversation, parsed by Gson from the JSON keys given in @SerializedName, and
 * lets it pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR rebuilds instances through that
 * constructor.
 */
package mx.com.caldalor.chat.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ChatConversation(
    @SerializedName("conversationid") val conversationId: String,
    @SerializedName("datecreated") val dateCreated: String?,
    @SerializedName("datelastmessage") var dateLastMessage: String,
    @SerializedName("datefinalized") val dateFinalized: String?,
    @SerializedName("finalized") var finalized: Boolean,
    @SerializedName("from") val from: String?,
    @SerializedName("toname") val toName: String?,
    @SerializedName("fromname") val fromName: String?,
    @SerializedName("resumeid") val resumeId: String?,
    @SerializedName("tags") val tags: String?,
    @SerializedName("unreadmessage") var unreadMessage: Int,
    @SerializedName("to") val to: String?,
    @SerializedName("lastmessage") val lastMessage: String?,
    @SerializedName("messages") val messages: ChatMessages?,
    @SerializedName("fromactive") var fromActive: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a null conversationId or
     * dateLastMessage becomes an empty string because those properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?:"",
        parcel.readString(),
        parcel.readString()?:"",
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ChatMessages::class.java.classLoader),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Blank instance: strings are empty, flags are false, messages is null and unreadMessage is
     * set to -1 rather than 0.
     */
    constructor() : this(
        "",
        "",
        "",
        "",
        false,
        "",
        "",
        "",
        "",
        "",
        -1,
        "",
        "",
        null,
        false,
        false)

    // isSelected is not written; it falls back to false when read back
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
        parcel.writeString(dateCreated)
        parcel.writeString(dateLastMessage)
        parcel.writeString(dateFinalized)
        // Booleans are written as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (finalized) 1 else 0)
        parcel.writeString(from)
        parcel.writeString(toName)
        parcel.writeString(fromName)
        parcel.writeString(resumeId)
        parcel.writeString(tags)
        // unreadMessage is written as a full int, so the -1 from the blank constructor survives a
        // round trip.
        parcel.writeInt(unreadMessage)
        parcel.writeString(to)
        parcel.writeString(lastMessage)
        // messages may be null; the reader restores it with the ChatMessages class loader.
        parcel.writeParcelable(messages, flags)
        parcel.writeByte(if (fromActive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<ChatConversation> {
        override fun createFromParcel(parcel: Parcel): ChatConversation {
            return ChatConversation(parcel)
        }

        override fun newArray(size: Int): Array<ChatConversation?> {
            return arrayOfNulls(size)
        }
    }
}

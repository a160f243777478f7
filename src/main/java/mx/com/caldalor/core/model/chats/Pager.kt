/*
 * Holds chat paging state (whether another conversation follows, a since id and an unread count)
 * and writes these three values to a Parcel in a fixed order that createFromParcel reads back.
 */
package mx.com.caldalor.core.model.chats

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Pager (
    @SerializedName("next_conversation")
    val nextConversation: Boolean,
    @SerializedName("since_id")
    val sinceId: String?,
    @SerializedName("unread")
    val unread: Int = 0
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0; on reading, any nonzero int becomes true.
        parcel.writeInt(if (nextConversation)1 else 0)
        parcel.writeString(sinceId)
        parcel.writeInt(unread)
    }

    companion object CREATOR : Parcelable.Creator<Pager> {
        override fun createFromParcel(parcel: Parcel): Pager = Pager(
            nextConversation = parcel.readInt()!=0,
            sinceId = parcel.readString(),
            unread = parcel.readInt()
        )
        override fun newArray(size: Int): Array<Pager?> = arrayOfNulls(size)
    }
}

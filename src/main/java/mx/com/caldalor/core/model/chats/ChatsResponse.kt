/*
 * Wraps the chat pager and parcels it as a flag int: 1 followed by the pager's own fields, or just
 * 0 for a null pager, which createFromParcel checks before reading.
 */
package mx.com.caldalor.core.model.chats

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class ChatsResponse (
    @SerializedName("pager")
    val pager: Pager?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            pager?.apply {
                writeInt(1)
                writeToParcel(parcel,flags)
            } ?: writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChatsResponse> {
        override fun createFromParcel(parcel: Parcel): ChatsResponse = ChatsResponse(
            pager = if (parcel.readInt()==0) null else Pager.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ChatsResponse?> = arrayOfNulls(size)
    }
}

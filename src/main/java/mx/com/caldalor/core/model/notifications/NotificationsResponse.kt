/*
 * Wraps a page of notifications with a badge count and a flag for whether more messages follow.
 * Each Notification is written inline, not as a separate Parcelable, so the reader calls
 * Notification.CREATOR directly and must consume exactly the values each element wrote.
 */
package mx.com.caldalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationsResponse(

    @SerializedName("messages")
    val notifications: List<Notification>? = null,

    @SerializedName("messages_badge")
    val messagesBadge: Int = 0,

    @SerializedName("next_message")
    val nextMessage: Boolean = false

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the list is present
        notifications?.let {
            parcel.writeInt(1)
            // For two notifications the parcel holds 1 and 2, then each notification's twelve
            // values, then the badge and nextMessage. An empty list writes 1 and 0, and a null
            // list writes only 0.
            parcel.writeInt(it.size)
            it.forEach { notification ->
                notification.writeToParcel(parcel, flags)
            }
        }?: parcel.writeInt(0)

        parcel.writeInt(messagesBadge)
        parcel.writeInt(if (nextMessage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NotificationsResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationsResponse {
            val hasList = parcel.readInt() != 0
            val list = if (hasList) {
                val size = parcel.readInt()
                val notifications = ArrayList<Notification>(size)
                repeat(size) {
                    notifications.add(Notification.CREATOR.createFromParcel(parcel))
                }
                notifications
            } else null
            // Kotlin evaluates arguments left to right, so the badge is read before the
            // nextMessage flag, matching the write order.
            return NotificationsResponse(list, parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<NotificationsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsResponse> = Creator()
    }

}

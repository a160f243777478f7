/*
 * Models one message from a JSON service: Gson maps the annotated keys, and Parcelable lets the
 * object travel in a Bundle or Intent. writeToParcel emits twelve values in constructor order, and
 * Creator.createFromParcel reads them back as positional constructor arguments. Adding or
 * reordering a property therefore means changing the constructor, the writer and the reader
 * together.
 */
package mx.com.caldalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id_mongo")
    var mongoId: String = "",
    @SerializedName("to")
    var loginId: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("date")
    var dateSent: String = "",
    @SerializedName("isnew")
    var isNew: Boolean = false,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("format")
    var format: String = "",
    @SerializedName("fromName")
    var from: String = "",
    @SerializedName("priority")
    var priority: Int = 0,
    var isSelected: Boolean = false,
    var body: String = "",
    var html: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mongoId)
        parcel.writeString(loginId)
        parcel.writeString(title)
        parcel.writeString(dateSent)
        // Booleans are written as the Int 1 or 0 and read back as readInt() != 0, so any nonzero
        // value reads as true.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(format)
        parcel.writeString(from)
        parcel.writeInt(priority)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(body)
        parcel.writeString(html)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = Creator()
    }
}

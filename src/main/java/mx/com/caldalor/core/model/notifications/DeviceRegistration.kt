/*
 * Describes a device registration as four strings that Gson maps to snake_case JSON keys. It is
 * made Parcelable through writeToParcel and the Creator exposed as CREATOR, the static field name
 * Android looks up. Both sides handle the strings by position, so their order must match.
 */
package mx.com.caldalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceRegistration(
    @SerializedName("device_type")
    var deviceType: String = "",

    @SerializedName("device_uniqueid")
    var deviceUniqueId: String = "",

    @SerializedName("token")
    var token: String = "",

    @SerializedName("userid")
    var userId: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceType)
        parcel.writeString(deviceUniqueId)
        parcel.writeString(token)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceRegistration> {
        override fun createFromParcel(parcel: Parcel): DeviceRegistration {
            return DeviceRegistration(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceRegistration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceRegistration> = Creator()
    }
}

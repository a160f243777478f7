package mx.com.caldalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import g6.c_2

data class DeviceRegistration(
    @c_2("device_type")
    var deviceType: String = "",

    @c_2("device_uniqueid")
    var deviceUniqueId: String = "",

    @c_2("token")
    var token: String = "",

    @c_2("userid")
    var userId: String = ""
): Parcelable {

    /**
     * Four Strings in a row, so any change to this order versus Creator swaps values without an
     * error. Keep both lists in step.
     */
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
            // Each !! relies on writeToParcel always writing a non-null String for every field.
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

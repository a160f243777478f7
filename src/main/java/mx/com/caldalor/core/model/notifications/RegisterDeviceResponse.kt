/*
 * Gathers the four parts of a device registration reply, filled from JSON by Gson, into one
 * Parcelable. Its parcel is just the four parts written one after another with no presence flags,
 * because none of the properties may be null.
 */
package mx.com.caldalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.parcelCreator

data class RegisterDeviceResponse(
    @SerializedName("authentication_token")
    val authenticationToken: AuthenticationToken,
    @SerializedName("device_registration")
    val deviceRegistration: DeviceRegistration,
    @SerializedName("user_data")
    val userData: UserData,
    @SerializedName("user_profile")
    val userProfile: UserProfile
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        authenticationToken.writeToParcel(parcel, flags)
        deviceRegistration.writeToParcel(parcel, flags)
        userData.writeToParcel(parcel, flags)
        userProfile.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RegisterDeviceResponse> {
        override fun createFromParcel(parcel: Parcel): RegisterDeviceResponse {
            // Arguments are read in exactly the order writeToParcel wrote them; swapping two would
            // hand one part's bytes to another part's creator.
            return RegisterDeviceResponse(
                AuthenticationToken.CREATOR.createFromParcel(parcel),
                DeviceRegistration.CREATOR.createFromParcel(parcel),
                UserData.CREATOR.createFromParcel(parcel),
                parcelCreator<UserProfile>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RegisterDeviceResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterDeviceResponse> = Creator()
    }
}

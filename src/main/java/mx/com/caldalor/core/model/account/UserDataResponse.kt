/*
 * Wraps optional UserData under the user_data key and parcels it behind a leading presence int, so
 * a null value survives the round trip.
 */
package mx.com.caldalor.core.model.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDataResponse(@SerializedName("user_data") val userData: UserData?) : Parcelable {
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else UserData.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks missing user data
        if (userData == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // The nested fields follow the flag directly in the same parcel.
        userData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDataResponse> =
            object : Parcelable.Creator<UserDataResponse> {
                override fun createFromParcel(source: Parcel): UserDataResponse =
                    UserDataResponse(source)

                override fun newArray(size: Int): Array<UserDataResponse?> = arrayOfNulls(size)
            }
    }
}

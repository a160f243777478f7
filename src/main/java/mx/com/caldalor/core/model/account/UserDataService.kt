/*
 * Wraps an optional UserDataResponse under the response key. Together with UserData it forms a
 * three-level nesting, parcelled as flag, flag, then fields.
 */
package mx.com.caldalor.core.model.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDataService(@SerializedName("response")
                           val response: UserDataResponse?) : Parcelable {
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else UserDataResponse.CREATOR.createFromParcel(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a missing response
        if (response == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        response.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDataService> = object : Parcelable.Creator<UserDataService> {
            override fun createFromParcel(source: Parcel): UserDataService = UserDataService(source)
            override fun newArray(size: Int): Array<UserDataService?> = arrayOfNulls(size)
        }
    }
}

/*
 * Describes a user by resume id, user id, profile id and photo URL, read from lowercase JSON keys
 * and parcelled field by field in declaration order.
 */
package mx.com.caldalor.core.model.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class UserData (
        @SerializedName("resumeid") val resumeId: Int,
        @SerializedName("userid") val userId: String,
        @SerializedName("profileid") val profileId: Int,
        @SerializedName("photourl") val photoUrl: String
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun toString(): String {
        // Returns the Gson JSON form, so keys appear under their SerializedName names, such as
        // resumeid, rather than the property names.
        val gson = Gson()
        return gson.toJson(this)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(resumeId)
        writeString(userId)
        writeInt(profileId)
        writeString(photoUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserData> = object :
                Parcelable.Creator<UserData> {
            override fun createFromParcel(source: Parcel): UserData = UserData(source)
            override fun newArray(size: Int): Array<UserData?> = arrayOfNulls(size)
        }
    }
}

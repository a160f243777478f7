/*
 * Holds a user's profile fields under Gson's lowercase JSON keys and parcels them as eleven values
 * in a fixed order, with no presence flags.
 */
package mx.com.caldalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a var with a default, so Kotlin also generates a no-argument constructor.
 * Defaults such as -1 for profileId and resumeId apply only when a caller leaves them out, because
 * Creator always passes all eleven values. Because the properties are vars, equals and hashCode
 * use their current values.
 */
data class UserData(
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("birthdate")
    var birthDate: String = "1900-01-01T00:00:00Z",
    @SerializedName("boardids")
    var boardIds: String = "",
    @SerializedName("educationlevel")
    var educationLevel: String = "0",
    @SerializedName("experiencesubareaid")
    var experienceSubareaId: String = "0",
    @SerializedName("gender")
    var gender: String = "0",
    @SerializedName("photourl")
    var photoUrl: String = "",
    @SerializedName("profileid")
    var profileId: Int = -1,
    @SerializedName("resumeid")
    var resumeId: Int = -1,
    @SerializedName("state")
    var state: String = "",
    @SerializedName("userid")
    var userId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is one int, six strings, two ints and then two strings; Creator must read the
        // same sequence because the parcel stores no field names.
        parcel.writeInt(age)
        parcel.writeString(birthDate)
        parcel.writeString(boardIds)
        parcel.writeString(educationLevel)
        parcel.writeString(experienceSubareaId)
        parcel.writeString(gender)
        parcel.writeString(photoUrl)
        parcel.writeInt(profileId)
        parcel.writeInt(resumeId)
        parcel.writeString(state)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            // The positional arguments follow the write order exactly; each readString()!! throws
            // NullPointerException if the parcel holds a null in that slot.
            return UserData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserData> = Creator()
    }
}

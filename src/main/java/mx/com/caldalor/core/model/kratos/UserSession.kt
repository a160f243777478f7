/*
 * Holds the five session strings of the token refresh answer and parcels them as five strings in
 * declaration order: user, token, idToken, accessToken, refreshToken.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The user part of the token refresh answer; it carries the fields of [SessionToken].
 */
data class UserSession(
    @SerializedName("user")
    val user: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("idToken")
    val idToken: String,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("refreshToken")
    val refreshToken: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user)
        parcel.writeString(token)
        parcel.writeString(idToken)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
    }

    companion object CREATOR : Parcelable.Creator<UserSession> {
        /**
         * Reads in the same order as writeToParcel. Each value is forced non-null, so a parcel
         * with a null or missing string throws NullPointerException instead of building a partial
         * session.
         */
        override fun createFromParcel(parcel: Parcel): UserSession = UserSession(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserSession?> = arrayOfNulls(size)
    }
}

/*
 * Holds a user string and four token strings as Gson maps them from the JSON keys. It passes them
 * through a Parcel as five strings in declaration order.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * SessionToken
 * This class represents SessionToken Response.
 */
data class SessionToken(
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

    override fun describeContents(): Int =
        0

    /**
     * Prints the whole object as JSON, so all token values appear in the text.
     */
    override fun toString(): String =
        Gson().toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user)
        parcel.writeString(token)
        parcel.writeString(idToken)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
    }

    companion object CREATOR : Parcelable.Creator<SessionToken> {
        /**
         * Reads the five strings in the order they were written. Swapping any two fields on either
         * side would silently mix up tokens, because every field has the same type.
         */
        override fun createFromParcel(parcel: Parcel): SessionToken = SessionToken(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SessionToken?> = arrayOfNulls(size)
    }

}

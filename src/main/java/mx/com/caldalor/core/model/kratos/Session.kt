/*
 * Carries a Kratos session as Gson reads it, with the signed-in identity nested inside, and copies
 * it through an Android Parcel. Six values are written in declaration order, and the creator reads
 * them back in that same order, with Identity handling its own part last.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Session
 * This class represents Kratos Session Response.
 */
data class Session(
    @SerializedName("id")
    val id: String,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("expires_at")
    val expiresAt: String,
    @SerializedName("authenticated_at")
    val authenticatedAt: String,
    @SerializedName("authenticator_assurance_level")
    val authenticatorAssuranceLevel: String,
    @SerializedName("identity")
    val identity: Identity
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = Gson().toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The boolean is stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(expiresAt)
        parcel.writeString(authenticatedAt)
        parcel.writeString(authenticatorAssuranceLevel)
        identity.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Session> {
        /**
         * Arguments are evaluated left to right, which matches the write order, and each `!!`
         * holds because every string field is non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): Session = Session(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            Identity.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<Session?> = arrayOfNulls(size)
    }
}

/*
 * Holds a token with two integer values and a URL, mapped from JSON keys by Gson and flattened
 * into an Android Parcel so it can be passed between components. A Parcel carries no field names,
 * so writeToParcel and the nested Creator must use the same field order.
 */
package mx.com.caldalor.core.model.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthenticationToken(
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("idletime")
    var idLeTime: Int = 0,
    @SerializedName("token")
    var token: String = "",
    @SerializedName("url")
    var url: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is age, idLeTime, token, url, and createFromParcel reads the values by
        // position in that same order.
        parcel.writeInt(age)
        parcel.writeInt(idLeTime)
        parcel.writeString(token)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AuthenticationToken> {
        override fun createFromParcel(parcel: Parcel): AuthenticationToken {
            return AuthenticationToken(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AuthenticationToken?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationToken> = Creator()
    }
}

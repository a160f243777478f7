/*
 * Wraps one search call's status code, its parsed Response if any and a raw text form. Only
 * responsePlain is a var, so it can be filled in after construction. The parcel layout is the
 * status int, a presence flag with the Response, and then the string.
 */
package mx.com.caldalor.core.model.jobadslegacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchRequestResult(
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("Response") val response: Response?,
    @SerializedName("ResponsePlain") var responsePlain: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(statusCode)
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
        // Parcel's writeString accepts null and readString returns it as null, so this field needs
        // no presence flag, unlike response.
        parcel.writeString(responsePlain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchRequestResult> {
        override fun createFromParcel(parcel: Parcel): SearchRequestResult {
            // Kotlin evaluates the arguments left to right, so the reads follow the write order:
            // status, flag and Response, then the string.
            return SearchRequestResult(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchRequestResult?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Pairs an original text with its response, keyed "original" and "resp" in JSON, and parcels both
 * as two strings.
 */
package mx.com.caldalor.core.model.suggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpertiseQuery (
    @SerializedName("original") val original: String = "",
    @SerializedName("resp") val resp: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(original)
        parcel.writeString(resp)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ExpertiseQuery> {
        override fun createFromParcel(parcel: Parcel): ExpertiseQuery {
            // The first string read goes to original and the second to resp, mirroring
            // writeToParcel; swapping either side would silently exchange the values, and a null
            // string throws on the !! assertion.
            return ExpertiseQuery(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExpertiseQuery?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpertiseQuery> = Creator()
    }

}

/*
 * Holds one language certification of a resume, with the score and certification id as strings
 * plus language and record ids, keyed for Gson and passed as a Parcelable. The write and read
 * sides must keep the field order string, string, int, int in step.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class LanguageCertificationsItem(
    @SerializedName("score")
    val score: String = "",
    @SerializedName("certificationid")
    val certificationId: String = "",
    @SerializedName("languageid")
    val languageId: Int = 0,
    @SerializedName("id")
    val id: Int = 0
) : Parcelable {

    override fun toString() = Gson().toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(score)
        parcel.writeString(certificationId)
        parcel.writeInt(languageId)
        parcel.writeInt(id)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LanguageCertificationsItem> {
        override fun createFromParcel(parcel: Parcel): LanguageCertificationsItem {
            // The !! assertions hold for parcels from writeToParcel, which always writes the
            // non-null score and certificationId.
            return LanguageCertificationsItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LanguageCertificationsItem?> {
            return arrayOfNulls(size)
        }
    }
}

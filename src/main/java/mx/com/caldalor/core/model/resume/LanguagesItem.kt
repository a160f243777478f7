/*
 * Holds one language entry of a resume as three integer ids for level, language and record, keyed
 * for Gson and passed as a Parcelable.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class LanguagesItem(
    @SerializedName("languagelevelid")
    val languageLevelId: Int = 0,
    @SerializedName("languageid")
    val languageId: Int = 0,
    @SerializedName("id")
    val id: Int = 0
) : Parcelable {

    override fun toString() = Gson().toJson(this)

    /**
     * createFromParcel passes the three ints to the constructor by position, so both sides must
     * keep the order languageLevelId, languageId, id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(languageLevelId)
        parcel.writeInt(languageId)
        parcel.writeInt(id)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LanguagesItem> {
        override fun createFromParcel(parcel: Parcel) = LanguagesItem(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<LanguagesItem?> = arrayOfNulls(size)
    }
}

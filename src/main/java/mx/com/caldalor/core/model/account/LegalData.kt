/*
 * Holds one legal document's extension, id, version and content text. All four are nullable
 * strings that default to empty, and they move through a Parcel as four strings.
 */
package mx.com.caldalor.core.model.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LegalData (
        @SerializedName("extension") val extension: String? = "",
        @SerializedName("id") val id: String? = "",
        @SerializedName("version") val version: String? = "",
        @SerializedName("content") val content: String? = ""    ) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; since every property is
     * nullable, a null written there comes back as null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(extension)
        writeString(id)
        writeString(version)
        writeString(content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalData> = object : Parcelable.Creator<LegalData> {
            override fun createFromParcel(source: Parcel): LegalData = LegalData(source)
            override fun newArray(size: Int): Array<LegalData?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one field error from an email validation reply. Gson maps it from JSON, and it moves
 * between Android components as a Parcelable. The parcel constructor must read fields in the exact
 * order that writeToParcel writes them.
 */
package mx.com.caldalor.core.model.validation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmailErrors(
    @SerializedName("sourse")
    val source: EmailSource?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("correctValue")
    val correctValue: String?,
    @SerializedName("detail")
    val detail: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else EmailSource.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag comes before the source, so a null source writes only 0 and the constructor
        // goes straight on to read title.
        if (source == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            source.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(status)
        parcel.writeString(correctValue)
        parcel.writeString(detail)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EmailErrors> {
        override fun createFromParcel(parcel: Parcel): EmailErrors = EmailErrors(parcel)

        override fun newArray(size: Int): Array<EmailErrors?> = arrayOfNulls(size)
    }
}

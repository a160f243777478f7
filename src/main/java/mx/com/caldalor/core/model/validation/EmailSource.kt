/*
 * Wraps the pointer string from an email error's source object. It is parcelled as one nullable
 * string, so reading it back takes exactly one readString.
 */
package mx.com.caldalor.core.model.validation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmailSource(
    @SerializedName("pointer")
    val pointer: String?
): Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString())
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pointer)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EmailSource> {
        override fun createFromParcel(parcel: Parcel): EmailSource = EmailSource(parcel)

        override fun newArray(size: Int): Array<EmailSource?> = arrayOfNulls(size)
    }
}

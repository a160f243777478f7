/*
 * Carries the status code and the list of field errors from an email validation reply. It parcels
 * them so that the constructor reads back exactly what writeToParcel wrote.
 */
package mx.com.caldalor.core.model.validation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorEmailResponse(
    @SerializedName("statuscode")
    val statusCode: Int?,
    @SerializedName("errors")
    val errors: ArrayList<EmailErrors>?
): Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<EmailErrors>(size).apply {
                repeat(size) { add(EmailErrors.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null statusCode writes only the 0 flag; otherwise the code writes 1 and then the
        // value.
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
        if (errors == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(errors.size)
        for (error in errors) {
            error.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ErrorEmailResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorEmailResponse = ErrorEmailResponse(parcel)

        override fun newArray(size: Int): Array<ErrorEmailResponse?> = arrayOfNulls(size)
    }
}

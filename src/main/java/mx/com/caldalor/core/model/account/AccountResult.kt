/*
 * Carries a service call's outcome: an optional list of ServiceError items plus a code and a
 * description. Gson fills it from JSON, and it travels between Android components as a Parcelable.
 * The parcel constructor must read fields in exactly the order writeToParcel writes them: presence
 * flag, list size, each error, then code and description.
 */
package mx.com.caldalor.core.model.account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.parcelCreator

data class AccountResult(
    @SerializedName("errors")
    val errors: List<ServiceError>?,
    @SerializedName("code")
    val code: String = "",
    @SerializedName("description")
    val description: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a missing list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<ServiceError>(size).apply {
                for (i in 0 until size) {
                    // Each item is read with the same creator in turn, so the errors must have
                    // been written back to back, as writeToParcel does below.
                    add(parcelCreator<ServiceError>().createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(code)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountResult> {
        override fun createFromParcel(parcel: Parcel): AccountResult {
            return AccountResult(parcel)
        }

        override fun newArray(size: Int): Array<AccountResult?> {
            return arrayOfNulls(size)
        }
    }
}

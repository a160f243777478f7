/*
 * Wraps an error reply made of an id, an integer api value and its UserInterface, read by Gson and
 * carried through a Parcel; toString returns it as JSON.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ErrorResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("api")
    val api: Int,

    @SerializedName("ui")
    val ui: UserInterface,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(api)
        // ui has no presence flag because it is non-null, so its fields are written straight after
        // api and UserInterface.CREATOR must read them at that same position.
        ui.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            return ErrorResponse(
                parcel.readString()!!,
                parcel.readInt(),
                UserInterface.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}

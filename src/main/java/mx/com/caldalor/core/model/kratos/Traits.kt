/*
 * Holds the name and email traits of an identity and parcels them: the Name block first through
 * its own writer, then the email string.
 */
package mx.com.caldalor.core.model.kratos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.parcelCreator

/**
 * Traits.kt
 * This class represents Traits Reponse.
 */
data class Traits(
    @SerializedName("name")
    val name: Name,
    @SerializedName("email")
    val email: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = Gson().toJson(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        name.writeToParcel(parcel, flags)
        parcel.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<Traits> {
        /**
         * The Name block must be fully consumed before the email string is read, in the same order
         * as writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Traits = Traits(
            parcelCreator<Name>().createFromParcel(parcel),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Traits?> = arrayOfNulls(size)
    }
}

/*
 * Carries an id and description pair that Gson reads from the id and description keys. It can
 * cross Android components as a Parcelable, and toString gives its JSON form.
 */
package mx.com.caldalor.core.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class SimilarsItem(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("description")
    val description: String = ""

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = Gson().toJson(this)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(description)
    }

    class Creator : Parcelable.Creator<SimilarsItem> {
        /**
         * Reads id then description, matching writeToParcel; both are always written non-null, so
         * the !! checks hold for parcels made here.
         */
        override fun createFromParcel(parcel: Parcel): SimilarsItem = SimilarsItem(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<SimilarsItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarsItem> = Creator()
    }
}

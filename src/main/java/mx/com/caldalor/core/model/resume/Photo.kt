/*
 * Holds a photo's name and url, read from JSON and parceled as two non-null strings; url is
 * mutable so it can be replaced after a read.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * url is set by the repository from the account's photo url after each read.
 */
data class Photo(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("url")
    var url: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        Gson().toJson(this)

    class Creator : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            // Reads name, then url, as they were written; a null read throws NullPointerException.
            return Photo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field for Parcel, which finds a creator by the name CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Photo> = Creator()
    }
}

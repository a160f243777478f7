/*
 * Holds a file's Base64 content and its name, as Gson parses them from a "fileinformation"
 * response object. Parcelable is implemented by hand, writing and reading filestream and then name
 * in that same order.
 */
package mx.com.caldalor.resume20.fileResume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Fileinformation(
    @SerializedName("filestream") val filestream: String? = null,
    @SerializedName("name") val name: String? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: filestream first, then name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filestream)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs the creator to be reachable under the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Fileinformation> {
        override fun createFromParcel(parcel: Parcel): Fileinformation {
            return Fileinformation(parcel)
        }

        override fun newArray(size: Int): Array<Fileinformation?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one optional version string that Gson parses from the "version" key and that is carried
 * across components as a Parcelable. The JvmOverloads constructor also gives Java callers a
 * no-argument form that leaves version null.
 */
package mx.com.caldalor.core.model.lookup

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Información resumida.
 *
 * @property version la versión de la información.
 */
data class Summary @JvmOverloads constructor(@SerializedName(value = "version") val version: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary = Summary(parcel.readString())

        override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
    }
}

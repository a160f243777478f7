package mx.com.caldalor.core.model.categories

import android.os.Parcel
import android.os.Parcelable
import g6.c_2

data class Version(
    @c_2("version")
    val version: String
) : Parcelable {

    /**
     * This has the same single-string layout as CategoriesVersion, but the two types are read by
     * separate creators.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version {
            // The !! throws NullPointerException if the string read back is null.
            return Version(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Version?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the version string from a categories summary and moves it through a Parcel as one string.
 */
package mx.com.caldalor.core.model.categories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesVersion(
    @SerializedName("version")
    val version: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<CategoriesVersion> {
        override fun createFromParcel(parcel: Parcel): CategoriesVersion {
            // The !! throws if the Parcel holds null here. writeToParcel never writes null, since
            // version is non-null.
            return CategoriesVersion(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CategoriesVersion?> {
            return arrayOfNulls(size)
        }
    }
}

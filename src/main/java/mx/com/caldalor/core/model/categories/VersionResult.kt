/*
 * Wraps a Version under the JSON "response" key. Parceling writes and reads only the wrapped
 * version string, through Version's own methods.
 */
package mx.com.caldalor.core.model.categories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionResult(
    @SerializedName("response")
    val response: Version
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionResult> {
        override fun createFromParcel(parcel: Parcel): VersionResult {
            // Nothing comes before the version string, so this reads the same bytes that
            // Version.CREATOR would.
            return VersionResult(Version.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<VersionResult?> {
            return arrayOfNulls(size)
        }
    }
}

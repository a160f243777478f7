/*
 * Wraps a Categories object under the JSON "response" key. Its Parcel form is just the wrapped
 * Categories data, with no extra marker of its own.
 */
package mx.com.caldalor.core.model.categories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoriesResponse(
    @SerializedName("response")
    val response: Categories
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoriesResponse> {
        override fun createFromParcel(parcel: Parcel): CategoriesResponse {
            // Delegates all reading to Categories.CREATOR, so this class's Parcel layout changes
            // whenever the layout of Categories does.
            return CategoriesResponse(Categories.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CategoriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a SubCategories object under the JSON "response" key. It parcels by handing the whole
 * write and read to SubCategories and adds nothing of its own.
 */
package mx.com.caldalor.core.model.categories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubCategoriesResponse(
    @SerializedName("response")
    val response: SubCategories
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoriesResponse> {
        override fun createFromParcel(parcel: Parcel): SubCategoriesResponse {
            // Reads the full SubCategories layout: count, items, then summary.
            return SubCategoriesResponse(SubCategories.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SubCategoriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Maps a subcategory's parent id, description and id from JSON and passes all three strings
 * through a Parcel in one fixed order.
 */
package mx.com.caldalor.core.model.categories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubcategoriesItem(
    @SerializedName("idparent")
    val idParent: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order idParent, description, id must match the argument order in createFromParcel,
        // since the strings are read back by position only.
        parcel.writeString(idParent)
        parcel.writeString(description)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubcategoriesItem> {
        override fun createFromParcel(parcel: Parcel): SubcategoriesItem {
            return SubcategoriesItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubcategoriesItem?> {
            return arrayOfNulls(size)
        }
    }
}

package mx.com.caldalor.core.model.categories

import android.os.Parcel
import android.os.Parcelable
import g6.c_2

data class SubcategoriesItem(
    @c_2("idparent")
    val idParent: String,
    @c_2("description")
    val description: String,
    @c_2("id")
    val id: String
) : Parcelable {

    /**
     * The order is idParent, description, id. createFromParcel passes three reads by position in
     * that order, so swapping either side mixes the fields without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idParent)
        parcel.writeString(description)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubcategoriesItem> {
        /**
         * Each !! throws NullPointerException when a null string is read.
         */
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

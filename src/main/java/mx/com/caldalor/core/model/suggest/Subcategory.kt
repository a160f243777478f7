/*
 * Holds one subcategory entry from JSON, with its parent category's ids and descriptions and a
 * probability. Gson maps it using the SerializedName keys. It is Parcelable so Android can pass it
 * between components. writeToParcel and the Parcel constructor must handle the eight fields in the
 * same order and types, and CREATOR rebuilds instances through that constructor.
 */
package mx.com.caldalor.core.model.suggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Subcategory(
    @SerializedName(value = "Active")
    val active: String = "",
    @SerializedName(value = "CategoryDescription")
    val categoryDescription: String = "",
    @SerializedName(value = "CategoryEnglishDescription")
    val categoryEnglishDescription: String = "",
    @SerializedName(value = "CategoryId")
    val categoryId: String = "",
    @SerializedName(value = "probability")
    val probability: Double = 0.0,
    @SerializedName(value = "SubCategoryDescription")
    val subCategoryDescription: String = "",
    @SerializedName(value = "SubCategoryEnglishDescription")
    val subCategoryEnglishDescription: String = "",
    @SerializedName(value = "SubCategoryId")
    val subCategoryId: String = ""
):Parcelable{
    /**
     * Reads the fields in the order writeToParcel writes them, so adding or reordering a field
     * means changing both. Each !! throws if a string slot in the parcel was null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )
    override fun describeContents(): Int =0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(active)
        parcel.writeString(categoryDescription)
        parcel.writeString(categoryEnglishDescription)
        parcel.writeString(categoryId)
        parcel.writeDouble(probability)
        parcel.writeString(subCategoryDescription)
        parcel.writeString(subCategoryEnglishDescription)
        parcel.writeString(subCategoryId)
    }
    companion object CREATOR : Parcelable.Creator<Subcategory> {
        override fun createFromParcel(parcel: Parcel): Subcategory{
            return Subcategory(parcel)
        }

        /**
         * Returns a null-filled array of the requested size, which the framework then fills.
         */
        override fun newArray(size: Int): Array<Subcategory?>{
            return arrayOfNulls(size)
        }
    }
}

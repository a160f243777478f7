/*
 * Carries a Gson-mapped list of subcategory items and a version summary, and writes them into a
 * Parcel as a count, each item's three strings, then the summary. CREATOR reads them back in that
 * order.
 */
package mx.com.caldalor.core.model.categories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubCategories(
    @SerializedName("subcategories")
    val subcategories: List<SubcategoriesItem>,
    @SerializedName("summary")
    val summary: CategoriesVersion
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the size first lets createFromParcel loop exactly that many times. An empty list
        // writes 0, and the summary follows straight after it.
        parcel.writeInt(subcategories.size)
        for (item in subcategories) {
            item.writeToParcel(parcel, flags)
        }
        summary.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategories> {
        override fun createFromParcel(parcel: Parcel): SubCategories {
            val size = parcel.readInt()
            val list = ArrayList<SubcategoriesItem>(size)
            for (i in 0 until size) {
                list.add(SubcategoriesItem.CREATOR.createFromParcel(parcel))
            }
            val summary = CategoriesVersion.CREATOR.createFromParcel(parcel)
            return SubCategories(list, summary)
        }

        override fun newArray(size: Int): Array<SubCategories?> {
            return arrayOfNulls(size)
        }
    }
}

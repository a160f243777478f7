/*
 * Carries a Gson-mapped list of category items and a version summary, and writes them into a
 * Parcel by hand: a count, each item, then the summary. CREATOR reads them back in exactly that
 * order.
 */
package mx.com.caldalor.core.model.categories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("categories")
    val categories: List<CategoriesItem>,
    @SerializedName("summary")
    val summary: CategoriesVersion
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many items to read. For example, two items give 2,
        // then four strings, then one summary string.
        parcel.writeInt(categories.size)
        for (item in categories) {
            item.writeToParcel(parcel, flags)
        }
        summary.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Categories> {
        override fun createFromParcel(parcel: Parcel): Categories {
            val size = parcel.readInt()
            val list = ArrayList<CategoriesItem>(size)
            for (i in 0 until size) {
                list.add(CategoriesItem.CREATOR.createFromParcel(parcel))
            }
            val summary = CategoriesVersion.CREATOR.createFromParcel(parcel)
            return Categories(list, summary)
        }

        override fun newArray(size: Int): Array<Categories?> {
            return arrayOfNulls(size)
        }
    }
}

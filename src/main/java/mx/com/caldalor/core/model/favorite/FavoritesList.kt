/*
 * Carries one page of favorites, with a last-page flag and the next page number, mapped from JSON
 * by the Gson field names and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order: flag as 1 or 0, page number,
 * item count, then each item in turn.
 */
package mx.com.caldalor.core.model.favorite

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mx.com.caldalor.core.model.parcelCreator

data class FavoritesList (
    @SerializedName("is_lastpage") val isLastPage: Boolean = false,
    @SerializedName("next_page")  val nextPage: Int = 0,
    @SerializedName("items") val favorites: List<Favorite> = emptyList()
) : Parcelable {

    class Creator : Parcelable.Creator<FavoritesList> {
        override fun createFromParcel(parcel: Parcel): FavoritesList = FavoritesList(
            parcel.readInt() != 0,
            parcel.readInt(),
            mutableListOf<Favorite>().apply {
                // The count written ahead of the items says how many to read back, so zero gives
                // an empty list.
                val size = parcel.readInt()
                repeat(size){
                    add(parcelCreator<Favorite>().createFromParcel(parcel))
                }
            } )

        override fun newArray(size: Int) = arrayOfNulls<FavoritesList?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoritesList> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLastPage) 1 else 0)
        parcel.writeInt(nextPage)
        parcel.writeInt(favorites.size)
        favorites.forEach { it.writeToParcel(parcel, flags) }
    }
}

/*
 * Parcelable response that holds an optional list of suggested items and a query, and uses Gson to
 * print its JSON form from toString. Writing and reading use one layout: a null marker, then a
 * size and the items if the list is present, then the query.
 */
package mx.com.caldalor.core.model.suggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class PositionSuggestions(
    @SerializedName("suggested")
    val suggested: List<SuggestedItem>?,
    @SerializedName("query")
    val query: Query
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { SuggestedItem.CREATOR.createFromParcel(parcel) },
        Query.CREATOR.createFromParcel(parcel)
    )

    override fun toString(): String {
        return Gson().toJson(this)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list and an empty list get different markers, so reading the parcel gives back
        // the same kind of list that was written.
        if (suggested == null) {
            parcel.writeInt(0)//[NULL]
        } else {
            parcel.writeInt(1)//[NOT_NULL]
            parcel.writeInt(suggested.size)
            for (item in suggested) {
                item.writeToParcel(parcel, flags)
            }
        }
        query.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PositionSuggestions> {
        override fun createFromParcel(parcel: Parcel): PositionSuggestions {
            return PositionSuggestions(parcel)
        }

        override fun newArray(size: Int): Array<PositionSuggestions?> {
            return arrayOfNulls(size)
        }
    }
}

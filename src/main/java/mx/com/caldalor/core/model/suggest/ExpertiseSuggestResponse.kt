/*
 * Holds a suggestion response made of a query, a status code and a list of subcategories, and
 * turns it into an Android Parcel and back. The Parcel constructor must read the fields in the
 * same order that writeToParcel writes them: the query, the status code, then a count followed by
 * that many subcategories. Any change to one side needs the same change to the other.
 */
package mx.com.caldalor.core.model.suggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpertiseSuggestResponse(
        @SerializedName("query")
        val query: ExpertiseQuery = ExpertiseQuery(),
        @SerializedName("status_code")
        val statusCode: Int = 0,
        @SerializedName("subcategories")
        val subcategories: List<Subcategory> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            ExpertiseQuery.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            List(parcel.readInt()) { Subcategory.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        query.writeToParcel(parcel, flags)
        parcel.writeInt(statusCode)
        // The size goes before the items so the reader knows how many to read, and an empty list
        // writes only 0.
        parcel.writeInt(subcategories.size)
        for (subcategory in subcategories) {
            subcategory.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpertiseSuggestResponse> {
        override fun createFromParcel(parcel: Parcel): ExpertiseSuggestResponse {
            return ExpertiseSuggestResponse(parcel)
        }

        override fun newArray(size: Int): Array<ExpertiseSuggestResponse?> {
            return arrayOfNulls(size)
        }
    }
}

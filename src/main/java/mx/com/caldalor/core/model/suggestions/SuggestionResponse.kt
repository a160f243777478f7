/*
 * Wraps a Meta value and an optional list of SuggestionItem taken from the "recommendations" JSON
 * key, and makes both Parcelable. The format is Meta first, then a presence flag, then a count,
 * then each item, and the constructor reads them in that order.
 */
package mx.com.caldalor.core.model.suggestions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuggestionResponse(

    @SerializedName("meta")
    val meta: Meta,

    @SerializedName("recommendations")
    val suggestions: List<SuggestionItem>?,
) : Parcelable {
    /**
     * Meta is read with no null flag in front of it, so meta must always be present when written.
     */
    constructor(parcel: Parcel) : this(
        Meta.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<SuggestionItem>().apply {
            val noOfSuggestions = parcel.readInt()
            for (index in 0 until noOfSuggestions) {
                add(SuggestionItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        // A null list writes only 0. An empty list writes 1 and then 0, and it comes back as an
        // empty list rather than null.
        if (suggestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(suggestions.size)
            suggestions.forEach { suggestion ->
                suggestion.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SuggestionResponse> {
        override fun createFromParcel(parcel: Parcel): SuggestionResponse {
            return SuggestionResponse(parcel)
        }

        override fun newArray(size: Int): Array<SuggestionResponse?> {
            return arrayOfNulls(size)
        }
    }

}

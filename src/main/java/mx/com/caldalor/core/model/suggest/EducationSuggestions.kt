/*
 * Wraps the list of education entries found under the "suggestions" key and parcels it as a
 * nullable list of EducationDataItem records, so the whole suggestion tree travels in one Parcel.
 * toString renders it as Gson JSON.
 */
package mx.com.caldalor.core.model.suggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class EducationSuggestions(
    @SerializedName("suggestions") val suggestions: List<EducationDataItem>?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing list, 1 a present one
        if(suggestions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            suggestions.toList().apply {
                parcel.writeInt(this.size)
                forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    class Creator : Parcelable.Creator<EducationSuggestions> {
        override fun createFromParcel(parcel: Parcel): EducationSuggestions {
            val suggestions: ArrayList<EducationDataItem>?
            when (parcel.readInt()) {
                0 -> suggestions = null
                else -> {
                    val listEdu = parcel.readInt()
                    suggestions = ArrayList(listEdu)
                    for (i in 0 until listEdu) {
                        suggestions.add(EducationDataItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return EducationSuggestions(suggestions)
        }

        override fun newArray(size: Int): Array<EducationSuggestions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EducationSuggestions> = Creator()
    }

}

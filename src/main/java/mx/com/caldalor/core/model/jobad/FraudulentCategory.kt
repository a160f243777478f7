/*
 * Describes a fraud category with an optional single subcategory and a list of subcategories,
 * mapped from JSON by Gson names and passed between Android components as a Parcelable. Reading
 * and writing follow one field order: two strings, a presence flag with the subcategory only when
 * the flag is 1, a count with that many subcategories, then the id. Any change to writeToParcel
 * needs the same change in Creator.createFromParcel, or every later field is read from the wrong
 * place.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class FraudulentCategory(
    @SerializedName("categorydescription") val categoryDescription: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("subcategory") val subcategory: FraudulentSubcategory?,
    @SerializedName("subcategories") var subcategories: List<FraudulentSubcategory> = arrayListOf(),
    @SerializedName("categoryid") val categoryId: Int=0
) : Parcelable {

    class Creator : Parcelable.Creator<FraudulentCategory> {
        override fun createFromParcel(parcel: Parcel): FraudulentCategory = FraudulentCategory(
            parcel.readString(),
            parcel.readString(),
            // a leading flag tells whether the optional subcategory follows
            if (parcel.readInt() == 0) null else FraudulentSubcategory.CREATOR.createFromParcel(parcel),
            mutableListOf<FraudulentSubcategory>().apply {
                // Each item is read with the subcategory creator, the reverse of writeToParcel
                // writing it with its own writeToParcel.
                val size = parcel.readInt()
                repeat(size){
                    add(FraudulentSubcategory.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<FraudulentCategory?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FraudulentCategory> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryDescription)
        parcel.writeString(description)
        if (subcategory == null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1)
            subcategory.writeToParcel(parcel, flags)
        }
        parcel.writeInt(subcategories.size)
        subcategories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(categoryId)
    }

    /**
     * toString returns the Gson JSON form in place of the usual data class text.
     */
    override fun toString() = Gson().toJson(this)

}

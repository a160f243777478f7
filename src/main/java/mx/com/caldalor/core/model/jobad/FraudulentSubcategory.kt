/*
 * Describes one fraud subcategory with an editable comment, mapped from JSON by Gson names, passed
 * as a Parcelable and nested inside FraudulentCategory parcels. Fields go the same order both
 * ways: description, id, description, comment.
 */
package mx.com.caldalor.core.model.jobad

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class FraudulentSubcategory(
    @SerializedName("subcategorydescription") val subCategoryDescription: String?,
    @SerializedName("subcategoryid") val subCategoryId: Int = 0,
    @SerializedName("description") val description: String?,
    @SerializedName("comment") var comment: String?,
) : Parcelable {

    class Creator : Parcelable.Creator<FraudulentSubcategory> {
        override fun createFromParcel(parcel: Parcel): FraudulentSubcategory = FraudulentSubcategory(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<FraudulentSubcategory?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FraudulentSubcategory> = Creator()
    }

    override fun describeContents() = 0

    /**
     * No presence flags are written, since writeString and readString carry null strings
     * themselves; FraudulentCategory reads nested items one after another, so these four fields
     * must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subCategoryDescription)
        parcel.writeInt(subCategoryId)
        parcel.writeString(description)
        parcel.writeString(comment)
    }

    override fun toString() = Gson().toJson(this)

}

/*
 * Holds eight integer fields keyed by their JSON names, each defaulting to 0. It serves as the
 * summary on an AffinityBadge and, optionally, on each ScoresItem. It is parcelled as eight
 * consecutive ints in declaration order, and createFromParcel passes them positionally to the
 * constructor, so reordering or adding a field must change both sides together.
 */
package mx.com.caldalor.core.model.affinity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class Meta(
    @field:SerializedName("education")
    val education: Int = 0,

    @field:SerializedName("size")
    val size: Int = 0,

    @field:SerializedName("resumeID")
    val resumeID: Int = 0,

    @field:SerializedName("scorer")
    val scorer: Int = 0,

    @field:SerializedName("location")
    val location: Int = 0,

    @field:SerializedName("salary")
    val salary: Int = 0,

    @field:SerializedName("category")
    val category: Int = 0,

    @field:SerializedName("subcategory")
    val subcategory: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            // Arguments are positional: the first int read becomes education and the eighth
            // becomes subcategory, mirroring the write order in writeToParcel.
            return Meta(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares all eight fields one by one and returns false at the first mismatch.
     */
    override fun equals(reference: Any?): Boolean {
        if (this === reference) return true
        if (reference !is Meta) return false

        if (education != reference.education) return false
        if (size != reference.size) return false
        if (resumeID != reference.resumeID) return false
        if (scorer != reference.scorer) return false
        if (location != reference.location) return false
        if (salary != reference.salary) return false
        if (category != reference.category) return false
        if (subcategory != reference.subcategory) return false

        return true
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(education)
        parcel.writeInt(size)
        parcel.writeInt(resumeID)
        parcel.writeInt(scorer)
        parcel.writeInt(location)
        parcel.writeInt(salary)
        parcel.writeInt(category)
        parcel.writeInt(subcategory)
    }

    override fun hashCode(): Int {
        // Folds the fields with a factor of 31 and wraps on Int overflow. For example, with only
        // category = 2 and subcategory = 3 set, the result is 2 * 31 + 3 = 65.
        var result = education
        result = 31 * result + size
        result = 31 * result + resumeID
        result = 31 * result + scorer
        result = 31 * result + location
        result = 31 * result + salary
        result = 31 * result + category
        result = 31 * result + subcategory
        return result
    }
}

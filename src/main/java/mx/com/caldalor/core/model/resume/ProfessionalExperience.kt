/*
 * Holds a resume's title, sub-area ids with their year strings, a list of Experience employments
 * and three editable descriptions, with the JSON keys mapped through Gson annotations. It is also
 * a Parcelable: writeToParcel writes the fields in a fixed order and CREATOR reads them back in
 * that same order, so the two must always be changed together.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The description fields carry no SerializedName, so Gson uses their property names as JSON keys.
 */
data class ProfessionalExperience(
    @SerializedName("experiencesubareaid1yrs")
    val experienceSubAreaId1Yrs: String = "",
    @SerializedName("experiencesubareaid2yrs")
    val experienceSubAreaId2Yrs: String = "",
    @SerializedName("experiencesubareaid2")
    val experienceSubAreaId2: String = "",
    @SerializedName("experiencesubareaid3")
    val experienceSubAreaId3: String = "",
    @SerializedName("experiencesubareaid1")
    val experienceSubAreaId1: String = "",
    @SerializedName("resumetitle")
    val resumeTitle: String = "",
    @SerializedName("employments")
    val employments: List<Experience> = emptyList(),
    @SerializedName("experiencesubareaid3yrs")
    val experienceSubAreaId3Yrs: String = "",
    var description1: String = "",
    var description2: String = "",
    var description3: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Serializes the whole object as JSON
    override fun toString(): String = Gson().toJson(this)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(experienceSubAreaId1Yrs)
        out.writeString(experienceSubAreaId2Yrs)
        out.writeString(experienceSubAreaId2)
        out.writeString(experienceSubAreaId3)
        out.writeString(experienceSubAreaId1)
        out.writeString(resumeTitle)
        // The count goes before the elements so the reader knows how many Experience records
        // follow.
        out.writeInt(employments.size)
        employments.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(experienceSubAreaId3Yrs)
        out.writeString(description1)
        out.writeString(description2)
        out.writeString(description3)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfessionalExperience> {
            override fun createFromParcel(parcel: Parcel): ProfessionalExperience {
                // Arguments are read in exactly the write order; the !! throws if a string comes
                // back null.
                return ProfessionalExperience(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    MutableList(parcel.readInt()) {
                        Experience.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // The array starts with all entries null.
            override fun newArray(size: Int): Array<ProfessionalExperience?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one academic entry of a resume. Gson maps each property to a lowercase JSON key, and
 * Parcelable support lets the entry pass between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the nine properties in the same order, so adding or
 * reordering a property means changing both together.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class AcademicExperienceItem(
    @SerializedName("isoccmcourse") val isOccMCourse: Boolean = false,
    @SerializedName("currentstudy") val currentStudy: Boolean = false,
    @SerializedName("schoolid") val schoolId: Int = 0,
    @SerializedName("academiclevelid") val academicLevelId: String = "",
    @SerializedName("finishdate") val finishDate: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("id") val id: Int = 0,
    @SerializedName("startdate") val startDate: String = "",
    @SerializedName("schoolname") val schoolName: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go in as ints, 1 for true and 0 for false; the reader treats any non-zero value
        // as true.
        parcel.writeInt(if (isOccMCourse) 1 else 0)
        parcel.writeInt(if (currentStudy) 1 else 0)
        parcel.writeInt(schoolId)
        parcel.writeString(academicLevelId)
        parcel.writeString(finishDate)
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(startDate)
        parcel.writeString(schoolName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object CREATOR : Parcelable.Creator<AcademicExperienceItem> {
        override fun createFromParcel(parcel: Parcel): AcademicExperienceItem {
            // Arguments are read by position in the exact order writeToParcel wrote them. The
            // string properties are non-null, so a parcel produced by writeToParcel never holds a
            // null at these positions.
            return AcademicExperienceItem(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AcademicExperienceItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one education entry of a resume wizard as mutable strings plus a current-study flag, and
 * implements Parcelable so Android can pass it between components. writeToParcel and
 * createFromParcel must keep the same field order, with the flag carried as an int.
 */
package mx.com.caldalor.core.model.resume.wizard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class EducationWizard(
    var id: String = "-1",
    var institutionName: String = "--",
    var idInstitution: String = "--",
    var academicLevelId: String = "--",
    var currentStudy: Boolean = false,
    var comments: String = "--",
    var startDate: String = "--",
    var endDate: String = "--"
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(institutionName)
        writeString(idInstitution)
        writeString(academicLevelId)
        // Booleans travel as an int here: true is written as 1 and false as 0, and
        // createFromParcel reads any nonzero value back as true.
        writeInt((if (currentStudy) 1 else 0))
        writeString(comments)
        writeString(startDate)
        writeString(endDate)
    }

    companion object CREATOR : Parcelable.Creator<EducationWizard> {
        override fun createFromParcel(parcel: Parcel): EducationWizard {
            // Fields are read in exactly the order writeToParcel wrote them, and a null string in
            // the parcel throws through the non-null assertions.
            return EducationWizard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<EducationWizard?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Each call builds a new Gson and returns the entry as JSON.
        return Gson().toJson(this)
    }
}

/*
 * Holds a job title plus a required and a desired salary, each paired with a coin-type ID and a
 * salary-type ID, and passes them between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the seven fields in the same order: one string, two ints, then four
 * strings. toString renders the object as JSON through Gson.
 */
package mx.com.caldalor.core.model.resume.wizard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

data class ProfessionalWizard(
    var jobTitle: String = "",
    var requiredSalary: Int = 0,
    var desiredSalary: Int = 0,
    var coinTypeRequiredId: String = "aaPesosmx",
    var salaryTypeRequiredId: String = "aaMensual",
    var coinTypeDesiredId: String = "aaPesosmx",
    var salaryTypeDesiredId: String = "aaMensual"
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfessionalWizard> = object : Parcelable.Creator<ProfessionalWizard> {
            // Reads slots in the exact order writeToParcel writes them, so reordering either side
            // shifts every later value; each !! throws if a string slot holds null.
            override fun createFromParcel(source: Parcel): ProfessionalWizard = ProfessionalWizard(
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<ProfessionalWizard?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * A new Gson instance is built on each call, so the output lists the Kotlin property names as
     * JSON keys.
     */
    override fun toString(): String = Gson().toJson(this)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(jobTitle)
        writeInt(requiredSalary)
        writeInt(desiredSalary)
        writeString(coinTypeRequiredId)
        writeString(salaryTypeRequiredId)
        writeString(coinTypeDesiredId)
        writeString(salaryTypeDesiredId)
    }


}

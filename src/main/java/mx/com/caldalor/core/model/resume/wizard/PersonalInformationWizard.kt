/*
 * Holds the personal-information fields of a resume wizard step and implements Parcelable, writing
 * postalCode, phone, locationId, gender and the relocate flag in the same order that
 * createFromParcel reads them back.
 */
package mx.com.caldalor.core.model.resume.wizard

import android.os.Parcel
import android.os.Parcelable

data class PersonalInformationWizard(
    var postalCode: String = "",
    var phone: String = "",
    var locationId: String = "",
    val gender: String = "0",
    var relocate: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(postalCode)
        out.writeString(phone)
        out.writeString(locationId)
        out.writeString(gender)
        // relocate travels as an int, and any nonzero value is read back as true.
        out.writeInt((if (relocate) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<PersonalInformationWizard> {
        override fun createFromParcel(parcel: Parcel): PersonalInformationWizard {
            return PersonalInformationWizard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PersonalInformationWizard?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Gives the relocate flag as the string "1" or "0", the same values used for it in the parcel.
     */
    val canRelocate: String
        get() {
            return when {
                relocate -> "1"
                else -> "0"
            }
        }
}

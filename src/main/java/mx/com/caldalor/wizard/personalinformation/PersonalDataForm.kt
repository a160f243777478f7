/*
 * Pairs each personal form value with its change callback. Parceling keeps only the four values,
 * in the order phone, postal code, relocation, location.
 */
package mx.com.caldalor.wizard.personalinformation

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class equality compares the callbacks as well as the values.
 */
data class PersonalDataForm(
    val phone: Pair<String, (String) -> Unit> = "" to {},
    val postalCode: Pair<String, (String) -> Unit> = "" to {},
    val canRelocate: Pair<Boolean, (Boolean) -> Unit> = false to {},
    val location: Pair<String, (String) -> Unit> = "" to {}
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone.first)
        parcel.writeString(postalCode.first)
        // The relocation flag is written as an int: 1 for true, 0 for false.
        parcel.writeInt(if (canRelocate.first) 1 else 0)
        parcel.writeString(location.first)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalDataForm> {
        /**
         * Only the values are parceled; each callback is restored as a no-op.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PersonalDataForm {
            // Reads must follow the write order exactly, and a null string falls back to empty.
            val phone: Pair<String, (String) -> Unit> = (parcel.readString() ?: "") to {}
            val postalCode: Pair<String, (String) -> Unit> = (parcel.readString() ?: "") to {}
            // Any nonzero int reads back as true.
            val canRelocate: Pair<Boolean, (Boolean) -> Unit> = (parcel.readInt() != 0) to {}
            val location: Pair<String, (String) -> Unit> = (parcel.readString() ?: "") to {}
            return PersonalDataForm(
                phone,
                postalCode,
                canRelocate,
                location
            )
        }

        override fun newArray(size: Int): Array<PersonalDataForm?> {
            return arrayOfNulls(size)
        }
    }
}

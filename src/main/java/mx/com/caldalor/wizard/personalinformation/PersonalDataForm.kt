package mx.com.caldalor.wizard.personalinformation

import android.os.Parcel
import android.os.Parcelable

/**
 * Each field pairs a current value with the callback run when it changes.
 */
data class PersonalDataForm(
    val phone: Pair<String, (String) -> Unit> = "" to {},
    val postalCode: Pair<String, (String) -> Unit> = "" to {},
    val canRelocate: Pair<Boolean, (Boolean) -> Unit> = false to {},
    val location: Pair<String, (String) -> Unit> = "" to {}
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel.
        parcel.writeSerializable(phone)
        parcel.writeSerializable(postalCode)
        parcel.writeSerializable(canRelocate)
        parcel.writeSerializable(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalDataForm> {
        /**
         * readSerializable returns Serializable, so each Pair is cast back unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PersonalDataForm {
            val phone = parcel.readSerializable() as Pair<String, (String) -> Unit>
            val postalCode = parcel.readSerializable() as Pair<String, (String) -> Unit>
            val canRelocate = parcel.readSerializable() as Pair<Boolean, (Boolean) -> Unit>
            val location = parcel.readSerializable() as Pair<String, (String) -> Unit>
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

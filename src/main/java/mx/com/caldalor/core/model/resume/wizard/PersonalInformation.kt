/*
 * Holds the personal-information step of a resume wizard and packs it into a Parcel field by
 * field, reading the fields back in the same order with relocate stored as 1 or 0. The location
 * property derives a display string from city and state.
 */
package mx.com.caldalor.core.model.resume.wizard

import android.os.Parcel
import android.os.Parcelable

data class PersonalInformation(
    var fullName: String = "",
    var postalCode: String = "",
    var phone: String = "",
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var locationId: String = "",
    var relocate: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fullName)
        out.writeString(postalCode)
        out.writeString(phone)
        out.writeString(city)
        out.writeString(state)
        out.writeString(country)
        out.writeString(locationId)
        // relocate is encoded as an int, and createFromParcel treats any nonzero value as true.
        out.writeInt((if (relocate) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<PersonalInformation> {
        override fun createFromParcel(parcel: Parcel): PersonalInformation {
            return PersonalInformation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PersonalInformation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * City "A" with state "B" gives "A, B", and an empty city with state "B" gives "B". An empty
     * state gives an empty string even when a city is set.
     */
    val location: String
        get() {
            return when {
                city.isNotEmpty() && state.isNotEmpty() -> "$city, $state"
                city.isEmpty() && state.isNotEmpty() -> state
                else -> ""
            }
        }
}

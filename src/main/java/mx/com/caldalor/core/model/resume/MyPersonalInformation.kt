/*
 * Holds the personal fields read from the Resume GraphQL query and parcels them as four strings:
 * birth date, city, state id and country id.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The personal fields of the Resume GraphQL query.
 */
data class MyPersonalInformation(
    val birthDate: String = "",
    val city: String = "",
    val stateId: String = "",
    val countryId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthDate)
        parcel.writeString(city)
        parcel.writeString(stateId)
        parcel.writeString(countryId)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        Gson().toJson(this)

    class Creator : Parcelable.Creator<MyPersonalInformation> {
        override fun createFromParcel(parcel: Parcel): MyPersonalInformation {
            // Each string is forced non-null to match the non-null fields. Reading out of order
            // would swap values silently rather than fail.
            return MyPersonalInformation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MyPersonalInformation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyPersonalInformation> = Creator()
    }
}

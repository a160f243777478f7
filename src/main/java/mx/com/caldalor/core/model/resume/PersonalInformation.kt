/*
 * Maps the personal section of a resume from JSON and parcels it. Several fields accept a second
 * JSON key: genderId comes from "gender" or "genderid", name from "name" or "candidatename",
 * postalCode from "postalcode" or "cp", and contactChannel1 from "contactchannel1" or
 * "contactchannelvalue1". Every field is a nullable string, so a missing key stays null; state
 * alone can be reassigned after construction.
 */
package mx.com.caldalor.core.model.resume

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The personal section of a resume, as the resume service sends it. The repository copies stateId into state after an update.
 */
data class PersonalInformation(
    @SerializedName("birthdate")
    val birthDate: String? = null,
    @SerializedName("gender", alternate = ["genderid"])
    val genderId: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("countryid")
    val countryId: String? = null,
    @SerializedName("stateid")
    val stateId: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("name", alternate = ["candidatename"])
    val name: String? = null,
    @SerializedName("lastname")
    val lastName: String? = null,
    @SerializedName("emailaddress")
    val emailAddress: String? = null,
    @SerializedName("postalcode", alternate = ["cp"])
    val postalCode: String? = null,
    @SerializedName("contactchannel1", alternate = ["contactchannelvalue1"])
    val contactChannel1: String? = null
) : Parcelable {

    /**
     * Writes eleven strings in declaration order, and createFromParcel reads them back in exactly
     * this order. Adding a field means adding it at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthDate)
        parcel.writeString(genderId)
        parcel.writeString(city)
        parcel.writeString(countryId)
        parcel.writeString(stateId)
        // state follows stateId, and whatever value state holds at parcel time is what travels.
        parcel.writeString(state)
        parcel.writeString(name)
        parcel.writeString(lastName)
        parcel.writeString(emailAddress)
        parcel.writeString(postalCode)
        parcel.writeString(contactChannel1)
    }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        Gson().toJson(this)

    companion object CREATOR : Parcelable.Creator<PersonalInformation> {
        // Plain readString keeps nulls, so no field can make this read fail.
        override fun createFromParcel(parcel: Parcel): PersonalInformation = PersonalInformation(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PersonalInformation?> = arrayOfNulls(size)
    }
}

/*
 * Holds a person's contact details as a mutable parcelable data class and derives one display
 * location string from its city and state fields.
 */
package mx.com.caldalor.core.model.resume.information

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * PersonalInformation class.
 * Model class for personal information.
 */
@Parcelize
data class PersonalInformation(
    var fullName: String = "",
    var postalCode: String = "",
    var phone: String = "",
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var locationId: String = ""
) : Parcelable {

    /**
     * A city alone is dropped: city "León" with state "Gto" gives "León, Gto", while city "León"
     * with an empty state gives "".
     */
    val location: String
        get() = if (city.isNotEmpty() && state.isNotEmpty())
            "$city, $state"
        else if (state.isNotEmpty())
            state
        else
            ""
}

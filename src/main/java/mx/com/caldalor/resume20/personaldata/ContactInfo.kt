package mx.com.caldalor.resume20.personaldata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The contact data of a resume as the older personal-data screen edits it; birthDate is dd/MM/yyyy. */
@Parcelize
class ContactInfo(
    var name: String = "",
    var phone: String = "",
    var birthDate: String = "",
    var gender: Int = 0,
    var postalCode: String = "",
    var country: String = "",
    var state: String = "",
    var city: String = "",
) : Parcelable

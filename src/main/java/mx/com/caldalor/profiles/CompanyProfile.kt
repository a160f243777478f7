package mx.com.caldalor.profiles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A company's public profile, as the company service gives it and the profile screens show it.
 */
@Parcelize
data class CompanyProfile(
    val id: Int = 0,
    val companyId: String = "",
    val name: String? = null,
    val logo: String? = null,
    val industry: String? = null,
    val mission: String? = null,
    val headquarters: String? = null,
    val companySize: String? = null,
    val rating: CompanyRating? = null
) : Parcelable

/**
 * The company's overall rating: its average (0 to 5) and how many ratings and reviews it has.
 */
@Parcelize
data class CompanyRating(
    val average: Double = 0.0,
    val count: Int = 0,
    val reviewCount: Int = 0
) : Parcelable

package mx.com.caldalor.core.database.entity

/**
 * Continent and country ids are strings, unlike the numeric locationId; everything but locationId
 * may be null.
 */
data class Location(
    val locationId: Int,

    val continentId: String?,

    val countryId: String?,

    val state: String?,

    val city: String?
)

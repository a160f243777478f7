/*
 * Room entity for the Locations table, one row per integer LocationID.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Continent, country, state and city are all nullable text, so a row can hold only part of a
 * place.
 */
@Entity(tableName = "Locations")
data class Location(
    @PrimaryKey
    @ColumnInfo(name = "LocationID")
    val locationId: Int,

    @ColumnInfo(name = "ContinentID")
    val continentId: String?,

    @ColumnInfo(name = "CountryID")
    val countryId: String?,

    @ColumnInfo(name = "State")
    val state: String?,

    @ColumnInfo(name = "City")
    val city: String?
)

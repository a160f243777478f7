/*
 * Room entity for LookupCountries, keyed by a generated integer id.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, inserting id 0 lets SQLite assign the next id; every text column may be null.
 */
@Entity(tableName = "LookupCountries")
data class Country(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "CountryID")
    val countryId: String?,
    @ColumnInfo(name = "CountryName")
    val countryName: String?,
    @ColumnInfo(name = "enUSDescription")
    val description: String?
)

/*
 * Room entity for rows of the LookupIdiomas table, keyed by an integer, with optional Spanish and
 * English names.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LookupIdiomas")
data class Language(
    @PrimaryKey
    @ColumnInfo(name = "ClaveIdioma")
    val languageKey: Int,

    @ColumnInfo(name = "NombreEsp")
    val spanishName: String?,

    @ColumnInfo(name = "NombreIng")
    val englishName: String?
)

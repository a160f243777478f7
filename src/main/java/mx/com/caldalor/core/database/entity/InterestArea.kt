/*
 * Room entity for LookupAreasInteres, keyed by idAreasInteres.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key is supplied by the caller rather than generated; both descriptions may be null.
 */
@Entity(tableName = "LookupAreasInteres")
data class InterestArea(
    @PrimaryKey
    @ColumnInfo(name = "idAreasInteres")
    val interestAreaId: Int,
    @ColumnInfo(name = "Description")
    val description: String?,
    @ColumnInfo(name = "EnglishDescription")
    val englishDescription: String?
)

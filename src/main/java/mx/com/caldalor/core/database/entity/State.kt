package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 makes Room assign a new one on insert; renaming any stored column name needs a
 * migration.
 */
@Entity(tableName = "LookupStates")
data class State(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "StateID")
    val stateId: String?,
    @ColumnInfo(name = "CountryID")
    val countryId: String?,
    @ColumnInfo(name = "StateName")
    val stateName: String?
)

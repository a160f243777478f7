package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The row id is generated when inserted as 0. stateId is a separate nullable text column.
 */
@Entity(tableName = "occ_us_met_states")
data class State(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "state_id")
    val stateId: String?,
    @ColumnInfo(name = "country_id")
    val countryId: String?,
    @ColumnInfo(name = "state_name")
    val stateName: String?
)

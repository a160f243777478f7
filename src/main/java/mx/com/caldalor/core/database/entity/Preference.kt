/*
 * Room entity for the Preferences table, whose only column, DeviceId, is also its primary key.
 */
package mx.com.caldalor.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Preferences")
data class Preference(
    @PrimaryKey
    @ColumnInfo(name = "DeviceId")
    val deviceId: String
)

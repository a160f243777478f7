package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.com.caldalor.core.database.entity.Preference

@Dao
interface PreferenceDao {

    /**
     * Returns DeviceId from every row, and an empty array when the table is empty.
     */
    @Query("SELECT DeviceId FROM Preferences")
    suspend fun getDeviceId(): Array<String>?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPreference(preferences: Array<Preference>) : List<Long>?

    @Update
    suspend fun updatePreference(preferences: Array<Preference>)

    /**
     * Clears every row. Because the insert uses IGNORE, clear or update rows to change stored
     * values.
     */
    @Query("DELETE FROM Preferences")
    suspend fun deletePreferences()
}

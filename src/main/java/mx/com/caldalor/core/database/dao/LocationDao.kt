/*
 * Writes and reads Locations rows with suspend calls, and inserting a stored key is ignored.
 * getLocations returns all rows in no set order, or an empty list for an empty table.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.com.caldalor.core.database.entity.Location

@Dao
interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLocation(vararg locations: Location)

    @Update
    suspend fun updateLocation(vararg locations: Location)

    @Delete
    suspend fun deleteLocation(vararg locations: Location)

    @Query("SELECT * FROM Locations")
    suspend fun getLocations() : List<Location>?
}

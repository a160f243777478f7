/*
 * Writes and reads LookupStates rows with suspend calls, and inserting a stored key is skipped.
 * getAllStates returns every row in no set order, or an empty list when the table is empty.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.com.caldalor.core.database.entity.State

@Dao
interface StateDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertState(vararg lookupStates: State)

    @Update
    suspend fun updateState(vararg lookupStates: State)

    @Delete
    suspend fun deleteState(vararg lookupStates: State)

    @Query("SELECT * FROM LookupStates")
    suspend fun getAllStates() : List<State>?
}

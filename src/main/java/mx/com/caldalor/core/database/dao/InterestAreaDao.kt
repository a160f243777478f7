/*
 * Writes InterestArea rows with suspend calls and offers no reads. Inserting an area whose key is
 * stored leaves that row unchanged, so edits need updateInterestArea.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import mx.com.caldalor.core.database.entity.InterestArea

@Dao
interface InterestAreaDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertInterestArea(vararg interestArea: InterestArea)

    @Update
    suspend fun updateInterestArea(vararg interestArea: InterestArea)

    @Delete
    suspend fun deleteInterestArea(vararg interestArea: InterestArea)
}

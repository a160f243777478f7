/*
 * Writes InterestSubArea rows with suspend calls and offers no reads. Inserting a sub-area whose
 * key is stored leaves that row unchanged, so edits go through updateInterestSubArea.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import mx.com.caldalor.core.database.entity.InterestSubArea

@Dao
interface InterestSubAreaDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertInterestSubArea(vararg lookupSubAreasInterest: InterestSubArea)

    @Update
    suspend fun updateInterestSubArea(vararg lookupSubAreasInterest: InterestSubArea)

    @Delete
    suspend fun deleteInterestSubArea(vararg lookupSubAreasInterest: InterestSubArea)
}

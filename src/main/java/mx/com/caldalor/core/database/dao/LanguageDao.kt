/*
 * Writes and reads LookupIdiomas rows with suspend calls, and an ignored insert leaves a stored
 * row unchanged. getLanguages returns every row in no set order, or an empty list when the table
 * is empty.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.com.caldalor.core.database.entity.Language

@Dao
interface LanguageDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertLanguage(vararg lookupLanguages: Language)

    @Update
    suspend fun updateLanguage(vararg lookupLanguages: Language)

    @Delete
    suspend fun deleteLanguage(vararg lookupLanguages: Language)

    @Query("SELECT * FROM LookupIdiomas")
    suspend fun getLanguages(): List<Language>?
}

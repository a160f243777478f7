/*
 * Stores and reads LookupCountries rows through suspend calls. insertCountry skips any country
 * whose key is already stored, so changes to an existing row need updateCountry.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.com.caldalor.core.database.entity.Country

@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCountry(vararg countries: Country)

    @Update
    suspend fun updateCountry(vararg countries: Country)

    @Delete
    suspend fun deleteCountry(vararg countries: Country)

    @Query("SELECT * FROM LookupCountries")
    suspend fun getAllCountries() : List<Country>?
}

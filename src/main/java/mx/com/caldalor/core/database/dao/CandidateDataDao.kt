/*
 * Reads and writes rows of the Logins table, where each per-user lookup filters by LoginID.
 * getUserId supplies the ids that the other queries take. Insert, update and delete run as
 * separate suspend calls, each with its own result.
 */
package mx.com.caldalor.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import mx.com.caldalor.core.database.entity.CandidateData

@Dao
interface CandidateDataDao {

    /**
     * Returns LoginID from every row in no set order, and an empty list when nothing is stored.
     */
    @Query("SELECT LoginID FROM Logins")
    suspend fun getUserId(): List<String>?

    @Query("SELECT Token FROM Logins WHERE LoginID = :userId")
    suspend fun getToken(userId: String): String?

    @Query("SELECT Logged FROM Logins WHERE LoginID = :userId")
    suspend fun getLoginCount(userId: String): Int?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCandidateData(candidateData: CandidateData) : Long

    /**
     * Matches the row by primary key and returns how many rows changed, 0 when none is stored.
     * Because the insert ignores conflicts, changes to an existing row must go through here.
     */
    @Update
    suspend fun updateCandidateData(candidateData: CandidateData): Int

    /**
     * Returns the number of rows removed.
     */
    @Query("DELETE FROM Logins")
    suspend fun deleteAllCandidateData() : Int

    /**
     * Gives null when no row has this LoginID.
     */
    @Query("SELECT DResumeId FROM Logins WHERE LoginID = :userId")
    suspend fun getResumeId(userId: String): Int?

    @Query("SELECT EmailAddress FROM Logins WHERE LoginID = :userId")
    suspend fun getMail(userId: String): String?

    @Query("SELECT Name FROM Logins WHERE LoginID = :userId")
    suspend fun getUserName(userId: String): String?

}

/*
 * Suspending contract for recording applied ids, where the two queries return their answer wrapped
 * in Result.
 */
package mx.com.caldalor.core.database.preferences

interface AppliesPreferences {
    suspend fun existsApplies(): Result<Boolean>
    suspend fun isApplied(id: Long): Result<Boolean>
    suspend fun addApplication(id: Long)
    suspend fun addAllApplications(ids: List<Int>)
    suspend fun initMyApplications()
    suspend fun clear()
}

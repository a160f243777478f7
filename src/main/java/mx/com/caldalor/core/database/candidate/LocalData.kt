/*
 * Declares suspending reads and writes for one locally stored candidate account and a device id,
 * so callers work without knowing the storage behind it; AccountLocalData implements it.
 */
package mx.com.caldalor.core.database.candidate

import mx.com.caldalor.core.model.candidate.AuthData

interface LocalData {

    suspend fun insertCandidate(
        token: String,
        userId: String,
        name: String,
        mail: String
    ): Boolean

    suspend fun getResumeId(): Int

    suspend fun isActiveSession(): Boolean

    suspend fun updateLocalData(data: AuthData)

    suspend fun getMail(): String

    suspend fun getAndroidId(): String

    suspend fun setResumeId(id: Int, userId: String): Int

    suspend fun getUserId(): String

    suspend fun getToken(): String

    suspend fun getName(): String
}

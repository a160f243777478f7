/*
 * Thin repository over AuthDataClient that logs results and, for auth data, writes the fetched
 * values into the local store.
 */
package mx.com.caldalor.core.data.apollo

import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.candidate.AuthData
import mx.com.caldalor.core.model.resume.ResumeData
import mx.com.caldalor.core.network.utils.Print

internal class ApolloAuthDataRepository(
    private val authDataClient: AuthDataClient,
    private val accountLocalData: LocalData
) : AuthDataRepository {

    override suspend fun getResumeData(resumeId: String): ResumeData? {
        val result = authDataClient.getResumeData(resumeId)
        result?.let {
            Print.d("AccountData", "getResumeData: $it")
        }
        return result
    }

    override suspend fun updateLocalData(): AuthData? {
        // The local store is overwritten only when the fetch returned data, so a failed fetch
        // keeps the previously stored values; the fetched value, or null, is returned either way.
        return authDataClient.getAuthData().also {
            Print.d("AccountData", "updateLocalData authData: $it")
            if (it != null) accountLocalData.updateLocalData(data = it)
        }
    }
}

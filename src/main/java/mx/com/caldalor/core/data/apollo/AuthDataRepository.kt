/*
 * Resume data lookup plus a refresh of locally stored auth data, returning the fetched value.
 */
package mx.com.caldalor.core.data.apollo

import mx.com.caldalor.core.model.candidate.AuthData
import mx.com.caldalor.core.model.resume.ResumeData

interface AuthDataRepository {
    suspend fun getResumeData(resumeId: String): ResumeData?
    suspend fun updateLocalData(): AuthData?
}

/*
 * Suspend source of auth data and resume data, where null stands for no result.
 */
package mx.com.caldalor.core.data.apollo

import mx.com.caldalor.core.model.candidate.AuthData
import mx.com.caldalor.core.model.resume.ResumeData

interface AuthDataClient {
    suspend fun getAuthData(): AuthData?
    suspend fun getResumeData(resumeId: String): ResumeData?
}

/*
 * Contract for reading the resume as a flow of results.
 */
package mx.com.caldalor.core.data.resume

import kotlinx.coroutines.flow.Flow

interface ResumeDataRepository {
    fun getResumeData(): Flow<ResumeDataResult>
}

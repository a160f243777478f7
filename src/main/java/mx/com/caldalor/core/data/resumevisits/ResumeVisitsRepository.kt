/*
 * Loads the resume visits that follow a given id, as a Flow of result states.
 */
package mx.com.caldalor.core.data.resumevisits

import kotlinx.coroutines.flow.Flow

interface ResumeVisitsRepository {
    fun getResumeVisits(sinceId: String): Flow<ResumeVisitsResultState>
}

/*
 * Contract for loading one job ad's detail as a Flow of results.
 */
package mx.com.caldalor.core.data.jobad

import kotlinx.coroutines.flow.Flow

import mx.com.caldalor.core.model.jobad.QueryParameters

interface JobAdDetailRepository {
    fun loadJobAdDetail(parameters: QueryParameters): Flow<JobAdDetailResult>
}

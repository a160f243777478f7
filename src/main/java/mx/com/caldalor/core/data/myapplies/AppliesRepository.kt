/*
 * Contract for loading job applications, with each call returning a Flow of JobAppliesResponse
 * values.
 */
package mx.com.caldalor.core.data.myapplies

import kotlinx.coroutines.flow.Flow

interface AppliesRepository {
	fun fetchApplies(sinceId: String): Flow<JobAppliesResponse>
	fun getAppliesAndInsert(): Flow<JobAppliesResponse>
}

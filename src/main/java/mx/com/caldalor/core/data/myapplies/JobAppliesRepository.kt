/*
 * Loads the user's job applications from a signed HTTP endpoint and turns each reply into a
 * JobAppliesResponse. Each method builds a cold flow that reads the stored token, makes one
 * blocking OkHttp call on the injected dispatcher and emits at most one result. fetchApplies
 * returns a page of applications as domain objects. getAppliesAndInsert calls the network only
 * when AppliesPreferences reports nothing stored, and it saves the fetched job ids there.
 */
package mx.com.caldalor.core.data.myapplies

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.data.mapper.asDomain
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.preferences.AppliesPreferences
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.myapplies.AppliesResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import java.net.HttpURLConnection

class JobAppliesRepository(
	private val localData: LocalData,
	private val preferences: AppliesPreferences,
	private val network: NetworkClient,
	@Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : AppliesRepository {

	override fun fetchApplies(
		sinceId: String,
	): Flow<JobAppliesResponse> {
		return flow {
			// Network failures and malformed JSON are all folded into a response value, so this
			// flow emits an Error rather than failing.
			val outcome: JobAppliesResponse = try {
				val params = mutableMapOf(
					"countrows" to "20",
					"token" to localData.getToken(),
				)
				val sortedParams = run {
					// sinceid is added only when it is non-empty. Sorting orders the keys
					// countrows, sinceid, token before signing.
					if (sinceId.isNotEmpty()) params["sinceid"] = sinceId
					params.toSortedMap()
				}
				val request = getSignedRequest(
					RequestDto(
						path = "mys/v2_0/job_application/",
						query = sortedParams
					)
				)
				// execute blocks, which is why both flows run on the injected dispatcher, and use
				// closes the response afterwards.
				network.client().newCall(request).execute().use { response ->
					if (response.isSuccessful) {
						val gson = network.gson()
						val json = response.body?.string()

						val data = gson.fromJson(json, AppliesResult::class.java)
						JobAppliesResponse.Applies(
							list = data.response?.jobApps?.map { it.asDomain() } ?: emptyList()
						)
					} else {
						val gson = network.gson()
						val json = response.body?.string()

						val data = gson.fromJson(json, AppliesResult::class.java)
						JobAppliesResponse.Error(
							error = data.errors?.get(0) ?: ServiceError()
						)
					}
				}
			} catch (ex: Exception) {
				JobAppliesResponse.Error(
					error = ServiceError()
				)
			}
			emit(outcome)
		}.flowOn(dispatcher)
	}

	override fun getAppliesAndInsert(): Flow<JobAppliesResponse> {
		return flow<JobAppliesResponse> {
			// A failed lookup counts as "no applies stored yet"
			if (preferences.existsApplies().getOrDefault(false)) {
				emit(JobAppliesResponse.ListInserted(list = emptyList()))
			} else {
				val params = mapOf(
					"countrows" to "50",
					"token" to localData.getToken(),
				)
				val request = getSignedRequest(
					RequestDto(
						path = "mys/v2_0/job_application/",
						query = params,
						method = "GET"
					)
				)
				val outcome: JobAppliesResponse = try {
					network.client().newCall(request).execute().use { response ->

					if (response.code == HttpURLConnection.HTTP_OK) {
						val gson = network.gson()
						val json = response.body?.string()

						val data = gson.fromJson(json, AppliesResult::class.java)
						// Only job ids are kept, and a reply with no jobApps stores and reports an
						// empty list.
						val result = data.response?.jobApps?.map { it.jobId }
							?: emptyList()
						preferences.addAllApplications(result)
						JobAppliesResponse.ListInserted(list = result)
					} else {
						// The non-200 branch and the catch both call initMyApplications before
						// reporting a default ServiceError.
						preferences.initMyApplications()
						JobAppliesResponse.Error(error = ServiceError())
					}
					}
				} catch (ex: Exception) {
					preferences.initMyApplications()
					JobAppliesResponse.Error(error = ServiceError())
				}
				emit(outcome)
			}
		}.flowOn(dispatcher)
	}
}

/*
 * Fetches one job ad's detail from the jobs service and emits it as a JobAdDetailResult.
 * loadJobAdDetail first overwrites the parameters' userId with the stored one and then builds
 * sorted query arguments from them. It signs a GET request that uses the job id as its path and
 * executes it with Firebase Performance instrumentation on the IO dispatcher. Both successful and
 * failed responses are parsed as JobDetailResponse, and any exception becomes a default
 * ServiceError.
 */
package mx.com.caldalor.core.data.jobad

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.util.TreeMap

import mx.com.caldalor.core.data.mapper.asDomain
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.jobad.JobDetailResponse
import mx.com.caldalor.core.model.jobad.QueryParameters
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

class JobAdDetailRepositoryImp @Inject constructor(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher

) : JobAdDetailRepository {

    /**
     * The query map is built in a TreeMap, so keys come out in alphabetical order. Null or empty
     * parameters are left out entirely.
     */
    private fun getArguments(parameters: QueryParameters): Map<String, String> {
        val args = TreeMap<String, String>()

        parameters.sec?.takeIf { it.isNotEmpty() }?.let {
            args["sec"] = it
        }

        parameters.recId?.takeIf { it.isNotEmpty() }?.let {
            args["recid"] = it
        }

        parameters.ui?.takeIf { it.isNotEmpty() }?.let {
            args["ui"] = it
        }
        parameters.jobType?.takeIf { it.isNotEmpty() }?.let {
            args["jobtype"] = it
        }
        parameters.rank?.takeIf { it.isNotEmpty() }?.let {
            args["rank"] = it
        }
        parameters.sessionId?.takeIf { it.isNotEmpty() }?.let {
            args["sessionid"] = it
        }
        parameters.userId?.takeIf { it.isNotEmpty() }?.let {
            args["userid"] = it
        }
        parameters.uuid?.takeIf { it.isNotEmpty() }?.let {
            args["uuid"] = it
        }

        // These two flags are sent on every request, whatever the parameters hold.
        args["showskills"] = "true"
        args["showexpired"] = "true"

        return args
    }

    override fun loadJobAdDetail(parameters: QueryParameters): Flow<JobAdDetailResult> = flow {
        try {
            // This must run before getArguments, because the userid argument and the isLogged flag
            // both read this overwritten value.
            parameters.userId = localData.getUserId()
            val signedRequest = getSignedRequest(
                RequestDto(
                    method = "GET",
                    query = getArguments(parameters),
                    url = "jobs/v1_1/job/",
                    path = parameters.jobId.toString()
                )
            )
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(signedRequest))
            // peekBody copies the whole body before use closes the response, so it can still be
            // read afterwards.
            val responseBody = response.use { it.peekBody(Long.MAX_VALUE) }
            val responseJson = network.gson().fromJson(
                responseBody.string(),
                JobDetailResponse::class.java
            )
            if (response.isSuccessful) {
                val jobAdDetail = responseJson.response?.job?.asDomain()
                val isLogged = !parameters.userId.isNullOrEmpty()

                emit(
                    JobAdDetailResult.Success(
                        jobAdDetail = jobAdDetail,
                        isLogged = isLogged
                    )
                )
            } else {
                // This reports the first server error. An empty errors list throws and lands in
                // the catch below.
                emit(JobAdDetailResult.Error(responseJson.errors?.get(0) ?: ServiceError()))
            }
        } catch (e: Exception) {
            emit(JobAdDetailResult.Error(ServiceError()))
        }
    }.flowOn(dispatcher)
}

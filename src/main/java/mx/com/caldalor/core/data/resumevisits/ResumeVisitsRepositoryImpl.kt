/*
 * Fetches one page of resume visits from the web service and wraps the reply in a
 * ResumeVisitsResultState. Each collection of the cold flow reads the stored token and user id,
 * sends one signed blocking request on the IO dispatcher, and emits Success or Error.
 */
package mx.com.caldalor.core.data.resumevisits

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.resumevisits.ResumeVisitsResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

class ResumeVisitsRepositoryImpl @Inject constructor(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ResumeVisitsRepository {

    override fun getResumeVisits(sinceId: String): Flow<ResumeVisitsResultState> = flow {

        // Page size is fixed at 20, and sinceId and the stored token travel as query parameters.
        val params = mapOf(
            "countrows" to "20",
            "sinceid" to sinceId,
            "token" to localData.getToken()
        )
        val requestDto = RequestDto(
            method = "GET",
            query = params,
            path = String.format("mys/v1_0/account/%s/recruiter_views/", localData.getUserId())
        )

        try {

            // execute() blocks the calling thread, which is why the flow is moved onto the IO
            // dispatcher below.
            network.client().newCall(requestDto.getSignedRequest()).execute().run {
                // The body is parsed before the status check, so error replies can supply their
                // own errors list.
                val resumeVisitsResult = network.gson().fromJson(body?.string(), ResumeVisitsResult::class.java)
                if (isSuccessful) {
                    emit(ResumeVisitsResultState.Success(resumeVisitsResult!!))
                } else {
                    // Reports the first error in the reply, or a default ServiceError when the
                    // list is absent or empty.
                    emit(ResumeVisitsResultState.Error(resumeVisitsResult.errors?.get(0) ?: ServiceError()))
                }
            }
        } catch (e: Exception) {
            // Any failure while calling the service is reported as a generic error
            emit(ResumeVisitsResultState.Error(ServiceError()))
        }
    }.flowOn(dispatcher)
}

/*
 * Sends a job application as one signed POST and turns the HTTP reply into a single ApplyResult,
 * with the work run on the IO dispatcher. jobAdApply starts a sorted query map with the stored
 * token, lets getApplyArgs add the job fields, signs the request and runs it through the Firebase
 * Performance-traced OkHttp client. Status 201 or 303 becomes Success, and any other status or
 * exception becomes Error.
 */
package mx.com.caldalor.core.data.apply

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.error.ErrorDetail
import mx.com.caldalor.core.model.error.ServerResponse
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.utils.Print
import java.net.HttpURLConnection
import java.util.SortedMap
import javax.inject.Inject

class ApplyRepositoryImp @Inject constructor(
    private val network: NetworkClient,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ApplyRepository {

    /**
     * Fills the passed map in place and returns it. jobid, letterid and joborigin are always set;
     * the other fields are added only when non-empty, or non-zero for resumeid, so unset fields
     * stay out of the query.
     */
    private fun getApplyArgs(
        args: SortedMap<String, String>,
        data: ApplyData,
        origin: String
    ): SortedMap<String, String> {

        args["jobid"] = data.jobid.toString()
        args["letterid"] = data.letterId.toString()
        args["joborigin"] = origin

        if (data.recid.isNotEmpty()) args["recid"] = data.recid
        if (data.resumeid != 0) args["resumeid"] = data.resumeid.toString()
        if (data.skills.isNotEmpty()) args["skills"] = data.skills
        if (data.sec.isNotEmpty()) args["sec"] = data.sec
        if (data.ui.isNotEmpty()) args["ui"] = data.ui
        return args
    }

    override fun jobAdApply(data: ApplyData, origin: String): Flow<ApplyResult> = flow {
        try {
            // A SortedMap keeps keys in alphabetical order, for example jobid, joborigin,
            // letterid, then token.
            val args = sortedMapOf<String, String>()

            args["token"] = localData.getToken()

            // data.killerQuestions is inserted verbatim, so it must already be valid JSON; with no
            // questions the body is empty.
            val killerQuestions = if (data.killerQuestions.isNotEmpty()) {
                "{\"killerQuestions\": ${data.killerQuestions}}"
            } else ""

            val request = RequestDto(
                method = "POST",
                url = "mys/v2_0/job_application/",
                body = killerQuestions,
                query = getApplyArgs(args, data, origin)
            ).getSignedRequest()

            FirebasePerfOkHttpClient.execute(network.client().newCall(request)).use { response ->

                when (response.code) {
                    HttpURLConnection.HTTP_CREATED -> emit(ApplyResult.Success(HttpURLConnection.HTTP_CREATED, ""))

                    HttpURLConnection.HTTP_SEE_OTHER -> {
                        // peekBody copies the body without consuming it, and use closes the
                        // response afterwards.
                        val body = response.peekBody(Long.MAX_VALUE).string()
                        val responseData =
                            network.gson().fromJson(body, ApplyResponse::class.java).response
                        // A missing response object or field gives an empty redirect instead of an
                        // error.
                        val applyRedirect = responseData?.applyRedirect ?: ""
                        emit(ApplyResult.Success(HttpURLConnection.HTTP_SEE_OTHER, applyRedirect))
                    }

                    else -> {
                        val body = response.peekBody(Long.MAX_VALUE).string()
                        val error = Gson().fromJson(body, ServerResponse::class.java)

                        // Only the first error is kept and a null list falls back to a blank
                        // ErrorDetail; an empty list throws and ends in the generic catch below.
                        val errorDetail = error.errors?.get(0) ?: ErrorDetail()

                        emit(ApplyResult.Error(errorDetail, body))
                    }
                }

            }

        } catch (e: CancellationException) {
            // Rethrown so that cancelling the collector stops the flow instead of emitting an
            // Error.
            throw e
        } catch (e: Exception) {
            // Any other exception becomes an Error with a default detail and an empty body, so
            // collectors never see it thrown.
            Print.e("jobAdApply", e.message, e.cause)
            emit(ApplyResult.Error(ErrorDetail(), ""))
        }
    }.flowOn(dispatcher)
}

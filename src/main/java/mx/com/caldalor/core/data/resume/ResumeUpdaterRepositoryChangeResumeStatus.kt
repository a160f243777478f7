/*
 * Activates or deactivates the stored resume through one signed POST to the resume endpoint. The
 * sign of status picks the op_type header, and the outcome is emitted as a CandidateResumeResult.
 */
package mx.com.caldalor.core.data.resume

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.resume.ResumeUpdaterResponse
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

internal suspend fun ResumeUpdaterRepository.changeResumeStatusFlow(
    status: Int,
    collector: FlowCollector<CandidateResumeResult>,
) {
    // Any positive status activates, and zero or a negative value deactivates; for example, 1
    // gives activate_resume and 0 or -1 give deactivate_resume.
    val opType = if (status > 0) "activate_resume" else "deactivate_resume"

    val requestDto = RequestDto(
        method = "POST",
        url = "mys/v3_0/resume/",
        headers = hashMapOf("op_type" to opType, "token" to localData.getToken()),
        id = localData.getResumeId().toString(),
    )

    try {
        val response = with(requestDto) {
            FirebasePerfOkHttpClient.execute(network.client().newCall(this.getSignedRequest()))
        }

        // The body is parsed before the status check so that an error response's own error list
        // can be reported.
        val data =
            network.gson().fromJson(response.body?.string(), ResumeUpdaterResponse::class.java)
        if (response.isSuccessful) {
            collector.emit(CandidateResumeResult.Success(data.response))
        } else {
            // Only the first server error is forwarded, and a null error list falls back to a
            // generic ServiceError.
            val error = data.errors?.get(0) ?: ServiceError()
            collector.emit(CandidateResumeResult.Error(error))
        }
    } catch (ex: Exception) {
        collector.emit(CandidateResumeResult.Error(ServiceError()))
    }
}

/*
 * Sends a personal-information update as two signed POST requests: one to the candidate-data
 * endpoint with the phone, one to the resume endpoint with the address. Each value travels in an
 * "updater" header, alongside the stored token and resume id. The phone request runs first, and
 * its response is closed at once because only its status is read. The result reaches the caller as
 * a single ResumeResult emitted into the supplied collector.
 */
package mx.com.caldalor.core.data.resume

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.ResumeUpdaterResponse
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

internal suspend fun ResumeUpdaterRepository.addPersonalInformationFlow(
    arguments: Array<out String>,
    collector: FlowCollector<ResumeResult>,
) {
    // The caller must pass the address first and the phone second, and these reads sit outside the
    // try, so an array with fewer than two entries throws instead of emitting an Error.
    val userAddress = arguments[0]
    val phone = arguments[1]

    val requestDtoAddress = RequestDto(
        method = "POST",
        url = "mys/v3_0/resume/",
        headers = hashMapOf("token" to localData.getToken(), "updater" to userAddress),
        id = localData.getResumeId().toString(),
    )

    val requestDtoPhone = RequestDto(
        method = "POST",
        url = "mys/v2_0/candidate_data/",
        headers = hashMapOf("token" to localData.getToken(), "updater" to phone),
        id = localData.getResumeId().toString(),
    )

    try {
        // The two calls run one after the other on the current thread, and a failure in the phone
        // call skips the address call entirely.
        val responsePhone = with(requestDtoPhone) {
            FirebasePerfOkHttpClient.execute(
                network.client().newCall(
                    this.getSignedRequest()
                )
            ).also { it.close() }
        }
        val responseAddress = with(requestDtoAddress) {
            FirebasePerfOkHttpClient.execute(
                network.client().newCall(
                    this.getSignedRequest()
                )
            )
        }

        // Both requests must succeed. The emitted resume is always read from the address response,
        // and it falls back to an empty Resume().
        if (responseAddress.isSuccessful && responsePhone.isSuccessful) {
            val data = network.gson()
                .fromJson(responseAddress.body?.string(), ResumeUpdaterResponse::class.java)

            collector.emit(ResumeResult.Updated(data.response?.resume ?: Resume()))
        } else {
            responseAddress.close()
            collector.emit(ResumeResult.Error(ServiceError()))
        }
    } catch (ex: Exception) {
        // An I/O failure, a parsing failure or a null result from parsing ends here as a generic
        // ServiceError, so the caller always gets exactly one emission once the try is reached.
        collector.emit(ResumeResult.Error(ServiceError()))
    }
}

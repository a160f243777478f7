/*
 * Fetches location data for a postal code with a signed GET that carries no extra headers. The
 * code is appended to the lookup path, and the outcome is emitted as a StateLookUpResult.
 */
package mx.com.caldalor.core.data.resume

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.lookup.LookUpResult
import mx.com.caldalor.core.model.lookup.PostalCode
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

internal suspend fun ResumeUpdaterRepository.getPostalCodeDataFlow(
    code: String,
    collector: FlowCollector<StateLookUpResult>,
) {

    val requestDto = RequestDto(
        method = "GET",
        url = "lookup/v1_0/postalcode/$code",
        headers = emptyMap(),
    )

    try {
        val response = with(requestDto) {
            FirebasePerfOkHttpClient.execute(
                network.client().newCall(
                    this.getSignedRequest(),
                ),
            )
        }
        val dataResp =
            network.gson().fromJson(response.body?.string(), LookUpResult::class.java)
        if (response.isSuccessful) {
            // Only the first postal-code entry is kept, and a missing response or list yields
            // Success carrying null, so collectors must accept a null PostalCode; an empty list
            // throws and is reported through the catch below.
            val data: PostalCode? = dataResp.response?.postalCode?.get(0)
            collector.emit(StateLookUpResult.Success(data))
        } else {
            // On a failing status the server's first parsed error is forwarded, or a generic
            // ServiceError when the body held none.
            collector.emit(StateLookUpResult.Error(dataResp.errors?.get(0) ?: ServiceError()))
        }
    } catch (ex: Exception) {
        collector.emit(StateLookUpResult.Error(ServiceError()))
    }
}

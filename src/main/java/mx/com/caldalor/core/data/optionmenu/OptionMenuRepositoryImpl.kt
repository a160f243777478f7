/*
 * Registers this device by sending a signed POST with the push token, Android id and stored
 * session token, then turns the HTTP reply into an OptionMenuResult. Everything runs inside a cold
 * flow on the injected IO dispatcher, so each collection sends a new request. Success or Error is
 * emitted once, and exceptions never reach the collector.
 */
package mx.com.caldalor.core.data.optionmenu

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.notifications.RegisterDeviceResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.sources.Arguments
import okhttp3.Request

class OptionMenuRepositoryImpl @Inject constructor(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
): OptionMenuRepository {

    override fun registerDevice(deviceToken: String): Flow<OptionMenuResult> {
        val url ="sum/v2_0/device_registration/"

        return flow {
            // LocalData is read when the flow is collected, not when registerDevice is called.
            val params = mapOf(
                "device_token" to deviceToken,
                "device_type" to Arguments.ANDROID,
                "device_uniqueid" to localData.getAndroidId(),
                "token" to localData.getToken()
            )

            val requestDto = RequestDto(
                "POST",
                params,
                null,
                null,
                url
            )
            try {
                // Signing sits inside the try, so a signing failure also ends as an Error.
                val signedRequest: Request = requestDto.getSignedRequest()
                val okHttpResponse: okhttp3.Response =
                    FirebasePerfOkHttpClient.execute(network.client().newCall(signedRequest))
                // A null body becomes the literal text "null" rather than a null String.
                val responseString = okHttpResponse.body?.string().toString()
                // Parsing comes before the status check, so a malformed body on any status throws
                // into the catch branch.
                val response = network.gson().fromJson(
                    responseString,
                    RegisterDeviceResult::class.java)
                // A 404 counts as success when no device token was sent
                if (okHttpResponse.code == HttpURLConnection.HTTP_CREATED || okHttpResponse.code == HttpURLConnection.HTTP_OK
                    || (okHttpResponse.code == HttpURLConnection.HTTP_NOT_FOUND && deviceToken.isEmpty()) ) {
                    emit(OptionMenuResult.Success(response, responseString))
                } else {
                    // Only the first listed error is kept; a null list falls back to an empty
                    // ServiceError.
                    val error = response.errors?.get(0) ?: ServiceError()
                    emit(OptionMenuResult.Error(error))
                }

            } catch (ex: Exception) {
                // Network, signing and parse failures all become the same default ServiceError.
                emit(OptionMenuResult.Error(ServiceError()))
            }
        }.flowOn(dispatcher)
    }
}

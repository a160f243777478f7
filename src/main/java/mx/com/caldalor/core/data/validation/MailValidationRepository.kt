/*
 * Checks an email address against a remote validation service and reports the verdict as a cold
 * Flow of ValidationResult. Each collection builds a GET request, signs it and runs it
 * synchronously with OkHttp's execute(). flowOn moves that blocking work to the injected IO
 * dispatcher. A successful response emits Success. Any other response has its body parsed with the
 * client's Gson into an ErrorEmailResponse.
 */
package mx.com.caldalor.core.data.validation

import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.model.validation.ErrorEmailResponse
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

class MailValidationRepository @Inject constructor(
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ValidationRepository {

    override fun validateEmail(email: String): Flow<ValidationResult> = flow {
        // Encoding the address keeps characters such as + or & from breaking the query string.
        val url = "https://validation-api.example/prod/validate?emailaddress=" +
            URLEncoder.encode(email, "UTF-8")
        val request = RequestDto(
            method = "GET",
            url = url
        )
        val signed = request.getSignedRequest(true)
        val response = network.client().newCall(signed).execute()
        if (response.isSuccessful) {
            response.close()
            emit(ValidationResult.Success)
        } else {
            // The service explains in the body why the address was rejected
            val body = response.body?.string()
            val error = network.gson().fromJson(body, ErrorEmailResponse::class.java)
            emit(ValidationResult.Error(response = error!!))
        }
    }.flowOn(dispatcher)
}

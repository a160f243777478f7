/*
 * Fetches a legal document with a signed GET request on the NetworkClient's OkHttp client, timed
 * through Firebase Performance, and exposes the outcome as a TermsResult flow. Each collection
 * runs on the injected IO dispatcher. The body is parsed with the client's Gson into LegalData,
 * and the flow emits Success with Base64 content or Error.
 */
package mx.com.caldalor.core.data.account.terms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import java.util.Base64
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.model.account.LegalData

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

class TermsRepositoryImpl @Inject constructor(
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : TermsRepository {

    override fun getTerms(sub: String): Flow<TermsResult> = flow {
        try {

            val request = RequestDto(
                method = "GET",
                url = "legal-docs/v1/documents/",
                id = sub
            )

            val response = FirebasePerfOkHttpClient.execute(
                network.client().newCall(request.getSignedRequest())
            )
            if (response.isSuccessful) {
                // use closes the response after the peek; Long.MAX_VALUE lets peekBody copy the
                // whole body, so payload stays readable once the response is closed.
                val payload = response.use { it.peekBody(Long.MAX_VALUE) }
                val result = network.gson().fromJson(payload.string(), LegalData::class.java)
                // The legal document content is returned to callers Base64-encoded
                val base64String = result.content!!
                    .toByteArray(Charsets.UTF_8)
                    .let { Base64.getEncoder().encodeToString(it) }
                emit(
                    TermsResult.Success(
                        terms = base64String
                    )
                )

            } else {
                // Closed explicitly because the use block in the success branch is not reached on
                // this path.
                response.close()
                emit(TermsResult.Error)
            }
        } catch (e: Exception) {
            // Network failures, parse failures and a null content hitting the !! above all end
            // here as Error instead of an exception.
            emit(TermsResult.Error)
        }

    }.flowOn(dispatcher)
}

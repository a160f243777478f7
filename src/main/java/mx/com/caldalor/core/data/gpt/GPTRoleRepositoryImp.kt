/*
 * Sends a role description request to the backend and emits the reply text as a string. The stored
 * user id is written into the request before it is serialized to JSON and signed. The call runs
 * with Firebase Performance instrumentation, on the IO dispatcher through flowOn. An empty string
 * stands for any failure.
 */
package mx.com.caldalor.core.data.gpt

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.gpt.GPTRoleRequest
import mx.com.caldalor.core.model.gpt.GPTRoleResponse
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest

class GPTRoleRepositoryImp @Inject constructor(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : GPTRoleRepository {

    override fun generateDescription(request: GPTRoleRequest) = flow {
        try {
            // This changes the caller's request object, so the serialized body carries the locally
            // stored user id.
            request.user = localData.getUserId()

            val signedRequest = getSignedRequest(
                RequestDto(
                    method = "POST",
                    body = network.gson().toJson(request),
                    url = "occ/improve-role-desc/"
                )
            )

            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(signedRequest))

            // use closes the response after reading it. A non-successful status yields an empty
            // string instead of an error.
            response.use {
                if (response.isSuccessful) {
                    val payload = network.gson().fromJson(
                        response.body?.string(),
                        GPTRoleResponse::class.java
                    ).text
                    emit(payload)
                } else {
                    emit("")
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, including network or JSON parsing failures, is also reported
            // as an empty string.
            emit("")
        }
    }.flowOn(dispatcher)
}

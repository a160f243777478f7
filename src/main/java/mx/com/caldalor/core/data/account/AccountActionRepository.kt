/*
 * Sends signed POST requests for account actions and turns each HTTP response into one value,
 * emitted by a cold Flow whose upstream runs on the injected dispatcher through flowOn. Each
 * method builds a RequestDto, signs it with getSignedRequest, executes it blocking through
 * FirebasePerfOkHttpClient on the shared client, and closes the response with use. Non-success
 * codes and caught exceptions become fallback values (false, a false pair with empty text, or an
 * Error response) rather than being thrown to the collector. Mail, token and user id are read from
 * localData inside the flow body, so they are taken when the flow is collected, not when the
 * method is called.
 */
package mx.com.caldalor.core.data.account

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson

import java.net.HttpURLConnection
import java.util.HashMap
import java.util.TreeMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.account.AccountResult
import mx.com.caldalor.core.model.account.IsNewAccount
import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.network.okhttp.RequestDto
import mx.com.caldalor.core.network.okhttp.getSignedRequest
import mx.com.caldalor.core.network.sources.Parameters

/**
 * The dispatcher defaults to Dispatchers.IO; the blocking execute calls below depend on flowOn to
 * keep them off the collector's context.
 */
class AccountActionRepository(
    private val localData: LocalData,
    private val network: NetworkClient,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AccountRepository {

    /**
     * Emits false both for a non-2xx response and for any exception, so false cannot tell "not
     * new" apart from "check failed".
     */
    override fun checkIsNewAccount(identityId: String): Flow<Boolean> = flow {
        try {
            val json = network.gson().toJson(mapOf("identity_id" to identityId))
            val requestDto = RequestDto(method = "POST", body = json, url = "webhook/v1_1/isnewaccount")
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(requestDto.getSignedRequest()))
            response.use {
                if (!it.isSuccessful) {
                    emit(false)
                } else {
                    // let is applied without ?. so a null body reaches fromJson, which yields
                    // null; reading isNewAccount on it then throws and the catch below emits
                    // false.
                    it.body?.string().let { bodyString ->
                        val isNewAccount = network.gson().fromJson(bodyString, IsNewAccount::class.java)
                        emit(isNewAccount.isNewAccount)
                    }
                }
            }
        } catch (e: Exception) {
            emit(false)
        }
    }.flowOn(dispatcher)


    /**
     * The pair is (success, raw body text); the text is empty on failure or when the body is null.
     */
    override fun getDataFromToken(token: String): Flow<Pair<Boolean, String>> = flow {
        try {
            val requestDto = RequestDto(
                method = "POST",
                id = token,
                url = "mys/v1_0/account_token/"
            )
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(requestDto.getSignedRequest()))
            response.use {
                if (it.isSuccessful) {
                    emit(Pair(true, it.body?.string().orEmpty()))
                } else {
                    emit(Pair(false, ""))
                }
            }
        } catch (e: Exception) {
            emit(Pair(false, ""))
        }
    }.flowOn(dispatcher)

    /**
     * The updater map is serialized to a JSON string and sent as one form field, with userOrMail
     * as the request id.
     */
    override fun recoverPassword(userOrMail: String): Flow<AccountResponse> = flow {
        val updaterBody = mapOf("token_type" to Parameters.RESET_PASSWORD)
        val request = RequestDto(
            method = "POST",
            form = mapOf("updater" to network.gson().toJson(updaterBody)),
            url = "mys/v1_0/account_token/",
            id = userOrMail
        )

        try {
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(request.getSignedRequest()))

            response.use {
                // Only 200 and 201 count as success here, whereas the other methods accept any 2xx
                // through isSuccessful.
                if (response.code == HttpURLConnection.HTTP_OK || response.code == HttpURLConnection.HTTP_CREATED) {
                    emit(AccountResponse.Success)
                } else {
                    // The error body is parsed as AccountResult and only its first error is
                    // reported; a 204 would also land here, since it is neither 200 nor 201.
                    val accountResult = network.gson().fromJson(response.body?.string(), AccountResult::class.java)
                    if (!accountResult.errors.isNullOrEmpty()) {
                        // The elvis covers a null first element even when the list is non-empty.
                        emit(AccountResponse.Error(accountResult.errors?.get(0) ?: ServiceError()))
                    } else {
                        emit(AccountResponse.Error(ServiceError()))
                    }
                }
            }
        } catch (e: Exception) {
            emit(AccountResponse.Error(ServiceError()))
        }
    }.flowOn(dispatcher)

    /**
     * Requests a "new_account" token for the mail stored in localData; any non-2xx response is
     * reported as a default ServiceError without reading the body.
     */
    override fun sendActivationEmail(): Flow<AccountResponse> = flow {
        try {
            val updaterBody = HashMap<String, String>()
            updaterBody["token_type"] = "new_account"
            val updaterJson = Gson().toJson(updaterBody)
            val formBody = TreeMap<String, String>()
            formBody["updater"] = updaterJson

            val request = RequestDto(
                method = "POST",
                form = formBody,
                url = "mys/v1_0/account_token/",
                id = localData.getMail()
            )
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(request.getSignedRequest()))
            response.use {
                if (it.isSuccessful) {
                    emit(AccountResponse.Success)
                } else {
                    emit(AccountResponse.Error(ServiceError()))
                }
            }
        } catch (e: Exception) {
            emit(AccountResponse.Error(ServiceError()))
        }
    }.flowOn(dispatcher)

    /**
     * The caller's updater string is sent as-is as a form field, next to the stored token, with
     * the stored user id as the request id.
     */
    override fun updateAccount(updater: String): Flow<AccountResponse> = flow {
        val updaterBody =
            mapOf(
                "token" to localData.getToken(),
                "updater" to updater
            )

        val request = RequestDto(
            method = "POST",
            form = updaterBody,
            url = "mys/v1_0/account/",
            id = localData.getUserId()
        )

        try {
            val response = FirebasePerfOkHttpClient.execute(network.client().newCall(request.getSignedRequest()))
            response.use {
                // Any 2xx is success; otherwise the first error from the body is emitted as in
                // recoverPassword.
                when (response.isSuccessful) {
                    true -> emit(AccountResponse.Success)
                    else -> {
                        val result = network.gson().fromJson(response.body?.string(), AccountResult::class.java)
                        if (!result.errors.isNullOrEmpty()) {
                            emit(AccountResponse.Error(result.errors?.get(0) ?: ServiceError()))
                        } else {
                            emit(AccountResponse.Error(ServiceError()))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            emit(AccountResponse.Error(ServiceError()))
        }
    }.flowOn(dispatcher)

}

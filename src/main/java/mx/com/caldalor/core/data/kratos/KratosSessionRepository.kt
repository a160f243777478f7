/*
 * KratosSessionRepository implements KratosRepository by calling KratosClient's login,
 * registration and verification form endpoints, and passes social login and token exchange to
 * functions in the same package. Each method returns a cold Flow that makes its blocking execute()
 * calls only when collected, and flowOn moves that work onto ioDispatcher. Fetched forms get the
 * flow id copied into their UI and their nodes reordered by orderUI before being emitted as
 * SuccessForm. A successful login or registration post first stores the session in
 * tokenPreferences and then emits SuccessAuth. Failures become KratosRepositoryResponse.Error
 * values, and field error ids from a rejected post are passed to the caller's onError callback
 * instead.
 */
package mx.com.caldalor.core.data.kratos

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.preferences.TokenPreferences
import mx.com.caldalor.core.model.kratos.ErrorResponse
import mx.com.caldalor.core.model.kratos.KratosResponse
import mx.com.caldalor.core.model.kratos.SessionResponse
import mx.com.caldalor.core.model.kratos.SessionToken
import mx.com.caldalor.core.model.kratos.UserInterface
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.kratos.KratosClient
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.core.data.kratos.completeSocialLogin as completeSocialLoginFlow
import mx.com.caldalor.core.data.kratos.getTokenFromScrappy as getTokenFromScrappyFlow
import mx.com.caldalor.core.data.kratos.refreshTokenFromScrappy as refreshTokenFromScrappyFlow
import java.net.HttpURLConnection

/**
 * localData supplies the stored name and mail, tokenPreferences keeps the Kratos session and
 * email, and ioDispatcher runs every returned flow.
 */
class KratosSessionRepository(
    internal val localData: LocalData,
    internal val tokenPreferences: TokenPreferences,
    internal val network: NetworkClient,
    internal val kratosClient: KratosClient,
    @Dispatcher(AppDispatcher.IO) private val ioDispatcher: CoroutineDispatcher
) : KratosRepository {

    /**
     * The aliased function takes authCode second, ahead of cookie and exchangeCode, so the
     * arguments are reordered here on purpose.
     */
    override fun completeSocialLogin(
        url: String,
        cookie: String,
        exchangeCode: String,
        authCode: String
    ): Flow<KratosRepositoryResponse> =
        completeSocialLoginFlow(url, authCode, cookie, exchangeCode).flowOn(ioDispatcher)

    /**
     * Emits a single value read from localData and then completes; it makes no network call.
     */
    override fun fetchNameAndEmail(): Flow<SuccessRepositoryState> = flow {
        emit(
            SuccessRepositoryState.SuccessAnimationData(
                localData.getName(),
                localData.getMail()
            )
        )
    }.flowOn(ioDispatcher)

    /**
     * Returns the id of the first message whose type is "error", or -1 when the response, its ui
     * or its messages are null or none is an error; e.g. messages [info 10, error 42, error 7]
     * give 42.
     */
    internal fun hasError(errorBody: KratosResponse?): Int {
        var errorId = -1
        // The labelled run gives return@loop a target outside forEach, so scanning stops at the
        // first error match.
        kotlin.run loop@{
            errorBody?.ui?.messages?.forEach { if (it.type == "error") {
                errorId = it.id
                return@loop
            }}
        }
        return errorId
    }

    override fun fetchLoginForm(): Flow<KratosRepositoryResponse> = flow {
        try {
            val identity = kratosClient.getLoginForm().execute()
            if (identity.isSuccessful) {
                // The flow id is copied into the UI so the form carries the id its later post must
                // use.
                identity.body()!!.ui.flowId = identity.body()!!.id
                // Nodes named provider, identifier and password come first in that order, and any
                // other node follows them.
                val ui = orderUI(identity.body()!!.ui, listOf("provider", "identifier", "password"))
                val exchangeCode = identity.body()!!.exchangeCode
                emit(KratosRepositoryResponse.SuccessForm(ui, exchangeCode = exchangeCode))
            } else
                emit(KratosRepositoryResponse.Error(identity.code(), identity.message()))
        } catch (e: Exception) {
            // Any failure, including the NullPointerException from !! on a missing body, becomes a
            // 500 error.
            emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "service unavailable"))
        }
    }.flowOn(ioDispatcher)

    override fun fetchRegistrationForm(): Flow<KratosRepositoryResponse> = flow {
        try {
            val identity = kratosClient.getRegistrationForm().execute()
            if (identity.isSuccessful) {
                // As with the login form, the registration flow id is stored on its UI before the
                // nodes are reordered.
                identity.body()!!.ui.flowId = identity.body()!!.id
                val ui = orderUI(
                    identity.body()!!.ui,
                    listOf("provider", "traits.name.first", "traits.name.last", "traits.email", "password")
                )
                val exchangeCode = identity.body()!!.exchangeCode
                emit(KratosRepositoryResponse.SuccessForm(ui, exchangeCode = exchangeCode))
            } else
                emit(KratosRepositoryResponse.Error(identity.code(), identity.message()))
        } catch (e: Exception) {
            emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "service unavailable"))
        }
    }.flowOn(ioDispatcher)

    /**
     * Emits only the stored name, where fetchNameAndEmail also emits the mail.
     */
    override fun fetchUserData(): Flow<SuccessRepositoryState> = flow {
        emit(SuccessRepositoryState.SuccessAnimation(localData.getName()))
    }.flowOn(ioDispatcher)

    /**
     * Uses two calls: it creates a verification flow and then posts a code request for the stored
     * Kratos email to that flow.
     */
    override fun fetchVerificationFlow(): Flow<KratosRepositoryResponse> = flow {
        try {
            val verificationFlow = kratosClient.getVerificationFlow().execute()
            if (verificationFlow.isSuccessful) {
                // A missing body leaves the flow id empty and the post is still attempted with it.
                val flowId = verificationFlow.body()?.id ?: ""
                val mail = tokenPreferences.getKratosEmail().getOrDefault("")
                val request = JsonObject()
                request.addProperty("email", mail)
                request.addProperty("method", "code")
                // The code field is sent empty because this post only asks for a code and submits
                // none.
                request.addProperty("code","")
                val identity = kratosClient.postVerificationForm(flowId, request).execute()
                if (identity.isSuccessful) {
                    val ui = identity.body()!!.ui
                    val postedFlowId = identity.body()!!.id
                    // The emitted flow id comes from the post response rather than from the first
                    // call, along with the email the request was made for.
                    emit(KratosRepositoryResponse.SuccessForm(ui,flowId = postedFlowId, email = mail ?: ""))
                } else emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "service unavailable"))
            } else emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "service unavailable"))
        } catch (e: Exception) {
            emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "service unavailable"))
        }
    }.flowOn(ioDispatcher)

    override fun fetchVerificationForm(flowId: String): Flow<KratosRepositoryResponse> = flow {
        try {
            val identity = kratosClient.getVerificationForm(flowId).execute()
            if (identity.isSuccessful) {
                identity.body()!!.ui.flowId = identity.body()!!.id
                // The verification form lists the code node first and the method node second.
                val ui = orderUI(identity.body()!!.ui, listOf("code", "method"))
                emit(KratosRepositoryResponse.SuccessForm(ui))
            } else
                emit(KratosRepositoryResponse.Error(identity.code(), identity.message()))
        } catch (e: Exception) {
            emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "service unavailable"))
        }
    }.flowOn(ioDispatcher)

    /**
     * refreshTokenFromScrappy and getTokenFromScrappy only delegate to the aliased package
     * functions and move them onto ioDispatcher.
     */
    override fun refreshTokenFromScrappy(sessionToken: SessionToken): Flow<KratosRepositoryResponse> =
        refreshTokenFromScrappyFlow(sessionToken).flowOn(ioDispatcher)

    override fun getTokenFromScrappy(sessionToken: String, name: String, email: String): Flow<KratosRepositoryResponse> =
        getTokenFromScrappyFlow(sessionToken, name, email).flowOn(ioDispatcher)


    /**
     * Delegates to a same-named function that takes isRegistration first and flowId second.
     */
    override fun postSocialLogin(flowId: String, isRegistration: Boolean): Flow<KratosRepositoryResponse> =
        postSocialLogin(isRegistration, flowId).flowOn(ioDispatcher)

    /**
     * On success the session is stored before SuccessAuth is emitted, so collectors see the saved
     * session once they receive it.
     */
    override fun postLoginForm(
        flowId: String,
        form: JsonObject,
        onError: (id:Int) -> Unit
    ): Flow<KratosRepositoryResponse> = flow {
        try {
            val identity = kratosClient.postLoginForm(flowId, form).execute()
            if (identity.isSuccessful) {
                val response = identity.body()!!
                tokenPreferences.setKratosSession(
                    uuid = response.session.identity.id,
                    sessionToken = response.sessionToken,
                    traits = response.session.identity.traits
                )
                emit(KratosRepositoryResponse.SuccessAuth(response))
            } else {
                val errorBody = identity.errorBody()
                if (errorBody != null) {
                    // errorBody.string() consumes the body, so it is read only this once.
                    val errorResponse = Gson().fromJson<ErrorResponse>(errorBody.string(), ErrorResponse::class.java)
                    val ids = arrayListOf<Int>()
                    // Top-level message ids are collected before node message ids; e.g. top [11]
                    // and nodes [[21], [31]] give [11, 21, 31], and onError receives 11.
                    errorResponse.ui.messages?.forEach {ids.add(it.id)}
                    errorResponse.ui.nodes.forEach { node ->
                        node.messages?.forEach { ids.add(it.id) }
                    }
                    if (ids.isNotEmpty())
                        // In this case onError is the only result and the flow completes without
                        // emitting anything.
                        onError(ids[0])
                    else emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "service unavailable"))

                } else
                    emit(KratosRepositoryResponse.Error(identity.code(), identity.message()))
            }
        } catch (e: Exception) {
            emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "service unavailable"))
        }
    }.flowOn(ioDispatcher)

    /**
     * Follows the same steps as postLoginForm against the registration endpoint, including storing
     * the session and reporting only the first error id.
     */
    override fun postRegistrationForm(
        flowId: String,
        form: JsonObject,
        onError: (id:Int) -> Unit
    ): Flow<KratosRepositoryResponse> = flow {
        try {
            val identity = kratosClient.postRegistrationForm(flowId, form).execute()
            if (identity.isSuccessful) {
                val response = identity.body()!!
                tokenPreferences.setKratosSession(
                    uuid = response.session.identity.id,
                    sessionToken = response.sessionToken,
                    traits = response.session.identity.traits
                )
                emit(KratosRepositoryResponse.SuccessAuth(response))
            } else {
                val errorBody = identity.errorBody()
                if (errorBody != null) {
                    val errorResponse = Gson().fromJson<ErrorResponse>(errorBody.string(), ErrorResponse::class.java)
                    val ids = arrayListOf<Int>()
                    errorResponse.ui.messages?.forEach {ids.add(it.id)}
                    errorResponse.ui.nodes.forEach { node ->
                        node.messages?.forEach { ids.add(it.id) }
                    }
                    if (ids.isNotEmpty())
                        onError(ids[0])
                    else emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "service unavailable"))
                } else
                    emit(KratosRepositoryResponse.Error(identity.code(), identity.message()))
            }
        } catch (e: Exception) {
            emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, "service unavailable"))
        }
    }.flowOn(ioDispatcher)

    override fun postVerificationForm(
        flowId: String,
        form: JsonObject,
        onError: (id:Int) -> Unit
    ): Flow<KratosRepositoryResponse> = flow {
        try {
            val identity = kratosClient.postVerificationForm(flowId, form).execute()
            // The body stays null for a non-success response, and the state check below relies on
            // that.
            var response = identity.body()
            // 410 Gone: the flow expired, retry with the new flow id from the error body
            if (response==null && identity.code() == HttpURLConnection.HTTP_GONE ) {
                // If the 410 response has no error body, Gson returns null and reading newFlowId
                // throws, which leads to the catch branch.
                val expiredFlow = Gson().fromJson(identity.errorBody()?.string(), KratosResponse::class.java)
                // The retry is made once and reuses the same form; its null body on failure falls
                // to the error mapping below.
                val retry = kratosClient.postVerificationForm(expiredFlow.newFlowId, form).execute()
                response = retry.body()
            }

            // Only the state passed_challenge counts as success, and a null response takes the
            // else branch.
            if (response?.state == "passed_challenge") {
                emit(KratosRepositoryResponse.SuccessLogin)
            }
            else {
                // A null response gives -1 here, so it produces Error(0, RELOAD_FORM).
                val errorId = hasError(response)
                // Only a positive id counts as an alert, so the ids 0 and -1 both only reload the
                // form.
                if (errorId > 0) {
                    emit(KratosRepositoryResponse.Error(errorId, RELOAD_FORM_WITH_ALERT))
                } else emit(KratosRepositoryResponse.Error(0, RELOAD_FORM))
            }
        } catch (e: Exception) {
            // Unlike the other methods, exceptions here carry RELOAD_FORM_WITH_ALERT rather than a
            // plain text message.
            emit(KratosRepositoryResponse.Error(HttpURLConnection.HTTP_INTERNAL_ERROR, RELOAD_FORM_WITH_ALERT))
        }
    }.flowOn(ioDispatcher)

    /**
     * Changes the nodes of the given ui in place and returns the same object.
     */
    private fun orderUI(ui: UserInterface, order: List<String>): UserInterface {
        // If a name appears twice in order, associate keeps its last index.
        val positionByName = order.withIndex().associate { it.value to it.index }
        // Unlisted names sort to order.size, after every listed node, and sortedBy is stable so
        // ties keep their original order; e.g. order [provider, identifier, password] and nodes
        // [csrf, password, identifier] give [identifier, password, csrf].
        ui.nodes = ui.nodes.sortedBy { positionByName[it.attributes.name] ?: order.size }
        return ui
    }
}

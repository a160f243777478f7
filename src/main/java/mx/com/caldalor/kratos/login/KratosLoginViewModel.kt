/*
 * Runs a login screen's state: it checks email and password input, posts it through the repository
 * and runs a two-step social login, and reports progress through StateFlows that the UI observes.
 * Field edits build up in formMap until login checks and posts them. socialLogin saves a cookie, a
 * redirect URL and an exchange code, and completeSocialLogin later sends them, so socialLogin has
 * to run first. Every auth result passes through collectResult, which fetches a token with
 * getTokenFromScrappy and feeds that result back into itself until SuccessLogin sets the final
 * state and registers the device. Analytics events are launched on the injected dispatcher along
 * the way.
 */
package mx.com.caldalor.kratos.login

import android.app.Activity
import android.content.Context
import android.util.Patterns

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject

import java.util.TreeMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mx.com.caldalor.App
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.account.model.RegisterDeviceFMS
import mx.com.caldalor.core.data.account.AccountRepository
import mx.com.caldalor.core.data.account.AccountResponse
import mx.com.caldalor.core.data.kratos.KratosRepository
import mx.com.caldalor.core.data.kratos.KratosRepositoryResponse
import mx.com.caldalor.core.database.preferences.TokenPreferences
import mx.com.caldalor.core.model.kratos.SessionResponse
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.kratos.KratosErrorCatalog
import mx.com.caldalor.remoteconfig.RemoteConfig
import mx.com.caldalor.utils.tagManager.AWSTracking

/**
 * The context is used only to look up error strings for tracking, and the dispatcher runs the
 * tracking calls and device registration.
 */
class KratosLoginViewModel(
    private val repository: KratosRepository,
    private val accountRepository: AccountRepository,
    private val tokenPreferences: TokenPreferences,
    private val context: Context,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts at Load, takes each emission of fetchLoginForm, and goes back to Load after a
     * successful login.
     */
    private val _formState = MutableStateFlow<KratosRepositoryResponse>(KratosRepositoryResponse.Load)
    val formState: Flow<KratosRepositoryResponse> = _formState
    /**
     * Null means no flow is running and restartFlow returns here; most operations set Loading
     * first, but forgotPassword does not.
     */
    private val _sessionState = MutableStateFlow<SessionState?>(null)
    val sessionState: StateFlow<SessionState?> = _sessionState
    /**
     * Holds the URL the UI should open for social login; an empty string marks a failed request or
     * a reset, and null is only the starting value.
     */
    private val _showSocialLoginState = MutableStateFlow<String?>(null)
    val showSocialLoginState: StateFlow<String?> = _showSocialLoginState
    private val _showSocial = MutableStateFlow(false)
    val showSocial: StateFlow<Boolean> = _showSocial

    init {
        // The callback may arrive later, so showSocial stays false until then, and also whenever
        // the fetched value is anything other than true, including null.
        RemoteConfig().fetchValue("social_login_android_prod", false) {
            _showSocial.value = it == true
        }
    }

    /**
     * Each change builds a new map, so a repeated key keeps only its latest value; login copies
     * every entry into the request body, and validation reads only "identifier" and "password".
     */
    private var formMap by mutableStateOf(mapOf<String, String>())
    /**
     * These four values carry the social handshake between socialLogin, completeSocialLogin and
     * collectResult; they are overwritten by later flows but never cleared.
     */
    private var exchangeCode = ""
    private var redirectUrl = ""
    private var oryCookie = ""
    private var sessionId = ""


    fun onFormChange(key: String, value: String) {
        formMap = formMap + Pair(key, value)
    }

    fun loadings() {
        _sessionState.value = SessionState.Loading
    }

    fun restartFlow() {
        _sessionState.value = null
    }

    /**
     * Sets an empty string instead of null, then moves the session state to Loading.
     */
    fun resetSocialLoginState() {
        _showSocialLoginState.value = ""
        loadings()
    }

    /**
     * A screen event is sent for each emission, so a repository that emits several times reports
     * several screen views.
     */
    fun fetchForm(activity: Activity) = viewModelScope.launch {
        repository.fetchLoginForm().collect {
            sendScreenTracking(activity)
            _formState.value = it
        }
    }

    // Returns -1 when the form is valid, otherwise the error code
    private fun getError(formData: Map<String, String>): Int {
        formData["identifier"].orEmpty().let {
            if (it.isEmpty())
                return IDENTIFIER
            if (!Patterns.EMAIL_ADDRESS.matcher(it).matches())
                return EMAIL
        }
        formData["password"].orEmpty().let {
            if (it.isEmpty())
                return PASSWORD
            if (it.length < 8)
                return PASSWORD_LENGTH
        }
        return -1
    }

    fun login(flowId: String) = viewModelScope.launch {
        loadings()
        getError(formMap).let { errorId ->
            if (errorId != -1) {
                sendTrackEventError(loginType = "occ", loginResult = "not_success", errorCode = errorId)
                _sessionState.value = SessionState.Error(errorId)
                return@launch
            }
            // Every form entry becomes a string property of the body, including keys other than
            // identifier and password.
            JsonObject().apply {
                formMap.forEach {
                    this.addProperty(it.key, it.value)
                }
            }.also {
                // Failure codes reported through onError go straight to the session state, apart
                // from the flow's own emissions.
                val flow = repository.postLoginForm(
                    flowId = flowId,
                    form = it,
                    onError = { code ->
                        sendTrackEventError(loginType = "occ", loginResult = "login_attempt", errorCode = code)
                        _sessionState.value = SessionState.Error(code)
                    }
                )
                try {
                    // Each emission logs a login attempt before it is processed.
                    flow.collect { kratosResponse ->
                        sendLoginTracking("login_attempt", "occ", "login_attempt", "")
                        collectResult(kratosResponse)
                    }
                } catch (e: Exception) {
                    // An exception thrown while collecting ends the attempt with an error state
                    // and a not_success event, and the coroutine does not crash.
                    sendTrackEventError(loginType = "occ", loginResult = "not_success", errorCode = errorId)
                    _sessionState.value = SessionState.Error(errorId)
                }
            }
        }
    }

    fun socialLogin(flowId: String, newExchangeCode: String) = viewModelScope.launch {
        loadings()
        // Saved before the request so that completeSocialLogin can send it later.
        exchangeCode = newExchangeCode
        repository.postSocialLogin(flowId).collect {
            if (it is KratosRepositoryResponse.SocialForm) {
                // Keeps only the text before the first ';'. For example, "a=1; Path=/" becomes
                // "a=1", and a cookie with no ';' is kept whole.
                oryCookie = it.cookie.split(";")[0]
                redirectUrl = it.url
                _showSocialLoginState.value = it.url
            } else {
                _showSocialLoginState.value = ""
            }
        }
    }

    fun completeSocialLogin(authCode: String) = viewModelScope.launch {
        loadings()
        // Uses the values saved by socialLogin; if socialLogin never ran, the starting empty
        // strings are sent.
        repository.completeSocialLogin(
            url = redirectUrl,
            cookie = oryCookie,
            exchangeCode = exchangeCode,
            authCode = authCode
        ).collect {
            // Errors here become SocialLoginError with a code, not collectResult's ErrorMessage.
            // Other results are passed on with socialLogin and isConfirmed both true.
            if (it is KratosRepositoryResponse.Error) {
                _sessionState.value = SessionState.SocialLoginError(it.code)
            } else {
                collectResult(it, true, true)
            }
        }
    }

    /**
     * socialLogin picks the tracking labels and lets an unverified session continue, and
     * isConfirmed is passed into the final SuccessLogin state.
     */
    private fun collectResult(result: KratosRepositoryResponse, socialLogin: Boolean = false, isConfirmed: Boolean = false) {
        when (result) {
            is KratosRepositoryResponse.Error -> {
                sendTrackEventError(loginType = if (socialLogin) "google" else "occ", loginResult = "not_success", errorCode = result.code)
                _sessionState.value = SessionState.ErrorMessage(result.message)
            }
            is KratosRepositoryResponse.SuccessAuth -> {
                // Saved so the success tracking can send it later.
                sessionId = result.data.session.identity.id
                // This is null when the address list is null, and only true counts. An
                // email/password user with no verified address gets SuccessLogin(false) and no
                // token request.
                val isVerified = result.data.session.identity.verifiableAddresses?.any { it.verified }
                if (isVerified == true || socialLogin) {
                    // Social logins set this flag even when no address is verified.
                    Utils.setPreference("isEmailConfirmed", 1)
                    getTokenFromScrappy(result.data, socialLogin)
                } else {
                    _sessionState.value = SessionState.SuccessLogin(false)
                }
            }
            KratosRepositoryResponse.Load -> Unit
            is KratosRepositoryResponse.SuccessForm -> Unit
            // Reached through the token flow; device registration runs in its own coroutine so
            // that collection is not blocked.
            KratosRepositoryResponse.SuccessLogin -> {
                if (socialLogin) {
                    socialLoginTracking(sessionId)
                } else {
                    sendLoginTracking("credentials", "occ", "success", sessionId)
                }
                _formState.value = KratosRepositoryResponse.Load
                _sessionState.value = SessionState.SuccessLogin(isConfirmed)
                viewModelScope.launch {
                    registerDevice()
                }
            }
            is KratosRepositoryResponse.Sunset -> _sessionState.value = SessionState.Sunset
            else -> Unit
        }
    }

    /**
     * A repository Error shows its description, Success shows the confirmation, and an exception
     * while collecting becomes LoadFailed.
     */
    fun forgotPassword(userOrMail: String) = viewModelScope.launch {
        val flow = accountRepository.recoverPassword(userOrMail)
        try {
            flow.collect { resp ->
                when (resp) {
                    is AccountResponse.Error -> _sessionState.value =
                        SessionState.ErrorMessage(resp.error.description)

                    AccountResponse.Success -> _sessionState.value = SessionState.ForgotPasswordSuccess
                    else -> Unit
                }
            }
        } catch (e: Exception) {
            _sessionState.value = SessionState.LoadFailed
        }
    }

    fun forgotPasswordScreen(activity: Activity) = viewModelScope.launch {
        val screenParam = GTMScreenParams(
            screenName = "RememberPassword",
            sendPixl = true,
            sendPiano = true
        )
        AWSTracking.sendGTMScreen(activity::class.java.simpleName, screenParam)
    }

    private fun getTokenFromScrappy(session: SessionResponse, socialLogin: Boolean = false) =
        viewModelScope.launch {
            // Counts the session as confirmed if any address is verified, the same test
            // collectResult uses.
            var isConfirmed = false
            session.session.identity.verifiableAddresses?.forEach {
                if (it.verified) {
                    isConfirmed = true
                }
            }
            val sessionToken = session.sessionToken
            // Falls back to an empty string when the preference read fails or gives null.
            val name = tokenPreferences.getKratosName().getOrDefault("").orEmpty()
            val email = tokenPreferences.getKratosEmail().getOrDefault("").orEmpty()
            val flow = repository.getTokenFromScrappy(
                sessionToken = sessionToken,
                name = name,
                email = email
            )
            try {
                flow.collect {
                    // Results go back into collectResult, so a SuccessAuth emitted here would
                    // start another token request.
                    collectResult(it, socialLogin, isConfirmed || socialLogin)
                }
            } catch (e: Exception) {
                _sessionState.value = SessionState.LoadFailed
            }
        }

    private suspend fun registerDevice() {
        // The registration callback launches a coroutine in viewModelScope that passes its result
        // to RegisterDeviceFMS, and any failure message is only logged as a warning.
        withContext(dispatcher) {
            Candidates.googleRegistration(App.appContext) {
                viewModelScope.launch {
                    val fms = RegisterDeviceFMS()
                    fms.registerDevice(it) { msg ->
                        Print.w(Utils.TAG, "unsuscribe failed $msg")
                    }
                }
            }
        }
    }

    /**
     * uuId is empty for attempts and holds the session id after a success.
     */
    private fun sendLoginTracking(label: String, loginType: String, loginResult: String, uuId: String) {
        sendTrackingEvent(mapOf(
            "type" to "login",
            "k_logintype" to loginType,
            "k_action" to "authenticate",
            "k_label" to label,
            "k_scrn" to "login",
            "k_res_job_id" to "android",
            "s_appver" to "5.11.5",
            "k_login_result" to loginResult,
            "k_uuid" to uuId
        ))
    }

    /**
     * Sent only from socialLoginTracking, and only when the account is new.
     */
    private fun sendRegistrationTracking(uuId:String) {
        sendTrackingEvent(mapOf(
            "type" to "account",
            "k_registertype" to "google",
            "trk_k_action" to "create",
            "k_action" to "create",
            "k_label" to "new_account_created",
            "k_scrn" to "new_account",
            "k_res_job_id" to "android",
            "s_appver" to "5.11.5",
            "k_register_result" to "success",
            "k_uuid" to uuId
        ))
    }

    private fun sendTrackingEvent(params: Map<String, String>) =
        viewModelScope.launch(dispatcher) {
            // The params are copied into a TreeMap, which sorts them by key, before sending;
            // launching on the dispatcher lets the caller return at once.
            AWSTracking.sendCTREvent(TreeMap(params))
        }

    private fun sendScreenTracking(activity: Activity) = viewModelScope.launch(dispatcher) {
        val screenParam = GTMScreenParams(
            screenName = "CandidateLogin",
            sendPixl = true,
            sendPiano = true
        )
        AWSTracking.sendGTMScreen(activity::class.java.simpleName, screenParam)
    }

    private fun sendTrackEventError(
        loginType: String,
        loginResult: String,
        tech: String = "",
        uuId: String = "",
        errorCode: Int = -1,
        errorMessage: String = ""
    ) {
        // Declared var because plus returns a new map that replaces this one.
        var map = mapOf(
            "type" to "login",
            "k_action" to "authenticate",
            "k_label" to "credentials",
            "k_res_job_id" to "android",
            "k_tech" to tech,
            "k_uuid" to uuId,
            "s_appver" to "5.11.5",
            "k_logintype" to loginType,
            "k_login_result" to loginResult
        )
        // The catalog string is looked up for every code, even though the else branch sends
        // errorMessage instead.
        val errorMsg = context.getString(KratosErrorCatalog.getError(errorCode))
        // The code picks which key carries the message. For example, EMAIL (7) goes to
        // k_login_userdescriptionback, and BAD_PASS and PASSWORD share
        // k_login_passdescriptionback.
        when (errorCode) {
            PASSWORD_LENGTH -> map = map.plus("k_login_passdescriptionfront" to errorMsg)
            PASSWORD_ORY -> map = map.plus("k_login_descriptionback" to errorMsg)
            PASSWORD_USER -> map = map.plus("k_login_descriptionfront" to errorMsg)
            BAD_PASS -> map = map.plus("k_login_passdescriptionback" to errorMsg)
            IDENTIFIER -> map = map.plus("k_login_userdescriptionfront" to errorMsg)
            EMAIL -> map = map.plus("k_login_userdescriptionback" to errorMsg)
            PASSWORD -> map = map.plus("k_login_passdescriptionback" to errorMsg)
            else -> map = map.plus("k_login_descriptionback" to errorMessage)
        }
        sendTrackingEvent(map)
    }

    private fun socialLoginTracking(sessionId:String) = viewModelScope.launch(dispatcher) {
        // For each emission a login success event is sent, plus a registration event when the
        // account is new.
        accountRepository.checkIsNewAccount(sessionId).collect {
            sendLoginTracking("authenticate", "google", "success", sessionId)
            if (it) {
                sendRegistrationTracking(sessionId)
            }
        }
    }

    companion object {
        /**
         * Codes 0, 6, 7 and 8 come from getError, while the larger ones are matched against codes
         * that come back from the repository in sendTrackEventError.
         */
        private const val IDENTIFIER = 6
        private const val EMAIL = 7
        private const val PASSWORD = 8
        private const val PASSWORD_LENGTH = 0
        private const val PASSWORD_ORY = 4000001
        private const val PASSWORD_USER = 4000006
        private const val BAD_PASS = 4000034
    }

}

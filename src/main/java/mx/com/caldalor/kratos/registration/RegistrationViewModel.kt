/*
 * Drives a Kratos registration screen. fetchForm streams the form into formState, onFormChange
 * collects field values in formMap, and registration checks them with getError before posting them
 * with fixed app traits. Social sign-up takes two calls: socialLogin stores exchangeCode, the
 * cookie and the redirect URL and publishes the URL to open, then completeSocialLogin sends them
 * back with the provider's auth code. Both paths pass responses to collectResult, which sets
 * sessionState and continueMethod, and for social sign-ups requests a token whose responses come
 * back to collectResult. Error paths also emit a tracking event built by sendTrackEventError.
 */
package mx.com.caldalor.kratos.registration

import android.app.Activity
import android.content.Context
import android.util.Patterns
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.kratos.KratosRepository
import mx.com.caldalor.core.data.kratos.KratosRepositoryResponse
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.preferences.TokenPreferences
import mx.com.caldalor.core.model.kratos.ContinueMethod
import mx.com.caldalor.core.model.kratos.SessionResponse
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.toDateAndDiffInMinutes
import mx.com.caldalor.kratos.KratosErrorCatalog
import mx.com.caldalor.remoteconfig.RemoteConfig
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.utils.tagManager.model.PianoEvent

/**
 * Within this class, context is used only to resolve error-message resources, and the injected
 * dispatcher is used only by sendTrackingEvent.
 */
class RegistrationViewModel(
    private val repository: KratosRepository,
    private val tokenPreferences: TokenPreferences,
    private val localData: LocalData,
    private val context: Context,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Mirrors each emission that fetchForm collects, and collectResult returns it to Load on
     * SuccessLogin.
     */
    private val _formState = MutableStateFlow<KratosRepositoryResponse>(KratosRepositoryResponse.Load)
    val formState: Flow<KratosRepositoryResponse> = _formState

    /**
     * Null means no outcome yet. restartFlow returns it to null and loadings sets Loading before
     * each social request.
     */
    private val _sessionState = MutableStateFlow<SessionState?>(null)
    val sessionState: StateFlow<SessionState?> = _sessionState

    /**
     * Holds the provider URL the UI should open after socialLogin. An empty string means nothing
     * to open, either because the response was not SocialForm or because resetSocialLoginState
     * cleared it.
     */
    private val _showSocialLoginState = MutableStateFlow<String?>(null)
    val showSocialLoginState: StateFlow<String?> = _showSocialLoginState

    /**
     * Stays false until the remote config callback runs, and any value other than true keeps it
     * false.
     */
    private val _showSocial = MutableStateFlow(false)
    val showSocial: StateFlow<Boolean> = _showSocial

    /**
     * Keys are the form field names sent to the server, such as "traits.email" or "password", so
     * the same map feeds both getError and the posted JSON body.
     */
    private var formMap by mutableStateOf(emptyMap<String, String>())
    /**
     * exchangeCode, redirectUrl and oryCookie are written by socialLogin and read by
     * completeSocialLogin, so socialLogin must run first or empty strings are sent.
     */
    private var exchangeCode: String = ""
    internal var redirectUrl: String = ""
    internal var oryCookie: String = ""
    var continueMethod: ContinueMethod? = null
    init {
        val remoteConfig = RemoteConfig()
        remoteConfig.fetchValue("social_login_android_prod", false) {
            _showSocial.value = it == true
        }
    }

    /**
     * sendScreenTracking is launched on every emission from the form flow, not once per call.
     */
    fun fetchForm(activity: Activity) = viewModelScope.launch {
        repository.fetchRegistrationForm().collect {
            sendScreenTracking(activity)
            _formState.value = it
        }
    }

    fun restartFlow() {
        _sessionState.value = null
    }

    fun loadings(){
        _sessionState.value = SessionState.Loading
    }

    fun completeSocialLogin(authCode: String) = viewModelScope.launch {
        loadings()
        repository.completeSocialLogin(redirectUrl, oryCookie, exchangeCode, authCode).collect {
            if (it is KratosRepositoryResponse.Error) {
                // The already-registered social error is replaced by
                // EMAIL_ALREADY_REGISTERED_ERROR2, which both the tracking event and
                // SocialLoginError then carry. Other codes pass through unchanged.
                val customCode = if (it.code == KratosErrorCatalog.SOCIAL_LOGIN_ALREADY_REGISTERED_ERROR) {
                    KratosErrorCatalog.EMAIL_ALREADY_REGISTERED_ERROR2
                } else {
                    it.code
                }
                sendTrackEventError(registrationType = "google", errorCodeFromKratos = customCode)
                _sessionState.value = SessionState.SocialLoginError(customCode)
            } else {
                // Passing true makes collectResult tag tracking as "google" and send SuccessAuth
                // down the token path instead of finishing at once.
                collectResult(it, true)
            }
        }
    }

    fun socialLogin(flowId: String, newExchangeCode: String) = viewModelScope.launch {
        loadings()
        exchangeCode = newExchangeCode
        repository.postSocialLogin(flowId, true).collect {
            if (it is KratosRepositoryResponse.SocialForm) {
                // Only the part before the first ';' is kept, so "name=value; Path=/" gives
                // "name=value". A cookie with no ';' is kept whole.
                val cookieSplit = it.cookie.split(";")
                oryCookie = cookieSplit[0]
                redirectUrl = it.url
                _showSocialLoginState.value = it.url
            } else {
                // Any response other than SocialForm, including Load, clears the URL.
                _showSocialLoginState.value = ""
            }
        }
    }

    fun resetSocialLoginState() {
        _showSocialLoginState.value = ""
        loadings()
    }

    /**
     * Load, RefreshSuccess, SuccessForm and SocialForm leave both states unchanged here.
     */
    private fun collectResult(response: KratosRepositoryResponse, isSocialLogin: Boolean = false) {
        when (response) {
            is KratosRepositoryResponse.Error -> {
                // A server error is tracked under GENERIC_ERROR together with the server message,
                // and the UI gets only the message.
                val type = if (isSocialLogin) "google" else "occ"
                sendTrackEventError(registrationType = type, errorCodeFromKratos = KratosErrorCatalog.GENERIC_ERROR, errorMessageFromKratos = response.message)
                _sessionState.value = SessionState.ErrorMessage(response.message)
            }
            KratosRepositoryResponse.Load, KratosRepositoryResponse.RefreshSuccess -> {}
            KratosRepositoryResponse.SuccessLogin -> {
                _formState.value = KratosRepositoryResponse.Load
                _sessionState.value = SessionState.SuccessLogin
            }
            is KratosRepositoryResponse.SuccessAuth -> {
                val type = if (isSocialLogin) "google" else "occ"
                sendRegistrationTracking(
                    label = "new_account_created",
                    registrationType = type,
                    registrationResult = "success",
                    uuId = response.data.session.identity.id
                )
                sendPianoEvent()
                // The social branch marks the email confirmed and stores the minutes between
                // identity creation and authentication. It then waits for the token request, whose
                // responses re-enter collectResult with isSocialLogin false.
                if (isSocialLogin) {
                    Utils.setPreference("isEmailConfirmed", 1)
                    Utils.setPreference("diffSL", response.data.session.identity.createDate.toDateAndDiffInMinutes(response.data.session.authenticatedAt))
                    continueMethod = ContinueMethod("social")
                    getTokenFromScrappy(response.data)
                } else {
                    // An email registration sets SuccessLogin at once, with continueMethod taken
                    // from the server's continueWith list.
                    continueMethod = getContinueMethod(response.data.continueWith)
                    _sessionState.value = SessionState.SuccessLogin
                }
            }
            is KratosRepositoryResponse.Sunset -> {
                _sessionState.value = SessionState.Sunset
            }

            is KratosRepositoryResponse.SuccessForm -> {}
            is KratosRepositoryResponse.SocialForm -> {}
        }
    }

    // First method that carries a flow; otherwise the current one is kept.
    private fun getContinueMethod(list: List<ContinueMethod>?): ContinueMethod? {
        list?.forEach {
            if (it.flow != null) {
                return it
            }
        }
        return continueMethod
    }

    /**
     * This runs in its own coroutine, so collectResult does not wait for the user id lookup or the
     * event send.
     */
    private fun sendPianoEvent() = viewModelScope.launch {
        val userId = localData.getUserId()
        val gtmScreenParams = GTMScreenParams(
            screenName = "CVCreation_Step1",
            activityName = "KratosActivity",
            sendPixl = true,
            sendPiano = true,
            userId = userId
        )
        AWSTracking.sendPianoEvent(PianoEvent.CV_CREATED, gtmScreenParams)
    }

    /**
     * Any exception thrown while collecting the token flow becomes LoadFailed, while Error
     * responses go through collectResult.
     */
    private fun getTokenFromScrappy(loginResponse: SessionResponse) = viewModelScope.launch {
        val token = loginResponse.sessionToken
        val email = tokenPreferences.getKratosName().getOrNull().orEmpty()
        val uuid = tokenPreferences.getKratosEmail().getOrNull().orEmpty()
        val flow = repository.getTokenFromScrappy(token, email, uuid)
        try {
            flow.collect {
                collectResult(it)
            }
        } catch (e: Exception) {
            _sessionState.value = SessionState.LoadFailed
        }
    }

    /**
     * The checks run in order and the first failing one wins, so an empty email reports
     * EMAIL_EMPTY_ERROR even when the password is empty too. A missing key skips its check,
     * because a null let result does not equal true. -1 means every check passed.
     */
    private fun getError(formData: Map<String, String>) = when {
        formData["traits.email"]?.let {
            it.isEmpty()
        } == true -> KratosErrorCatalog.EMAIL_EMPTY_ERROR
        formData["traits.email"]?.let {
            !Patterns.EMAIL_ADDRESS.matcher(it).matches()
        } == true -> KratosErrorCatalog.EMAIL_FORMAT_ERROR
        formData["password"]?.let {
            it.isEmpty()
        } == true -> KratosErrorCatalog.PASSWORD_EMPTY_ERROR
        // Reached only with a non-empty password, since an empty one already returned
        // PASSWORD_EMPTY_ERROR. For example, a 7-character password gives PASSWORD_SIZE_ERROR and
        // 8 characters pass.
        formData["password"]?.length?.let {
            it < 8
        } == true -> KratosErrorCatalog.PASSWORD_SIZE_ERROR
        formData["traits.name.first"]?.isEmpty() == true -> KratosErrorCatalog.FIRST_NAME_EMPTY_ERROR
        formData["traits.name.last"]?.isEmpty() == true -> KratosErrorCatalog.LAST_NAME_EMPTY_ERROR
        else -> -1
    }

    /**
     * plus replaces the value of an existing key and builds a new map, so the Compose state sees
     * each edit.
     */
    fun onFormChange(key: String, value: String) {
        formMap = formMap.plus(key to value)
    }

    fun registration(flowId: String) = viewModelScope.launch {
        val error = getError(formMap)
        // A local validation failure is tracked and published, and the coroutine returns before
        // any network call.
        if (error != -1) {
            sendTrackEventError(registrationType = "occ", errorCodeFromKratos = error)
            _sessionState.value = SessionState.Error(error)
            return@launch
        }
        // The fixed traits go in first, so a form field with the same key overwrites them when
        // formMap is copied in.
        val data = JsonObject().apply {
            addProperty("traits.app.method", "occ")
            addProperty("traits.app.device", "android")
            addProperty("traits.app.version", "5.11.5")
            addProperty("traits.board.id", "62")
            addProperty("traits.board.isBTMP", "false")
            formMap.forEach {
                addProperty(it.key, it.value)
            }
        }
        // This callback receives a server error code and publishes it as Error. Error responses
        // that arrive in the flow go to collectResult instead.
        val flow = repository.postRegistrationForm(flowId, data) {
            sendTrackEventError(registrationType = "occ", errorCodeFromKratos = it)
            _sessionState.value = SessionState.Error(it)
        }
        try {
            // An attempt event is sent for every emission, Load included, before collectResult
            // handles it.
            flow.collect {
                sendRegistrationTracking(
                    label = "attempt_account_created",
                    registrationType = "occ",
                    registrationResult = "attempt_account_created",
                    uuId = ""
                )
                collectResult(it)
            }
        } catch (e: Exception) {
            sendTrackEventError(registrationType = "occ", errorCodeFromKratos = error)
            _sessionState.value = SessionState.Error(error)
        }
    }

     fun sendScreenTracking(activity: Activity) = viewModelScope.launch {
        // The screen name sent is the runtime simple class name of the passed activity.
        val name: String = activity::class.java.simpleName
        val gtmScreenParams = GTMScreenParams(
            screenName = "CVCreation_Step1",
            sendPixl = true,
            sendPiano = true
        )
        AWSTracking.sendGTMScreen(name, gtmScreenParams)
    }

    /**
     * The parameters are sorted by key before sending, and the send runs on the injected
     * dispatcher.
     */
    private fun sendTrackingEvent(params: Map<String, String>) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendCTREvent(params.toSortedMap())
    }

    /**
     * uuId is empty for attempt events and holds the identity id when the account is created.
     */
    internal fun sendRegistrationTracking(
        label: String,
        registrationType: String,
        registrationResult: String,
        uuId: String
    ) {
        sendTrackingEvent(
            params = mapOf(
                "type" to "account",
                "k_registertype" to registrationType,
                "trk_k_action" to "create",
                "k_action" to "create",
                "k_label" to label,
                "k_scrn" to "new_account",
                "k_res_job_id" to "android",
                "s_appver" to "5.11.5",
                "k_register_result" to registrationResult,
                "k_uuid" to uuId
            )
        )
    }
    private fun sendTrackEventError(
        registrationType: String,
        errorCodeFromKratos: Int = -1,
        errorMessageFromKratos: String = ""
    ) {
        // These base fields are sent on every error event, and exactly one error-specific key is
        // merged in below.
        var trackingData = mapOf(
            "type" to "account",
            "trk_k_action" to "create",
            "k_label" to "error_account_created",
            "k_registertype" to registrationType,
            "k_res_job_id" to "android",
            "s_appver" to "5.11.5",
            "k_register_result" to "not_success"
        )
        // The catalog message is resolved for every code, but a code that reaches the else branch
        // records the server message instead, which defaults to empty.
        val message = context.getString(KratosErrorCatalog.getError(errorCodeFromKratos))
        // The empty-field and password-size codes are local checks from getError. The email
        // format code, also local, shares the email back-end key with the server email codes.
        val newValues = when (errorCodeFromKratos) {
            KratosErrorCatalog.EMAIL_EMPTY_ERROR -> mapOf(
                "k_email_register_error_front" to message
            )
            KratosErrorCatalog.PASSWORD_EMPTY_ERROR -> mapOf(
                "k_pass_register_error_front" to message
            )
            KratosErrorCatalog.FIRST_NAME_EMPTY_ERROR -> mapOf(
                "k_name_register_error_front" to message
            )
            KratosErrorCatalog.LAST_NAME_EMPTY_ERROR -> mapOf(
                "k_latname_register_error_front" to message
            )
            KratosErrorCatalog.PASSWORD_SIZE_ERROR -> mapOf(
                "k_pass_register_error_front" to message
            )

            KratosErrorCatalog.EMAIL_ALREADY_REGISTERED_ERROR,
            KratosErrorCatalog.EMAIL_ALREADY_REGISTERED_ERROR2,
            KratosErrorCatalog.EMAIL_FORMAT_ERROR,
            KratosErrorCatalog.PASSWORD_NO_SECURITY -> mapOf(
                "tk_email_register_error_back" to message
            )

            KratosErrorCatalog.PASSWORD_UNSAFE_ERROR -> mapOf(
                "tk_pass_register_error_back" to message
            )

            KratosErrorCatalog.REQUIRED_DATA_ERROR -> mapOf(
                "k_lastname_register_error_back" to message
            )

            KratosErrorCatalog.VERIFY_DATA_ERROR -> mapOf(
                "k_name_register_error_back" to message
            )

            else -> {
                mapOf(
                    "tk_email_register_error_back" to errorMessageFromKratos
                )
            }
        }
        // plus keeps the base keys and adds the single error key, giving one map per event.
        trackingData = trackingData.plus(newValues)
        sendTrackingEvent(params = trackingData)
    }
}

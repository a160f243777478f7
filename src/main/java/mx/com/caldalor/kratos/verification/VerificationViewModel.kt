/*
 * Drives an email code verification screen. It loads a verification flow or form from the
 * repository into formState and collects field edits into a map. It sends that map as JSON, either
 * to submit the code or to request a resend. A successful submission fetches a token using stored
 * values, sets successState and then registers the device with a token from
 * Candidates.googleRegistration. Other outcomes set alertState to numeric codes, and tracking
 * events record the result of each verification and resend. Submission and resend both read the
 * same field map, so onFormChange must run before submitForm for a typed code to be sent.
 */
package mx.com.caldalor.kratos.verification

import android.app.Activity

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject

import java.util.TreeMap

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import mx.com.caldalor.App
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.account.model.RegisterDeviceFMS
import mx.com.caldalor.core.data.kratos.KratosRepository
import mx.com.caldalor.core.data.kratos.KratosRepositoryResponse
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.preferences.TokenPreferences
import mx.com.caldalor.core.model.kratos.ContinueMethod
import mx.com.caldalor.core.model.kratos.Flow
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utils.tagManager.AWSTracking

class VerificationViewModel(
    private val kratosRepository: KratosRepository,
    private val tokenPreferences: TokenPreferences,
    private val localData: LocalData,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Set only when a new flow is fetched, from the flow id and email of the success response;
     * loading an existing flow leaves it unchanged.
     */
    var continueMethod: ContinueMethod? = null
    /**
     * Starts as Load; loadForm resets it to Load before each fetch so observers see a loading
     * state between forms.
     */
    private val _formState = MutableStateFlow<KratosRepositoryResponse>(KratosRepositoryResponse.Load)
    val formState: StateFlow<KratosRepositoryResponse> = _formState

    /**
     * Numeric alert code: 3 while a submission is in flight, 1 for the reload form alert, 2 after
     * a resend or an error with no code typed, 4 when the token step fails, and 0 for none.
     */
    private val _alertState = MutableStateFlow(0)
    val alertState: StateFlow<Int> = _alertState

    private val _successState = MutableStateFlow(false)
    val successState: StateFlow<Boolean> = _successState

    /**
     * Compose state holding field values; each edit replaces the whole map instead of mutating it.
     */
    private val formMapState = mutableStateOf(mapOf<String, String>())
    private fun setFormMap(newValue: Map<String, String>) {
        formMapState.value = newValue
    }

    /**
     * An empty flowId starts a new verification flow; any other value fetches that flow's form in
     * a child coroutine.
     */
    fun loadForm(flowId: String) = viewModelScope.launch {
        _formState.value = KratosRepositoryResponse.Load
        if (flowId.isEmpty())
            kratosRepository.fetchVerificationFlow().collect {
                if (it is KratosRepositoryResponse.SuccessForm)
                    continueMethod = ContinueMethod("code", Flow(it.flowId, it.email))
                _formState.value = it
            }
        else
            callForm(flowId)
    }

    private fun callForm(flowId: String) = viewModelScope.launch {
        kratosRepository.fetchVerificationForm(flowId).collect {
            _formState.value = it
        }
    }


    fun submitForm(flowId: String, email: String) = viewModelScope.launch {
        _alertState.value = 3
        val params = JsonObject()
        // The email argument is used only when no "email" field was typed; every map entry is then
        // added as a property.
        if (!formMap.containsKey("email")) params.addProperty("email", email)
        formMap.forEach { params.addProperty(it.key, it.value) }
        // The lambda passed to the repository clears success and the alert.
        kratosRepository.postVerificationForm(flowId, params) {
            _successState.value = false
            _alertState.value = 0
        }.collect { response ->
            when (response) {
                is KratosRepositoryResponse.SuccessLogin -> {
                    // Tracking runs in its own coroutine so the token fetch does not wait for it.
                    viewModelScope.launch {
                        sendVerificationTracking(true)
                    }
                    getTokenFromScrappy()
                }

                is KratosRepositoryResponse.Error -> {
                    // Only this exact message shows alert 1; any other error reloads the form for
                    // the same flowId.
                    if (response.message == "reload form alert") {
                        viewModelScope.launch {
                            sendVerificationTracking(
                                false, response.code
                            )
                        }
                        _alertState.value = 1
                    } else {
                        viewModelScope.launch {
                            loadForm(flowId)
                        }
                        // With no "code" entered the alert becomes 2; with "123456" typed it
                        // becomes 0.
                        _alertState.value = if (formMap["code"].isNullOrEmpty()) 2 else 0
                    }
                }

                else -> {
                    _alertState.value = 0
                }
            }
        }
    }

    /**
     * Each stored value falls back to an empty string through getOrDefault and then orEmpty.
     */
    private fun getTokenFromScrappy() = viewModelScope.launch {
        val tokenFromScrappy = kratosRepository.getTokenFromScrappy(
            tokenPreferences.getKratosToken().getOrDefault("").orEmpty(),
            tokenPreferences.getKratosName().getOrDefault("").orEmpty(),
            tokenPreferences.getKratosEmail().getOrDefault("").orEmpty(),
        )
        // An exception thrown while collecting is handled like a non-success response: no success
        // and alert 4.
        try {
            tokenFromScrappy.collect { response ->
                when (response) {
                    is KratosRepositoryResponse.SuccessLogin -> {
                        _successState.value = true
                        _alertState.value = 0
                        // The device is registered only after the token step succeeds.
                        registerDevice()
                    }

                    else -> {
                        _successState.value = false
                        _alertState.value = 4
                    }
                }
            }
        } catch (e: Exception) {
            _successState.value = false
            _alertState.value = 4
        }
    }

    /**
     * plus returns a new map and replaces an existing key, so typing into "code" twice keeps only
     * the last value.
     */
    fun onFormChange(key: String, value: String) {
        setFormMap(formMap.plus(key to value))
    }

    fun resendCode(flowId: String, email: String) = viewModelScope.launch {
        val params = JsonObject()
        if (!formMap.containsKey("email")) params.addProperty("email", email)
        // The "code" entry is left out, so a resend never submits the typed code.
        formMap.forEach { if (it.key != "code") params.addProperty(it.key, it.value) }
        kratosRepository.postVerificationForm(flowId, params) {
            _successState.value = false
        }.collect {
            // Non-error responses and errors whose message is exactly "reload form" count as
            // success; every response then sets alert 2.
            if (it is KratosRepositoryResponse.Error && it.message != "reload form") {
                resendCodeTracking(false, it.code)
            } else {
                resendCodeTracking(true)
            }
            _alertState.value = 2
        }
    }

    /**
     * The callback runs on the injected dispatcher, and registration with the received token is
     * launched in viewModelScope.
     */
    private suspend fun registerDevice() = withContext(dispatcher) {
        Candidates.googleRegistration(App.appContext) { token ->
            viewModelScope.launch {
                val registerDeviceFMS = RegisterDeviceFMS()
                registerDeviceFMS.registerDevice(token) {
                    Print.w(Utils.TAG, "unsuscribe failed $it")
                }
            }
        }
    }

    fun dismissAlert() {
        _alertState.value = 0
    }

    /**
     * Reads the current Compose state value on each access.
     */
    private val formMap get() = formMapState.value

    fun sendGTMScreen(activity: Activity, screenName: String) =
        viewModelScope.launch(dispatcher) {
            AWSTracking.sendGTMScreen(
                activity::class.java.simpleName, GTMScreenParams(
                    screenName = screenName, userId = localData.getUserId(), sendPixl = true, sendPiano = true
                )
            )
        }

    /**
     * Launches a separate coroutine and returns its Job without waiting; code defaults to 500 when
     * none is given.
     */
    private suspend fun resendCodeTracking(success: Boolean, code: Int = 500) =
        viewModelScope.launch {
            // TreeMap keeps the event keys in sorted order.
            val tracking: MutableMap<String, String> = TreeMap()
            tracking["type"] = "account"
            tracking["k_action"] = "create"
            tracking["k_label"] = "email_code"
            if (success) {
                tracking["k_res"] = "success"
            } else {
                tracking["k_res"] = "not_success"
                tracking["k_email_code_verification_error_front"] =
                    "Los datos son incorrectos, por favor verifícalos e inténtalo de nuevo."
                tracking["k_email_code_verification_error_back"] =
                    code.toString()
            }
            // Session value from preferences, or an empty string if it is missing.
            tracking["k_uuid"] = tokenPreferences.getKratosSession().getOrDefault("").orEmpty()
            AWSTracking.sendCTREvent(tracking)
        }

    /**
     * Unlike resendCodeTracking, this runs on the dispatcher and finishes sending before it
     * returns.
     */
    private suspend fun sendVerificationTracking(success: Boolean, code: Int = 500) =
        withContext(dispatcher) {
            val tracking: MutableMap<String, String> = TreeMap()
            tracking["type"] = "account"
            tracking["k_action"] = "create"
            tracking["k_label"] = "verification"
            if (success) {
                tracking["k_res"] = "success"
            } else {
                tracking["k_res"] = "not_success"
                tracking["k_code_verification_error_front"] =
                    "Los datos son incorrectos, por favor verifícalos e inténtalo de nuevo."
                tracking["k_code_verification_error_back"] =
                    code.toString()
            }
            tracking["k_uuid"] = tokenPreferences.getKratosSession().getOrDefault("").orEmpty()
            AWSTracking.sendCTREvent(tracking)
        }
}

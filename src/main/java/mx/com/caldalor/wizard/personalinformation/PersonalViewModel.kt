/*
 * Backs the personal-information step of a wizard. The phone, postal code, location text and
 * relocation choice are held as Compose state for the screen, and the phone, postal code and
 * relocation choice are also copied into a PersonalInformationWizard that onContinueClick submits.
 * A postal code of five or more characters starts a lookup. A successful lookup starts a location
 * search by city, which stores the location id and publishes a formatted label as
 * PostalCodeLoaded. UI events move through the nullable state flow, which resetState clears. The
 * tracking methods send sorted event maps from background dispatchers.
 */
package mx.com.caldalor.wizard.personalinformation

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.resume.ResumeResult
import mx.com.caldalor.core.data.resume.StateLookUpResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.preferences.TokenPreferences
import mx.com.caldalor.core.model.lookup.PostalCode
import mx.com.caldalor.core.model.resume.wizard.PersonalInformationWizard
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

class PersonalViewModel(
    private val updaterRepository: UpdaterRepository,
    private val tokenPreferences: TokenPreferences,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
): ViewModel() {

    /**
     * Null means there is no pending event for the UI. Each lookup sets it back to null when it
     * starts, and so does resetState.
     */
    private val _uiState = MutableStateFlow<PersonalState?>(null)
    val state: StateFlow<PersonalState?> = _uiState

    /**
     * The setters change fields on the current value in place and never assign a new object, so
     * this flow does not emit when they run.
     */
    private val _information = MutableStateFlow(PersonalInformationWizard())

    /**
     * These Compose copies let the screen recompose. The location text is kept only here and is
     * not written into the wizard data.
     */
    var phone by mutableStateOf("")
        private set

    var postalCode by mutableStateOf("")
        private set

    var location by mutableStateOf("")
        private set

    var canRelocate by mutableStateOf(false)
        private set

    /**
     * The setter is public. updateLocation sets this to true when no suggestion was chosen.
     */
    var showLocationError by mutableStateOf(false)

    /**
     * The jobs are kept so that a newer postal code can cancel lookups that are still running.
     */
    private var postalCodeJob: Job? = null
    private var locationJob: Job? = null

    /**
     * A StateLookUpResult.Error becomes an ErrorMessage and a thrown exception becomes NoFound.
     * Other result types are ignored.
     */
    private fun findPostalCode(postalCode: String) = viewModelScope.launch {
        updaterRepository.getPostalCodeData(postalCode)
            .onStart {
                _uiState.value = null
            }
            .catch {
                _uiState.value = PersonalState.NoFound
            }.collect { state ->
                when(state) {
                    is StateLookUpResult.Error ->
                        _uiState.value = PersonalState.ErrorMessage(state.errors.description)
                    is StateLookUpResult.Success ->
                        postalCodeSuccess(state.postalCode)
                    else -> {}
                }
            }
    }

    fun resetState(){
        _uiState.value = null
    }

    /**
     * The search runs only when the city has more than three characters, so a three-character city
     * or a null city (counted as 0) publishes nothing.
     */
    private fun getLocationId(postalCode: PostalCode) = viewModelScope.launch {
        if (postalCode.city?.length ?: 0 > 3) {
            updaterRepository.searchLocationData(postalCode.city ?: "", false)
                .onStart {
                    _uiState.value = null
                }
                .catch { _uiState.value = PersonalState.NoFound }
                .collect { data ->
                    when (data) {
                        is StateLookUpResult.SuccessSuggestions -> {
                            // The id is stored only when the suggestion has one. PostalCodeLoaded
                            // is published either way.
                            data.response?.id?.let { onLocationIdChange(it) }
                            // The label is "city, state" when both are present, the state alone
                            // when only the state is present, and otherwise empty. For example,
                            // city "Puebla" and state "Puebla" give "Puebla, Puebla".
                            val formatted =
                                if (!postalCode.city.isNullOrEmpty() && !postalCode.state.isNullOrEmpty()) {
                                    "${postalCode.city}, ${postalCode.state}"
                                } else if (!postalCode.state.isNullOrEmpty()) {
                                    postalCode.state ?: ""
                                } else ""
                            _uiState.value = PersonalState.PostalCodeLoaded(formatted)
                       }
                        else -> {}
                    }
                }
        }
    }

    private fun onLocationIdChange(value: String) {
        _information.value.locationId = value
    }

    private fun onShowLocationErrorChange(value: Boolean) {
        showLocationError = value
    }

    /**
     * A null lookup result does nothing. Otherwise any running location search is cancelled before
     * a new one starts, so only one search runs at a time.
     */
    private fun postalCodeSuccess(data: PostalCode?) {
        data?.let {
            locationJob?.cancel()
            locationJob = getLocationId(it)
        }
    }

    /**
     * The parameters are sorted by key before sending.
     */
    private fun sendTrackingEvent(params: Map<String, String>) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendCTREvent(params.toSortedMap())
    }

    // Function to check if the button should be enabled
    fun isEnabledButton(): Boolean {
        // The button is enabled only when the phone has exactly ten digits, with separators
        // ignored, and a location id is set. For example, "55 1234 5678" passes because ten digits
        // are counted.
        if (_information.value.phone.isNotEmpty()) {
            if (_information.value.phone.filter { it.isDigit() }.length == 10 && _information.value.locationId.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * The wizard's updater is submitted. The state is Loading on start and Error on an exception,
     * then ErrorMessage or Updated depending on the repository result.
     */
    fun onContinueClick() = viewModelScope.launch {
        val updaters = _information.value.getUpdater()
        updaterRepository.addPersonalInformation(updaters).onStart {
            _uiState.value = PersonalState.Loading
        }.catch {
            _uiState.value = PersonalState.Error
        }.collect { resultData ->
            when(resultData) {
                is ResumeResult.Error ->
                    _uiState.value = PersonalState.ErrorMessage(resultData.errors.description)
                is ResumeResult.Updated ->
                    _uiState.value = PersonalState.Updated(resultData.resume)
                else -> {}
            }
        }
    }

    fun onLocationChange(value: String) {
        location = value
    }

    fun onPhoneChange(value: String) {
        _information.value.phone = value
        phone = value
    }

    fun onPostalCodeChange(value: String) {
        _information.value.postalCode = value
        postalCode = value
        // Each change cancels the earlier lookup, so only the current postal code's result is
        // kept. A change of 5 or more characters starts a new one.
        postalCodeJob?.cancel()
        // The location search is cancelled as well, because its result belongs to the previous
        // postal code.
        locationJob?.cancel()
        if (postalCode.length >= 5) {
            postalCodeJob = findPostalCode(postalCode)
        }
    }

    fun onRelocateChange(value: Boolean) {
        _information.value.relocate = value
        canRelocate = value
    }

    fun sendTrackEvent(relocate: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        // Reading the session runs on IO. If no value is available, k_uuid falls back to an empty
        // string through getOrDefault.
        val session = tokenPreferences.getKratosSession()
        val options = mapOf(
            "k_action" to "new-cv-flow",
            "type" to "new_cv",
            "k_label" to "reubicarme",
            "k_res" to if (relocate) "on" else "off",
            "k_uuid" to session.getOrDefault(""),
            "k_scrn" to "contact_data"
        )
        AWSTracking.sendCTREvent(options.toSortedMap())
    }

    fun sendTrackEventEdit() {
        sendTrackingEvent(
            mapOf(
                "k_action" to "new-cv-flow",
                "type" to "new_cv",
                "k_label" to "edit",
                "k_res" to "informaci\u00f3n sobre mi",
                "K_res_info" to "editar",
                "k_scrn" to "create_resume_review",
            )
        )
    }

    /**
     * true sends "guardar" and false sends "cancelar".
     */
    fun sendTrackEventSaveOrCancel(saveOrCancel: Boolean) {
        sendTrackingEvent(
            mapOf(
                "k_action" to "new-cv-flow",
                "type" to "new_cv",
                "k_label" to "edit",
                "k_res" to "informaci\u00f3n sobre mi",
                "K_res_info" to if (saveOrCancel) "guardar" else "cancelar",
                "k_scrn" to "create_resume_edit_contact_data"
            )
        )
    }

    fun sendTrackScreen(activity: Activity, screenName: String) = viewModelScope.launch(dispatcher) {
        // The screen is named by the activity's simple class name, and the event carries the
        // locally stored user id.
        val screen = activity.javaClass.simpleName
        val userId = localData.getUserId()
        AWSTracking.sendGTMScreen(
            screen,
            GTMScreenParams(
                screenName = screenName,
                userId = userId,
                sendPixl = true,
                sendPiano = true
            )
        )
    }

    /**
     * This is called when a location is picked directly. A null choice clears the location id,
     * which keeps isEnabledButton false, and turns on the location error. The given text is
     * published in both cases.
     */
    fun updateLocation(location: LocationSuggestResult?, displayText: String) {
        onShowLocationErrorChange(location == null)
        onLocationIdChange(location?.id ?: "")
        _uiState.value = PersonalState.PostalCodeLoaded(displayText)
    }

}

/*
 * Holds the contact-details step of a resume form and turns field edits, postal-code and location
 * lookups, and save requests into one nullable UI state that the screen observes. Lookups collect
 * repository flows and pass each result through collectResult, which fills city, state, country
 * and locationId and posts a state. Saving validates name, phone and locationId, then sends one
 * updater entry to the repository. Tracking events carry the stored resume id, and resetState
 * clears the state back to null.
 */
package mx.com.caldalor.resume.information

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.resume.ResumeResult
import mx.com.caldalor.core.data.resume.StateLookUpResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.resume.wizard.PersonalInformation
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.ErrorType
import mx.com.caldalor.utils.tagManager.AWSTracking
import java.util.TreeMap

@Suppress("ImplicitDefaultLocale")
class PersonalInformationViewModel(
    private val updaterRepository: UpdaterRepository,
    private val localData: LocalData,
): ViewModel(){

    /**
     * Null means no state to show; because a StateFlow skips a value equal to the current one,
     * clearing it lets an equal state be emitted again.
     */
    private val _uiState = MutableStateFlow<PersonalInformationState?>(null)
    /**
     * -1 means no resume id, and sendInformationAWSTracking leaves out k_resumeid while it holds
     * -1.
     */
    private val _resumeId = MutableStateFlow(-1)
    /**
     * Form edits and lookups set fields on the held object in place, which emits nothing to
     * collectors of information; only setInformation and updateInformation replace the object.
     */
    private var _information = MutableStateFlow(
        PersonalInformation()
    )

    val information: StateFlow<PersonalInformation>
        get() = _information

    val resumeId: StateFlow<Int>
        get() = _resumeId

    /**
     * The running postal code lookup, cancelled by the next findPostalCode call.
     */
    private var postalCodeJob: Job? = null
    /**
     * The follow-up lookup by city name started from a postal code result, cancelled by a newer
     * result or a new postal code search.
     */
    private var locationJob: Job? = null

    val uiState: StateFlow<PersonalInformationState?>
        get() = _uiState

    /**
     * LOCATION and any other key are ignored here, since locationId comes only from setLocation or
     * a lookup.
     */
    fun onFormChange(key: Field, value: String) {
        when (key) {
            Field.FULL_NAME -> _information.value.fullName = value
            Field.PHONE -> _information.value.phone = value
            Field.POSTAL_CODE -> _information.value.postalCode = value
            else -> {}
        }
    }

    fun resetState(){
        _uiState.value = null
    }

    /**
     * Loading is posted and the click tracked before validation; a failed check replaces Loading
     * with a FieldError and sends nothing. Results other than Error and Updated leave Loading in
     * place, and a thrown exception gives a generic Error without a tracking event.
     */
    fun saveAction() = viewModelScope.launch {
        _uiState.value = PersonalInformationState.Loading
        sendInformationAWSTracking("guardar","click")

        if (isValidForm()) {
            // Only the updater element at index 1 is sent.
            val updater = information.value.getUpdater()
            try {
                updaterRepository.updatePersonalInformation(
                    updater[1]
                ).collect {
                    when (it) {
                        is ResumeResult.Error -> {
                            sendInformationAWSTracking("guardar","error_de_servicio",it.errors.description)
                            _uiState.value = PersonalInformationState.Error(it.errors.description)
                        }
                        is ResumeResult.Updated -> {
                            sendInformationAWSTracking("guardar","aceptar")
                            _uiState.value = PersonalInformationState.Updated
                        }
                        else -> {}
                    }
                }
            }
            catch (e: Exception) {
                _uiState.value = PersonalInformationState.Error("Error saving personal information")
            }
        }
    }

    fun searchLocation(text: String){
        // Only queries of four or more characters search, so "abcd" searches and "abc" does
        // nothing; clearing the state drops any earlier suggestion list.
        if (text.length > 3){
            _uiState.value = null
            getLocationId(text, true)
        }
    }

    /**
     * locationId is what validation checks under LOCATION, so choosing any suggestion satisfies
     * that rule.
     */
    fun setLocation(location: LocationSuggestResult){
        _information.value.locationId = location.id
        // Types other than CITY and STATE still set locationId but post no state.
        if (location.type == CITY){
            _uiState.value = PersonalInformationState.PostalCodeLoaded(
                location.cityName + ", " + location.stateName
            )
        }
        if (location.type == STATE){
            _uiState.value = PersonalInformationState.PostalCodeLoaded(
                location.stateName
            )
        }
    }

    /**
     * Returns the launched Job so collectResult can keep and cancel the city lookup;
     * searchLocation and updateInformation do not keep theirs.
     */
    private fun getLocationId(query: String, isSearch: Boolean = false) = viewModelScope.launch {
        try {
            updaterRepository.searchLocationData(query, isSearch).collect {
                collectResult(it)
            }
        }
        catch (e: Exception) {
            // Lookup failures surface as NoSuggestion rather than Error; a cancelled lookup sets nothing.
            ensureActive()
            _uiState.value = PersonalInformationState.NoSuggestion
        }
    }

    /**
     * Shared by postal code and location lookups, so results from both land in the same state and
     * information object in arrival order.
     */
    private fun collectResult(result: StateLookUpResult) {
        when (result) {
            is StateLookUpResult.SuccessSuggestions -> {
                // A null response leaves the previous locationId.
                result.response?.let { response ->
                    _information.value.locationId = response.id
                }
            }
            is StateLookUpResult.Success -> {
                    result.postalCode?.let {
                    // Each postal code result restarts the city lookup, whose SuccessSuggestions
                    // result fills locationId; a null city queries the empty string.
                    locationJob?.cancel()
                    locationJob = getLocationId(it.city ?: "")
                    it.city?.let { city ->
                        _information.value.city = city
                    }
                    it.state?.let { state ->
                        _information.value.state = state
                    }
                    // "México" is stored as "MX"; any other country name is stored as received.
                    it.country?.let{ country ->
                        if (country == "México"){_information.value.country = "MX"}
                        else {_information.value.country = country}
                    }
                    // Missing parts become empty, so a null city and state "Jalisco" show ",
                    // Jalisco".
                    _uiState.value = PersonalInformationState.PostalCodeLoaded(
                        it.city.orEmpty() + ", " + it.state.orEmpty()
                    )
                }
            }
            is StateLookUpResult.SuccessSuggestionsList -> {
                // An empty list posts nothing, so the earlier state stays.
                if (result.suggestResultList.isNotEmpty()){
                    _uiState.value = PersonalInformationState.SuggestionsLoaded(result.suggestResultList)
                }
            }
            is StateLookUpResult.NoSuggestion -> {
                _uiState.value = PersonalInformationState.NoSuggestion
            }
            is StateLookUpResult.Error -> {
                _uiState.value = PersonalInformationState.Error(result.errors.description)
            }

            else -> {}
        }
    }

    /**
     * Fields are checked name, phone, then location, and within a field REQUIRED before INVALID;
     * the first failing rule posts its FieldError and stops. An empty name gives FULL_NAME
     * REQUIRED even with a bad phone, and a nine-character phone with a valid name gives PHONE
     * INVALID.
     */
    private fun isValidForm(): Boolean {
        val validationRules = mapOf(
            Field.FULL_NAME to listOf(
                Rule(ErrorType.REQUIRED) { it.isNotEmpty() },
                Rule(ErrorType.INVALID) { it.length in 2..50 }
        ),
            Field.PHONE to listOf(
                Rule(ErrorType.REQUIRED) { it.isNotEmpty() },
                Rule(ErrorType.INVALID) { it.length == 10 }
            ),
            Field.LOCATION to listOf(
                Rule(ErrorType.REQUIRED) { it.isNotEmpty() },
            )
        )

        val values = mapOf(
            Field.FULL_NAME to information.value.fullName,
            Field.PHONE to information.value.phone,
            Field.LOCATION to information.value.locationId,
        )
        // LOCATION is checked on locationId, not on the city or state text.
        values.forEach { (field, value) ->
            val rules = validationRules[field]
            rules?.forEach { rule ->
                if (!rule.condition(value)) {
                    _uiState.value = PersonalInformationState.FieldError(field, rule.errorType)
                    return false
                }
            }
        }
        return true
    }

    fun findPostalCode(postalCode: String) = viewModelScope.launch {
        // A newer postal code cancels the earlier lookups, so a late answer cannot replace its place.
        postalCodeJob?.cancel()
        locationJob?.cancel()
        // Stores this coroutine's own Job so the next call can cancel it.
        postalCodeJob = coroutineContext[Job]
        try {
            updaterRepository.getPostalCodeData(
                postalCode = postalCode
            ).collect {
                collectResult(it)
            }
        }
        catch (e: Exception) {
            ensureActive()
            _uiState.value = PersonalInformationState.NoSuggestion
        }
    }

    fun setResumeId(resumeId: Int){
        _resumeId.value = resumeId
    }

    /**
     * A null argument leaves the current information unchanged.
     */
    fun setInformation(data: PersonalInformation?) =
        data?.let {
            _information.value = data
        }

    fun sendInformationAWSTracking(
        eventName: String,
        eventAction: String = "",
        eventInfo: String = ""
    ) = viewModelScope.launch {
        // These keys go into every event; the optional keys below are added only when non-empty,
        // so a successful save sends event_name "guardar" and event_action "aceptar" but no
        // event_info.
        val data = mutableMapOf(
            "type" to "candidates_cv",
            "k_scrn" to "Resume",
            "k_section" to "datos_de_contacto",
        )
        if (resumeId.value != -1)
            data["k_resumeid"] = resumeId.value.toString()
        if (!eventName.isNullOrEmpty())
            data["event_name"] = eventName
        if (!eventAction.isNullOrEmpty())
            data["event_action"] = eventAction
        if (!eventInfo.isNullOrEmpty())
            data["event_info"] = eventInfo
        // Copying into a TreeMap sorts the keys before sending.
        AWSTracking.sendCTREvent(data.toMap(TreeMap()))
    }

    /**
     * The activity class name is sent as the screen name, while the params carry the fixed name
     * "contact" and the stored user id.
     */
    fun sendScreen(activity: Activity) = viewModelScope.launch {
        val screenName = activity::class.java.simpleName
        val gtmParams = GTMScreenParams(
            screenName = "contact",
            userId = localData.getUserId(),
            sendPixl = true,
            sendPiano = true
        )
        AWSTracking.sendGTMScreen(screenName, params = gtmParams)
    }

    /**
     * Replacing the object emits to collectors. With an empty locationId the lookup uses the city,
     * else the state; with neither set nothing is looked up and saving fails on LOCATION.
     */
    fun updateInformation(personalInformation: PersonalInformation) {
        _information.value = personalInformation
        if (_information.value.locationId.isEmpty()){
            if (_information.value.city.isNotEmpty()){
                getLocationId(_information.value.city)
            }
            else if (_information.value.state.isNotEmpty()){
                getLocationId(_information.value.state)
            }
        }
    }
}

/*
 * Serves a contact-information form by loading catalogs (countries, states, cities), postal-code
 * data and postal-code equivalences from ContactInfoRepository, and by saving the resume through
 * UpdaterRepository. Each public loader launches its own coroutine that collects a repository flow
 * and writes one ContactInfoState per result to the single _uiState. Any exception thrown while
 * collecting becomes NoSuggestion, or ResumeUpdatedError when saving. Calls running at the same
 * time all write to that one flow, so whichever result arrives last is what observers see.
 */
package mx.com.caldalor.wizard.contactinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.data.wizard.contactinfo.ContactInfoRepository
import mx.com.caldalor.core.data.wizard.contactinfo.ContactInfoResult
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.model.resume.wizard.PersonalInformation
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.personaldata.PersonalData

import org.json.JSONObject

class ContactInfoViewModel(
    private val contactInfoRepository: ContactInfoRepository,
    private val updaterRepository: UpdaterRepository
) : ViewModel() {
    /**
     * Null means no pending state; it starts as null and resetState sets it back to null.
     */
    private val _uiState = MutableStateFlow<ContactInfoState?>(null)
    val uiState: StateFlow<ContactInfoState?> = _uiState
    private val _information = MutableStateFlow(PersonalInformation())

    /**
     * Shared by getCitiesByState, getCountries, getPostalCodeData and getStates; each result
     * subtype maps to one state.
     */
    private fun collectResult(event: ContactInfoResult) {
            when (event) {
                is ContactInfoResult.SuccessPostalCode -> {
                    // A SuccessPostalCode with a null postalCode skips this block, so uiState
                    // keeps its previous value.
                    event.postalCode?.let {
                        // Changes fields of the current PersonalInformation object in place
                        // instead of assigning a new one to the flow.
                        it.city?.let { city -> _information.value.city = city }
                        it.state?.let { state -> _information.value.state = state }
                        it.country?.let { country ->
                            // Mexico is stored by its country code
                            if (country == "México") {
                                _information.value.country = "MX"
                            } else {
                                _information.value.country = country
                            }
                        }

                        // A null field reaches the state as an empty text.
                        _uiState.value = ContactInfoState.PostalCode(
                            it.state.orEmpty(),
                            it.city.orEmpty(),
                            it.country.orEmpty(),
                            it.idState.orEmpty()
                        )
                    }
                }

                is ContactInfoResult.Error -> {
                    _uiState.value = ContactInfoState.Error(event.errors.description)
                }

                is ContactInfoResult.SuccessStates -> {
                    // If states is null, `!!` throws inside collect; the caller's catch turns that
                    // into NoSuggestion.
                    _uiState.value = ContactInfoState.States(event.states!!)
                }

                is ContactInfoResult.SuccessCountries -> {
                    _uiState.value = ContactInfoState.Countries(event.countries!!)
                }

                is ContactInfoResult.SuccessCities -> {
                    _uiState.value = ContactInfoState.Cities(event.cities!!)
                }

                else -> {
                    // Also receives SuccessPostalCodeEquivalences, because only
                    // getPostalCodeEquivalences handles that result itself.
                    _uiState.value = ContactInfoState.NoSuggestion
                }
            }
    }

    /**
     * Finds the equivalence whose description is "idCountry-idState" and splits its id on '-'. For
     * example, idCountry "A" and idState "1" match description "A-1", and an id of "B-2" gives
     * country "B" and state "2". If several match, the last one wins. If none match, country and
     * state keep their defaults, and city is always set.
     */
    private fun getPersonalData(postalCodeEquivalences: List<CatalogItem>?, idCountry: String, idState: String, cityName: String) = run {
        val personalData = PersonalData()
        postalCodeEquivalences!!.forEach { equivalence ->
            if (equivalence.description == "$idCountry-$idState") {
                // dropLastWhile drops trailing empty pieces, so an id such as "B-" or "B" leaves
                // one element and index 1 throws, which the caller reports as NoSuggestion.
                val countryAndState = equivalence.id.split(Regex("-")).dropLastWhile { it.isEmpty() }.toTypedArray()
                personalData.country = countryAndState[0]
                personalData.state = countryAndState[1]
            }
        }
        personalData.city = cityName

        personalData
    }

    fun getCitiesByState(stateId: String) = viewModelScope.launch {
        try {
            contactInfoRepository.getCitiesByState(stateId).collect { result -> collectResult(result) }
        } catch (ex: Exception) {
            _uiState.value = ContactInfoState.NoSuggestion
        }
    }

    fun getCountries() = viewModelScope.launch {
        try {
            contactInfoRepository.getCountries().collect { result -> collectResult(result) }
        } catch (ex: Exception) {
            _uiState.value = ContactInfoState.NoSuggestion
        }
    }

    fun getPostalCodeData(postalCode: String) = viewModelScope.launch {
        try {
            contactInfoRepository.getPostalCode(postalCode).collect { result -> collectResult(result) }
        } catch (ex: Exception) {
            _uiState.value = ContactInfoState.NoSuggestion
        }
    }

    fun getPostalCodeEquivalences(countryId: String, stateId: String, cityName: String) = viewModelScope.launch {
        try {
            contactInfoRepository.getPostalCodeEquivalences(countryId, stateId).collect {
                when (it) {
                    is ContactInfoResult.SuccessPostalCodeEquivalences -> {
                        _uiState.value = ContactInfoState.PostalCodeEquivalences(getPersonalData(it.postalCodeEquivalences!!, countryId, stateId, cityName))
                    }
                    is ContactInfoResult.Error -> {
                        _uiState.value = ContactInfoState.Error(it.errors.description)
                    }
                    else -> {
                        _uiState.value = ContactInfoState.NoSuggestion
                    }
                }
            }
        } catch (ex: Exception) {
            _uiState.value = ContactInfoState.NoSuggestion
        }
    }

    fun getStates() = viewModelScope.launch {
        try {
            contactInfoRepository.getStates().collect { result -> collectResult(result) }
        } catch (ex: Exception) {
            _uiState.value = ContactInfoState.NoSuggestion
        }
    }

    fun resetState() = viewModelScope.launch {
        _uiState.value = null
    }

    /**
     * Passes the updater string through unchanged.
     */
    fun saveInfo(updater: String) = viewModelScope.launch {
        try {
            updaterRepository.updateCandidateResume(updater).collect {
                // Any result other than an Updated with a resume is reported as ResumeUpdatedError.
                if (it is CandidateResumeResult.Updated && it.response?.resume != null) {
                    // Re-parses the resume from its string form; a parse failure is caught below
                    // and reported as ResumeUpdatedError.
                    val resumeNew = Resume(JSONObject(it.response?.resume.toString()))
                    _uiState.value = ContactInfoState.ResumeUpdated(resumeNew)
                } else {
                    _uiState.value = ContactInfoState.ResumeUpdatedError
                }
            }
        } catch (ex: Exception) {
            _uiState.value = ContactInfoState.ResumeUpdatedError
        }
    }
}

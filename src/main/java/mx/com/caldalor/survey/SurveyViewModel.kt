/*
 * Drives a survey banner through one StateFlow that starts at Loading and moves to Enabled,
 * Disabled or Open. checkSurveyAvailability reads a remote on/off flag. isSurveyOpen first checks
 * a stored preference, then fetches a survey id from Firebase Remote Config and passes any
 * non-empty id to validateSurveyState, which asks the repository whether that survey is open.
 * Caught exceptions and empty ids end in Disabled.
 */
package mx.com.caldalor.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.caldalor.core.data.survey.SurveyRepository
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.remoteconfig.RemoteConfig
import mx.com.caldalor.survey.SurveyUiState.Disabled
import mx.com.caldalor.survey.SurveyUiState.Enabled
import mx.com.caldalor.survey.SurveyUiState.Loading
import mx.com.caldalor.survey.SurveyUiState.Open

class SurveyViewModel(
    private val surveyRepository: SurveyRepository,
) : ViewModel(){
    companion object {
        /**
         * Also used as the preference key whose non-zero value suppresses the survey.
         */
        const val SAMPLE_APP = "SurveyView"
        private const val REMOTE_KEY = "survey_id"
    }

    /**
     * Starts at Loading, so observers see a pending state before any check has run.
     */
    private val _uiState = MutableStateFlow<SurveyUiState>(SurveyUiState.Loading)
    val uiState: StateFlow<SurveyUiState> = _uiState

    private suspend fun checkSurveyFlag() {
        withContext(Dispatchers.IO) {
            _uiState.value = Loading
            // Only an exact true enables the banner; any other value passed to the callback gives
            // Disabled.
            RemoteConfig().fetchValue("survey_android", false){ flagState ->
                if (flagState == true) {
                    _uiState.value = Enabled
                } else {
                    _uiState.value = Disabled
                }
            }
        }
    }

    private suspend fun getSurveyId(id: (String) -> Unit) =
        withContext(Dispatchers.IO){
            try {
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                // fetchAndActivate completes asynchronously, so this listener may call id after
                // withContext has already returned.
                remoteConfig.fetchAndActivate().addOnCompleteListener {
                    if (it.isSuccessful) {
                        val updated = it.result as Boolean
                        // A newly activated config resets the stored survey flag
                        if(updated) Utils.setPreference(SAMPLE_APP, 0)
                        id(remoteConfig.getString(REMOTE_KEY))
                    } else {
                        // A failed fetch reports an empty id, which isSurveyOpen treats as no
                        // survey.
                        id("")
                    }
                }
            }catch (ex: Exception){
                id("")
            }
        }

    fun validateSurveyState(id:String) =
        viewModelScope.launch {
            try{
                surveyRepository.checkSurveyState(id).collect{ state ->
                    if(state){
                        _uiState.value = Open(id)
                    }else{
                        _uiState.value = Disabled
                    }
                }

            }catch (ex:Exception){
                _uiState.value =Disabled
            }
        }

    fun checkSurveyAvailability() =
        viewModelScope.launch {
            checkSurveyFlag()
        }

    fun disableBanner() =
        viewModelScope.launch {
            _uiState.value = Disabled
        }

    fun isSurveyOpen() =
        viewModelScope.launch{
            try {
                // A non-zero stored value goes straight to Disabled without contacting Remote
                // Config; getSurveyId resets it to 0 when a new config is activated.
                if(Utils.getPreferenceInt(SAMPLE_APP) != 0){
                    _uiState.value = Disabled
                    return@launch
                }
                getSurveyId{id ->
                    if (id.isNotEmpty()){
                        // Starts a separate coroutine, so the repository check runs on its own
                        // after this callback returns.
                        validateSurveyState(id)
                    }else{
                       _uiState.value = Disabled
                    }
                }
            }catch (ex: Exception){
                // Exceptions thrown while reading the preference or setting up the fetch fall back
                // to Disabled.
                _uiState.value = Disabled
            }

        }
}

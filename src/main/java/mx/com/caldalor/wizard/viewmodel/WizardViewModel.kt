/*
 * Loads the candidate's resume from the repository and publishes the result as a WizardState
 * through a state flow that starts at Nonce. loadResume turns each repository emission into
 * ResumeLoaded or Error, and resetState puts the flow back to Nonce. The tracking methods send
 * tag-manager events and screen views on the injected IO dispatcher.
 */
package mx.com.caldalor.wizard.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.utils.tagManager.AWSTracking
import org.json.JSONObject

class WizardViewModel(
    private val updaterRepository: UpdaterRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher : CoroutineDispatcher
) : ViewModel() {
    /**
     * Only this class writes the mutable flow, and observers read it through uiState, which holds
     * just the latest value.
     */
    private val _uiState = MutableStateFlow<WizardState>(WizardState.Nonce)
    val uiState: StateFlow<WizardState> = _uiState


    /**
     * Each emission overwrites the state, so a later failure replaces a resume that was already
     * loaded; the returned Job can cancel collection.
     */
    fun loadResume() = viewModelScope.launch {
        updaterRepository.getResume().collect {
            if (it is CandidateResumeResult.Success) {
                // A missing response or resume yields a Resume built from null
                val jsonResume = it.response?.resume?.toString()?.let { text -> JSONObject(text) }
                val candidateResume = Resume(jsonResume)
                _uiState.value = WizardState.ResumeLoaded(candidateResume)
            } else {
                // Every non-Success result maps to the one Error state, which carries no detail.
                _uiState.value = WizardState.Error
            }
        }
    }

    fun resetState() = viewModelScope.launch {
        _uiState.value = WizardState.Nonce
    }

    /**
     * Runs on the IO dispatcher instead of the main thread, and the trailing true is passed
     * through unchanged.
     */
    fun sendGTMEvent(category: String, action: String, label: String) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(category, action, label, true)
    }

    fun sendGTMScreen(activity: Activity, screen: String) = viewModelScope.launch(dispatcher) {
        val className = activity.javaClass.simpleName
        // The user id is read inside the coroutine, so this lookup also runs on the IO dispatcher.
        val id = localData.getUserId()
        val params = GTMScreenParams(screenName = screen, userId = id, sendPixl = true, sendPiano = true)
        AWSTracking.sendGTMScreen(className, params)
    }
}

/*
 * Sends a candidate update through the repository and publishes the outcome as a
 * CandidateInfoState that the screen can observe. The state starts as Nonce, and each result the
 * repository flow emits replaces it, so observers see only the latest outcome.
 */
package mx.com.caldalor.wizard.candidateinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import mx.com.caldalor.App
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.resume20.Resume

import org.json.JSONObject

class CandidateInfoViewModel(
    private val updaterRepository: UpdaterRepository
): ViewModel() {

    /**
     * Only this class writes to the mutable flow, and uiState exposes it as read-only.
     */
    private val _uiState: MutableStateFlow<CandidateInfoState> = MutableStateFlow(CandidateInfoState.Nonce)
    val uiState: StateFlow<CandidateInfoState>
        get() = _uiState


    /**
     * Save information of candidate
     */
    fun saveInfo(updater: String) = viewModelScope.launch {
        // Each emission overwrites the state. An Updated result that has no resume goes to the
        // else branch and becomes Error(null).
        updaterRepository.updateCandidateResume(updater).collect {
            when {
                it is CandidateResumeResult.Updated && it.response?.resume != null -> {
                    // The response's resume is turned into a string and parsed as a JSONObject to
                    // build the Resume.
                    _uiState.value = CandidateInfoState.Updated(
                        Resume(JSONObject(it.response?.resume.toString()))
                    )
                }
                it is CandidateResumeResult.Error -> {
                    _uiState.value = CandidateInfoState.Error(Utils.findResultMessage(it.errors.code, App.appContext))
                }
                else -> {
                    _uiState.value = CandidateInfoState.Error(null)
                }
            }
        }
    }
}

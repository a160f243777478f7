/*
 * Keeps one SkillAddState flow for a skill-adding screen, fed by skill suggestions, resume loading
 * and updating, and reset. Each public method launches a coroutine in viewModelScope and writes
 * its outcome to _uiState, so the latest write wins whether it came from a suggestion or a resume
 * call. Only the suggestion watcher keeps its job and cancels the previous one; overlapping resume
 * calls are not coordinated. The screen-tracking call reads the user id and never touches the
 * state.
 */
package mx.com.caldalor.resume20.skills.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.data.suggest.SkillResult
import mx.com.caldalor.core.data.suggest.SkillsRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.utils.tagManager.AWSTracking
import org.json.JSONObject

class SkillAddViewModel(
    private val updaterRepository: UpdaterRepository,
    private val skillRepository: SkillsRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
): ViewModel() {

    private val _uiState: MutableStateFlow<SkillAddState> = MutableStateFlow(SkillAddState.Nonce)
    val uiState: StateFlow<SkillAddState> = _uiState

    /**
     * Holds the most recent watcher job so each new keystroke cancels the request still running
     * for the previous text.
     */
    private var suggestJob: Job? = null

    // Suggestions are only requested once more than two characters are typed
    fun skillSuggestWatcher(text: CharSequence) = viewModelScope.launch {
        // Text of two characters or fewer still launches an empty job, which cancels any pending
        // request but leaves the last suggestion state shown.
        if (text.length > 2) {
            skillRepository.requestSuggestion(text.toString())
                .onStart {
                    // Clears old suggestions to Nonce before each new request starts emitting.
                    _uiState.value = SkillAddState.Nonce
                }.catch {
                    // Any upstream error is shown the same way as an empty result.
                    _uiState.value = SkillAddState.NoFound
                }.collect { skillResult ->
                    when (skillResult) {
                        SkillResult.NoFound -> {_uiState.value = SkillAddState.NoFound}
                        is SkillResult.Success -> {_uiState.value = SkillAddState.Success(skillResult.skills)}
                    }
                }
        }
    }.also { job ->
        suggestJob?.cancel()
        suggestJob = job
    }

    /**
     * Runs on the injected IO dispatcher instead of the scope's default dispatcher.
     */
    fun sendGTMScreen( activity: Activity) = viewModelScope.launch(dispatcher) {
        val activityName = activity.javaClass.simpleName
        localData.getUserId().let {
            AWSTracking.sendGTMScreen(
                activityName,
                GTMScreenParams(screenName = "skill", userId = it, sendPixl = true, sendPiano = true)
            )
        }
    }

    fun loadResume() = viewModelScope.launch {
        updaterRepository.getResume().collect {
            // A non-Success result or a null resume both become ErrorResume. On success, the
            // resume is rebuilt by parsing its toString() as JSON.
            if (it is CandidateResumeResult.Success && it.response?.resume != null) {
                _uiState.value = SkillAddState.ResumeLoaded(
                    Resume(JSONObject(it.response?.resume.toString()))
                )
            } else {
                _uiState.value = SkillAddState.ErrorResume
            }
        }
    }

    fun updateResume(updater: String) = viewModelScope.launch {
        updaterRepository.updateCandidateResume(
            updater = updater
        ).collect {
            // Only an Updated result with a resume counts as success here; any other emission,
            // Success included, is reported as ErrorResume.
            if(it is CandidateResumeResult.Updated && it.response?.resume != null) {
                // Parsing follows the same toString-to-JSONObject path as loadResume, so both
                // methods emit the same ResumeLoaded shape.
                val resume = Resume(
                    JSONObject(it.response?.resume.toString())
                )
                _uiState.value = SkillAddState.ResumeLoaded(
                    resume
                )
            } else {
                _uiState.value = SkillAddState.ErrorResume
            }
        }
    }

    fun resetState() = viewModelScope.launch {
        _uiState.value = SkillAddState.Nonce
    }
}

/*
 * Mirrors SocialMediaViewModel but exposes resume update state through a StateFlow. updateResume
 * sets Loading, collects the repository flow and maps each result to ResumeUpdated or
 * ResumeUpdaterError. sendGTMScreen separately reports a "web_addresses" screen view on the IO
 * dispatcher, using the user id from localData.
 */
package mx.com.caldalor.resume.socialmedia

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

class WebViewModel(
    private val updaterRepository: UpdaterRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Null means no update has been requested yet. StateFlow skips values equal to the current
     * one, so a second ResumeUpdaterError in a row does not notify collectors again.
     */
    private val _uiState = MutableStateFlow<WebState?>(null)
    val uiState: StateFlow<WebState?> = _uiState

    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        val screenName = activity.javaClass.simpleName
        val userId = localData.getUserId()
        AWSTracking.sendGTMScreen(
            screenName,
            GTMScreenParams(
                screenName = "web_addresses",
                userId = userId,
                sendPixl = true,
                sendPiano = true
            )
        )
    }

    /**
     * Runs on viewModelScope's dispatcher rather than the IO one. Each call returns a new Job and
     * does not cancel a previous update, so overlapping calls all write to the same state.
     */
    fun updateResume(updater: String) = viewModelScope.launch {
        _uiState.value = WebState.Loading
        // Each emission replaces the state; results other than an Updated with a resume map to
        // ResumeUpdaterError.
        updaterRepository.updateCandidateResume(updater).collect { result ->
            if (result is CandidateResumeResult.Updated && result.response?.resume != null) {
                val response = result.response
                val resumeJson = JSONObject(response?.resume.toString())
                val resume = Resume(resumeJson)
                _uiState.value = WebState.ResumeUpdated(resume)
            } else {
                _uiState.value = WebState.ResumeUpdaterError
            }
        }
    }

}

/*
 * Publishes the outcome of a resume update as LiveData and separately reports a screen view to
 * tracking. updateResume sets Loading, then collects the repository's flow and maps each result to
 * ResumeUpdated or ResumeUpdaterError, so observers always hold the latest emission. sendGTMScreen
 * does not touch that state and only reads the user id from localData.
 */
package mx.com.caldalor.resume.socialmedia

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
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

class SocialMediaViewModel(
    private val updaterRepository: UpdaterRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    // Starts with an explicit null value, so observers are notified once before any update
    private val _uiState = MutableLiveData<SocialMediaState>(null)
    val uiState: LiveData<SocialMediaState> = _uiState

    /**
     * Runs on the injected IO dispatcher. The activity's class name goes in as the screen name
     * next to the fixed "social_media" label.
     */
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        val screenName = activity.javaClass.simpleName
        val userId = localData.getUserId()
        AWSTracking.sendGTMScreen(
            screenName,
            GTMScreenParams(
                screenName = "social_media",
                userId = userId,
                sendPixl = true,
                sendPiano = true
            )
        )
    }

    /**
     * No dispatcher is passed, so this runs on viewModelScope's main dispatcher, where
     * LiveData.value may be assigned. Each call returns its own Job without cancelling earlier
     * ones.
     */
    fun updateResume(updater: String) = viewModelScope.launch {
        _uiState.value = SocialMediaState.Loading
        // Every emission replaces the state; any result other than an Updated with a resume
        // becomes ResumeUpdaterError.
        updaterRepository.updateCandidateResume(updater).collect { result ->
            if (result is CandidateResumeResult.Updated && result.response?.resume != null) {
                val response = result.response
                // Resume is built from a JSONObject parsed out of the string form of
                // response.resume.
                val resumeJson = JSONObject(response?.resume.toString())
                val resume = Resume(resumeJson)
                _uiState.value = SocialMediaState.ResumeUpdated(resume)
            } else {
                _uiState.value = SocialMediaState.ResumeUpdaterError
            }
        }
    }

}

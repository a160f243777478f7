/*
 * Runs a candidate resume update through `UpdaterRepository` and exposes its progress as a
 * `LanguageState` in LiveData. It also sends a screen-view tracking event. `uiState` stays null
 * until `updateResume` sets Loading. Each repository emission then replaces it with ResumeUpdated
 * or ResumeUpdaterError, so observers see the latest emission's outcome. `sendGTMScreen` is
 * independent of the update flow; it reads the user id from `LocalData` and hands it to
 * `AWSTracking`.
 */
package mx.com.caldalor.resume.language

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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

@HiltViewModel
class LanguageViewModel @Inject constructor(
    private val updaterRepository: UpdaterRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts as null, so observers can tell that no update has been requested yet.
     */
    private val _uiState = MutableLiveData<LanguageState?>(null)
    val uiState: LiveData<LanguageState?> = _uiState

    /**
     * Collection runs on viewModelScope's main dispatcher, which the value setter requires. Every
     * emission other than an Updated with a resume, including intermediate ones, is shown as an
     * error.
     */
    fun updateResume(updater: String) = viewModelScope.launch {
        _uiState.value = LanguageState.Loading
        updaterRepository.updateCandidateResume(updater)
            .collect {
                if (it is CandidateResumeResult.Updated && it.response?.resume != null) {
                    // The response resume is turned into a string and parsed again as a
                    // `JSONObject` to build the `Resume`. `JSONObject` throws `JSONException` when
                    // that string is not a JSON object.
                    val resume = Resume(JSONObject(it.response?.resume.toString()))
                    _uiState.value = LanguageState.ResumeUpdated(resume)
                } else {
                    _uiState.value = LanguageState.ResumeUpdaterError
                }
            }
    }

    /**
     * Launched on the injected IO dispatcher, so `getUserId` and the tracking call run off the
     * main thread.
     */
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        // The activity's class name is the first argument, while the params carry the fixed screen
        // name "language".
        val screenName = activity.javaClass.simpleName
        val userId = localData.getUserId()
        AWSTracking.sendGTMScreen(
            screenName,
            GTMScreenParams(screenName = "language", userId = userId, sendPixl = true)
        )
    }
}

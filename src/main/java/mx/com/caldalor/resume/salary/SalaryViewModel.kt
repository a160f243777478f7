/*
 * Runs the resume update for the salary section and sends this screen's tracking events.
 * updateResume collects the repository flow into a single nullable StateFlow of SalaryState. The
 * state moves from Loading to either ResumeUpdated or ResumeUpdaterError, and resetState sets it
 * back to null. The tracking helpers build a key/value map and pass it to sendCTREvent, which
 * sends it on the injected IO dispatcher.
 */
package mx.com.caldalor.resume.salary

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.TreeMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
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

class SalaryViewModel(
    private val updaterRepository: UpdaterRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * Null means no update outcome is held, either at start or after resetState.
     */
    private val _uiState = MutableStateFlow<SalaryState?>(null)
    val uiState: StateFlow<SalaryState?>
        get() = _uiState

    /**
     * The map is passed to AWSTracking unchanged, in a coroutine on the IO dispatcher.
     */
    fun sendCTREvent(map: MutableMap<String, String>) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendCTREvent(map)
    }

    fun resetState() =
        viewModelScope.launch  {
            _uiState.value = null
        }

    fun sendGTMScreen(activity: Activity) =
        viewModelScope.launch (dispatcherIO) {
            // The screen is sent with the local user id.
            AWSTracking.sendGTMScreen(activity.javaClass.simpleName, GTMScreenParams(
                screenName = "salary",
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true,
            ))
        }

    fun sendSalaryAWSTracking(resumeId: Int, eventName: String, eventAction: String, eventInfo: String = "") =
        viewModelScope.launch {
            // With a TreeMap the keys are kept in sorted order, e.g. event_name comes before
            // k_scrn.
            val map: MutableMap<String, String> = TreeMap()
            map["type"] = "candidates_cv"
            // Empty event fields are left out of the payload
            if (eventName.isNotEmpty()) {
                map["event_name"] = eventName
            }
            if (eventAction.isNotEmpty()) {
                map["event_action"] = eventAction
            }
            if (eventInfo.isNotEmpty()) {
                map["event_info"] = eventInfo
            }
            // These screen and section keys are added on every call, whatever the event fields
            // hold.
            map["k_scrn"] = "Resume"
            map["k_section"] = "salary"
            // A resume id of -1 is not sent
            if (resumeId != -1) {
                map["k_resumeid"] = resumeId.toString()
            }
            // This starts a second coroutine, so this one finishes before the event is actually
            // sent.
            sendCTREvent(map)
        }

    /**
     * Loading is set when collection starts, before any result arrives. Errors thrown by the
     * repository flow become ResumeUpdaterError.
     */
    fun updateResume(updater: String) = viewModelScope.launch {
        updaterRepository
            .updateCandidateResume(updater)
            .onStart { _uiState.value = SalaryState.Loading }
            .catch { _uiState.value = SalaryState.ResumeUpdaterError }
            .collect {
                // Every result but an Updated with a resume is shown as the same error state.
                if (it is CandidateResumeResult.Updated && it.response?.resume != null) {
                    // The resume is turned into text and parsed into a JSONObject to build the
                    // Resume model.
                    val resumeResult = it.response?.resume.toString()
                    val resume = Resume(JSONObject(resumeResult))
                    _uiState.value = SalaryState.ResumeUpdated(resume)
                }
                 else
                _uiState.value = SalaryState.ResumeUpdaterError
            }

    }

}

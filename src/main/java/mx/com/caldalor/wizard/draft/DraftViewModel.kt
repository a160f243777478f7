/*
 * Holds the resume draft screen's state: four Compose-observed flags switch edit mode for the
 * personal, education, experience and professional-interest sections, and a nullable state flow
 * starts empty. It also saves a search summary of a resume as JSON in preferences and sends
 * analytics calls, each launched in viewModelScope. A flag gates screen tracking, so
 * sendScreenTracking reports only once per instance unless a caller sets the flag back to true.
 */
package mx.com.caldalor.wizard.draft

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.search.SearchResume
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.utils.tagManager.model.PianoEvent
import java.util.TreeMap

class DraftViewModel(
    private val gson: Gson,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    private val _state = MutableStateFlow<DraftState?>(null)
    val state: StateFlow<DraftState?> = _state

    /**
     * Cleared after the first screen report, so later sendScreenTracking calls return early until
     * something resets it to true.
     */
    var statusSendScreenTracking = true
    var resume = Resume()

    /**
     * Backed by Compose state, so composables that read it recompose when onPersonalEdit flips it;
     * the three flags below work the same way.
     */
    var isPersonalEdit by mutableStateOf(false)
    var isEducationEdit by mutableStateOf(false)
    var isExperienceEdit by mutableStateOf(false)
    var isProfessionalInterestEdit by mutableStateOf(false)


    fun onEducationEdit() {
        isEducationEdit = !isEducationEdit
    }

    fun onExperienceEdit() {
        isExperienceEdit = !isExperienceEdit
    }

    fun onPersonalEdit() {
        isPersonalEdit = !isPersonalEdit
    }

    fun onProfessionalInterestEdit() {
        isProfessionalInterestEdit = !isProfessionalInterestEdit
    }

    /**
     * Keeps only the title, desired salary, location id and location description, and stores them
     * as JSON under the search_resume key. The parameter shadows the resume property.
     */
    fun saveSearchResume(resume: Resume) = viewModelScope.launch {
        val searchResume = SearchResume(
            resume.resumeTitle,
            resume.professionalInterests.desiredSalary,
            resume.locationId,
            resume.locationDescription
        )

        Utils.setPreference(
            "search_resume", gson.toJson(searchResume)
        )
    }

    fun sendPianoEvent(activity: Activity, screen: String) = viewModelScope.launch {
        AWSTracking.sendPianoEvent(
            PianoEvent.CV_COMPLETED, GTMScreenParams(
                screenName = screen,
                userId = localData.getUserId(),
                activityName = activity.javaClass.simpleName,
                sendPixl = true,
                sendPiano = true
            )
        )
    }

    fun sendScreenTracking(activity: Activity, screenName: String) {
        if (statusSendScreenTracking.not()) return

        sendTrackScreen(activity, screenName)

        // sendTrackScreen only launches a coroutine, so the flag is cleared at once and does not
        // wait for the send to finish.
        statusSendScreenTracking = false
    }

    /**
     * Runs on Dispatchers.Default rather than the injected dispatcher. The TreeMap sends its keys
     * in sorted order.
     */
    fun sendTrackEvent() = viewModelScope.launch(Dispatchers.Default) {
        val map = TreeMap<String, String>()
        map["k_action"] = "new-cv-flow"
        map["type"] = "new_cv"
        map["k_label"] = "ver_vacantes"
        map["k_scrn"] = "create_resume_welcome"

        AWSTracking.sendCTREvent(map)
    }

    /**
     * Runs on the injected IO dispatcher, so getUserId is read off the main thread. Unlike
     * sendPianoEvent, the activity name is passed as a separate first argument, not inside the
     * params.
     */
    fun sendTrackScreen(activity: Activity, screenName: String) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMScreen(
            activity.javaClass.simpleName,
            GTMScreenParams(
                screenName = screenName,
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true
            ),
        )
    }
}

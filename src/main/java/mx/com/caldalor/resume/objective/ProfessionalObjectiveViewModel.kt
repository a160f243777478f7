/*
 * Drives the professional objective screen. It suggests roles for a typed job position, validates
 * and submits the resume title and objective, and sends tracking events. Each result is published
 * as one ObjectiveState in a single state flow, where null means there is nothing to act on.
 * updateResume moves the flow to Loading, then to a validation or connectivity ShowError, or to
 * ResumeUpdated or UpdateError for each repository emission. resetState puts the flow back to
 * null.
 */
package mx.com.caldalor.resume.objective

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.data.suggest.RolesRepository
import mx.com.caldalor.core.data.suggest.SuggestRolesResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.StringHelper
import mx.com.caldalor.resume.objective.ObjectiveState.Loading
import mx.com.caldalor.resume.objective.ObjectiveState.ResumeUpdated
import mx.com.caldalor.resume.objective.ObjectiveState.RoleSuggest
import mx.com.caldalor.resume.objective.ObjectiveState.ShowError
import mx.com.caldalor.resume.objective.ObjectiveState.UpdateError
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.resume20.professional_objective.model.ProfessionalObjective
import mx.com.caldalor.resume20.professional_objective.view.ProfessionalObjectiveActivity
import mx.com.caldalor.utils.tagManager.AWSTracking
import org.json.JSONObject

class ProfessionalObjectiveViewModel(
    private val updaterRepository: UpdaterRepository,
    private val rolesRepository: RolesRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as null, and resetState returns it to null.
     */
    private val _uiState = MutableStateFlow<ObjectiveState?>(null)
    val uiState:StateFlow<ObjectiveState?> = _uiState

    /**
     * Holds the coroutine of the latest suggestRoles call, so that a newer call can cancel it.
     */
    private var suggestionsJob: Job? = null

    // Error codes: 0 = empty resume title, 1 = empty objective
    private fun isValidData(data :ProfessionalObjective?) : Boolean {
        // Also publishes the ShowError for the first check that fails, so with both fields empty
        // only the job position error is shown. A null input fails without setting any state.
        if (data != null) {
            if ( data.resumeTitle.isEmpty()) {
                _uiState.value = ShowError(ProfessionalObjectiveActivity.JOB_POSITION)
                return false
            }
        } else {
            return false
        }
        if (StringHelper.isNullOrEmpty(data.objective)) {
            _uiState.value = ShowError(ProfessionalObjectiveActivity.PROFESSIONAL_GOAL)
            return false
        }
        return true
    }

    /**
     * Clearing to null lets an equal state, such as a second UpdateError, still reach collectors,
     * since a state flow skips values equal to the current one.
     */
    fun resetState() = viewModelScope.launch { _uiState.value = null }

    fun sendCTREvent(map: Map<String, String>) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendCTREvent(map.toMutableMap())
    }

    /**
     * Runs on the IO dispatcher and reports the screen under the activity's simple class name.
     */
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendGTMScreen(
            activity.javaClass.simpleName,
            GTMScreenParams(
                screenName = "presentation",
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true
            )
        )
    }

    fun suggestRoles(jobPosition: String) = viewModelScope.launch {
        // Cancelling the earlier lookup stops results for an older query from overwriting newer
        // suggestions.
        suggestionsJob?.cancel()
        suggestionsJob = coroutineContext[Job]
        rolesRepository.requestSuggestions(jobPosition, "5").collect {
            // Only successful results reach the screen; other results are dropped and the previous
            // state stays.
            if (it is SuggestRolesResult.Success) {
                _uiState.value = RoleSuggest(it.suggests)
            }
        }
    }

    fun updateResume(data: ProfessionalObjective) = viewModelScope.launch {
        // Loading is set first, and a failed validation then replaces it with ShowError.
        _uiState.value = Loading
        if (isValidData(data)) {
            // Connectivity is checked only after validation, so field errors take precedence over
            // a missing connection.
            if (NetworkHelper.checkNetworkConnection(App.getAppContext())) {
                val updaterProfessionalObjective =
                    ResumeModel().getUpdaterTitleObjective(data)
                updaterRepository.updateCandidateResume(updaterProfessionalObjective!!).collect {
                    when {
                        it is CandidateResumeResult.Updated && it.response?.resume != null -> {
                            // The response's resume is turned into text and parsed again as a
                            // JSONObject to build the Resume.
                            val resume = Resume(JSONObject(it.response?.resume.toString()))
                            _uiState.value = ResumeUpdated(resume)
                        }
                        else -> {
                            // Anything but an Updated with a resume becomes a single UpdateError.
                            _uiState.value = UpdateError
                        }
                    }
                }
            } else {
                // Here ShowError carries a string resource id, while the validation errors carry
                // the activity's constants.
                _uiState.value = ShowError(R.string.occfr_validateemail_title_has_not_internet)
            }
        }
    }
}

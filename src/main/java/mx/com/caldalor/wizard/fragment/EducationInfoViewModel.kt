/*
 * Backs the education step of the resume wizard: it fetches education suggestions, saves a search,
 * checks a study entry, sends tracking events and updates the candidate resume. Each network call
 * is collected in viewModelScope and its outcome is written to one shared state flow that the view
 * observes. Suggestions, saved searches and resume updates all write to that same state, so the
 * latest emission from any of them replaces the previous one. Starting a new suggestion request
 * cancels the one before it.
 */
package mx.com.caldalor.wizard.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONObject
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository
import mx.com.caldalor.core.data.suggest.EducationRepository
import mx.com.caldalor.core.data.suggest.EducationResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.education.EducationContract
import mx.com.caldalor.resume20.education.model.StudyData
import mx.com.caldalor.utils.tagManager.AWSTracking

class EducationInfoViewModel(
    private val educationRepository: EducationRepository,
    private val savedSearchRepository: SavedSearchRepository,
    private val updaterRepository: UpdaterRepository,
    @Dispatcher(AppDispatcher.IO) private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * Null means a suggestion or save request has just started and there is no result yet, because
     * their onStart blocks reset it to null.
     */
    private val _state = MutableStateFlow<EducationState?>(null)
    val state: StateFlow<EducationState?> = _state

    /**
     * Holds the latest suggestion coroutine so that each new call can cancel it and an older,
     * slower response cannot overwrite a newer one.
     */
    private var suggestJob: Job? = null

    /**
     * The job is cancelled and replaced in also, right after launch returns, even when the text is
     * too short. For example, typing "ing" starts a request, and deleting back to "in" cancels it
     * without starting another one, so the state keeps its last value.
     */
    fun educationSuggestWatcher(text: CharSequence?) = viewModelScope.launch {
        // Suggestions are only requested once more than two characters are typed
        if (text != null && text.length > 2) {
            educationRepository.requestSuggestions(text.toString(), "5")
                .onStart { _state.value = null }
                .catch { _state.value = EducationState.NoFound }
                .collect {
                    // Any result other than Success, and any exception caught above, is shown as
                    // NoFound.
                    if (it is EducationResult.Success) {
                        _state.value = EducationState.Success(it.educations)
                    } else {
                        _state.value = EducationState.NoFound
                    }
                }
        }
    }.also { job ->
        suggestJob?.cancel()
        suggestJob = job
    }

    /**
     * Rules are checked in order, and the first one that fails shows its alert and returns false.
     * For elementary school the name and date checks are skipped, but a description is still
     * required.
     */
    fun isValidForm(study: StudyData, view: EducationContract.View): Boolean {
        // Only a level number above zero counts as a selection.
        if (study.getStudyLevel() <= 0) {
            view.showAlert(R.string.err_msg_input_selector)
            return false
        } else if (!view.isElementarySchool) {
            if (study.getSchoolName().isNullOrEmpty()) {
                view.showAlert(R.string.message_err_student_name)
                return false
            }

            // A start date of "--" is treated as unset. In that case only the end date is checked,
            // and only when the study is not current.
            if (study.getStartDate() != "--") {
                val calendarStart = Utils.stringToCalendar(study.getStartDate())
                if (calendarStart == null) {
                    view.showAlert(R.string.alert_message_date_err)
                    return false
                }
                if (!study.isCurrentStudy()) {
                    val calendarEnd = Utils.stringToCalendar(study.getEndDate())
                    if (calendarEnd == null) {
                        view.showAlert(R.string.error_invalid_date)
                        return false
                    }
                    // before() is strict, so a start date and end date on the same day pass.
                    if (calendarEnd.before(calendarStart)) {
                        view.showAlert(R.string.alert_date_start_after_end)
                        return false
                    }
                }
            } else if (!study.isCurrentStudy()) {
                if (Utils.stringToCalendar(study.getEndDate()) == null) {
                    view.showAlert(R.string.error_invalid_date)
                    return false
                }
            }
        }

        if (study.getDescription().isEmpty()) {
            view.showAlert(R.string.message_err_study_description)
            return false
        }

        return true
    }

    /**
     * The state goes to null at start, then to Saved when the repository emits true, and to
     * NoSaved when it emits false or throws.
     */
    fun saveSearch(search: String) = viewModelScope.launch {
        savedSearchRepository.saveSearchWizard(search)
            .onStart { _state.value = null }
            .catch { _state.value = EducationState.NoSaved }
            .collect {
                if (it) {
                    _state.value = EducationState.Saved
                } else {
                    _state.value = EducationState.NoSaved
                }
            }
    }

    /**
     * Runs on the IO dispatcher and returns the Job; callers do not wait for it.
     */
    fun sendGTMEvent(category: String, action: String, label: String) =
        viewModelScope.launch(dispatcherIO) {
            AWSTracking.sendGTMEvent(category, action, label, true)
        }

    fun sendResumeAWSTracking(resumeId: Int, screen: String) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendResumeAWSTracking(
            resumeId,
            "agregar",
            "click",
            "educacion_cv_everywhere",
            screen
        )
    }

    /**
     * Loading is set before collecting, and this flow has no onStart reset.
     */
    fun updateResume(updater: String) = viewModelScope.launch {
        _state.value = EducationState.Loading
        updaterRepository.updateCandidateResume(updater)
            .collect {
                // An Updated result with no resume payload goes to the final branch and becomes
                // ResumeError(null).
                if (it is CandidateResumeResult.Updated && it.response?.resume != null) {
                    val resume = Resume(JSONObject(it.response?.resume.toString()))
                    _state.value = EducationState.ResumeUpdated(resume)
                } else if (it is CandidateResumeResult.Error) {
                    // The error code is turned into a message through the application context,
                    // because this view model has no Context of its own.
                    val error = Utils.findResultMessage(
                        it.errors.code,
                        App.getAppContext()
                    )
                    _state.value = EducationState.ResumeError(error)
                } else {
                    _state.value = EducationState.ResumeError(null)
                }
            }
    }
}

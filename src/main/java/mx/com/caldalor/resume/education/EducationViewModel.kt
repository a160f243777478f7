/*
 * Drives an education editing screen: it validates a study entry, sends updates and deletions to
 * the resume updater repository, fetches education suggestions as text is typed, and reports the
 * screen to tracking. Every outcome goes through one nullable state flow, so each new value
 * replaces the last and null means nothing pending. Update and delete first publish Loading, then
 * end in an alert, ResumeUpdated or ResumeUpdatedError. Suggestion calls share one job reference,
 * so a newer call cancels the older one.
 */
package mx.com.caldalor.resume.education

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
import mx.com.caldalor.R
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.data.suggest.EducationRepository
import mx.com.caldalor.core.data.suggest.EducationResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.resume20.education.model.StudyData
import mx.com.caldalor.utils.tagManager.AWSTracking
import org.json.JSONObject

class EducationViewModel(
    private val educationRepository: EducationRepository,
    private val updaterRepository: UpdaterRepository,
    private val localData: LocalData,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcherIO: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Null is the idle value; it is used at start, by resetState and when a suggestion request
     * begins.
     */
    private val _state: MutableStateFlow<EducationState?> = MutableStateFlow(null)
    val state: StateFlow<EducationState?> = _state

    /**
     * Holds the coroutine of the latest educationSuggestWatcher call, so the next call can cancel
     * it.
     */
    private var suggestionsJob: Job? = null

    /**
     * Checks run in a fixed order and stop at the first failure, which publishes its ShowAlert in
     * place of the Loading state set by updateResume. Elementary school entries pass once a level
     * is chosen, skipping the school name, date and description checks.
     */
    private fun isValidForm(studyData: StudyData, isElementarySchool: Boolean): Boolean {
        return when {
            studyData.studyLevel <= 0 -> {
                _state.value = EducationState.ShowAlert(R.string.empty_education_level)
                return false
            }
            isElementarySchool -> {
                return true
            }
            studyData.schoolName.isNullOrEmpty() -> {
                _state.value = EducationState.ShowAlert(R.string.empty_description)
                return false
            }
            else -> {
                validateDates(studyData)
            }
        }
    }

    /**
     * A start date is rejected only when it is set but does not parse. The end date is checked
     * only when the study is not current. The description is checked last, so a date alert wins
     * over an empty description.
     */
    private fun validateDates(studyData: StudyData): Boolean {

        // "--" stands for a date that was left unset
        val startDateCalendar = if (studyData.startDate != NO_DATE) {
            Utils.stringToCalendar(studyData.startDate)
        } else {
            null
        }

        if (startDateCalendar == null && studyData.startDate != NO_DATE) {
            _state.value = EducationState.ShowAlert(R.string.alert_date_label)
            return false
        }

        if (!studyData.isCurrentStudy) {
            val endDateCalendar = Utils.stringToCalendar(studyData.endDate)

            if (endDateCalendar == null && studyData.endDate != NO_DATE) {
                _state.value = EducationState.ShowAlert(R.string.edu_alert_end_date_label)
                return false
            }

            // Calendar.before returns false for a non-Calendar argument, so with no start date the
            // order check never fails.
            if (studyData.endDate != NO_DATE && endDateCalendar?.before(startDateCalendar) == true) {
                _state.value = EducationState.ShowAlert(R.string.edu_alert_before_date_label)
                return false
            }
        }

        if (studyData.description.isEmpty()) {
            _state.value = EducationState.ShowAlert(R.string.edu_alert_descr_label)
            return false
        }

        return true
    }

    /**
     * The result only reaches ResumeUpdated when the response is Updated and carries a resume; any
     * other result, including Updated with a null resume, becomes ResumeUpdatedError.
     */
    fun deleteData(studyId: String) = viewModelScope.launch {
        _state.value = EducationState.Loading
        val updaterData = ResumeModel().getUpdaterDelete("pakill", studyId)

        updaterRepository.updateCandidateResume(updaterData).collect { result ->
            when  {
                result is CandidateResumeResult.Updated && result.response?.resume != null -> {
                    // The resume payload is turned into a string and parsed again as JSON to build
                    // the Resume model.
                    val resume = Resume(JSONObject(result.response?.resume.toString()))
                    _state.value = EducationState.ResumeUpdated(resume)
                }
                else -> {
                    _state.value = EducationState.ResumeUpdatedError
                }
            }

        }
    }

    fun educationSuggestWatcher(text: CharSequence?) = viewModelScope.launch {
        suggestionsJob?.cancel()
        // Stores this coroutine's own job before the empty check, so even an empty text cancels a
        // request still in flight.
        suggestionsJob = coroutineContext[Job]

        if (text.isNullOrEmpty()) return@launch

        // Needs more than MIN_SIZE_CHARS characters: with the value 2, "ab" sends nothing and
        // "abc" sends a request.
        if (text.length > MIN_SIZE_CHARS) {
            // onStart clears the previous suggestions, and catch maps an upstream exception to
            // NoFound instead of letting it cancel the scope.
            educationRepository.requestSuggestions(text.toString(), SUGGESTED_ID)
                .onStart { _state.value = null }
                .catch { _state.value = EducationState.NoFound }
                .collect { result ->

                    if (result is EducationResult.Success) {
                        _state.value = EducationState.Success(result.educations)
                    } else {
                        _state.value = EducationState.NoFound
                    }
                }
        }
    }

    fun resetState() = viewModelScope.launch {
        _state.value = null
    }

    /**
     * Runs on the IO dispatcher because it reads the user id from local data. The activity class
     * name is passed separately from the fixed "study" name inside the params.
     */
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcherIO) {

        val screenName = activity.javaClass.simpleName
        val userId = localData.getUserId()

        AWSTracking.sendGTMScreen(
            screenName,
            GTMScreenParams(
                screenName = "study",
                userId = userId,
                sendPixl = true,
                sendPiano = true,
            )
        )
    }

    /**
     * Loading is set before validation, so a failing form moves straight from Loading to an alert
     * without calling the repository.
     */
    fun updateResume(study: StudyData, isElementarySchool: Boolean) = viewModelScope.launch {
        _state.value = EducationState.Loading
        if(!isValidForm(study, isElementarySchool)){
            return@launch
        }
        val updaterEducation = ResumeModel().getUpdaterEducation(study)

        updaterRepository.updateCandidateResume(updaterEducation).collect { result ->
            when {
                result is CandidateResumeResult.Updated && result.response?.resume != null -> {
                    val resume = Resume(JSONObject(result.response?.resume.toString()))
                    _state.value = EducationState.ResumeUpdated(resume)
                }
                else -> {
                    _state.value = EducationState.ResumeUpdatedError
                }
            }
        }
    }

    companion object {
        /**
         * Compared against both the start and end date strings in validateDates.
         */
        private const val NO_DATE = "--"
        private const val MIN_SIZE_CHARS = 2
        private const val SUGGESTED_ID = "5"
    }
}

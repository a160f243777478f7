/*
 * Drives the experience-detail screen. Update, delete and role-suggestion requests each launch a
 * coroutine in viewModelScope and write their outcome to one shared _uiState, which the screen
 * reads through uiState. Update and delete first set Loading, then serialize Updater entries with
 * the injected Gson and pass each repository emission to handleState. A new suggestion query
 * cancels the previous one. Because every path writes the same state, whichever writes last
 * decides what is shown.
 */
package mx.com.caldalor.resume.experience

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.data.suggest.RolesRepository
import mx.com.caldalor.core.data.suggest.SuggestRolesResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.core.model.resume.Updater
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

class ExperienceDetailViewModel(
    private val resumeUpdaterRepository: UpdaterRepository,
    private val suggestionRolesRepository: RolesRepository,
    private val localData: LocalData,
    private val gson: Gson,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Starts as Empty, and every action overwrites this one value, so a suggestion result can
     * replace a Success or Error left by an update or delete.
     */
    private val _uiState =
        MutableStateFlow<ExperienceDetailState>(ExperienceDetailState.Empty)
    val uiState: StateFlow<ExperienceDetailState>
        get() = _uiState

    /**
     * Holds the coroutine of the latest getSuggestions call so that the next call can cancel it;
     * update and delete jobs are never stored here.
     */
    private var suggestionsJob: Job? = null

    /**
     * Runs on the injected IO dispatcher, while the other launches use viewModelScope's own
     * context.
     */
    fun sendGTMScreen(activity: Activity) =
        viewModelScope.launch(dispatcher) {
            AWSTracking.sendGTMScreen(
                activity.javaClass.simpleName,
                GTMScreenParams(
                    "experience",
                    null,
                    localData.getUserId(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    true
                )
            )
        }

    fun deleteExperience(experienceId: Int) =
        viewModelScope.launch {
            _uiState.value = ExperienceDetailState.Loading
            val json = getDeleteExperience(experienceId)
            resumeUpdaterRepository
                .deleteCandidateResume(json).collect { state ->
                    handleState(state)
                }
        }

    fun updateExperienceResume(experience: Experience) =
        viewModelScope.launch {
            _uiState.value = ExperienceDetailState.Loading
            val json = getUpdaterExperience(experience)
            // Each emission goes through handleState, so the last one emitted sets the final
            // state.
            resumeUpdaterRepository.updateCandidateResume(json).collect { state ->
                handleState(state)
            }
        }

    /**
     * Success, Deleted and Updated all become Success carrying a resume that may be null. Error
     * becomes Error with a converted code, and any other result resets the state to Empty.
     */
    internal fun handleState(result: CandidateResumeResult) {
        when (result) {
            is CandidateResumeResult.Success -> _uiState.value =
                ExperienceDetailState.Success(result.response?.resume)

            is CandidateResumeResult.Deleted -> _uiState.value =
                ExperienceDetailState.Success(result.response?.resume)

            is CandidateResumeResult.Updated -> _uiState.value =
                ExperienceDetailState.Success(result.response?.resume)

            is CandidateResumeResult.Error -> {
                // The raw code is translated by ErrorConvert and set as resultCode on a fresh
                // ModelResult; no other field of that ModelResult is set.
                val error = ErrorConvert.getErrorCode(result.errors.code)
                val modelResult = ModelResult()
                modelResult.resultCode = error
                _uiState.value = ExperienceDetailState.Error(modelResult)
            }

            else -> _uiState.value = ExperienceDetailState.Empty
        }
    }

    /**
     * Every entry is tagged with the experience id as text, so for id 7 each one carries "7". The
     * list always has six entries once the end date is added.
     */
    private fun getUpdaterExperience(experience: Experience): String {
        val updaterItems = arrayOf(
            Updater(
                experience.id.toString(),
                "tlcompanyname",
                experience.company
            ),
            Updater(
                experience.id.toString(),
                "tlworkfunction",
                experience.jobPosition
            ),
            Updater(
                experience.id.toString(),
                "tlstartdate",
                experience.startDate
            ),
            Updater(
                experience.id.toString(),
                "tlcurrentjob",
                experience.isCurrentJob.toString()
            ),
            Updater(
                experience.id.toString(),
                "tlcomments",
                experience.functions
            )
        ).toList()

        // A current job sends its start date as the end date
        val updaters: List<Updater> = if (experience.isCurrentJob) {
            updaterItems + Updater(
                experience.id.toString(),
                "tlenddate",
                experience.startDate
            )
        } else {
            updaterItems + Updater(
                experience.id.toString(),
                "tlenddate",
                experience.endDate
            )
        }

        // Gson writes the list as one JSON array string, which is the payload that
        // updateCandidateResume receives.
        return gson.toJson(updaters)
    }

    /**
     * Builds a one-entry array holding the element id as text, the "tlkill" field name and "-",
     * serialized the same way as an update.
     */
    private fun getDeleteExperience(elementId: Int): String {
        val updaterItems = listOf(
            Updater(
                elementId.toString(),
                "tlkill",
                "-"
            )
        )

        return gson.toJson(updaterItems)
    }

    fun getSuggestions(text: String) =
        viewModelScope.launch {
            suggestionsJob?.cancel()
            // coroutineContext[Job] is this launched coroutine's own Job.
            suggestionsJob = coroutineContext[Job]
            _uiState.value = ExperienceDetailState.Empty
            // Only text longer than two characters is sent to the repository: "ab" leaves Empty,
            // while "abc" sends a request.
            if (text.length > 2) {
                suggestionRolesRepository.requestSuggestions(text, "5")
                    .collect { result ->
                        if (result is SuggestRolesResult.Success) {
                            _uiState.value = ExperienceDetailState.Suggestions(result.suggests)
                        } else {
                            // Any emission other than Success resets the state to Empty rather
                            // than producing an Error.
                            _uiState.value = ExperienceDetailState.Empty
                        }
                    }
            }
        }
}

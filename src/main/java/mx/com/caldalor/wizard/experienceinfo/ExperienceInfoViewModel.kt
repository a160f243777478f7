/*
 * Backs the screen for editing one work-experience entry of a resume: it holds the entry being
 * edited, month and year labels taken from its dates, and two first-job flags. updateExperience
 * loads an entry and sets that state, and updateResume then emits NoChanges, sends a delete, or
 * sends an update through UpdaterRepository. Each repository result passes through collectState,
 * which publishes it on uiState and writes the server id back into experience. suggestRoles
 * publishes role suggestions on the same uiState, while the tracking methods only launch
 * AWSTracking calls on the injected dispatcher.
 */
package mx.com.caldalor.wizard.experienceinfo

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.data.suggest.RolesRepository
import mx.com.caldalor.core.data.suggest.SuggestRolesResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.Updater
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.convertInverseMonths
import mx.com.caldalor.resume20.ResumeModel
import mx.com.caldalor.utils.tagManager.AWSTracking
import org.json.JSONObject
import java.util.TreeMap

class ExperienceInfoViewModel(
    private val updaterRepository: UpdaterRepository,
    private val rolesRepository: RolesRepository,
    internal val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as Nonce, and resetState puts it back there after a result has been handled.
     */
    private val _uiState = MutableStateFlow<ExperienceInfoState>(ExperienceInfoState.Nonce)
    val uiState: StateFlow<ExperienceInfoState> = _uiState
    /**
     * Only updateExperience sets this, while firstJob is public and can be changed afterwards, so
     * the two can differ; updateResume compares them.
     */
    private var firstJobDraft = false
    /**
     * Lets sendScreenTracking fire once per ViewModel instance.
     */
    var statusSendScreenTracking: Boolean = true
    var experience: Experience = Experience()
    var firstJob: Boolean = false

    /**
     * Placeholder labels, also restored by updateExperience when a date is too short.
     */
    var startMonth: String = "Mes"
    var startYear: String = "Año"
    var endMonth: String = "Mes"
    var endYear: String = "Año"

    /**
     * Expects a date with the month at index 5 and 6: "2021-03" gives "03", which goes to
     * convertInverseMonths. Shorter strings throw, so callers check the length first.
     */
    private fun getMonthLabel(dateTime: String): String{
        return convertInverseMonths(dateTime.substring(5,7))
    }

    fun resetState(): Job{
        return viewModelScope.launch {
            _uiState.value = ExperienceInfoState.Nonce
        }
    }
    private fun sendTrackScreen(activity: Activity, screenName: String): Job {
        return viewModelScope.launch(dispatcher) {
            AWSTracking.sendGTMScreen(
                activity::class.java.simpleName,
                GTMScreenParams(screenName, userId = localData.getUserId(), sendPixl = true, sendPiano = true)
            )
        }
    }

    private fun sendTrackingEvent(trackingParams: Map<String, String>): Job {
        return viewModelScope.launch(dispatcher) {
            // The TreeMap copy hands the parameters to sendCTREvent sorted by key.
            AWSTracking.sendCTREvent(TreeMap(trackingParams))
        }
    }

    fun sendGTMScreen(activity: Activity, screen: String): Job{
        return viewModelScope.launch(dispatcher) {
            AWSTracking.sendGTMScreen(activity::class.java.simpleName,
                GTMScreenParams(screen, userId = localData.getUserId(), sendPixl = true, sendPiano = true))
        }
    }

    fun sendResumeAWSTracking(resumeId: Int, screen: String): Job {
        return viewModelScope.launch(dispatcher){
            AWSTracking.sendResumeAWSTracking(
                resumeId = resumeId,
                eventName = "agregar",
                eventAction = "click",
                section = "experiencia_profesional_cv_everywhere",
                screen = screen
            )
        }
    }

    /**
     * The flag is cleared as soon as the job is launched, not when the send finishes, so a second
     * call is ignored even if the first send is still running.
     */
    fun sendScreenTracking(activity: Activity, screenName: String) {
        if (!statusSendScreenTracking) return
        sendTrackScreen(activity, screenName)
        statusSendScreenTracking = false
    }

    fun sendTrackEventBack() {
        sendTrackingEvent(mapOf(
            "k_action" to "new-cv-flow",
            "type" to "new_cv",
            "k_label" to "back",
            "k_res" to "experiencia",
            "K_res_info" to "education",
            "k_scrn" to "experiencia")
        )
    }

    fun sendTrackEventEdit() {
        sendTrackingEvent(mapOf(
            "k_action" to "new-cv-flow",
            "type" to "new_cv",
            "k_label" to "edit",
            "k_res" to "experiencia laboral",
            "K_res_info" to "editar",
            "k_scrn" to "create_resume_review")
        )
    }

    /**
     * true sends "guardar" and false sends "cancelar"; every other field is fixed.
     */
    fun sendTrackEventSaveOrCancel(saveOrCancel: Boolean) {
        sendTrackingEvent(mapOf(
            "k_action" to "new-cv-flow",
            "type" to "new_cv",
            "k_label" to "edit",
            "k_res" to "experiencia laboral",
            "K_res_info" to if (saveOrCancel) "guardar" else "cancelar",
            "k_scrn" to "create_resume_edit_experiencia")
        )
    }

    /**
     * Holds the latest suggestion collection so that a new query can cancel the old one.
     */
    private var suggestJob: Job? = null

    /**
     * The new job is launched first and then the previous one is cancelled, so only the latest
     * query can still change uiState. Results other than Success are dropped and leave the state
     * unchanged.
     */
    fun suggestRoles(jobPosition: String): Job {
        return viewModelScope.launch {
            rolesRepository.requestSuggestions(jobPosition, "5")
                .collect { result ->
                    if (result is SuggestRolesResult.Success) {
                        _uiState.value = ExperienceInfoState.RoleSuggest(result.suggests)
                    }
                }
        }.also { job ->
            suggestJob?.cancel()
            suggestJob = job
        }
    }

    /**
     * An id of -1 marks an entry with no server id and sets both first-job flags to true. A date
     * shorter than 7 characters gets the placeholders: "2020-1" gives "Mes" and "Año", while
     * "2020-11-01" gives the label for "11" and "2020".
     */
    fun updateExperience(experience: Experience) {
        this.experience = experience
        this.firstJob = experience.id == -1
        this.firstJobDraft = experience.id == -1
        if(experience.startDate.isNotEmpty() && experience.startDate.length >= 7) {
            this.startMonth = getMonthLabel(experience.startDate)
            this.startYear = experience.startDate.substring(0,4)
        } else {
            this.startMonth = "Mes"
            this.startYear = "Año"
        }

        if(experience.endDate.isNotEmpty() && experience.endDate.length >= 7) {
            this.endMonth = getMonthLabel(experience.endDate)
            this.endYear = experience.endDate.substring(0,4)
        } else {
            this.endMonth = "Mes"
            this.endYear = "Año"
        }
    }

    /**
     * Maps one repository result to uiState. Deleted and Updated carry both the typed resume and a
     * legacy resume parsed from the resume's toString output as JSON, so that output must be valid
     * JSON or the JSONObject constructor throws.
     */
    internal fun collectState(candidateResumeResult: CandidateResumeResult) {
        if (candidateResumeResult is CandidateResumeResult.Deleted && candidateResumeResult.response?.resume != null) {
            val legacyResume = mx.com.caldalor.resume20.Resume(JSONObject(candidateResumeResult.response?.resume.toString()))
            val resume = candidateResumeResult.response?.resume ?: Resume()
            // After a delete the entry is again without a server id, so a later updateResume sends
            // it as new.
            this.experience.id = -1
            _uiState.value = ExperienceInfoState.ResumeUpdated(resume, legacyResume)
        } else if (candidateResumeResult is CandidateResumeResult.Updated && candidateResumeResult.response?.resume != null) {
            val resume = candidateResumeResult.response?.resume ?: Resume()
            val legacyResume = mx.com.caldalor.resume20.Resume(JSONObject(candidateResumeResult.response?.resume.toString()))
            // The new id is read from the first employment of the returned resume. This assumes
            // that list is non-empty, or the index throws.
            this.experience.id = resume.professionalExperience.employments[0].id
            _uiState.value = ExperienceInfoState.ResumeUpdated(resume, legacyResume)
        } else if (candidateResumeResult is CandidateResumeResult.Error) {
            val errorMessage = Utils.findResultMessage(candidateResumeResult.errors.code, App.appContext)
            _uiState.value = ExperienceInfoState.ResumeError(errorMessage)
        } else {
            // Any other result, a Deleted or Updated without a resume too, ends as an error with no
            // message.
            _uiState.value = ExperienceInfoState.ResumeError(null)
        }
    }

    /**
     * With both flags true the call stops at NoChanges. The delete branch runs only when firstJob
     * is true but firstJobDraft is false, updater is empty and a real id is given. Every other
     * case sends an update.
     */
    fun updateResume(updater: String, id: Int = -1): Job {
        return viewModelScope.launch {
            if (this@ExperienceInfoViewModel.firstJobDraft && this@ExperienceInfoViewModel.firstJob) {
                _uiState.value = ExperienceInfoState.NoChanges
                return@launch
            }
            if (updater.isEmpty() && id != -1 && this@ExperienceInfoViewModel.firstJob) {
                // Wraps the string form of a single Updater in brackets to make a one-element JSON
                // array holding the id and the fixed values "tlkill" and "-".
                val updaterJSONString = "[" + Updater(
                    id.toString(),
                    "tlkill",
                    "-"
                ) + "]"
                // onStart puts Loading on uiState before the repository emits, and collectState
                // then handles each result.
                updaterRepository.deleteCandidateResume(updaterJSONString)
                    .onStart { _uiState.value = ExperienceInfoState.Loading }
                    .collect(::collectState)
            } else {
                // The id argument is used only while the entry has no server id; the default -1
                // leaves it unchanged.
                if (this@ExperienceInfoViewModel.experience.id == -1)
                    this@ExperienceInfoViewModel.experience.id = id
                // A non-empty updater string is sent as given; otherwise one is built from the
                // current experience.
                val updaterJSONString =
                    updater.ifEmpty { ResumeModel().getUpdaterExperience(this@ExperienceInfoViewModel.experience) }
                // The !! throws if getUpdaterExperience returned null, and no request is sent.
                updaterRepository.updateCandidateResume(updaterJSONString!!)
                    .onStart { _uiState.value = ExperienceInfoState.Loading }
                    .collect(::collectState)
            }
        }
    }
}

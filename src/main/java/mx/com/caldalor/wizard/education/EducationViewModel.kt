/*
 * Holds the state of an education step in a resume wizard. An EducationWizard kept in a
 * MutableStateFlow is the data that gets sent, and Compose state fields mirror it for the form.
 * Level, institution and career selections update both copies and set the matching error flags.
 * updateEducation fills the wizard and form from an existing AcademicExperienceItem.
 * onContinueClick sends the wizard through the updater repository and publishes EducationState
 * values until the screen calls onResetState. Tracking calls are launched on the injected
 * dispatcher.
 */
package mx.com.caldalor.wizard.education

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import mx.com.caldalor.core.data.catalogs.AcademicLevelRepository
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.lookup.EducationLevelItem
import mx.com.caldalor.core.model.resume.AcademicExperienceItem
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.wizard.EducationWizard
import mx.com.caldalor.core.model.suggest.CoursesItem
import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking
import java.util.TreeMap

class EducationViewModel(
    private val updaterRepository: UpdaterRepository,
    private val academicLevelRepository: AcademicLevelRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Null means there is no outcome to show. onContinueClick sets Loading, Error, ErrorMessage or
     * Updated, and onResetState puts it back to null.
     */
    private val _state: MutableStateFlow<EducationState?> = MutableStateFlow(null)
    val state: StateFlow<EducationState?> = _state

    /**
     * Starts true and is set to false by the first sendScreenTracking call, so later calls send
     * nothing until a caller sets it back to true.
     */
    var statusSendScreenTracking: Boolean = true

    // Academic levels that have no institution or studies
    private val levelIdsWithoutSchool: List<String> = listOf("100", "200")

    /**
     * Setters write fields of the current EducationWizard in place, so those writes do not emit a
     * new flow value; only updateEducation assigns a new object.
     */
    private val _education = MutableStateFlow(EducationWizard())
    var educationItem by mutableStateOf(EducationDataItem())
        private set
    var university by mutableStateOf(true)
        private set
    var academicLevel by mutableStateOf("")
        private set
    var institutionName by mutableStateOf("")
        private set
    var studies by mutableStateOf("")
        private set
    var showLevelError by mutableStateOf(false)
    var showInstitutionError by mutableStateOf(false)
    var showCareerError: Boolean by mutableStateOf(false)

    /**
     * Reads only the wizard, not the Compose fields. "--" is the placeholder updateEducation
     * stores for empty values, so an item loaded with an empty school name keeps this false until
     * a real name is set. Clearing the institution for a level without school also makes it false.
     */
    fun isEnabledButton(): Boolean {
        return _education.value.academicLevelId.isNotEmpty() &&
               _education.value.academicLevelId != "--"  &&
               _education.value.institutionName.isNotEmpty() &&
               _education.value.institutionName != "--" &&
               _education.value.comments.isNotEmpty() &&
               _education.value.comments != "--"
    }

    /**
     * The id is stored before onAcademicLevelChange runs because that call reads academicLevelId
     * to decide university. A null item clears the id, shows the level error and forces university
     * back to true.
     */
    fun updateAcademicLevel(levelItem: EducationLevelItem?) {
        levelItem?.also {
            onShowLevelErrorChange(false)
            _education.value.academicLevelId = it.id
            // Levels in levelIdsWithoutSchool have no institution or studies, so earlier values are
            // cleared from both the form and the wizard.
            if (levelIdsWithoutSchool.contains(it.id)) {
                onInstitutionNameChange("")
                onStudiesChange("")
            }
            onAcademicLevelChange(it.description)
        } ?: run {
            _education.value.academicLevelId = ""
            onAcademicLevelChange("")
            onShowLevelErrorChange(true)
            onUniversityChange(true)
        }
    }

    fun onAcademicLevelChange(value: String) {
        academicLevel = value
        // With a stored id of "100", university becomes false; with "" or any id not in the list,
        // it stays true.
        onUniversityChange(!levelIdsWithoutSchool.contains(_education.value.academicLevelId))
    }

    /**
     * A place whose name is blank is handled like null: the item is reset, idInstitution becomes
     * "" and the institution error is shown.
     */
    fun updateAcademicPlace(place: EducationDataItem?) {
        place?.takeIf { it.name.isNotBlank() }?.also {
            educationItem = it
            _education.value.idInstitution = it.id
            onShowInstitutionErrorChange(false)
            onInstitutionNameChange(it.name)
        } ?: run {
            educationItem = EducationDataItem()
            _education.value.idInstitution = ""
            onShowInstitutionErrorChange(true)
            onInstitutionNameChange("")
        }
    }

    /**
     * Writes the wizard and the Compose field together, so the sent data and the displayed text
     * stay the same.
     */
    fun onInstitutionNameChange(value: String) {
        _education.value.institutionName = value
        institutionName = value
    }

    /**
     * A blank name and a null course both clear studies and show the career error.
     */
    fun updateAcademicCareer(course: CoursesItem?) {
        course?.also {
            if (it.name.isBlank()) {
                onStudiesChange("")
                onShowCareerErrorChange(true)
            } else {
                onShowCareerErrorChange(false)
                onStudiesChange(it.name)
            }
        } ?: run {
            onStudiesChange("")
            onShowCareerErrorChange(true)
        }
    }

    /**
     * The studies text is stored in the wizard's comments field, which isEnabledButton checks.
     */
    fun onStudiesChange(value: String) {
        _education.value.comments = value
        studies = value
    }

    fun onUniversityChange(value: Boolean) {
        university = value
    }

    /**
     * Each call launches a separate job, and the job keeps collecting for as long as the
     * repository flow emits.
     */
    private fun getDescriptionBy(academicLevelId: String) = viewModelScope.launch {
        // Every emission from the repository replaces the level through updateAcademicLevel, which
        // also clears institution and studies for levels in levelIdsWithoutSchool.
        academicLevelRepository.getAcademicLevelById(academicLevelId).collect {
            updateAcademicLevel(EducationLevelItem(it.id, it.description))
        }
    }

    private fun onShowCareerErrorChange(value: Boolean) {
        showCareerError = value
    }

    private fun onShowInstitutionErrorChange(value: Boolean) {
        showInstitutionError = value
    }

    private fun onShowLevelErrorChange(value: Boolean) {
        showLevelError = value
    }

    /**
     * onStart sets Loading before anything is collected, and catch turns a thrown exception into
     * Error. Result types other than Error and Updated leave the state unchanged. An Updated
     * result with no response publishes an empty Resume.
     */
    fun onContinueClick() = viewModelScope.launch {
        val updater = _education.value.getUpdater(updaterRepository.gson)
        updaterRepository.updateCandidateResume(updater).onStart {
            _state.value = EducationState.Loading
        }.catch {
            _state.value = EducationState.Error
        }.collect { result ->
            when (result) {
                is CandidateResumeResult.Error -> {
                    _state.value = EducationState.ErrorMessage(result.errors.description)
                }

                is CandidateResumeResult.Updated -> {
                    _state.value = EducationState.Updated(result.response?.resume ?: Resume())
                }
                else -> {}
            }
        }
    }

    fun onResetState() {
        _state.value = null
    }

    /**
     * Sends once; later calls return early until statusSendScreenTracking is set back to true.
     */
    fun sendScreenTracking(
        activity: Activity,
        screenName: String
    ) {
        if (!statusSendScreenTracking) {
            return
        }
        sendTrackScreen(activity, screenName)
        // The flag is cleared as soon as the send is launched, not when it completes, so a second
        // call made while it is still running also skips.
        statusSendScreenTracking = false
    }

    /**
     * Runs on the injected dispatcher and reports the activity's simple class name along with the
     * user id read from localData.
     */
    private fun sendTrackScreen(
        activity: Activity,
        screenName: String
    ) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMScreen(
            activity::class.java.simpleName,
            GTMScreenParams(
                screenName = screenName,
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true
            )
        )
    }

    /**
     * Event for leaving the education step with back; the fixed map is passed to
     * sendTrackingEvent.
     */
    fun sendTrackEventBack() {
        sendTrackingEvent(
            mapOf(
                "k_action" to "new-cv-flow",
                "type" to "new_cv",
                "k_label" to "back",
                "k_res" to "education",
                "K_res_info" to "contact_data",
                "k_scrn" to "education"
            )
        )
    }

    /**
     * Event for choosing to edit education from the resume review screen.
     */
    fun sendTrackEventEdit() {
        sendTrackingEvent(
            mapOf(
                "k_action" to "new-cv-flow",
                "type" to "new_cv",
                "k_label" to "edit",
                "k_res" to "educaci\u00F3n",
                "K_res_info" to "editar",
                "k_scrn" to "create_resume_review"
            ),
        )
    }

    /**
     * true sends "guardar" as K_res_info and false sends "cancelar"; the other entries are the
     * same as in the edit event.
     */
    fun sendTrackEventSaveOrCancel(saveOrCancel: Boolean) {
        sendTrackingEvent(
            mapOf(
                "k_action" to "new-cv-flow",
                "type" to "new_cv",
                "k_label" to "edit",
                "k_res" to "educaci\u00F3n",
                "K_res_info" to if (saveOrCancel) "guardar" else "cancelar",
                "k_scrn" to "create_resume_edit_education"
            )
        )
    }

    /**
     * Copying into a TreeMap sorts the entries by key. Uppercase letters come before lowercase, so
     * "K_res_info" is placed ahead of "k_action".
     */
    private fun sendTrackingEvent(trackingMap: Map<String, String>) =
        viewModelScope.launch(dispatcher) {
            AWSTracking.sendCTREvent(
                trackingMap.toMap(TreeMap())
            )
        }

    /**
     * A null item is ignored. Empty values are replaced with placeholders: for example, a
     * schoolName of "" becomes institutionName "--", and an empty id string becomes "-1".
     */
    fun updateEducation(education: AcademicExperienceItem?) {
        education?.also {
            _education.value = EducationWizard(
                id = it.id.toString().ifEmpty { "-1" },
                institutionName = it.schoolName.ifEmpty { "--" },
                idInstitution = it.schoolId.toString().ifEmpty { "--" },
                academicLevelId = it.academicLevelId.ifEmpty { "--" },
                currentStudy = it.currentStudy,
                comments = it.description.ifEmpty { "--" },
            )
            updateForm(it)
        }
    }

    /**
     * The level description arrives asynchronously through getDescriptionBy. Institution and
     * studies are copied into the form only when the level is not in levelIdsWithoutSchool and the
     * value is non-empty, and their error flags are cleared in the same step.
     */
    private fun updateForm(education: AcademicExperienceItem) {
        if (education.academicLevelId.isNotEmpty()) {
            getDescriptionBy(education.academicLevelId)
        }
        if (!levelIdsWithoutSchool.contains(education.academicLevelId)) {
            if (education.schoolName.isNotEmpty()) {
                onInstitutionNameChange(education.schoolName)
                showInstitutionError = false
            }
            if (education.description.isNotEmpty()) {
                onStudiesChange(education.description)
                showCareerError = false
            }
        }
    }
}

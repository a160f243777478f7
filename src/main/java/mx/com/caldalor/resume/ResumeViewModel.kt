/*
 * A ViewModel that keeps one ResumeState flow, and each public action overwrites it. Loading,
 * updating and status changes collect repository flows. Each turns a returned resume into a Resume
 * and publishes a loaded, updated or error state. Other methods fetch catalog data, look up
 * subcategories, send the activation email or fire tracking events on the injected IO dispatcher.
 * State starts as Loading, every job writes the same flow, and resetState writes Nonce so a
 * consumed state can be cleared.
 */
package mx.com.caldalor.resume

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.uxcam.UXCam
import java.util.Calendar
import java.util.TreeMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.caldalor.App
import mx.com.caldalor.core.data.account.AccountRepository
import mx.com.caldalor.core.data.account.AccountResponse
import mx.com.caldalor.core.data.categories.CategoriesRepository
import mx.com.caldalor.core.data.categories.SubCategoriesResult
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.model.suggest.ExpertiseArea
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.resumebuttomsheets.ACTIVE
import mx.com.caldalor.utils.tagManager.AWSTracking
import org.json.JSONObject

class ResumeViewModel(

    private val categoriesRepository: CategoriesRepository,
    private val updaterRepository: UpdaterRepository,
    private val accountRepository: AccountRepository,
    @Dispatcher(AppDispatcher.IO)
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * Shared by every launched job, so whichever emission arrives last is what observers see.
     */
    private val _uiState = MutableStateFlow<ResumeState>(ResumeState.Loading)
    val uiState: StateFlow<ResumeState> = _uiState

    /**
     * Each emission is mapped to a state. A Success whose response or resume is null falls into
     * the else branch and becomes ResumeLoadedError, the same as a failure.
     */
    fun loadResume(): Job = viewModelScope.launch {
        updaterRepository.getResume().collect { updaterState ->
            when {
                updaterState is CandidateResumeResult.Success && updaterState.response?.resume != null -> {
                    // The resume is parsed again from its string form into a JSONObject before it
                    // is wrapped in Resume.
                    val newResume = Resume(JSONObject(updaterState.response?.resume.toString()))
                    // This suspends on IO before the state is set, so ResumeLoaded appears only
                    // after the UXCam properties are attempted; errors there are logged inside and
                    // never block this branch.
                    setUXCamProperties(resume = newResume)
                    _uiState.value = ResumeState.ResumeLoaded(newResume)
                }
                updaterState is CandidateResumeResult.Sunset -> {
                    _uiState.value = ResumeState.Sunset
                }
                else -> {
                    _uiState.value = ResumeState.ResumeLoadedError
                }
            }
        }
    }

    fun updateResume(
        updater: String,
        eventName: String,
        eventAction: String,
        eventInfo: String,
        screen: String,
        section: String,
    ): Job = viewModelScope.launch {
        // The updater string is handed to the repository unchanged. Only an Updated result with a
        // resume counts as success; every other result yields ResumeUpdatedError.
        updaterRepository.updateCandidateResume(updater).collect { updaterState ->
            when {
                updaterState is CandidateResumeResult.Updated && updaterState.response?.resume != null -> {
                    val newResume = Resume(JSONObject(updaterState.response?.resume.toString()))
                    // Tracking starts its own coroutine, so it does not delay the state change
                    // below.
                    sendResumeDataAWSTracking(
                        newResume.id, eventName, eventAction, eventInfo, screen, section
                    )
                    _uiState.value = ResumeState.ResumeUpdated(newResume)
                }
                else -> {
                    _uiState.value = ResumeState.ResumeUpdatedError
                }
            }
        }
    }

    fun changeStatus(status: Int): Job = viewModelScope.launch {

        updaterRepository.changeResumeStatus(status).collect { changeState ->
            when {
                changeState is CandidateResumeResult.Success && changeState.response?.resume != null -> {
                    val newResume = Resume(JSONObject(changeState.response?.resume.toString()))
                    // Only ACTIVE counts as activation; every other value is tracked as
                    // deactivation.
                    val action = if (status == ACTIVE) "activar" else "desactivar"
                    // The event name and info are fixed; only the action varies with the requested
                    // status.
                    AWSTracking.sendResumeAWSTracking(
                        newResume.id, "cambiar_visibilidad", action, "visibilidad_del_cv")
                    _uiState.value = ResumeState.ResumeUpdated(newResume)
                }
                else -> {
                    _uiState.value = ResumeState.ResumeUpdatedError
                }
            }
        }
    }

    fun getCategories(): Job = viewModelScope.launch {
        // The empty collector discards every emission; the call only drives the repository's work
        // and never touches uiState.
        categoriesRepository.getCategoriesFromLKP().collect { }
    }

    fun getSubCategories(): Job = viewModelScope.launch {
        categoriesRepository.getSubCategoriesFromLKP().collect { }
    }

    /**
     * The areaList is not read here; it is passed through unchanged into Success alongside the
     * fetched subcategories.
     */
    fun getListOfSubCategoryById(
        subcategoryId: List<String>,
        areaList: ArrayList<ExpertiseArea>
    ): Job = viewModelScope.launch {
        categoriesRepository.getListOfSubCategoryById(
            ids = subcategoryId
        ).collect {
            // Results other than Error and SuccessList leave the current state as it is.
            when (it) {
                SubCategoriesResult.Error -> {
                    _uiState.value = ResumeState.Error
                }
                is SubCategoriesResult.SuccessList -> {
                    _uiState.value = ResumeState.Success(it.subCategoriesList, areaList)
                }
                else -> {}
            }
        }
    }

    fun sendConfirmEmail(): Job = viewModelScope.launch {
        accountRepository.sendActivationEmail().collect {
            when (it) {
                is AccountResponse.Success -> {
                    _uiState.value = ResumeState.ConfirmEmailSent
                }
                else -> {
                    _uiState.value = ResumeState.ConfirmEmailError
                }
            }
        }
    }

    /**
     * The assignment runs inside a launched coroutine, so Nonce appears once that job is
     * dispatched rather than at call time.
     */
    fun resetState(): Job = viewModelScope.launch {
        _uiState.value = ResumeState.Nonce
    }

    /**
     * The map is copied into a mutable map for the tracking call, which runs on the injected IO
     * dispatcher.
     */
    fun sendCTREvent(map: Map<String, String>): Job =
        viewModelScope.launch(dispatcherIO) {
            AWSTracking.sendCTREvent(map.toMutableMap())
        }

    fun sendGTMEvent(category: String, action: String, label: String): Job =
        viewModelScope.launch(dispatcherIO) {
            AWSTracking.sendGTMEvent(category, action, label, true)
        }

    private fun sendResumeDataAWSTracking(
        resumeId: Int,
        eventName: String,
        eventAction: String,
        eventInfo: String,
        screen: String,
        section: String,
    ) {
        // A TreeMap keeps keys in alphabetical order. Empty strings and a resumeId of -1 are left
        // out. For example, eventName "save", id 42 and all else empty give {event_name=save,
        // k_resumeid=42, type=candidates_cv}.
        val ctrParameters: MutableMap<String, String> = TreeMap()
        ctrParameters["type"] = "candidates_cv"
        if (eventName.isNotEmpty()) ctrParameters["event_name"] = eventName
        if (eventAction.isNotEmpty()) ctrParameters["event_action"] = eventAction
        if (eventInfo.isNotEmpty()) ctrParameters["event_info"] = eventInfo
        if (screen.isNotEmpty()) ctrParameters["k_scrn"] = screen
        if (section.isNotEmpty()) ctrParameters["k_section"] = section
        if (resumeId != -1) ctrParameters["k_resumeid"] = resumeId.toString()

        sendCTREvent(ctrParameters)
    }

    private suspend fun setUXCamProperties(resume: Resume) {
        // This uses Dispatchers.IO directly rather than the injected dispatcherIO.
        withContext(Dispatchers.IO) {
            // Any exception, such as a birth date with fewer than three "/" parts, is logged and
            // skips every property after the failing one.
            try {
                UXCam.setUserProperty("salary_range", resume.salary)
                if (resume.birthDate.isNotEmpty()) {
                    // The birth date is split on "/" and its third part is taken as the year
                    val age: Int =
                        Calendar.getInstance()[Calendar.YEAR] - Utils.strToInt(
                            (resume.birthDate).split("/".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()[2]
                        )
                    // Only years are compared, so "15/06/1990" gives the current year minus 1990,
                    // whatever the month and day.
                    UXCam.setUserProperty("user_age", age)
                }
                if (resume.education.isNotEmpty()) {
                    // This finds the highest studyLevel across all entries; starting at 0 means
                    // entries at 0 or below leave it at 0.
                    var level = 0
                    for (i in resume.education.indices) {
                        if (level < resume.education[i].studyLevel) {
                            level = resume.education[i].studyLevel
                        }
                    }
                    val levelStudy: List<CatalogItem> = LookUpCatalogs.getAcademicLevelCV(App.appContext)
                    // Catalog ids are parsed to Int and compared with the level. No match sets no
                    // education property, and if several ids match, each one sets it and the last
                    // wins.
                    for (i in levelStudy.indices) {
                        if (level == Utils.strToInt(levelStudy[i].id)) {
                            UXCam.setUserProperty("education_level", levelStudy[i].description)
                        }
                    }
                }
            } catch (e: Exception) {
                Print.e(e)
            }
        }
    }

}

/*
 * Holds the state of a résumé-wizard step where the candidate sets a job title, a salary
 * expectation and up to three interest areas, and sends these to the repositories. Text fields,
 * error flags and lists are Compose snapshot state that the UI reads directly. The title and
 * salary also go into _professional, which onContinueClick submits. Interest areas are added or
 * removed one at a time through updaterRepository, and the local set changes only after a
 * successful reply. Results and errors go out through the nullable state flow, and the UI clears
 * each one with onResetState after handling it.
 */
package mx.com.caldalor.wizard.professionalinterests

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository
import mx.com.caldalor.core.data.suggest.ExpertiseRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.resume.ProfessionalExperience
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.wizard.InterestWizard
import mx.com.caldalor.core.model.resume.wizard.ProfessionalWizard
import mx.com.caldalor.core.model.savedsearch.SavedSearch
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

/**
 * The injected dispatcher is used only by the tracking launches; every other coroutine here runs
 * on viewModelScope's default main dispatcher.
 */
class ProfessionalViewModel(
    private val expertiseRepository: ExpertiseRepository,
    private val updaterRepository: UpdaterRepository,
    private val savedSearchRepository: SavedSearchRepository,
    private val localData: LocalData,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * A null value means no pending event, so after onResetState the same event type can be
     * emitted again and still be seen as a change.
     */
    private val _state: MutableStateFlow<ProfessionalState?> = MutableStateFlow(null)
    val state: StateFlow<ProfessionalState?> = _state

    /**
     * The fields of this wizard object are changed in place and the flow's value is never
     * replaced, so collectors get no emission; the object is only read through .value when
     * checking the button and submitting.
     */
    private val _professional: MutableStateFlow<ProfessionalWizard> = MutableStateFlow(
        ProfessionalWizard()
    )

    /**
     * Holds the selected interest areas, keyed by slot strings "1" to "3", with at most three
     * entries; interestAreas mirrors it as a list after each change.
     */
    private var _expertiseAreas: Set<InterestWizard> by mutableStateOf(setOf())
    /**
     * Holds the raw suggestions from the last title lookup, later filtered or extended by
     * updateInterestAreas; suggestionList is the copy exposed to the UI.
     */
    private var _suggestExpertiseAreas: List<InterestWizard> by mutableStateOf(listOf())
    var suggestionList: List<InterestWizard> by mutableStateOf(listOf())
    var loadingSuggestions: Boolean by mutableStateOf(false)
    var interestAreas: List<InterestWizard> by mutableStateOf(listOf())
    var loadingInterest: Boolean by mutableStateOf(false)

    /**
     * Estado para [jobTitle]
     */
    var jobTitle: String by mutableStateOf("")

    /**
     * Actualiza el valor de [jobTitle]
     */
    fun onJobTitleChange(value: String) {
        // Stores the title both in the submitted object and in the UI state, so isEnabledButton
        // and the text field stay in step.
        _professional.value.jobTitle = value
        jobTitle = value
    }

    /**
     * Estado para [salaryExpectation]
     */
    var salaryExpectation: String by mutableStateOf("")

    /**
     * Actualiza el valor de [salaryExpectation]
     */
    fun onSalaryExpectationChange(value: String) {
        // Input that is not a number, including an empty string, becomes 0, which keeps
        // isEnabledButton false. For example, "15000" sets both salaries to 15000, and "15k" sets
        // both to 0.
        _professional.value.desiredSalary = value.toIntOrNull() ?: 0
        _professional.value.requiredSalary = value.toIntOrNull() ?: 0
        salaryExpectation = value
    }

    /**
     * Estado para [specialtyWork]
     */
    var specialtyWork: String by mutableStateOf("")
    /**
     * Holds the id of the chosen category; sendMailAlert parses it as an integer, and a
     * non-numeric value becomes 0.
     */
    var specialtyWorkId: String by mutableStateOf("")

    /**
     * Actualiza el valor de [specialtyWork]
     */
    fun onSpecialtyWorkChange(value: String) {
        specialtyWork = value
    }

    /**
     * Estado para [specialtyArea]
     */
    var specialtyArea: String by mutableStateOf("")

    /**
     * The subcategory id used for the alert, kept separately from the displayed description.
     */
    private var specialtyAreaId: String = ""

    /**
     * Actualiza el valor de [specialtyArea]
     */
    fun onSpecialtyAreaChange(value: String) {
        specialtyArea = value
    }

    /**
     * Estado para [wantMailOffers]
     */
    var wantMailOffers: Boolean by mutableStateOf(true)

    /**
     * Actualiza el valor de [wantMailOffers]
     */
    fun onWantMailOffersChange(value: Boolean) {
        wantMailOffers = value
    }

    /**
     * Estado para [showJobTitleError]
     */
    var showJobTitleError: Boolean by mutableStateOf(false)

    /**
     * Actualiza el valor de [showJobTitleError]
     */
    private fun onShowJobTitleErrorChange(value: Boolean) {
        showJobTitleError = value
    }

    /**
     * Estado para [showSpecialtyAreaError]
     */
    var showSpecialtyAreaError: Boolean by mutableStateOf(false)

    /**
     * Actualiza el valor de [showSpecialtyAreaError]
     */
    private fun onShowSpecialtyAreaErrorChange(value: Boolean) {
        showSpecialtyAreaError = value
    }

    /**
     * Estado para [showSpecialtyWorkError]
     */
    var showSpecialtyWorkError: Boolean by mutableStateOf(false)

    /**
     * Actualiza el valor de [showSpecialtyWorkError]
     */
    private fun onShowSpecialtyWorkErrorChange(value: Boolean) {
        showSpecialtyWorkError = value
    }

    /**
     * Resetea el estado [state]
     */
    fun onResetState() {
        _state.value = null
    }

    /**
     * Actualiza el item seleccionado de sugerencia
     */
    fun updateJobTitle(item: SuggestedItem?) {
        // Both a null item and a blank role clear the title, show the error and call
        // getTittleSuggest(""), which empties the suggestion list without a request.
        item?.let {
            if (it.role.isNotEmpty() && !it.role.isBlank()) {
                onJobTitleChange(it.role)
                onShowJobTitleErrorChange(false)
                getTittleSuggest(it.role)
            } else {
                onJobTitleChange("")
                onShowJobTitleErrorChange(true)
                getTittleSuggest("")
            }
        } ?: run {
            onJobTitleChange("")
            onShowJobTitleErrorChange(true)
            getTittleSuggest("")
        }
    }

    /**
     * Actualiza área de especialidad
     */
    fun updateSpecialtyArea(item: SubcategoriesItem?) {
        // Picking a subcategory stores its description and id, then starts the asynchronous add
        // through addSpecialtyCategory, which may still reject it for being a duplicate or over
        // the limit.
        item?.let {
            onSpecialtyAreaChange(it.description)
            specialtyAreaId = it.id
            onShowSpecialtyAreaErrorChange(false)
            addSpecialtyCategory(it)
        } ?: run {
            // Clearing the field is only an error while no area has been added, because
            // isEnabledButton needs just one stored area.
            if (_expertiseAreas.isEmpty()) {
                onSpecialtyAreaChange("")
                onShowSpecialtyAreaErrorChange(true)
            } else {
                onShowSpecialtyAreaErrorChange(false)
            }
        }
    }

    /**
     * Actualiza el item seleccionado de sugerencia
     */
    fun updateSpecialtyWork(item: CategoriesItem?) {
        // A category choice only records its description and id for the mail alert; it makes no
        // repository call.
        item?.let {
            onSpecialtyWorkChange(it.description)
            specialtyWorkId = it.id
            onShowSpecialtyWorkErrorChange(false)
        } ?: run {
            if (_expertiseAreas.isEmpty()) {
                onSpecialtyWorkChange("")
                onShowSpecialtyWorkErrorChange(true)
            } else {
                onShowSpecialtyWorkErrorChange(false)
            }
        }
    }

    /**
     * Envía un alerta de busqueda de empleos si se acepta [wantMailOffers]
     */
    private suspend fun sendMailAlert() {
        // Both the minimum and maximum salary take requiredSalary, so the alert searches a single
        // salary value; ids that are not numbers become 0.
        val search = SavedSearch().apply {
            keyword = _professional.value.jobTitle
            tlalocId = ""
            locationId = "246"
            categoryId = specialtyWorkId.toIntOrNull() ?: 0
            subcategoryId = specialtyAreaId.toIntOrNull() ?: 0
            minSalary = _professional.value.requiredSalary.toString()
            maxSalary = _professional.value.requiredSalary.toString()
        }

        // Failures are swallowed by the empty catch, so a failed alert does not stop the résumé
        // update. Because collect suspends until this flow completes, the caller continues only
        // afterwards.
        savedSearchRepository.addAlertSearch(search.toUpdater())
            .catch {
            }.collect {
                if (it) {
                    Print.d("ProfessionalFlow", "sendMailAlert: success")
                }
            }
    }

    /**
     * Envía los datos del profesional para actualizar el CV
     */
    fun onContinueClick() = viewModelScope.launch {
        // The alert is awaited before the résumé update begins, so the two requests run one after
        // the other.
        if (wantMailOffers) sendMailAlert()
        // onStart emits Loading before the upstream request starts; any result type other than
        // Error or Updated leaves the state unchanged.
        updaterRepository.updateCandidateResume(_professional.value.getUpdater())
            .onStart { _state.emit(ProfessionalState.Loading) }
            .catch {
                loadingSuggestions = false
                loadingInterest = false
                _state.emit(ProfessionalState.Error)
            }.collect {
                when (it) {
                    is CandidateResumeResult.Error -> {
                        loadingSuggestions = false
                        loadingInterest = false
                        _state.emit(ProfessionalState.Error)
                    }

                    is CandidateResumeResult.Updated -> {
                        // A missing response or résumé falls back to an empty Resume, so Success
                        // always carries a non-null value.
                        _state.emit(ProfessionalState.Success(it.response?.resume ?: Resume()))
                    }
                    else -> {}
                }
            }
    }

    /**
     * Checa las condiciones necesarias para que el botón este habilitado
     */
    fun isEnabledButton(): Boolean {
        // All three conditions must hold. For example, the title "Dev" with salary 999 gives
        // false, while 1000 with at least one stored area gives true; a title of spaces fails the
        // blank check.
        return _professional.value.jobTitle.isNotEmpty() && _professional.value.jobTitle.isNotBlank() &&
                _professional.value.requiredSalary in 1000..500000 && _expertiseAreas.isNotEmpty()
    }

    /**
     * Envía la peticion que obtiene las sugerencias
     */
    private fun getTittleSuggest(jobTitle: String) = viewModelScope.launch {
        // A blank title clears the list and skips the request, so suggestions for an older title
        // do not stay on screen.
        if (jobTitle.isEmpty() || jobTitle.isBlank()) {
            loadingSuggestions = false
            suggestionList = listOf()
            return@launch
        }
        expertiseRepository.getSuggestions(
            jobTitle = jobTitle,
        ).onStart {
            loadingSuggestions = true
        }.catch {
            loadingSuggestions = false
            loadingInterest = false
            // A failed suggestion lookup is reported with the same Error state as a failed save.
            _state.emit(ProfessionalState.Error)
        }.collect {
            // The suggestion id is used as both key and interestId here; addSpecialtyArea gives
            // the item a slot key before storing it.
            _suggestExpertiseAreas = it.map { suggest ->
                InterestWizard(
                    key = suggest.id.toString(),
                    interestId = suggest.id.toString(),
                    description = suggest.description
                )
            }
            loadingSuggestions = false
            suggestionList = _suggestExpertiseAreas
        }
    }

    /**
     * Actualiza [_professional] (campos que se enviaran al servicio para actualizar el resumen)
     */
    fun updateProfessionalInterest(experience: ProfessionalExperience, requiredSalary: Int) {
        // Replays a stored experience into the form. Going through updateJobTitle also requests
        // suggestions for that title.
        updateJobTitle(SuggestedItem(role = experience.resumeTitle))
        // The salary is turned into a string so that it goes through the same parsing and
        // submitted fields as typed input.
        onSalaryExpectationChange(requiredSalary.toString())
        // A blank id or "0" marks an empty slot and is skipped. Slot 1 replaces the whole set
        // rather than adding to it, so a second call starts fresh whenever slot 1 is filled; if it
        // is empty, slots 2 and 3 add to whatever set is already there.
        if (experience.experienceSubAreaId1.isNotBlank() && experience.experienceSubAreaId1 != "0") {
            _expertiseAreas = setOf(
                InterestWizard(
                    key = "1",
                    interestId = experience.experienceSubAreaId1,
                    description = experience.description1
                )
            )
            interestAreas = _expertiseAreas.toList()
        }
        if (experience.experienceSubAreaId2.isNotBlank() && experience.experienceSubAreaId2 != "0") {
            val interestWizard = InterestWizard(
                key = "2",
                interestId = experience.experienceSubAreaId2,
                description = experience.description2
            )
            _expertiseAreas = _expertiseAreas + interestWizard
            interestAreas = _expertiseAreas.toList()
        }
        if (experience.experienceSubAreaId3.isNotBlank() && experience.experienceSubAreaId3 != "0") {
            val interestWizard = InterestWizard(
                key = "3",
                interestId = experience.experienceSubAreaId3,
                description = experience.description3
            )
            _expertiseAreas = _expertiseAreas + interestWizard
            interestAreas = _expertiseAreas.toList()
        }
    }

    /**
     * Envía el track de pantalla
     */
    fun sendTrackScreen(activity: Activity, screenName: String) = viewModelScope.launch(dispatcher) {
        // The user id is read inside the coroutine on the injected dispatcher, and the params are
        // built from it there.
        val params = GTMScreenParams(
            screenName = screenName,
            userId = localData.getUserId(),
            sendPixl = true,
            sendPiano = true
        )
        // The screen is identified by the activity's simple class name, and the caller's
        // screenName travels inside the params.
        AWSTracking.sendGTMScreen(activity.javaClass.simpleName, params)
    }

    /**
     * Envía el boton edit tracking
     */
    fun sendTrackEventEdit() {
        val trackParams = mapOf(
            "k_action" to "new-cv-flow",
            "type" to "new_cv",
            "k_label" to "edit",
            "k_res" to "intereses profesionales",
            "K_res_info" to "editar",
            "k_scrn" to "create_resume_review",
        )
        sendTrackingEvent(trackParams)
    }

    /**
     * true sends "guardar" as the result info, and false sends "cancelar".
     */
    fun sendTrackEventSaveOrCancel(saveOrCancel: Boolean) {
        val trackParams = mapOf(
            "k_action" to "new-cv-flow",
            "type" to "new_cv",

            "k_label" to "edit",
            "k_res" to "intereses profesionales",
            "K_res_info" to if (saveOrCancel) "guardar" else "cancelar",
            "k_scrn" to "create_resume_edit_profesion",
        )
        sendTrackingEvent(trackParams)
    }

    /**
     * Envía el boton regresar
     */
    fun sendTrackEventBack() {
        val trackParams = mapOf(
            "k_action" to "new-cv-flow",
            "type" to "new_cv",

            "k_label" to "back",
            "k_res" to "profesion",
            "K_res_info" to  "experiencia",
            "k_scrn" to "profesion",
        )
        sendTrackingEvent(trackParams)
    }

    /**
     * Envia el track de [wantMailOffers]
     */
    fun sendTrackEvent(receiveOffers: Boolean) {
        val trackParams = mapOf(
            "k_action" to "new-cv-flow",
            "type" to "new_cv",

            "k_label" to "ofertas",
            "k_res" to if (receiveOffers) "on" else "off",
            "k_scrn" to "profesion",
        )
        sendTrackingEvent(trackParams)
    }

    /**
     * Despacha un evento de analítica
     */
    private fun sendTrackingEvent(params: Map<String, String>) = viewModelScope.launch(dispatcher) {
        // toSortedMap orders the keys by natural String order, so "K_res_info" sorts ahead of the
        // lowercase keys because uppercase letters come before lowercase ones.
        AWSTracking.sendCTREvent(params.toSortedMap())
    }

    /**
     * Envia el track de la sugerencia seleccionada y la agrega como área de interés
     */
    fun addSpecialtyArea(item: InterestWizard) = viewModelScope.launch {
        // This tracking event is sent directly in this coroutine, before the add begins, rather
        // than through sendTrackingEvent.
        val params = mapOf(
            "k_action" to "new-cv-flow",
            "type" to "new_cv",

            "k_label" to "suggestion",
            "k_res" to item.description,
            "k_scrn" to "profesion",
        )
        AWSTracking.sendCTREvent(params.toSortedMap())
        // Same slot numbering as for categories: the lowest slot not in use.
        val interestWizard = InterestWizard(
            key = nextFreeSlot(),
            interestId = item.interestId,
            description = item.description
        )
        // Hands over to the private suspend overload, which applies the three-area limit and the
        // duplicate check before calling the repository.
        updateSpecialtyArea(interestWizard)
    }

    /**
     * Elimina un área de interés del CV, siempre que quede al menos una
     */
    fun deleteInterestArea(item: InterestWizard) = viewModelScope.launch {
        // Deletion needs the exact stored item and more than one area, so at least one area always
        // remains for isEnabledButton; any other case, including an item that is not stored, goes
        // to the ErrorMessage branch.
        if (_expertiseAreas.contains(item) && _expertiseAreas.size > 1) {
            // The copy keeps its key and description, and only interestId changes to "--"; the
            // updater built from this copy is what the repository receives.
            val interestWizardDeleter = item.copy(
                interestId = "--",
            )
            updaterRepository.updateCandidateResume(interestWizardDeleter.updater())
                .onStart { loadingInterest = true }
                .catch {
                    loadingSuggestions = false
                    loadingInterest = false
                    _state.emit(ProfessionalState.Error)
                }.collect {
                    when (it) {
                        is CandidateResumeResult.Error -> {
                            loadingSuggestions = false
                            loadingInterest = false
                            _state.emit(ProfessionalState.Error)
                        }

                        is CandidateResumeResult.Updated -> {
                            // The item is removed locally only after the server confirms, which
                            // also frees its key for nextFreeSlot.
                            _expertiseAreas = _expertiseAreas - item
                            loadingInterest = false
                            interestAreas = _expertiseAreas.toList()
                            // The deleted item is passed along so that the UI can hand it to
                            // updateInterestAreas and put it back among the suggestions.
                            _state.emit(
                                ProfessionalState.InterestAreas(
                                    it.response?.resume ?: Resume(),
                                    _expertiseAreas.toList(),
                                    item
                                )
                            )
                        }
                        else -> {}
                    }
                }
        } else {
            loadingSuggestions = false
            loadingInterest = false
            _state.emit(ProfessionalState.ErrorMessage(R.string.professional_interest_error_minimum_3_interest_areas))
        }
    }

    /**
     * Actualiza las sugerencias: devuelve el interés eliminado o quita las que ya fueron agregadas
     */
    fun updateInterestAreas(
        interestAreas: List<InterestWizard>,
        deletedInterest: InterestWizard?
    ) {
        // Items are matched by interestId, not by the whole object, because stored areas carry
        // slot keys while suggestions carry their own ids.
        val interestAreasId = interestAreas.map { it.interestId }.toSet()
        // A non-null deletedInterest is added back to the suggestions; otherwise every suggestion
        // already chosen is removed. For example, suggestions 10 and 11 with area 11 stored leave
        // only 10.
        _suggestExpertiseAreas = deletedInterest?.let {
            _suggestExpertiseAreas + deletedInterest
        } ?: run {
            _suggestExpertiseAreas.filter {
                !interestAreasId.contains(it.interestId)
            }
        }
        // Both paths reset the loading flag and publish the new list, so the UI refreshes
        // whichever branch ran.
        loadingSuggestions = false
        suggestionList = _suggestExpertiseAreas
    }

    private suspend fun updateSpecialtyArea(interestWizard: InterestWizard) {
        // Only sets holding 0 to 2 areas can grow; with 3 stored, the maximum ErrorMessage is
        // emitted and nothing is sent.
        if (_expertiseAreas.size < 3) {
            // Duplicates are found by interestId before any network call and are reported as a
            // toast, not as a blocking message.
            if (_expertiseAreas.any { it.interestId == interestWizard.interestId }) {
                loadingSuggestions = false
                loadingInterest = false
                _state.emit(ProfessionalState.ErrorToast(R.string.professional_interest_interest_area_added_already))
            } else {
                updaterRepository.updateCandidateResume(interestWizard.updater())
                    .onStart { loadingInterest = true }
                    .catch {
                        loadingSuggestions = false
                        loadingInterest = false
                        _state.emit(ProfessionalState.Error)
                    }.collect {
                        when (it) {
                            is CandidateResumeResult.Error -> {
                                loadingSuggestions = false
                                loadingInterest = false
                                _state.emit(ProfessionalState.Error)
                            }

                            is CandidateResumeResult.Updated -> {
                                // One successful area meets the form's requirement, so both
                                // specialty error flags are cleared.
                                onShowSpecialtyWorkErrorChange(false)
                                onShowSpecialtyAreaErrorChange(false)
                                // The set grows only on a confirmed update; the emitted
                                // InterestAreas has a null deleted item, so updateInterestAreas
                                // filters rather than restores.
                                _expertiseAreas = _expertiseAreas + interestWizard
                                loadingInterest = false
                                interestAreas = _expertiseAreas.toList()
                                _state.emit(
                                    ProfessionalState.InterestAreas(
                                        it.response?.resume ?: Resume(),
                                        _expertiseAreas.toList(),
                                        null
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
            }
        } else {
            loadingSuggestions = false
            loadingInterest = false
            _state.emit(ProfessionalState.ErrorMessage(R.string.professional_interest_error_maximum_3_interest_areas))
        }
    }

    /**
     * Launches its own coroutine because updateSpecialtyArea(SubcategoriesItem) is not a suspend
     * function, while the overload it calls is.
     */
    private fun addSpecialtyCategory(item: SubcategoriesItem) = viewModelScope.launch {
        // The index is the lowest slot number not in use. For example, with slots "1" and "3"
        // stored the new one gets "2".
        val interestWizard = InterestWizard(
            key = nextFreeSlot(),
            interestId = item.id,
            description = item.description
        )
        updateSpecialtyArea(interestWizard)
    }

    /**
     * Returns the lowest of "1" to "3" not used as a key, for example "2" when "1" and "3" are
     * taken. size + 1 is used only when all three are taken, and in that case updateSpecialtyArea
     * rejects the add anyway.
     */
    private fun nextFreeSlot(): String =
        (1..3).firstOrNull { slot -> _expertiseAreas.none { it.key == slot.toString() } }?.toString()
            ?: (_expertiseAreas.size + 1).toString()
}

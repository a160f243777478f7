/*
 * Drives a profession step by mapping repository flows onto one shared ProfessionState stream that
 * the UI reads through uiState. Each public method launches a coroutine in viewModelScope,
 * collects a repository flow and writes the matching state into the same MutableStateFlow. Calls
 * can run at once and need no order, so whichever emission arrives last sets the visible state.
 * Only suggestRoles keeps its Job, so a newer role request cancels the older one.
 */
package mx.com.caldalor.wizard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import mx.com.caldalor.App
import mx.com.caldalor.core.data.categories.CategoriesRepository
import mx.com.caldalor.core.data.categories.CategoriesResult
import mx.com.caldalor.core.data.categories.SubCategoriesResult
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.data.suggest.ExpertiseRepository
import mx.com.caldalor.core.data.suggest.RolesRepository
import mx.com.caldalor.core.data.suggest.SuggestRolesResult
import mx.com.caldalor.core.model.suggest.ExpertiseArea
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.resume20.Resume
import org.json.JSONObject

class ProfessionInfoViewModel(
    private val categoriesRepository: CategoriesRepository,
    private val updaterRepository: UpdaterRepository,
    private val expertiseRepository: ExpertiseRepository,
    private val rolesRepository: RolesRepository
) : ViewModel() {

    /**
     * Starts as Loading, so an observer sees Loading before any method is called.
     */
    private val _uiState = MutableStateFlow<ProfessionState>(ProfessionState.Loading)
    val uiState: StateFlow<ProfessionState> get() = _uiState

    /**
     * Loading is set through onStart when collection begins; the subcategory loaders below keep
     * the previous state until a result arrives.
     */
    fun loadCategories() =
        viewModelScope.launch {
            categoriesRepository.getListOfCategories()
                .onStart {
                    _uiState.value = ProfessionState.Loading
                }
                .collect {
                    when (it) {
                        is CategoriesResult.SuccessList -> {
                            _uiState.value = ProfessionState.CategoriesLoaded(it.categoriesList)
                        }
                        CategoriesResult.Error -> _uiState.value = ProfessionState.Error
                        else -> {
                            // Unhandled result kinds only end handling of this emission, and
                            // collection goes on with later ones.
                            return@collect
                        }
                    }
                }

        }

    fun loadSubCategories(categoryId: String) = viewModelScope.launch {
        categoriesRepository.getListOfSubCategories(categoryId)
            .collect {
                when (it) {
                    is SubCategoriesResult.SuccessList -> {
                        _uiState.value = ProfessionState.SubCategoriesLoaded(it.subCategoriesList)
                    }
                    SubCategoriesResult.Error -> _uiState.value = ProfessionState.Error
                    else -> {
                        return@collect
                    }
                }
            }

    }

    /**
     * Emits Success carrying area, so the observer knows which expertise area the returned
     * subcategories belong to.
     */
    fun getSubCategoriesById(categoryId: List<String>, area: ExpertiseArea) = viewModelScope.launch {
        categoriesRepository.getListOfSubCategoryById(categoryId)
            .collect {
                when (it) {
                    is SubCategoriesResult.SuccessList -> {
                        _uiState.value = ProfessionState.Success(it.subCategoriesList, area)
                    }
                    SubCategoriesResult.Error -> _uiState.value = ProfessionState.Error
                    else -> {
                        return@collect
                    }
                }
            }

    }

    /**
     * Runs the same lookup as the two-argument overload but emits SuccessFromAddExpertise with
     * index, so the observer can tell these results apart from the others.
     */
    fun getSubCategoriesById(categoryId: List<String>, area: ExpertiseArea, index: Int) = viewModelScope.launch {
        categoriesRepository.getListOfSubCategoryById(categoryId)
            .collect {
                when (it) {
                    is SubCategoriesResult.SuccessList -> {
                        _uiState.value = ProfessionState.SuccessFromAddExpertise(it.subCategoriesList, area, index)
                    }
                    SubCategoriesResult.Error -> _uiState.value = ProfessionState.Error
                    else -> {
                        return@collect
                    }
                }
            }

    }

    fun getTitleSuggest(jobTitle: String) = viewModelScope.launch {
        expertiseRepository.getSuggestions(jobTitle)
            .collect {
                // An empty suggestion list is dropped and the current state stays as it was.
                if (it.isNotEmpty()) {
                    _uiState.value = ProfessionState.TitleSuggest(it)
                }
            }
    }

    fun updateResume(updater: String, newExpertise: Boolean = false) = viewModelScope.launch {
        // Loading is set before the request starts, so progress shows even if the flow emits late.
        _uiState.value = ProfessionState.Loading
        updaterRepository.updateCandidateResume(updater).collect {
            when {
                // Needs a non-null resume, so an Updated result without one falls through to
                // ResumeError(null).
                it is CandidateResumeResult.Updated && it.response?.resume != null -> {
                    // The resume's string form is parsed as JSON; JSONObject throws JSONException
                    // if that text is not valid JSON.
                    val resume = Resume(JSONObject(it.response?.resume.toString()))
                    _uiState.value = ProfessionState.ResumeUpdated(resume, newExpertise)
                }
                it is CandidateResumeResult.Error -> {
                    // The displayed message is looked up from the error code with the application
                    // context.
                    val msg = Utils.findResultMessage(it.errors.code, App.appContext)
                    _uiState.value = ProfessionState.ResumeError(msg)
                }
                else -> _uiState.value = ProfessionState.ResumeError(null)
            }
        }
    }

    /**
     * Holds the Job of the latest suggestRoles call, so the next call can cancel it.
     */
    private var suggestJob: Job? = null

    fun suggestRoles(jobPosition: String) = viewModelScope.launch {
        rolesRepository.requestSuggestions(jobPosition, "5").collect { result ->
            when (result) {
                is SuggestRolesResult.Success -> {
                    _uiState.value = ProfessionState.RoleSuggest(result.suggests)
                }
                else -> {
                    return@collect
                }
            }

        }
    }.also { job ->
        suggestJob?.cancel()
        // also runs after launch returns, so the older job is cancelled and then replaced. For
        // example, a request for "dev" followed quickly by one for "deve" cancels the "dev" job.
        suggestJob = job
    }


}

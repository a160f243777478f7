/*
 * Loads job categories and subcategories from a repository, sends a screen-tracking event and
 * submits resume updates, turning each flow result into an ExpertiseAreasState. All of these
 * loaders except sendGTMScreen write to one shared LiveData, so the screen sees only whichever
 * result was set most recently. Categories are usually loaded first; subcategories then need a
 * categoryId from them.
 */
package mx.com.caldalor.resume

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import mx.com.caldalor.core.data.categories.CategoriesRepository
import mx.com.caldalor.core.data.categories.CategoriesResult
import mx.com.caldalor.core.data.categories.SubCategoriesResult
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.utils.tagManager.AWSTracking
import org.json.JSONObject

class ExpertiseAreasViewModel(
    private val categoriesRepository: CategoriesRepository,
    private val updaterRepository: UpdaterRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts as Loading so observers get a state before any loader has run; it is set only from
     * viewModelScope coroutines, which run on the main dispatcher.
     */
    private val _uiState: MutableLiveData<ExpertiseAreasState> =
        MutableLiveData(ExpertiseAreasState.Loading)
    val uiState: LiveData<ExpertiseAreasState> = _uiState

    /**
     * Results other than SuccessList or Error leave the state unchanged. There is no catch here,
     * so an exception from the flow is not turned into Error.
     */
    fun getListOfCategories() = viewModelScope.launch {
        categoriesRepository.getListOfCategories().collect {
            if (it is CategoriesResult.SuccessList) {
                _uiState.value = ExpertiseAreasState.SuccessCategories(it.categoriesList)
            } else if (it == CategoriesResult.Error) {
                _uiState.value = ExpertiseAreasState.Error
            }
        }
    }

    fun getListOfSubCategories(categoryId: String) = viewModelScope.launch {
        // Exceptions thrown upstream are mapped to Error, just like an emitted
        // SubCategoriesResult.Error.
        categoriesRepository.getListOfSubCategories(categoryId).catch {
            _uiState.value = ExpertiseAreasState.Error
        }.collect {
            if (it is SubCategoriesResult.SuccessList) {
                _uiState.value = ExpertiseAreasState.SuccessSubCategories(it.subCategoriesList)
            } else if (it == SubCategoriesResult.Error) {
                _uiState.value = ExpertiseAreasState.Error
            }
        }
    }

    /**
     * Runs on the injected IO dispatcher because it reads the user id from local storage; it never
     * touches uiState.
     */
    fun sendGTMScreen(isFromWizard: Boolean, activity: Activity) = viewModelScope.launch(dispatcher) {
        val screenName = if(isFromWizard) "wizard_new_expertise_area" else "expertise_area"
        AWSTracking.sendGTMScreen(
            activity.javaClass.simpleName,
            params = GTMScreenParams(
                screenName = screenName,
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true,
            )
        )
    }

    /**
     * Loading is set before collecting so the screen can block input while the update is sent.
     */
    fun updateResume(updater: String) = viewModelScope.launch {
        _uiState.value = ExpertiseAreasState.Loading
        updaterRepository.updateCandidateResume(updater).collect {
            if (it is CandidateResumeResult.Updated) {
                val response = it.response
                // The resume is rebuilt by passing its text form to JSONObject; a null response or
                // null resume falls through to ResumeUpdatedError.
                val resume = response?.resume?.let { json -> Resume(JSONObject(json.toString())) }
                _uiState.value = if (resume != null) {
                    ExpertiseAreasState.ResumeUpdated(resume)
                } else {
                    ExpertiseAreasState.ResumeUpdatedError
                }
            } else {
                // Any result other than Updated is reported as ResumeUpdatedError.
                _uiState.value = ExpertiseAreasState.ResumeUpdatedError
            }
        }
    }
}

/*
 * Drives a screen through one state flow that starts as Loading. getResume and getResumeData each
 * set Loading, collect a repository flow and map each emission to a success or Error state, so
 * whichever emits last wins. resetStateFlow sets Reset directly. The two tracking methods run on
 * the injected IO dispatcher and never touch the state.
 */
package mx.com.caldalor.cveverywhere

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.resume.CandidateResumeResult
import mx.com.caldalor.core.data.resume.ResumeDataRepository
import mx.com.caldalor.core.data.resume.ResumeDataResult
import mx.com.caldalor.core.data.resume.UpdaterRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

class CVEveryWhereViewModel(
    private val repository: ResumeDataRepository,
    private val resumeRepository: UpdaterRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Both loaders and resetStateFlow write here, and collectors of uiState may see only the
     * latest value, not every step.
     */
    private val _uiState = MutableStateFlow<CVEveryWhereState>(CVEveryWhereState.Loading)
    val uiState: StateFlow<CVEveryWhereState> = _uiState

    /**
     * Each call launches a new coroutine in viewModelScope, which is cancelled when the view model
     * is cleared. Calling it again while a collection runs leaves both writing to the same state.
     */
    fun getResume() = viewModelScope.launch {
        _uiState.value = CVEveryWhereState.Loading
        val resume = resumeRepository.getResume()
        try {
            resume.collect { result ->
                when (result) {
                    is CandidateResumeResult.Success -> {
                        // A success whose response is null still gives ResumeSuccess with a null
                        // resume, not Error.
                        _uiState.value = CVEveryWhereState.ResumeSuccess(result.response?.resume)
                    }
                    else -> {
                        _uiState.value = CVEveryWhereState.Error
                    }
                }
            }
        } catch (error: Throwable) {
            _uiState.value = CVEveryWhereState.Error
        }
    }

    fun getResumeData() = viewModelScope.launch {
        _uiState.value = CVEveryWhereState.Loading
        val resumeData = repository.getResumeData()
        try {
            resumeData.collect { result ->
                when (result) {
                    is ResumeDataResult.Success -> {
                        // Passes the response on unchanged, including when it is null.
                        _uiState.value = CVEveryWhereState.SuccessSections(result.response)
                    }
                    is ResumeDataResult.Error -> {
                        _uiState.value = CVEveryWhereState.Error
                    }
                }
            }
        } catch (error: Throwable) {
            _uiState.value = CVEveryWhereState.Error
        }
    }

    fun resetStateFlow() {
        _uiState.value = CVEveryWhereState.Reset
    }

    fun sendGTMEvent(category: String, action: String, label: String) =
        viewModelScope.launch(dispatcher) {
            AWSTracking.sendGTMEvent(
                category, action, label, true
            )
        }

    fun sendGTMScreen(activity: Activity, screen: String) =
        viewModelScope.launch(dispatcher) {
            // Uses the runtime class of the given activity, so a subclass reports its own name.
            val screenAct = activity::class.java.simpleName
            AWSTracking.sendGTMScreen(
                screenAct,
                GTMScreenParams(
                    screenName = screen,
                    userId = localData.getUserId(),
                    sendPixl = true,
                    sendPiano = true
                )
            )
        }
}

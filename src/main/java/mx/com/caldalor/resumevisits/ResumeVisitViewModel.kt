/*
 * Drives the resume visits screen through one StateFlow of ResumeVisits, which coroutines in
 * viewModelScope overwrite. Loading visits, accepting terms and resetting all write to the same
 * _uiState, so observers see whatever the most recently finished write left there. Screen tracking
 * runs apart from this on the injected dispatcher and never changes the state.
 */
package mx.com.caldalor.resumevisits

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.account.AccountRepository
import mx.com.caldalor.core.data.account.AccountResponse
import mx.com.caldalor.core.data.resumevisits.ResumeVisitsRepository
import mx.com.caldalor.core.data.resumevisits.ResumeVisitsResultState
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

class ResumeVisitViewModel(
    private val repository: ResumeVisitsRepository,
    private val accountRepository: AccountRepository,
    internal val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as Loading, so a collector sees a loading state before any request has run.
     */
    internal val _uiState = MutableStateFlow<ResumeVisits>(value = ResumeVisits.Loading)
    val uiState: StateFlow<ResumeVisits> = _uiState

    /**
     * Each emission of the update flow replaces the state: a Success response becomes
     * TermsAccepted and any other response becomes TermsError.
     */
    fun acceptTerms(updater: String) = viewModelScope.launch {
        accountRepository.updateAccount(updater).collect {
            if (it is AccountResponse.Success)
                _uiState.value = ResumeVisits.TermsAccepted
            else
                _uiState.value = ResumeVisits.TermsError
        }
    }

    fun getResumeVisits(sinceId: String) =
        viewModelScope.launch {
            // Set to Loading first so a previous Success or Error is not shown while the new
            // request runs.
            _uiState.value = ResumeVisits.Loading
            try {
                // Results that are neither Success nor Error leave the current state as it is.
                repository.getResumeVisits(sinceId).collect { result ->
                    if (result is ResumeVisitsResultState.Success) {
                        // A missing response or visit list becomes an empty list, so the screen
                        // gets Success with zero items rather than an error.
                        val items = result.response.response?.resumeVisit
                            ?: emptyList()
                        _uiState.value = ResumeVisits.Success(resumeVisits = items)
                    } else if (result is ResumeVisitsResultState.Error) {
                        _uiState.value = ResumeVisits.Error(error = result.error.code)
                    }
                }
            } catch (e: Throwable) {
                // Any failure while loading is reported with the generic "UNV" code
                _uiState.value = ResumeVisits.Error(error = "UNV")
            }
        }

    /**
     * StateFlow replays its latest value to new collectors, so this keeps an already handled
     * result from being delivered again.
     */
    fun resetStateFlow() {
        _uiState.value = ResumeVisits.Loading
    }

    /**
     * Sends the activity's simple class name and the stored user id, using the injected dispatcher
     * rather than the main one.
     */
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        val uClass = activity.javaClass.simpleName
        val enabled = localData.getUserId()
        AWSTracking.sendGTMScreen(
            activity = uClass,
            params = GTMScreenParams(
                screenName = "resume_views",
                userId = enabled,
                sendPixl = true,
                sendPiano = true
            )
        )
    }
}

/*
 * Drives a fraudulent-job report screen through one nullable StateFlow that both loading the
 * report categories and sending a report write to. Each of those calls sets Loading first,
 * collects the repository flow and maps every emitted FraudulentResult through checkState, while
 * an exception thrown during collection becomes Error. Null means no state, and resetState returns
 * to it so a handled result can be cleared. The tracking calls run on the injected IO dispatcher
 * and never touch the state.
 */
package mx.com.caldalor.fraudulent

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import mx.com.caldalor.core.data.fraudulent.FraudulentRepository
import mx.com.caldalor.core.data.fraudulent.FraudulentResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.jobad.ReportFraudulent
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.models.GMTEvent
import mx.com.caldalor.utils.tagManager.AWSTracking

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FraudulentJobViewModel(
    private val repository: FraudulentRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts as null so nothing is shown before a request; as a StateFlow it keeps only the latest
     * value, and setting a value equal to the current one does not notify collectors.
     */
    private val _uiState = MutableStateFlow<FraudulentJobState?>(null)
    val uiState: StateFlow<FraudulentJobState?> = _uiState

    fun getReportCategories() = viewModelScope.launch {
        _uiState.value = FraudulentJobState.Loading
        try {
            repository.loadFraudulentCategories().collect {
                // Uses checkState's default report and label, so a Created result here would carry
                // an empty ReportFraudulent and an empty label.
                checkState(result = it)
            }
        } catch (e: Exception) {
            _uiState.value = FraudulentJobState.Error
        }
    }

    fun sendReport(
        report: ReportFraudulent,
        label: String,
        fromExternal: Boolean = false
    ) = viewModelScope.launch {
        _uiState.value = FraudulentJobState.Loading
        try {
            repository.sendFraudulentReport(report, fromExternal).collect {
                // Passes the submitted report and label so that a Created state hands them back to
                // the UI.
                checkState(it, report, label)
            }
        } catch (e: Exception) {
            _uiState.value = FraudulentJobState.Error
        }
    }

    private fun checkState(
        result: FraudulentResult,
        report: ReportFraudulent = ReportFraudulent(),
        label: String = ""
    ) {
        // Every result, including the errors, replaces the Loading state set before collection.
        when (result) {
            is FraudulentResult.Success -> {
                _uiState.value = FraudulentJobState.Success(
                    result.categories,
                    result.report
                )
            }
            FraudulentResult.Error -> {
                _uiState.value = FraudulentJobState.Error
            }
            FraudulentResult.ErrorRequest -> {
                _uiState.value = FraudulentJobState.BarRequestError
            }
            FraudulentResult.Created -> {
                _uiState.value = FraudulentJobState.Created(report, label)
            }
        }
    }

    fun resetState() {
        // Call this after consuming a result, so that the same state is not handled again.
        _uiState.value = null
    }


    /**
     * To sendgTMEvent
     *
     * @return [Job]
     */
    fun sendGTMEvent(
        category: String,
        action: String,
        label: String
    ) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(category, action, label, true)
    }

    /**
     * To sendgTMEvent
     *
     * @return [Job]
     */
    fun sendGTMEvent(
        event: GMTEvent
    ) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(true, true, event)
    }

    fun sendGTMScreen(
        activity: Activity
    ) = viewModelScope.launch(dispatcher) {
        // Uses the runtime class of the activity passed in, so a subclass reports its own simple
        // name.
        val screenName = activity::class.java.simpleName
        // The user id is read inside this coroutine, so the lookup runs on the IO dispatcher.
        val event = GTMScreenParams(
            "fraudulent_job",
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
        AWSTracking.sendGTMScreen(screenName, event)
    }
}

/*
 * Loads terms content from the repository into a StateFlow that the UI observes, and reports a
 * screen view to tracking. loadTerms sets the state to Loading when collection starts. It maps
 * each repository result to Success or Error, and a thrown exception gives the same Error as a
 * failed result, so the UI handles one failure shape. sendGTMScreen runs on the injected IO
 * dispatcher because it reads the user id from local storage before making the tracking call.
 */
package mx.com.caldalor.account.termsconditions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import mx.com.caldalor.core.data.account.terms.TermsRepository
import mx.com.caldalor.core.data.account.terms.TermsResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class TermsViewModel(
    private val repository: TermsRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO)
    private val dispatcherIO: CoroutineDispatcher

) : ViewModel() {


    /**
     * Only this class writes this backing flow. It starts at Loading, so observers of uiState have
     * a value before loadTerms is first called.
     */
    private val _uiState = MutableStateFlow<TermsState>(TermsState.Loading)
    val uiState: StateFlow<TermsState> = _uiState

    /**
     * Each call starts its own collection in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    fun loadTerms(resource: String) = viewModelScope.launch {
        repository.getTerms(resource)
            .onStart { _uiState.value = TermsState.Loading }
            .catch {
                // Exceptions from the repository flow end up here and give the same Error state,
                // with the same fixed string, as the TermsResult.Error branch.
                _uiState.value = TermsState.Error("https://www.jobportal.example/Content/htmls/terminos_condiciones.html")
            }
            .collect {
                when (it) {
                    is TermsResult.Error -> _uiState.value = TermsState.Error("https://www.jobportal.example/Content/htmls/terminos_condiciones.html")
                    is TermsResult.Success -> _uiState.value = TermsState.Success(it.terms)
                }
            }
    }

    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcherIO) {
        // The reported screen is the runtime class's simple name, so a subclass of the activity
        // reports its own name.
        val screen = activity.javaClass.simpleName
        val userId = localData.getUserId()
        AWSTracking.sendGTMScreen(
            screen,
            GTMScreenParams(
                screenName = "terms",
                sendPixl = true,
                sendPiano = true,
                userId = userId
            )
        )
    }

}

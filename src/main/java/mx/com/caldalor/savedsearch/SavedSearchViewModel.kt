/*
 * Holds the saved-searches screen's state in a nullable StateFlow. loadSavedSearch fills it with
 * the searches or an error, and locationsById attaches the location service's entries for the
 * cards. acceptTerms reports whether the account update went through. Each call writes when it
 * finishes, so the last one to finish decides the state. Null is both the starting value and what
 * resetState writes. Error states carry the service code together with the message text found for
 * it.
 */
package mx.com.caldalor.savedsearch

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.core.data.account.AccountRepository
import mx.com.caldalor.core.data.account.AccountResponse
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository
import mx.com.caldalor.core.data.suggest.LocationIdResult
import mx.com.caldalor.core.data.suggest.LocationRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.savedsearch.SavedSearch
import mx.com.caldalor.core.model.savedsearch.SavedSearchResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utils.tagManager.AWSTracking

class SavedSearchViewModel(
    private val locationRepository: LocationRepository,
    private val accountRepository: AccountRepository,
    private val savedSearchRepository: SavedSearchRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * Because StateFlow skips equal values, writing the same state twice in a row, for example
     * TermsError, reaches collectors only if a null was written in between.
     */
    private val _state = MutableStateFlow<SavedSearchState?>(null)
    val state: StateFlow<SavedSearchState?> = _state

    fun loadSavedSearch() = viewModelScope.launch {
        try {
            // Every emitted result replaces the state; the state gets a new ArrayList built from
            // the result's list.
            savedSearchRepository.loadSavedSearch().collect { result ->
                _state.value = when (result) {
                    is SavedSearchResult.Success -> SavedSearchState.SearchesLoaded(ArrayList(result.list))
                    is SavedSearchResult.Error -> searchesError(result.errors.code)
                }
            }
        } catch (e: Throwable) {
            _state.value = searchesError("UNV")
        }
    }

    /**
     * The cards keep their stored names when the location service knows none of their ids.
     */
    fun locationsById(items: ArrayList<SavedSearch>) = viewModelScope.launch {
        // Blank ids are dropped and repeats collapse. For example, "12", "", "12", "7" become
        // "12,7".
        val ids = items.map { it.tlalocId }.filter { it.isNotEmpty() }.distinct().joinToString(",")
        // When no card has an id, no request is made and the cards keep their stored names.
        if (ids.isEmpty()) {
            _state.value = SavedSearchState.NoFound(items)
            return@launch
        }
        val result = try {
            // Only the first answer is taken; any throw, including an empty flow, becomes NoFound.
            locationRepository.getLocationsByIds(ids, localData.getToken()).first()
        } catch (e: Throwable) {
            LocationIdResult.NoFound
        }
        _state.value = when (result) {
            is LocationIdResult.Success -> SavedSearchState.SuccessLocation(result.locations, items)
            LocationIdResult.NoFound -> SavedSearchState.NoFound(items)
        }
    }

    fun acceptTerms(updater: String) = viewModelScope.launch {
        try {
            accountRepository.updateAccount(updater).collect {
                // Each emission writes a state, so if the flow emits more than once, the last
                // outcome is the one that stays.
                _state.value = if (it is AccountResponse.Success) SavedSearchState.TermsAccepted else SavedSearchState.TermsError
            }
        } catch (e: Throwable) {
            _state.value = SavedSearchState.TermsError
        }
    }

    fun resetState() {
        _state.value = null
    }

    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendGTMScreen(
            activity.javaClass.simpleName,
            GTMScreenParams(screenName = "saved_searches", userId = localData.getUserId(), sendPixl = true)
        )
    }

    private fun searchesError(code: String): SavedSearchState {
        // The activity compares the text with its own strings, so the message has no trailing newline.
        val message = Utils.findResultMessage(code.ifEmpty { "UNV" }, App.appContext).orEmpty().trim()
        // The code stays as the service sent it, even when it is empty and the message was looked
        // up under UNV.
        return SavedSearchState.SearchesError(code, message)
    }
}

/*
 * Holds the recent searches screen state as a StateFlow that starts at Loading. Each result from
 * the repository's load flow becomes Success or Error. Deletion sends the ids collected in
 * deleteList and reloads after the repository reports success. sendGTMScreen reports the screen
 * view with the stored user id on the injected IO dispatcher.
 */
package mx.com.caldalor.recentsearch

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepository
import mx.com.caldalor.core.data.recentsearch.RecentSearchResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

class RecentSearchViewModel (
    private val recentSearchRepository: RecentSearchRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
): ViewModel() {

    /**
     * Nothing resets this to Loading when a reload starts, so the previous list stays visible
     * until the new result arrives.
     */
    private val _uiStateFlow = MutableStateFlow<RecentSearchUIState>(RecentSearchUIState.Loading)
    val uiStateFlow: StateFlow<RecentSearchUIState> = _uiStateFlow

    /**
     * Callers fill this with the ids to delete. Nothing here clears it after a deletion.
     */
    val deleteList = mutableListOf<Int>()

    /**
     * Each emission replaces the state, and any exception thrown while collecting becomes Error.
     * Returns the launched Job.
     */
    fun loadRecentSearches() = viewModelScope.launch {
        try {
            recentSearchRepository.loadRecentSearches().collect {
                when(it){
                    is RecentSearchResult.Success -> _uiStateFlow.value = RecentSearchUIState.Success(it.recentSearches)
                    is RecentSearchResult.Error -> _uiStateFlow.value = RecentSearchUIState.Error
                }
            }
        } catch (e: Exception){
            _uiStateFlow.value = RecentSearchUIState.Error
        }
    }

    fun deleteSelectedRecentSearches() = viewModelScope.launch {
        try {
            recentSearchRepository.deleteRecentSearchesByIds(deleteList).collect {
                // On true, this starts a separate load coroutine instead of waiting for it here.
                if (it) loadRecentSearches()
                else _uiStateFlow.value = RecentSearchUIState.Error
            }
        } catch (e: Exception){
            _uiStateFlow.value = RecentSearchUIState.Error
        }
    }

    /**
     * The activity's simple class name is sent as the screen's activity field.
     */
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher){
        AWSTracking.sendGTMScreen(
            activity = activity.javaClass.simpleName,
            params = GTMScreenParams(
                screenName = "recent_searches_all",
                userId= localData.getUserId(),
                sendPixl = true,
                sendPiano = true,
            )
        )
    }

}

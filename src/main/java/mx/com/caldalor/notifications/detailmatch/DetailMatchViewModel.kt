/*
 * Drives the detail-match screen through one state flow: each user action sets Loading, collects a
 * repository flow, and maps each emitted result to a DetailMatchState the UI observes. Deleting
 * messages also hands the server response to Candidates to update local data. Adding or removing a
 * favorite mirrors the change into FavoritePersistence before reporting the list position to
 * refresh. Tracking calls run on the injected IO dispatcher, and resetState puts the state back to
 * Nonce.
 */
package mx.com.caldalor.notifications.detailmatch

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.data.notifications.NotificationsRepository
import mx.com.caldalor.core.data.notifications.NotificationsResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.App
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

@Suppress("LongParameterList")
class DetailMatchViewModel(private val context: Context, private val notificationsRepository: NotificationsRepository, private val favoriteRepository: FavoriteRepository, private val localData: LocalData, @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher) : ViewModel() {

    /**
     * Only this class writes the state; uiState exposes it as a read-only StateFlow.
     */
    private val _uiState = MutableStateFlow<DetailMatchState>(DetailMatchState.Nonce)
    val uiState: StateFlow<DetailMatchState> = _uiState

    /**
     * Runs as a separate coroutine that is not awaited, so the Delete state set by the caller may
     * be published before the local data is updated.
     */
    private fun updateInformation(response: String) = viewModelScope.launch {
        Candidates.updateLocalData(response, context)
    }

    fun deleteMessages(messages: List<Notification>) = viewModelScope.launch {
        _uiState.value = DetailMatchState.Loading
        // Any result other than Delete or Error is ignored, which leaves the state at Loading.
        notificationsRepository.deleteMessages(messages).collect {
            when (it) {
                is NotificationsResult.Delete -> {
                    updateInformation(it.response)
                    _uiState.value = DetailMatchState.Delete(it.notifications)
                }

                is NotificationsResult.Error -> {
                    // The raw error code is converted first, then used to look up a user-facing
                    // message.
                    val statusCode = ErrorConvert.getErrorCode(it.error.code)
                    val modelResult = ModelResult()
                    modelResult.resultCode = statusCode
                    modelResult.resultMessage = Utils.findResultMessage(statusCode, context)
                    _uiState.value = DetailMatchState.Error(modelResult)
                }
                else -> {}
            }
        }
    }

    fun removeFavorite(id: Int, position: Int) = viewModelScope.launch {
        _uiState.value = DetailMatchState.Loading
        // Any result other than Deleted, including an intermediate one, becomes FavoriteError.
        favoriteRepository.removeFavorite(id).collect {
            when (it) {
                is FavoriteJobAdsResult.Deleted ->  {
                    // The local favorite record changes only after the repository confirms the
                    // deletion.
                    FavoritePersistence(App.appContext).removeFavorite(id)
                    _uiState.value = DetailMatchState.FavoriteUpdate(position)
                }
                else -> _uiState.value = DetailMatchState.FavoriteError
            }
        }
    }

    fun resetState() = viewModelScope.launch {
        _uiState.value = DetailMatchState.Nonce
    }

    /**
     * Runs on the IO dispatcher and returns the Job without waiting for the event to be sent.
     */
    fun sendGTMEvent(category: String, action: String, label: String) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(category, action, label, true)
    }

    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        val gtmScreenParams = GTMScreenParams(
            screenName = "job_list",
            userId = localData.getUserId(),
            sendPixl = true,
            sendPiano = true)
        // The screen is reported under the activity's simple class name, while the parameters
        // carry a fixed screen name.
        AWSTracking.sendGTMScreen(activity.javaClass.simpleName, gtmScreenParams)
    }

    fun setFavorite(id: Int, position: Int) = viewModelScope.launch {
        _uiState.value = DetailMatchState.Loading
        favoriteRepository.addFavorite(id).collect {
            when (it) {
                is FavoriteJobAdsResult.Inserted ->  {
                    // Starts a separate tracking coroutine that is not awaited, so the state
                    // update below does not wait for it.
                    sendGTMEvent("job", "set_favorite", "direct_occmatch")
                    FavoritePersistence(App.appContext).addFavorite(id)
                    _uiState.value = DetailMatchState.FavoriteUpdate(position)
                }
                else -> _uiState.value = DetailMatchState.FavoriteError
            }
        }
    }
}

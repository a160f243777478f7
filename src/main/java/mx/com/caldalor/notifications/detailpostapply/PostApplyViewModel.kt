/*
 * Drives a post-apply screen's favorite toggling and notification deletion through one shared
 * StateFlow, and forwards tracking events. Each add, remove or delete call first sets Loading,
 * then collects a repository flow and maps each result to a PostApplyFavoriteState that the UI
 * observes. Because all three operations write the same flow, a later call overwrites an earlier
 * call's result. The UI calls resetFavoriteState after handling a result, and the tracking calls
 * run on the injected IO dispatcher.
 */
package mx.com.caldalor.notifications.detailpostapply

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.data.notifications.NotificationsRepository
import mx.com.caldalor.core.data.notifications.NotificationsResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

class PostApplyViewModel constructor(
    private val context: Context,
    private val favoriteRepository: FavoriteRepository,
    private val notificationsRepository: NotificationsRepository,
    private val localData: LocalData,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts at Nonce. A StateFlow keeps its last value and hands it to every new collector, so a
     * result stays visible until resetFavoriteState sets Nonce again.
     */
    private val _favoriteState = MutableStateFlow<PostApplyFavoriteState>(PostApplyFavoriteState.Nonce)
    val favoriteState: StateFlow<PostApplyFavoriteState> = _favoriteState

    fun addFavorite(jobAdId: Int, position: Int) =
        viewModelScope.launch {
            _favoriteState.value = PostApplyFavoriteState.Loading

            favoriteRepository.addFavorite(jobAdId).collect { result ->
                if (result is FavoriteJobAdsResult.Inserted) {
                    // The local favorite record changes only after the repository reports
                    // Inserted, and position goes back to the UI with the state.
                    FavoritePersistence(App.appContext).addFavorite(jobAdId)
                    _favoriteState.value = PostApplyFavoriteState.Inserted(position)
                } else {
                    // Every other result, errors included, becomes an Error with the fixed code
                    // "UNV" and an empty description.
                    _favoriteState.value = PostApplyFavoriteState.Error("UNV", "")
                }
            }
        }

    fun deleteNotifications(messages: List<Notification>) = viewModelScope.launch {
        _favoriteState.value = PostApplyFavoriteState.Loading

        notificationsRepository.deleteMessages(messages).collect { result ->
            if (result is NotificationsResult.Delete) {
                // The Delete state carries the list the repository returned, not the messages
                // argument.
                _favoriteState.value = PostApplyFavoriteState.Delete(result.notifications)
            } else if (result is NotificationsResult.Error) {
                // A result that is neither Delete nor Error sets no state, so the flow stays at
                // Loading.
                val errorCode = ErrorConvert.getErrorCode(result.error.code)
                // The error code is turned into a message through context and
                // Utils.findResultMessage.
                val errorDescription = Utils.findResultMessage(errorCode, context)!!
                _favoriteState.value = PostApplyFavoriteState.Error(errorCode, errorDescription)
            }
        }
    }

    fun removeFavorite(jobAdId: Int, position: Int) =
        viewModelScope.launch {
            _favoriteState.value = PostApplyFavoriteState.Loading

            favoriteRepository.removeFavorite(jobAdId).collect { result ->
                if (result is FavoriteJobAdsResult.Deleted) {
                    // Mirrors addFavorite: the local favorite is removed only on Deleted, and any
                    // other result becomes the same "UNV" Error.
                    FavoritePersistence(App.appContext).removeFavorite(jobAdId)
                    _favoriteState.value = PostApplyFavoriteState.Removed(position)
                } else {
                    _favoriteState.value = PostApplyFavoriteState.Error("UNV", "")
                }
            }
        }

    fun resetFavoriteState() =
        viewModelScope.launch {
            _favoriteState.value = PostApplyFavoriteState.Nonce
        }

    fun sendGTMEvent(category: String, action: String, label: String) =
        viewModelScope.launch(dispatcher) {
            AWSTracking.sendGTMEvent(category, action, label, true)
        }

    fun sendGTMScreen(activity: Activity) =
        viewModelScope.launch(dispatcher) {
            // The screen value comes from the activity's class name, while screenName in the
            // params is always "job_list".
            val screen = activity.javaClass.simpleName
            val gtmParams =
                GTMScreenParams(
                    screenName = "job_list",
                    userId = localData.getUserId(),
                    sendPixl = true,
                    sendPiano = true
                )
            AWSTracking.sendGTMScreen(screen, gtmParams)
        }
}

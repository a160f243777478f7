/*
 * Holds the state of an HTML notification detail screen as a StateFlow of DetailHtmlState,
 * starting at Nonce. Deleting sets Loading, then Delete or Error from the repository result.
 * resetState goes back to Nonce, and sendGTMScreen reports a screen view with the stored user id.
 */
package mx.com.caldalor.notifications.detailhtml

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.notifications.NotificationsRepository
import mx.com.caldalor.core.data.notifications.NotificationsResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

class MessageDetailHtmlViewModel(
    private val context: Context,
    private val notificationsRepository: NotificationsRepository,
    private val localData: LocalData
): ViewModel() {

    /**
     * Nonce is the idle value, used both at start and after resetState.
     */
    private val _uiState = MutableStateFlow<DetailHtmlState>(DetailHtmlState.Nonce)
    val uiState: StateFlow<DetailHtmlState> = _uiState

    fun deleteMessages(messages: List<Notification>) = viewModelScope.launch {

        _uiState.value = DetailHtmlState.Loading

        // Each emission from the repository flow replaces the state, while result kinds other than
        // Delete and Error leave it unchanged.
        notificationsRepository.deleteMessages(messages).collect { result ->
            when(result) {
                is NotificationsResult.Delete -> {
                    _uiState.value = DetailHtmlState.Delete(result.notifications)
                }

                is NotificationsResult.Error -> {
                    // The repository error code is mapped first, and the mapped code is what picks
                    // the user-facing message through the context.
                    val code = ErrorConvert.getErrorCode(result.error.code)
                    val error = ModelResult().apply {
                        resultCode = code
                        resultMessage = Utils.findResultMessage(code, context)
                    }
                    _uiState.value = DetailHtmlState.Error(error = error)
                }

                else -> {}
            }
        }
    }

    /**
     * StateFlow hands its latest value to every new collector, so without this reset a finished
     * Delete or Error would be seen again.
     */
    fun resetState() = viewModelScope.launch {
        _uiState.value = DetailHtmlState.Nonce
    }

    fun sendGTMScreen(activity: Activity) = viewModelScope.launch {

        // The tracked name comes from the activity's class, while the params carry the fixed
        // screen name notification_detail.
        val screenName = activity.javaClass.simpleName
        val userId = localData.getUserId()

        val gtmScreenParams = GTMScreenParams(
            screenName = "notification_detail",
            userId = userId,
            sendPixl = true,
            sendPiano = true
        )

        AWSTracking.sendGTMScreen(screenName, gtmScreenParams)
    }
}

/*
 * Exposes notification list, detail, deletion and unread-count results to the UI through a single
 * StateFlow of NotificationsState. Each public action launches a coroutine in viewModelScope and
 * collects a repository flow. Every NotificationsResult it emits goes through collectedResult,
 * which maps it to the matching state. Most actions set Loading first, and exceptions while
 * collecting become an Error with a default ModelResult. All actions write the same _uiState, so
 * whichever coroutine emits last decides what the UI sees, and resetState moves it to None.
 */
package mx.com.caldalor.notifications.notificationlist

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.data.account.AccountRepository
import mx.com.caldalor.core.data.account.AccountResponse
import mx.com.caldalor.core.data.notifications.NotificationsRepository
import mx.com.caldalor.core.data.notifications.NotificationsResult
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

class NotificationsViewModel(
    private val context: Context,
    private val notificationsRepository: NotificationsRepository,
    private val accountRepository: AccountRepository,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO)private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {
    /**
     * Starts as Loading, so a collector sees a progress state before any action has run.
     */
    private val _uiState = MutableStateFlow<NotificationsState>(NotificationsState.Loading)
    val uiState: StateFlow<NotificationsState> = _uiState

    private fun collectedResult(result: NotificationsResult) {

        when(result){
            is NotificationsResult.Count ->{
                _uiState.value = NotificationsState.Count(result.numberOfNotifications)
            }
            is NotificationsResult.Delete ->{
                _uiState.value = NotificationsState.Delete(result.notifications)
            }
            is NotificationsResult.Error ->{
                // Unlike the catch blocks, which emit an empty ModelResult, this branch converts
                // the repository error code and looks up a localized message through the injected
                // context.
                val resultCode = ErrorConvert.getErrorCode(result.error.code)
                val modelResult = ModelResult()
                modelResult.resultCode = resultCode
                val resultMessage = Utils.findResultMessage(resultCode, context)
                modelResult.resultMessage = resultMessage

                _uiState.value = NotificationsState.Error(modelResult)
            }
            is NotificationsResult.Open ->{
                _uiState.value = NotificationsState.Open(result.notification)
            }
            is NotificationsResult.Success ->{
                // emailVerification launches its own coroutine, so Success is published without
                // waiting for the email check to finish.
                emailVerification(result.response)
                _uiState.value = NotificationsState.Success(result.notifications,result.showViewMore)
            }
        }

    }

    private fun emailVerification(response: String) = viewModelScope.launch {
        Candidates.verifyEmailConfirmed(response)
    }

    fun deleteMessages(messages: List<Notification>) = viewModelScope.launch{
        _uiState.value = NotificationsState.Loading
        val flow = notificationsRepository.deleteMessages(messages)
        // Only exceptions thrown during collection are caught here, and they replace the state
        // with an Error that carries a default code and message.
        try {
            flow.collect { result ->
                collectedResult(result)
            }
        } catch (e: Throwable) {
            _uiState.value = NotificationsState.Error(ModelResult())
        }
    }

    fun getMessageDetail(notification: Notification,appVersion: String) = viewModelScope.launch {
        // onStart sets Loading only when collection begins. catch handles exceptions from upstream
        // of it, not ones thrown inside the collect lambda.
        notificationsRepository.getMessageDetail(notification,appVersion).onStart {_uiState.value = NotificationsState.Loading }.catch {
            _uiState.value = NotificationsState.Error(ModelResult())
        }.collect { result -> collectedResult(result) }
    }

    fun getNotifications(sinceId: String, top: Int) = viewModelScope.launch {
        _uiState.value = NotificationsState.Loading
        val notifications = notificationsRepository.getNotifications(sinceId, top)
        try {
            notifications.collect { result ->
                collectedResult(result)
            }
        } catch (e: Throwable) {
            _uiState.value = NotificationsState.Error(ModelResult())
        }
    }

    fun getUnreadMessagesCount() = viewModelScope.launch {
        _uiState.value = NotificationsState.Loading
        val unreadMessagesCount = notificationsRepository.getUnreadMessagesCount()
        try {
            unreadMessagesCount.collect { result ->
                collectedResult(result)
            }
        } catch (e: Throwable) {
            _uiState.value = NotificationsState.Error(ModelResult())
        }
    }

    /**
     * Because this runs inside launch, None is set when the coroutine runs rather than at the
     * call, and a still-running collection can overwrite it.
     */
    fun resetState() = viewModelScope.launch {
        _uiState.value = NotificationsState.None
    }

    fun sendConfirmEmail() =
        viewModelScope.launch {
            // This path sets no Loading state and has no catch. Any response other than
            // AccountResponse.Success maps to ConfirmEmailError.
            accountRepository.sendActivationEmail().collect {
                if(it is AccountResponse.Success){
                    _uiState.value = NotificationsState.ConfirmEmailSent
                }else{
                    _uiState.value = NotificationsState.ConfirmEmailError
                }
            }
        }

    /**
     * Runs on the injected IO dispatcher so the tracking call stays off the main thread. It never
     * changes uiState.
     */
    fun sendGTMEvent(category: String, action: String, label: String) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendGTMEvent(category,action,label,true)
    }

}

/*
 * Exposes the unread-chat count as a StateFlow for a screen to observe, and sends tag-manager
 * events off the main thread. A load first sets Loading, then sets Count or Error for each result
 * the repository emits. An Error carries a ModelResult whose code is converted from the service
 * error and whose message is looked up for that code.
 */
package mx.com.caldalor.chat

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.chats.ChatsRepository
import mx.com.caldalor.core.data.chats.ChatsResult
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

class ChatViewModel(
    private val context: Context,
    private val chatRepository: ChatsRepository,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {
    /**
     * Starts as None, so collectors get a value before any load; only getUnreadChatsCount changes
     * it afterwards.
     */
    private val _uiState = MutableStateFlow<ChatsState>(ChatsState.None)
    val uiState: StateFlow<ChatsState> = _uiState

    /**
     * Each call launches a new coroutine in viewModelScope, so calls can overlap, and the state
     * shows whichever result was set last.
     */
    fun getUnreadChatsCount() = viewModelScope.launch {
        _uiState.value = ChatsState.Loading
        try {
            // Every emission is handled, so one call can change the state several times if the
            // repository emits more than once.
            chatRepository.getUnreadChatsCount().collect { result ->
                when (result) {
                    is ChatsResult.Count -> _uiState.value = ChatsState.Count(result.unread)
                    is ChatsResult.Error -> {
                        val modelResult = ModelResult()
                        modelResult.resultCode = ErrorConvert.getErrorCode(result.error.code)
                        modelResult.resultMessage = Utils.findResultMessage(modelResult.resultCode, context)
                        _uiState.value = ChatsState.Error(modelResult)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any exception ends in an Error holding a ModelResult with no code or message set
            // here.
            _uiState.value = ChatsState.Error(ModelResult())
        }
    }

    /**
     * Runs on the IO dispatcher so the tracking call does not block the main thread.
     */
    fun sendGTMEvent(category: String, action: String, label: String) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendGTMEvent(category, action, label, true)
    }
}

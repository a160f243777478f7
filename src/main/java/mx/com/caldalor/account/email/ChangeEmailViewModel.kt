/*
 * Runs an account email update and publishes its progress as ChangeEmailState through LiveData,
 * and also sends a screen-view tracking event. changeEmail sets Loading first, then collects the
 * repository's flow and maps each response to Success or to an Error carrying a user-facing
 * message. sendGTMScreen reads the user id on the injected IO dispatcher before reporting the
 * screen.
 */
package mx.com.caldalor.account.email

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.core.data.account.AccountRepository
import mx.com.caldalor.core.data.account.AccountResponse
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

class ChangeEmailViewModel(
    private val accountRepository: AccountRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts as null, so observers see null until changeEmail first runs.
     */
    private val _uiState = MutableLiveData<ChangeEmailState>(null)
    val uiState: LiveData<ChangeEmailState> = _uiState

    fun changeEmail(updater: String) = viewModelScope.launch {
        _uiState.value = ChangeEmailState.Loading
        // Collection runs on viewModelScope's main dispatcher, which is why value can be assigned
        // directly here.
        accountRepository.updateAccount(updater).collect {
            when (it) {
                is AccountResponse.Success -> {
                    _uiState.value = ChangeEmailState.Success
                }
                is AccountResponse.Error -> {
                    // The error code is turned into a lookup key, which is then resolved to
                    // display text with the application context.
                    val errorStr = ErrorConvert.getErrorCode(it.error.code)
                    val message = Utils.findResultMessage(errorStr, App.appContext)
                    _uiState.value = ChangeEmailState.Error(message)
                }
            }
        }
    }

    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        val screenName = activity.javaClass.simpleName
        val userId = localData.getUserId()
        AWSTracking.sendGTMScreen(
            screenName,
            GTMScreenParams(
                screenName = "change_email",
                userId = userId,
                sendPixl = true,
                sendPiano = true
            )
        )
    }

}

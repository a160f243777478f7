/*
 * Runs a password change and reports a screen view. changePassword sets Loading, then maps each
 * response from the repository flow to Success or Error on uiState, which stays null until the
 * first call. sendGTMScreen is independent and runs on the injected IO dispatcher.
 */
package mx.com.caldalor.account.password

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
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.utilities.ErrorConvert

class PasswordViewModel(
    private val accountRepository: AccountRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    private val _uiState: MutableLiveData<ChangePassState?> = MutableLiveData(null)
    val uiState: LiveData<ChangePassState?> = _uiState

    /**
     * viewModelScope runs on the main thread, where assigning a LiveData value is allowed; a
     * response that is neither Success nor Error leaves the state at Loading.
     */
    fun changePassword(updater: String) = viewModelScope.launch {
        _uiState.value = ChangePassState.Loading
        accountRepository.updateAccount(updater).collect { response ->
            if (response is AccountResponse.Success) {
                _uiState.value = ChangePassState.Success
            } else if (response is AccountResponse.Error) {
                // The error code is converted to a user-facing message using the application
                // context.
                val errorValue = ErrorConvert.getErrorCode(response.error.code)
                val message = Utils.findResultMessage(errorValue, App.appContext)
                _uiState.value = ChangePassState.Error(message)
            }
        }
    }
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher){
        val screenName = activity.javaClass.simpleName

        val params = GTMScreenParams(
           screenName = "change_password",
            userId = localData.getUserId(),
            sendPixl = true,
            sendPiano = true
        )
        // The activity's class name goes as the screen name, while params carry the fixed name
        // change_password.
        AWSTracking.sendGTMScreen(screenName, params)
    }
}

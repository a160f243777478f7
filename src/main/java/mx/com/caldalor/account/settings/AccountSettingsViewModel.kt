/*
 * Sends a screen-view tracking event for the settings screen, reading the user id from local data
 * and running on the injected IO dispatcher instead of the main thread.
 */
package mx.com.caldalor.account.settings

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Returns the launched Job; it runs in viewModelScope, so it is cancelled when the ViewModel
     * is cleared.
     */
    fun sendGTMScreen(activity: Activity): Job =
        viewModelScope.launch(dispatcher) {
            // The simple class name of the caller, e.g. "AccountSettingsActivity" when called from
            // the settings screen.
            val clazz = activity.javaClass.simpleName
            // Runs on the IO dispatcher, so this read stays off the main thread.
            val userId = localData.getUserId()
            AWSTracking.sendGTMScreen(
                clazz,
                params = GTMScreenParams(
                    screenName = "configuration",
                    userId = userId,
                    sendPixl = true,
                    sendPiano = true
                )
            )
        }
}

/*
 * Sends a screen-view event for the résumé share screen to AWSTracking off the caller's thread.
 * The dispatcher comes from the AppDispatcher.IO qualifier, and LocalData supplies the user id
 * while the coroutine runs. The code matches the QR view model except for the fixed screen name.
 */
package mx.com.caldalor.resume20.shareoptions

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

class ResumeShareViewModel @Inject constructor(
    private val localData: LocalData,
    @Dispatcher(
        applicationDispatcher = AppDispatcher.IO
    ) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Returns the launched Job. viewModelScope cancels it when the ViewModel is cleared, so a send
     * still pending at that point can be dropped.
     */
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        // The activity's class name and the fixed "resume_share" name are sent as separate values,
        // with both the Pixl and Piano flags set to true.
        AWSTracking.sendGTMScreen(
            activity::class.java.simpleName,
            GTMScreenParams(
                screenName = "resume_share",
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true,
            )
        )
    }
}

/*
 * Sends a screen-view event for the résumé QR screen to AWSTracking without blocking the caller.
 * The launch runs on the dispatcher injected under the AppDispatcher.IO qualifier. The user id is
 * read from LocalData inside that coroutine, so the event carries the id stored at send time.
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

class QRCodeDisplayViewModel @Inject constructor(
    private val localData: LocalData,
    @Dispatcher(
        applicationDispatcher = AppDispatcher.IO
    ) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Returns the launched Job. Because it runs in viewModelScope, clearing the ViewModel before
     * the send finishes cancels the coroutine, and the event may not go out.
     */
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        // The first argument is the runtime class's simple name, so a subclass of the calling
        // activity reports its own name.
        AWSTracking.sendGTMScreen(
            activity::class.java.simpleName,
            GTMScreenParams(
                screenName = "resume_qr",
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true,
            )
        )
    }
}

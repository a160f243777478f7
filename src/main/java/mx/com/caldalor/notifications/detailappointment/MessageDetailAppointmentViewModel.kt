/*
 * Sends a screen-view tracking event for the appointment detail screen, tagged with the stored
 * user id. The activity calls it from onResume, and the call runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package mx.com.caldalor.notifications.detailappointment

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

@HiltViewModel
class MessageDetailAppointmentViewModel @Inject constructor(
    private val localData: LocalData
): ViewModel() {

    /**
     * The activity's simple class name is the screen name, and each call starts a new coroutine.
     */
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch {
        AWSTracking.sendGTMScreen(
            activity.javaClass.simpleName,
            GTMScreenParams(
                "notification_detail",
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true,
            )
        )
    }
}

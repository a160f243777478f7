/*
 * Sends a screen-view tracking event for the skill requirements screen. The launched coroutine
 * runs on the injected IO dispatcher and reads the stored user id there. It is cancelled when the
 * view model is cleared, and the returned Job lets callers wait on it.
 */
package mx.com.caldalor.jobapplying.controller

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
class SkillRequirementsViewModel @Inject constructor(
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
): ViewModel() {

    fun sendScreen(activity: Activity): Job {
        return viewModelScope.launch(dispatcher){
            // The passed activity's class simple name is the first argument to the tracking call,
            // while the params carry the fixed screen name "apply".
            val screenName = activity::class.java.simpleName
            val userId = localData.getUserId()
            // The user id is sent as userId, and sendPixl and sendPiano are always true.
            val params = GTMScreenParams(
                screenName = "apply",
                userId = userId,
                sendPixl = true,
                sendPiano = true
            )
            AWSTracking.sendGTMScreen(screenName, params)
        }
    }
}

/*
 * A view model that reports a "job_scanner" screen view to tracking for the user held in
 * LocalData. The work runs on the injected IO dispatcher.
 */
package mx.com.caldalor

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

class QrCodeReaderViewModel(
    private val localData: LocalData,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Returns the launched Job. The screen name is the caller's class simple name, and the user id
     * is read off the main thread inside the coroutine.
     */
    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMScreen(
            activity::class.java.simpleName,
            GTMScreenParams(
                "job_scanner",
                null,
                localData.getUserId(),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                true
            )
        )
    }
}

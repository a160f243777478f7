package mx.com.caldalor.account.controller

import android.app.Activity
import java.util.concurrent.Executors
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.helper.Tools

/**
 * Brings a new account in step with this device: registers the device's push token for the
 * account (sum/v2_0/device_registration), in the background.
 */
class AccountSync {
    fun sync(activity: Activity) {
        val context = activity.applicationContext
        executor.execute {
            val pushToken = Tools.Google_Register(context)
            if (!Tools.isNullOrEmpty(pushToken)) {
                CandidatesModel.registerDevice(Tools.getLoginId(context), pushToken, context)
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}

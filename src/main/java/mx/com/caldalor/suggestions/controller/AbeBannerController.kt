package mx.com.caldalor.suggestions.controller

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.concurrent.Executors
import mx.com.caldalor.R
import mx.com.caldalor.analytics.AnalyticsTracker
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.helper.Tools

/**
 * The banner that asks a user whose account is not yet activated to activate it: shown while the
 * account waits for activation (the "tokenpendiente" preference); a tap sends the activation
 * e-mail again. The two labels name the banner's show and resend events.
 */
class AbeBannerController {

    fun showBanner(layout: ConstraintLayout, activity: Activity, showLabel: String, resendLabel: String) {
        if (!Tools.getPreferenceBoolean("tokenpendiente", activity)) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        AnalyticsTracker.trackEvent("banner", "show", showLabel, true)
        layout.setOnClickListener {
            AnalyticsTracker.trackEvent("banner", "click", resendLabel, true)
            val email = CandidatesModel.getEmail(Tools.getLoginId(activity), activity)
            executor.execute {
                val error = CandidatesModel.resendActivationEmail(email, activity)
                activity.runOnUiThread {
                    val message = if (error.isNullOrEmpty()) activity.getString(R.string.create_account_message_confirm) else Tools.findError_Mys(error, activity)
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}

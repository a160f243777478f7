/*
 * Turns the extras of a launching push-notification Intent into navigation: a click_action naming
 * an FcmActions constant opens one of several screens, and otherwise a typeContent of jobDetail
 * with a jobId opens that job's detail screen. handleNotifications is the only entry point, and
 * each private helper builds and starts one Intent from the activity given at construction. The
 * Boolean result reports whether a screen was started, so a false result leaves the caller to show
 * its own content.
 */
package mx.com.caldalor.notifications.push

import android.app.Activity
import android.content.Intent
import java.util.Locale
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.favoritesjobs.controller.FavoritesJobsActivity
import mx.com.caldalor.helper.notifications.FcmActions
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.link.admin.ACTION_SET_RESUME
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.search.controller.RecentSearchController
import mx.com.caldalor.suggestions.SuggestionsActivity

class NotificationHandler(private val activity: Activity) {

    companion object {
        private const val TAG = "NotificationHandler"
    }

    private fun openActivity(target: Class<*>) {
        val intent = Intent(activity, target)
        activity.startActivity(intent)
    }

    /**
     * Sends the title as a string resource id and the algorithm as its enum name rather than the
     * enum itself, so the receiving screen reads an Int and a String.
     */
    private fun openSuggestions(title: Int, algorithm: Algorithm, origin: String) {
        val suggestionIntent = Intent(activity, SuggestionsActivity::class.java)
        suggestionIntent.putExtra("suggest_title", title)
        suggestionIntent.putExtra("suggest_type", algorithm.name)
        suggestionIntent.putExtra("origin", origin)
        suggestionIntent.putExtra("data", "")
        activity.startActivity(suggestionIntent)
    }

    private fun openResume() {
        // Reaches the resume through MainActivity with a LinkBean carrying ACTION_SET_RESUME
        // instead of opening a resume screen directly.
        val link = LinkBean(ACTION_SET_RESUME, "", false)
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("extra_link_bean", link)
        activity.startActivity(intent)
    }

    fun handleNotifications(intent: Intent): Boolean {
        val typeContent = intent.extras?.getString("data.typeContent")
        val clickAction = intent.extras?.getString("click_action")

        // Both values are read before the extras are stripped; once stripped, a second call with
        // the same Intent finds no action and no typeContent and returns false rather than opening
        // the screen again.
        intent.removeExtra("click_action")
        intent.removeExtra("data.typeContent")
        intent.removeExtra("typeContent")

        try {
            // The name is upper-cased first, so open_profile matches OPEN_PROFILE. A null
            // click_action gives a null action and falls through to the job detail check, but a
            // name with no matching constant makes valueOf throw, which skips that check as well.
            val action = clickAction?.let { FcmActions.valueOf(it.uppercase(Locale.ROOT)) }
            when (action) {
                FcmActions.OPEN_PROFILE -> {
                    openSuggestions(R.string.suggestions_title_mjr, Algorithm.MJR, "suggestions_mjr")
                    return true
                }
                FcmActions.OPEN_INTEREST -> {
                    openSuggestions(R.string.suggestions_title_m2l, Algorithm.M2L, "suggestions_m2l")
                    return true
                }
                FcmActions.OPEN_RECENT_SEARCHES -> {
                    openActivity(RecentSearchController::class.java)
                    return true
                }
                FcmActions.OPEN_FAVORITES -> {
                    openActivity(FavoritesJobsActivity::class.java)
                    return true
                }
                FcmActions.OPEN_SUGGESTIONS -> {
                    openActivity(SuggestionsActivity::class.java)
                    return true
                }
                FcmActions.OPEN_RESUME -> {
                    openResume()
                    return true
                }
                else -> Unit
            }

            // Reached only when no action matched. The jobId extra is left on the Intent, and
            // without it nothing opens and false is returned.
            if (!typeContent.isNullOrEmpty() && typeContent == "jobDetail") {
                val jobId = intent.extras?.getString("jobId")
                if (jobId != null) {
                    val targetIntent = Intent(activity, JobAdDetailActivity::class.java)
                    targetIntent.putExtra(
                        "data",
                        JobAdExtraInfo(jobId, "remote_notification")
                    )
                    targetIntent.putExtra("notification_detail", jobId)
                    activity.startActivity(targetIntent)
                    return true
                }
            }
        } catch (e: IllegalArgumentException) {
            // An unrecognised click_action ends up here and is treated as unhandled.
            Print.e(TAG, e.message, e.cause)
        }
        return false
    }
}

/*
 * Entry point for deep links that forwards to Splash or MainActivity and then closes itself.
 * onCreate checks the URI for null, then checks for query parameters, then checks for a path. A
 * missing piece at any step falls back to Splash. Otherwise it picks a target by path keyword.
 * Every route copies the five utm_* query values into the outgoing intent's extras. The search and
 * resume routes also attach a LinkBean that carries the full URI string.
 */
package mx.com.caldalor

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.link.admin.ACTION_SET_RESUME
import mx.com.caldalor.link.admin.ACTION_SET_SEARCH
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.splash.Splash

class LinkCallbackActivity : AppCompatActivity() {

    companion object {
        const val TAG = "LinkCallbackActivity"
        const val DASHBOARD = "dashboard"
        const val RESUME = "curriculo"
        const val JOBS = "empleos"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        var uri = intent.data?.normalizeScheme()
        if (uri == null) {
            startApp()
            return
        }

        val queryParameterNames = uri.queryParameterNames
        // A link with a path but no query string still goes to Splash, so a bare ".../empleos"
        // never opens search.
        if (queryParameterNames.isEmpty()) {
            Print.e(TAG, "No query parameters found in the URI.")
            startApp()
            return
        }

        val queryParams = HashMap<String, String?>()
        for (name in uri.queryParameterNames) {
            // getQueryParameter decodes the value and returns only the first one, so
            // "?utm_source=a&utm_source=b" stores "a".
            queryParams[name] = uri.getQueryParameter(name)
        }

        val path = uri.path
        if (path.isNullOrEmpty()) {
            startApp()
            return
        }

        when {
            path.contains(DASHBOARD) -> {
                startApp(queryParams)
            }

            path.contains(JOBS) -> {
                startSearch(uri.toString(), queryParams)
            }

            path.contains(RESUME) -> {
                startResume(uri.toString(), queryParams)
            }

            else -> {
                startApp()
            }
        }
    }

    private fun startResume(data: String, queryParams: HashMap<String, String?>) {
        val utmParams = extractUTMParameters(queryParams)
        val linkBean = LinkBean(ACTION_SET_RESUME, data, false)
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtras(utmParams)
            putExtra("extra_link_bean", linkBean)
        })
        // Every route calls finish(), so Back from the next screen does not return to this empty
        // trampoline.
        finish()
    }

    private fun startSearch(data: String, queryParams: HashMap<String, String?>) {
        val utmParams = extractUTMParameters(queryParams)
        val linkBean = LinkBean(ACTION_SET_SEARCH, data, false)
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtras(utmParams)
            putExtra("extra_link_bean", linkBean)
        })
        finish()
    }

    /**
     * The empty-map default makes every UTM extra an empty string, except utm_campaign, which
     * stays null.
     */
    private fun startApp(queryParams: HashMap<String, String?> = HashMap()) {
        val utmParams = extractUTMParameters(queryParams)
        startActivity(Intent(this, Splash::class.java).apply { putExtras(utmParams) })
        finish()
    }

    /**
     * Missing keys become "" so receivers always find a string, except utm_campaign, which is
     * stored as null when absent.
     */
    private fun extractUTMParameters(queryParams: HashMap<String, String?>): Bundle {
        return Bundle().apply {
            putString("utm_source", queryParams["utm_source"] ?: "")
            putString("utm_medium", queryParams["utm_medium"] ?: "")
            putString("utm_campaign", queryParams["utm_campaign"])
            putString("utm_content", queryParams["utm_content"] ?: "")
            putString("utm_term", queryParams["utm_term"] ?: "")
        }
    }
}

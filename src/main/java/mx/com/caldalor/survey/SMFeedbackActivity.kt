/*
 * Builds a bare container with a generated id, puts the survey fragment in it, and waits for the
 * fragment to call one of the two internal result methods, each of which sets the result and
 * finishes.
 */
package mx.com.caldalor.survey

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Hosts [SMFeedbackFragment] for the survey named by [EXTRA_SURVEY_HASH], and returns its
 * outcome: RESULT_OK with the response JSON, or RESULT_CANCELED with the error.
 */
@AndroidEntryPoint
class SMFeedbackActivity : Hilt_SMFeedbackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second survey. A missing hash is passed on as an empty one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, SMFeedbackFragment.newInstance(intent.getStringExtra(EXTRA_SURVEY_HASH) ?: ""), TAG)
                .commit()
        }
    }

    internal fun onSurveyAnswered(response: JSONObject) {
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESPONSE, response.toString()))
        finish()
    }

    internal fun onSurveyError(error: SMError) {
        // The SMError goes in as a Serializable extra under EXTRA_ERROR.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra(EXTRA_ERROR, error))
        finish()
    }

    companion object {
        const val EXTRA_SURVEY_HASH = "smSurveyHash"
        const val EXTRA_RESPONSE = "smRespondent"
        const val EXTRA_ERROR = "smError"
        private const val TAG = "SMFeedbackFragment"
    }
}

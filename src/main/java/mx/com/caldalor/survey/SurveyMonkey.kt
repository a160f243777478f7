package mx.com.caldalor.survey

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Opens the in-app feedback survey. The launcher gets RESULT_OK with the response
 * ([SMFeedbackActivity.EXTRA_RESPONSE]) when the survey is answered.
 */
class SurveyMonkey {

    fun startSMFeedbackActivityForResult(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        surveyHash: String
    ) {
        launcher.launch(
            Intent(activity, SMFeedbackActivity::class.java)
                .putExtra(SMFeedbackActivity.EXTRA_SURVEY_HASH, surveyHash)
        )
    }
}

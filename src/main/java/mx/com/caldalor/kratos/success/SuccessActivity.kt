/*
 * Hosts the success screen in Compose, feeding the Hilt-provided SuccessViewModel's view state
 * into SuccessScreen and turning the screen's callbacks into navigation and tracking. The incoming
 * intent's "pending_apply" number and "is_apply_redirect" flag decide what the model is told when
 * the animation ends and where skipping leads. Button events go straight to AWSTracking, while
 * screen views are sent through the view model.
 */
package mx.com.caldalor.kratos.success

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.MainActivity
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.helper.localNotification.LocalNotificationHelper
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.ui.theme.ComposeTheme
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.wizard.WizardActivity
import java.util.TreeMap

@AndroidEntryPoint
class SuccessActivity : Hilt_SuccessActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeTheme {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    val model: SuccessViewModel = hiltViewModel()
                    // With initialValue null, SuccessScreen first receives a null state until the
                    // view model's flow emits.
                    val viewState = model.viewState.collectAsStateWithLifecycle(initialValue = null)
                    // The dismiss lambda computes isRedirect as true only when pending_apply is
                    // positive and is_apply_redirect is set; for example, pending_apply 0 with the
                    // flag true still gives false.
                    SuccessScreen(
                        state = viewState.value,
                        successAnimationDismiss = {
                            val isRedirect = intent.getIntExtra(
                                "pending_apply",
                                0
                            ) > 0 && intent.getBooleanExtra(
                                "is_apply_redirect", false
                            )

                            model.updateScreen(isRedirect)
                        },
                        onClickACreateCV = { _, _ ->
                            wizardIntent()
                        },
                        onClickSkip = {
                            skipIntent()
                        },
                        onClickPendingApply = {
                            jobApplyIntent()
                        },
                        trackingListener = object : TrackingListener {
                            override fun sendEvent(res: Int, uuid: String) {
                                trackingButtons(res, uuid)
                            }

                            override fun sendScreen(screenName: String) {
                                model.sendGTMScreen(this@SuccessActivity, screenName)
                            }
                        }, resolveIntent = {
                            LocalNotificationHelper().cancelLocalPushLoginOrCreate(this)
                        }
                    )
                }
            }
        }
    }

    /**
     * Opens the job ad detail for the id in "pending_apply", passed as its string form together
     * with "search"; if the extra is missing, the id becomes "0".
     */
    private fun jobApplyIntent() {
        val intentJobAd = Intent(
            this@SuccessActivity,
            JobAdDetailActivity::class.java
        )
        intentJobAd.putExtra(
            "data",
            JobAdExtraInfo(
                intent.getIntExtra(
                    "pending_apply",
                    0
                ).toString(), "search"
            )
        )

        // from_new is added whenever the extra exists, even when its value is 0.
        if (intent.hasExtra("pending_apply")) {
            intentJobAd.putExtra(
                "from_new",
                true
            )
        }
        startActivity(intentJobAd)
    }

    private fun skipIntent() {
        // Only a positive pending id opens the job ad; a zero or missing id falls back to
        // MainActivity.
        if (intent.getIntExtra("pending_apply", 0) > 0) {
            jobApplyIntent()
        } else {
            startActivity(Intent(this@SuccessActivity, MainActivity::class.java))
        }
    }

    /**
     * res must be a string resource id, because getString resolves it into the k_res value.
     */
    private fun trackingButtons(res: Int, uuid: String) {

        val data = mapOf(
            "type" to "new_cv",
            "k_action" to "create",
            "k_label" to "cv_created",
            "k_res" to getString(res),
            "k_uuid" to uuid,
            "k_scrn" to "create_resume"
        )
        // Copying into a TreeMap means the keys reach sendCTREvent in sorted key order.
        AWSTracking.sendCTREvent(data.toMap(TreeMap()))
    }

    private fun wizardIntent() {
        // This local val shadows the activity's intent; this.intent below still refers to the
        // incoming one.
        val intent = Intent(this@SuccessActivity, WizardActivity::class.java)
        intent.putExtra("resume_account", 1)
        // The incoming extras are copied after resume_account is set, so an incoming
        // resume_account would replace the 1; "screen" is then removed so it is not forwarded.
        intent.putExtras(this.intent)
        intent.removeExtra("screen")
        startActivity(intent)
    }
}

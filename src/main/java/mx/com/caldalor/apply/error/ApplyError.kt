/*
 * Shows the error state of a job application from a result code and the raw server response. It
 * sends an apply metric, then picks a tracking event and a recovery step for each code. A recovery
 * step may re-submit the application, show a terms alert or a message box, or open another
 * activity. Every retry goes through onRetry with the same ApplyData instance, which the SCC
 * branch changes first. Unless a MYS-50 branch returns early, a Column of notices is drawn after
 * the tracking step, with a retry button or a link to edit the CV.
 */
package mx.com.caldalor.apply.error

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.account.termsconditions.TermsAlert
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.core.network.otel.controller.GRPCClient
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobapplying.viewmodel.ApplyFlowViewModel
import mx.com.caldalor.manpower.ExtendedInfoActivity
import mx.com.caldalor.ui.component.LoadingPinkButton
import mx.com.caldalor.ui.component.notice.Notice
import mx.com.caldalor.ui.component.notice.NoticeStatus
import mx.com.caldalor.utils.tagManager.model.PianoEvent
import mx.com.caldalor.wizard.WizardActivity
import org.json.JSONObject
import org.json.JSONTokener

@Composable
fun ErrorApply(
    applyData: ApplyData,
    jobAdDetail: JobAdDetail,
    viewModel: ApplyFlowViewModel,
    origin: String,
    code: String,
    response: String,
    onRetry: (ApplyData) -> Unit = {},
    onAcceptTerms: (String) -> Unit = { },
    context: Context = LocalContext.current
) {
    // The message looked up from the code is used only by the MYS-50 comparisons below.
    val errorMessage = Utils.findResultMessage(code, context)
    // The effect is keyed on code and response, so the metric is sent again only when the error
    // changes, not on recomposition.
    LaunchedEffect(code, response) {
        GRPCClient.instance()
            .sendMetricsApply(applyData.jobid.toString(), origin, applyData.resumeid.toString(), code, false)
    }
    // Tracking calls run in effects keyed on the error, so recomposition does not repeat them.
    when (code) {
        "TKE" -> {
            LaunchedEffect(code, response) {
                viewModel.sendApplyAWSTracking("not_success", "session_expired",jobAdDetail)
            }

        }
        "SCC" -> {
            LaunchedEffect(code, response) {
                viewModel.sendApplyAWSTracking("not_success", "job_skills_required",jobAdDetail)
                // A top-level value that is not a JSON object makes this cast throw, and a missing
                // "response" key makes getJSONObject throw a JSONException.
                val jsonObjectResponse = JSONTokener(response).nextValue() as JSONObject
                val responseObject = jsonObjectResponse.getJSONObject("response")
                // Both checks search the raw response text, not a parsed field, so both can match
                // at once; MYS-16 copies resumeid from response.user_data and MYS-14 sets letterId
                // to 0.
                if (response.contains("MYS-16"))
                    applyData.resumeid = responseObject.getJSONObject("user_data").getInt("resumeid")
                if (response.contains("MYS-14"))
                    applyData.letterId = 0

                // The patched data is re-submitted at once, with no user action.
                onRetry(applyData)
            }
        }

        "INC_RESUME" -> {
            LaunchedEffect(code, response) {
                viewModel.sendApplyAWSTracking("not_success", "incomplete_resume",jobAdDetail)
            }
        }

        "JNF", "MYS-4" -> {
            LaunchedEffect(code, response) {
                viewModel.sendApplyAWSTracking("not_success", "job_expired",jobAdDetail)
            }
        }

        "MYS-12" -> {
            LaunchedEffect(code, response) {
                viewModel.sendApplyAWSTracking("not_success", "previously_applied_job",jobAdDetail)
                viewModel.sendPianoEvent(null,
                    PianoEvent.OFFER_ALREADY_APPLIED,
                    jobAdDetail.id.toString(),
                    jobAdDetail.companyId ?: "",
                    "ScreenErrorApply",
                    "JobAdsResultActivity")
            }

        }

        "MYS-88" -> {
            // There is no return here, so the generic notice and the retry button below are also
            // drawn while ExtendedInfo opens its activity.
            ExtendedInfo(
                applyData,
                viewModel,
                jobAdDetail,
                onRetry
            )
        }

        "MYS-50" -> {
            // These are exact string comparisons, so the terms alert appears only if the looked-up
            // message equals a resource text, for label_signin_terms with a trailing newline
            // added.
            if (errorMessage == stringResource(R.string.tv_leyenda_terminos_condiciones) ||
                errorMessage == stringResource(R.string.label_signin_terms) + "\n"
            ) {
                LaunchedEffect(code, response) {
                    TermsAlert.show(
                        context, errorMessage!!
                    ) {
                        onAcceptTerms(it)
                    }
                }
                // Returning here skips the Column, so this function draws nothing while the alert
                // is shown.
                return
            } else if (errorMessage == stringResource(R.string.label_signin_validation) + "\n") {
                // stringResource is composable and cannot be called inside the LaunchedEffect
                // coroutine, so the text is read during composition and captured.
                val validationMessage = stringResource(R.string.label_signin_validation)
                LaunchedEffect(code, response) {
                    Utils.msgBox(validationMessage,context)
                }
                return
            } else {
                // Any other MYS-50 message is only tracked, and the generic notice with a retry
                // button follows.
                LaunchedEffect(code, response) {
                    viewModel.sendApplyAWSTracking("not_success", "email_not_activated",jobAdDetail)
                }
            }
        }

        else -> {
            // Every code not listed above is tracked as a service error.
            LaunchedEffect(code, response) {
                viewModel.sendApplyAWSTracking("error", "service_unavailable",jobAdDetail)
            }
        }
    }

    Column (modifier = Modifier.padding(12.dp)) {
        if (code == "INC_RESUME") {
            // The launcher is registered during composition, and onRetry runs only when the wizard
            // returns RESULT_OK; a cancelled wizard leaves this screen as it is.
            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    onRetry(applyData)
                }
            }

            Notice(
                text = "Termina tu CV para postularte",
                status = NoticeStatus.Warning,
                link = "Editar CV",
                onLinkClick = {
                    val intent = Intent(context, WizardActivity::class.java).apply {
                        putExtra("isFromApply", true)
                    }
                    launcher.launch(intent)
                }
            )

        } else if (code == "MYS-12") {
            Notice(
                text = "Ya estás postulado. No es necesario volver a postularse.",
                status = NoticeStatus.Success
            )

        } else {
            Notice(
                text = stringResource(R.string.error_unknow),
                status = NoticeStatus.Warning,
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The flag is set on click and nothing here resets it, so after one tap the button
            // stays in its loading state while this composable keeps its state.
            var isSendingData by remember { mutableStateOf(false) }
            LoadingPinkButton(
                text = "Postularme",
                isLoading = isSendingData,
                height = 48.dp
            ) {
                isSendingData = true
                onRetry(applyData)
            }
        }
    }
}

@Composable
private fun ExtendedInfo(
    applyData: ApplyData,
    model: ApplyFlowViewModel,
    detail: JobAdDetail,
    onRetry: (ApplyData) -> Unit,
    context: Context = LocalContext.current
) {
    // Keyed on Unit, this runs once for as long as ExtendedInfo stays in the composition.
    LaunchedEffect(Unit) {
        model.sendApplyAWSTracking("not_success", "extended_info_requiered", detail)
    }
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled ExtendedInfoActivity does not retry, and this effect will not launch the
            // activity again.
            onRetry(applyData)
        }
    }

    // This runs after composition commits, once the launcher is registered, and not again on
    // recomposition of this function.
    LaunchedEffect(Unit) {
        val intent = Intent(context, ExtendedInfoActivity::class.java)
        intent.putExtra("origin", "search")
        // putExtra with an object argument needs ApplyData to be Serializable or Parcelable.
        intent.putExtra("applydata", applyData)
        launcher.launch(intent)
    }
}

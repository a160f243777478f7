/*
 * Receives the answered ApplyData and either submits the application with its killer questions or,
 * when there are none, clears the view and leaves the flow.
 */
package mx.com.caldalor.jobapplying.controller

import androidx.compose.ui.platform.ComposeView
import mx.com.caldalor.core.model.apply.ApplyData

internal class KillerQuestionsHandler(
    private val activity: ApplyFlowActivity,
    private val composeView: ComposeView
) : (ApplyData?) -> Unit {

    override fun invoke(data: ApplyData?) {

        // "[]" means the job ad has no killer questions to answer
        if (data != null && data.killerQuestions != "[]") {
            // Keeps the existing apply data and replaces only killerQuestions; if mApplyData is
            // null, the incoming data is used as is.
            activity.mApplyData =
                activity.mApplyData?.copy(
                    killerQuestions = data.killerQuestions
                ) ?: data

            activity.viewModel.apply(activity.mApplyData!!, activity.mOrigin)

            // An empty setContent clears the questions UI on both paths.
            composeView.setContent {
            }
        } else {
            composeView.setContent {
            }
            // A null data or "[]" returns to results and dismisses without applying.
            activity.backToResults()
            activity.dismiss()
        }


    }
}

/*
 * Copies a fetched job ad detail into the activity's apply data: required skills, killer questions
 * and recruiter contact info. It then refreshes the skills display and resets the view model
 * state. Any non-success result becomes an apply error.
 */
package mx.com.caldalor.jobapplying.controller

import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.core.data.jobad.JobAdDetailResult
import mx.com.caldalor.jobapplying.model.RecruiterContactInfo

internal class JobAdDetailCollector(private val activity: ApplyFlowActivity) : FlowCollector<JobAdDetailResult?> {

    override suspend fun emit(value: JobAdDetailResult?) {

        when (value) {

            // A null value does nothing.
            null -> {}

            is JobAdDetailResult.Success -> {
                // Missing or empty skills are stored as "[]", so requiredSkills always holds a
                // JSON array string when mApplyData exists.
                val skills = value.jobAdDetail?.skills ?: emptyList()
                if (skills.isNotEmpty()) {
                    activity.mApplyData?.requiredSkills = Gson().toJson(skills)
                } else {
                    activity.mApplyData?.requiredSkills = "[]"
                }
                // Killer questions default to an empty list when the detail has none.
                activity.mApplyData?.killerQuestionsList = value.jobAdDetail?.killerQuestions ?: emptyList()

                activity.contactInfo = RecruiterContactInfo(
                    value.jobAdDetail?.contactName,
                    value.jobAdDetail?.contactPhoneNumber,
                    value.jobAdDetail?.contactEmailAddress
                )

                activity.manageApplySkillsDisplay()
                // Resets the view model state once the detail has been applied.
                activity.viewModel.resetState()
            }

            else -> {
                // Any other result type reports an apply error with an empty message.
                activity.applyError("")
            }
        }
    }
}

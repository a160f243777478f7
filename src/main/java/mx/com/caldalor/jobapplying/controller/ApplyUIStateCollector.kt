/*
 * Turns each ApplyUIState emitted by the view model into calls on ApplyFlowActivity. The states
 * cover rendering similar ads, refreshing a favorited row, accepting terms, a finished apply
 * (direct or redirected) and apply errors. The collector holds no state of its own. It reads and
 * writes the activity's fields directly: viewModel, mAdapter, client, mApplyData, jobId, mOrigin
 * and isCancelable.
 */
package mx.com.caldalor.jobapplying.controller

import kotlinx.coroutines.flow.FlowCollector
import mx.com.caldalor.R
import mx.com.caldalor.jobapplying.viewmodel.ApplyUIState
import mx.com.caldalor.utils.tagManager.model.PianoEvent

internal class ApplyUIStateCollector(
    private val activity: ApplyFlowActivity
) : FlowCollector<ApplyUIState?> {
    override suspend fun emit(value: ApplyUIState?) {

        // A null value and any state not matched below fall through to the empty else branch.
        when (value) {
            is ApplyUIState.Success -> activity.similarAdsProcess(value.modelResult)
            is ApplyUIState.FavoriteInserted -> {
                // Only inserting a favorite sends this event; the removal branch refreshes the row
                // without sending one.
                activity.viewModel.sendGTMEvent("job", "set_favorite", "direct_similars")
                // Redraws just the row at value.position; nothing is redrawn when no adapter is
                // set.
                activity.mAdapter?.let {
                    it.notifyItemChanged(value.position)
                }
                activity.viewModel.resetSimilarState()
            }

            is ApplyUIState.FavoriteRemoved -> {
                activity.mAdapter?.let {
                    it.notifyItemChanged(value.position)
                }
                activity.viewModel.resetSimilarState()
            }

            is ApplyUIState.FavoriteError -> {
                activity.showMessage(value.msg)
            }

            is ApplyUIState.TermsAccepted -> {
                activity.initApply()
            }

            is ApplyUIState.TermsError -> {
                // The message comes from a string resource, not from the state.
                activity.getString(R.string.terms_error_apply).also { msg ->
                    activity.showMessage(msg)
                }
            }

            is ApplyUIState.ApplySuccess -> {

                // Records the apply with the resume id from mApplyData, an empty string and false
                // as the last flag; the redirect branch makes the same call with true.
                activity.client.sendMetricsApply(
                    activity.jobId,
                    activity.mOrigin,
                    activity.mApplyData!!.resumeid.toString(),
                    "",
                    false
                )
                // The Piano event needs mActivity and is skipped when it is null, while
                // successApply and isCancelable below still run.
                activity.mActivity?.let {

                    activity.viewModel.sendPianoEvent(
                        it,
                        PianoEvent.OFFER_APPLIED,
                        activity.jobId,
                        activity.companyId,
                        "ScreenSuccessfulApply"
                    )
                }

                activity.successApply(activity.mApplyData, activity.mOrigin)

                // isCancelable is set to true in both the success and redirect branches, but not
                // on ApplyError.
                activity.isCancelable = true
            }

            is ApplyUIState.ApplyRedirect -> {
                // Metrics and the redirect to value.url happen only when activity.activity is
                // non-null; isCancelable below is set either way.
                activity.activity?.let {
                    activity.client.sendMetricsApply(
                        activity.jobId,
                        activity.mOrigin,
                        activity.mApplyData!!.resumeid.toString(),
                        "",
                        true
                    )
                    activity.redirectVacant(
                        activity.requireActivity(),
                        value.url,
                        activity.jobId,
                        activity.jobType
                    )
                }
                activity.isCancelable = true
            }

            is ApplyUIState.ApplyError -> {
                // The error and the response are passed on unchanged to processResult.
                activity.processResult(value.error, value.response)
            }

            else -> {}
        }

    }

}

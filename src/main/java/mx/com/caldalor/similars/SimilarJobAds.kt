/*
 * Shows a list of job ads similar to the ad with the given id, loaded once through
 * SimilarJobAdsViewModel, and shows nothing until that list has items. Each ad becomes a JobAdCard
 * whose callbacks lead to the detail screen, a fast-apply sheet, a share chooser or a favorite
 * toggle; dislike does nothing. Clicks and first display are reported as events through the view
 * model, with isPostApply passed along. The card's list index is what links the favorite and apply
 * results back to the ad in the view model.
 */
package mx.com.caldalor.similars

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import mx.com.caldalor.R
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.similars.viewmodel.SimilarJobAdsViewModel
import mx.com.caldalor.ui.component.JobAdCard
import mx.com.caldalor.ui.styles.LegacyStyles

@Composable()
fun SimilarJobAds(
    id: Int,
    isPostApply: Boolean = false,
    fragmentManager: FragmentManager,
    model: SimilarJobAdsViewModel = viewModel(),
    context: Context = LocalContext.current
) {
    // Keyed on Unit, so the load runs once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.loadSimilarJobAds(id)
    }

    // While the list is empty, including before loading ends, neither the heading nor the cards
    // are drawn.
    if (model.similarJobAds.isNotEmpty()) {
        Text(
            text = stringResource(R.string.similar_jobs),
            color = colorResource(R.color.checkBoxOnColor),
            style = LegacyStyles.heading
        )
        Spacer(modifier = Modifier.height(24.dp))
        Column {
            // The index is passed on so the view model can update the ad at that position after a
            // favorite or apply.
            model.similarJobAds.forEachIndexed { index, ad ->
                JobAdCard(
                    ad,
                    onJobAdClick = {
                        model.sendClickEvent(ad, isPostApply)
                        goToDetail(ad, context)
                    },
                    onApply = {
                        onFastApply(model, ad, index, fragmentManager, context)
                    },
                    onShare = {
                        onShare(ad, context)
                    },
                    onFavorite = {
                        model.addOrRemoveFavorite("similars", ad.isFavorite, index)
                    },
                    onDislike = {}
                )

                // Send Impression event
                val impression = remember { mutableStateOf(true) }
                // The flag is remembered per list position and starts true, so the impression goes
                // out on the first composition only. For example, three ads give three events, and
                // later recompositions send none.
                if (impression.value) {
                    model.sendImpressionEvent(ad, isPostApply)
                    impression.value = false
                }
            }
        }
    }
}

/**
 * Opens the detail screen with a JobAdExtraInfo that holds the id and job type as strings, and
 * whether the ad is applied.
 */
private fun goToDetail(jobAd: JobAd, context: Context) {
    val intent = Intent(context, JobAdDetailActivity::class.java)
    // The source "similars" marks the detail screen as opened from this list.
    val extras = JobAdExtraInfo(
        jobAdId = jobAd.id.toString(),
        origin = "similars",
        jobType = jobAd.jobType.toString(),
        recomSource = "sim",
        jobUi = "m",
        isApplied = jobAd.isApplied
    )

    intent.putExtra("data", extras)
    context.startActivity(intent)
}

/**
 * Fills ApplyData with only the id and title, then shows ApplyFlowActivity through the fragment
 * manager, with the fast-apply and bottom-sheet flags set in its intent.
 */
private fun onFastApply(
    viewModel: SimilarJobAdsViewModel,
    similarJob: JobAd,
    index: Int,
    fragmentManager: FragmentManager,
    context: Context
) {
    val data = ApplyData()
    data.jobid = similarJob.id
    data.jobAdTitle = similarJob.title
    val intent = Intent(context, ApplyFlowActivity::class.java)
    intent.putExtra("origin", "direct_similars_job_detail")
    intent.putExtra("data", data)
    intent.putExtra("isFastApply", true)
    intent.putExtra("id", similarJob.id.toString())
    intent.putExtra("is_applied", similarJob.isApplied)
    intent.putExtra("jobType", similarJob.jobType.toString())
    intent.putExtra("scrn", "SimilarsJobs")
    intent.putExtra("isFromBottomSheet", true)

    // Both callback arguments are ignored, and the view model is simply asked to recheck the ad at
    // this index.
    val applyFlowActivity = ApplyFlowActivity(intent) { _, _ ->
        viewModel.checkApply(index)
    }

    applyFlowActivity.show(fragmentManager, "")
}

/**
 * Builds a link from the ad id and opens a share chooser titled with the shareFrom string.
 */
private fun onShare(similarJob: JobAd, context: Context) {
    val shareLink = "https://www.jobboard.example/empleo/oferta/" + similarJob.id + "/?share=mcandroid"

    val shareTitleIntent = context.getString(R.string.shareFrom)
    context.startActivity(
        Utils.newShareIntent(
            context,
            shareLink,
            shareTitleIntent
        )
    )
}

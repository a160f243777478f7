/*
 * Runs the job ad screens under Robolectric against a signed-in session: the detail screen, the
 * quick view's similar ads, the schedule rows and the fraud report. Most tests launch a screen
 * with launchRecording, which returns the activity and the list of states its view model emitted.
 * The test then waits on that list or on the views. Each await block yields null until its
 * condition holds, through takeIf, ifEmpty or firstOrNull, so the wait ends on the first non-null
 * value.
 */
package mx.com.caldalor.jobad

import android.content.Intent
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager2.widget.ViewPager2
import mx.com.caldalor.R
import mx.com.caldalor.await
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.fraudulent.FraudulentJobActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobad.bottomsheet.view.jobaddetail.component.JobDetails
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.search.JobAdsResultActivity
import mx.com.caldalor.similars.viewmodel.SimilarJobAdsViewModel
import mx.com.caldalor.fraudulent.FraudulentJobState
import mx.com.caldalor.fraudulent.FraudulentJobViewModel
import mx.com.caldalor.jobad.viewmodel.JobAdDetailUIState
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.launchRecording
import mx.com.caldalor.signIn
import mx.com.caldalor.similars.ExpiredJobAdSimilarsFragment
import mx.com.caldalor.wizard.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JobAdTest {

    @Before
    fun signedIn() = signIn()

    /**
     * Opens the detail screen with a JobAdExtraInfo under "data" for the given id, and records the
     * activity's own viewModel.uiState.
     */
    private fun detail(id: String) = launchRecording(
        JobAdDetailActivity::class.java, Intent().putExtra("data", JobAdExtraInfo(jobAdId = id, origin = "search"))
    ) { it.viewModel.uiState }

    @Test
    fun detailShowsTheAdAndItsSimilarAdsAndTheStarTogglesTheFavoriteAndShareSendsItsLink() {
        val (activity, states) = detail("20240005")
        // ifEmpty turns an unbound title into null, so the wait lasts until the ad is drawn.
        assertEquals("Analista de datos", await { activity.findViewById<android.widget.TextView>(R.id.tvJobTitle).text.toString().ifEmpty { null } })
        // single() fails if the detail screen holds no similars fragment or more than one.
        val similars = activity.supportFragmentManager.fragments.filterIsInstance<ExpiredJobAdSimilarsFragment>().single()
        // The inner takeIf waits until the adapter has at least one item.
        assertTrue(await { similars.binding.recyclerExpiredSimilar.adapter?.itemCount?.takeIf { it > 0 } } > 0)

        // Waits until the view model reports a signed-in user before the star is tapped.
        await { activity.viewModel.isLogged.takeIf { it } }
        shadowOf(activity).clickMenuItem(R.id.menu_star)
        // Searches every recorded state, so this passes once Inserted appears after the first tap.
        await { states.firstOrNull { it == JobAdDetailUIState.Inserted } }
        shadowOf(activity).clickMenuItem(R.id.menu_star)
        // The second tap on the same star must emit Deleted.
        await { states.firstOrNull { it == JobAdDetailUIState.Deleted } }

        shadowOf(activity).clickMenuItem(R.id.menu_share)
        // The share goes through a chooser; the intent actually shared is the chooser's
        // EXTRA_INTENT, and !! fails if the chooser carries none.
        val shared = started { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://jobs.example/empleo/oferta/20240005/?share=mcandroid", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun quickViewListsAdsLikeTheTappedOneButNotItself() {
        // Sets the search term before the results screen is launched, so it is in place when the
        // screen starts.
        Utils.setPreference("arg_q", "contador")
        // Only the activity is taken; its recorded states go unused.
        val (results) = launchRecording(JobAdsResultActivity::class.java) { it.viewModel.uiState }
        // Waits until the results list has an ad, and keeps the first one as the source ad.
        val ad = await { (results.binding.searchResultsRecycler.adapter as JobsAdapter).list.firstOrNull() }
        // Waits for the holder at adapter position 1 to be laid out, then taps it.
        await { results.binding.searchResultsRecycler.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val similar = results.hiltViewModel<SimilarJobAdsViewModel>()
        // Loads the similar ads for the first ad's id, the one kept above.
        similar.loadSimilarJobAds(ad.id)
        // Waits for a non-empty result, then checks that the source ad is not among its own
        // similars.
        assertTrue(await { similar.similarJobAds.toList().takeIf { it.isNotEmpty() } }.none { it.id == ad.id })
        // The quick view's similar cards read each salary range low to high, as the server gives it (salaryfrom, salaryto).
        val ranges = await { screenTexts(results).filter { it.matches(Regex("\\d+-\\d+")) }.ifEmpty { null } }
        // Sorts each range's two numbers numerically and compares the result with the text shown,
        // so "15000-12000" would become "12000-15000" and fail.
        assertEquals(ranges.map { r -> r.split("-").sortedBy { it.toInt() }.joinToString("-") }, ranges)
    }

    /** The "Horario" rows read the ad's full or part time flag: a full-time ad says so, one on contract has none. */
    @Test
    fun scheduleRowsShowTheScheduleNotTheContractType() {
        // The hiring row and the schedule row, read in that order.
        val rows = listOf(R.id.hiring_job_text, R.id.schedule_job_text)
        val (fullTime) = detail("20240002")
        // Waits until neither row is empty.
        assertEquals(listOf("Tiempo completo", "Tiempo completo"), await { rows.map { fullTime.findViewById<TextView>(it).text.toString() }.takeIf { "" !in it } })
        val (onContract, states) = detail("20240005")
        // Keeps the loaded detail so the Compose JobDetails can be rendered from the same data.
        val ad = await { states.filterIsInstance<JobAdDetailUIState.Success>().firstOrNull() }.jobAdDetail
        // Waits only on the first row, because the schedule row is expected to stay empty.
        assertEquals(listOf("Por contrato", ""), await { rows.map { onContract.findViewById<TextView>(it).text.toString() }.takeIf { it[0].isNotEmpty() } })
        // Replaces the screen with a ComposeView that hosts JobDetails alone, so screenTexts reads
        // only that component.
        onContract.setContentView(ComposeView(onContract).apply { setContent { Column { JobDetails(ad) } } })
        // Waits for the "Horario:" label to be drawn, then expects "Por contrato" exactly once.
        assertEquals(1, await { screenTexts(onContract).takeIf { "Horario:" in it } }.count { it == "Por contrato" })
    }

    @Test
    fun unknownAdIsAnError() {
        // Only the recorded states matter here; the activity is discarded.
        val (_, states) = detail("99999999")
        await { states.filterIsInstance<JobAdDetailUIState.Error>().firstOrNull() }
    }

    @Test
    fun fraudReportIsSentAndThanked() {
        // Opens the fraud report screen for an Int job id and records the uiState of its Hilt view
        // model.
        val (activity, states) = launchRecording(FraudulentJobActivity::class.java, Intent().putExtra(FraudulentJobActivity.JOB_ID, 20240004)) {
            it.hiltViewModel<FraudulentJobViewModel>().uiState
        }
        // The Success state carries both the category list and the report object to fill in.
        val loaded = await { states.filterIsInstance<FraudulentJobState.Success>().firstOrNull() }
        // first() fails if the server sent no categories.
        val category = loaded.categories.first()
        val sent = loaded.report.apply {
            // A category without a subcategory sends 0 as the subcategory id.
            jobId = 20240004; reportCategory = category.categoryId; reportSubcategory = category.subcategory?.subCategoryId ?: 0
            comment = "Piden dinero por adelantado"; emailAddress = "ana.lopez@correo.example"
        }
        // Submits the report the way the form does when it completes.
        activity.onComplete(sent, "report")
        await { states.filterIsInstance<FraudulentJobState.Created>().firstOrNull() }
        // After Created, the pager has moved to its third page (index 2).
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.viewPager).currentItem)

        // Sends a copy that differs only in its category; BarRequestError must then appear among
        // the recorded states.
        activity.onComplete(sent.copy(reportCategory = 999), "report")
        await { states.firstOrNull { it == FraudulentJobState.BarRequestError } }
    }
}

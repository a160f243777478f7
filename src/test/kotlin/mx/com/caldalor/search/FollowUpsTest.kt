/*
 * Robolectric tests that drive the app's screens against the local test server and check what they
 * render. They cover the dates in the applications list, how much room the results list takes,
 * which ads a company lists, the text of its apply buttons, and how its empty state is replaced by
 * ads. Each test that needs a session calls signIn first. Views and states are read through await,
 * whose block returns null until the thing looked for is there. The bounds helper turns a view's
 * position into a screen Rect for the layout checks.
 */
package mx.com.caldalor.search

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.candidates.ApplicationsActivity
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.companyjobs.view.CompanyJobsActivity
import mx.com.caldalor.companyjobs.viewmodel.CompanyJobsViewModel
import mx.com.caldalor.core.model.companyjobs.CompanyJobAdsState
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.launchRecording
import mx.com.caldalor.resumevisits.adapter.NoResultsResumeAdapter
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Dates of the older screens, the results list's room and the company's ads and their apply button, as a user reads them. */
@RunWith(RobolectricTestRunner::class)
class FollowUpsTest {

    /** Where [view] is drawn on the screen. */
    private fun bounds(view: View): Rect = IntArray(2).let {
        // getLocationOnScreen writes the top-left x and y into the array; adding width and height
        // gives the far corner, so a 300x50 view at (10, 200) gives Rect(10, 200, 310, 250).
        view.getLocationOnScreen(it)
        Rect(it[0], it[1], it[0] + view.width, it[1] + view.height)
    }

    @Test
    fun olderApplicationsListReadsTheDayEachApplicationWasMade() {
        signIn()
        assertEquals("", CandidatesModel.registerCandidate(TestServer.EMAIL, TestServer.PASSWORD, "", "", App.appContext))
        // Applies to ad 20240013 straight through the test server's job_application endpoint,
        // using the session token, so the applications list has at least one row before the screen
        // opens.
        val applied = URL("http://127.0.0.1:${TestServer.server.port()}/mys/v2_0/job_application/?token=${TestServer.TOKEN}&jobid=20240013")
            .openConnection() as HttpURLConnection
        applied.requestMethod = "POST"
        assertTrue(applied.responseCode in listOf(201, 409)) // 409: applied to before, today as well (one server a run)
        val list = launch(ApplicationsActivity::class.java).findViewById<ListView>(R.id.listViewCommon)
        // The block yields null until the adapter exists and holds rows. Each row is then built
        // with getView, passing no recycled view, so every row is checked and not only those on
        // screen.
        val rows = await { list.adapter?.takeIf { it.count > 0 } }.let { a -> (0 until a.count).map { a.getView(it, null, list) } }
        // Two-digit day and month with a four-digit year, separated by slashes, the form the row's
        // date is compared with.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        // Every row is checked, so each application the account holds must read the label, one
        // space and today's date.
        rows.forEach { assertEquals(App.appContext.getString(R.string.tv_postulacion_fecha) + " " + today, it.findViewById<TextView>(R.id.textViewPostulacionFecha).text.toString()) }
    }

    @Test
    fun resultsListTakesMostOfTheScreenWithTheFirstCardReadOnIt() {
        // The results screen takes its keyword from this preference, so it must be written before
        // the launch.
        Utils.setPreference("arg_q", "enfermera")
        val (results) = launchRecording(JobAdsResultActivity::class.java) { it.viewModel.uiState }
        // Waits for the adapter's list to hold an ad before asking for a view holder, which only
        // exists once rows are bound.
        await { (results.binding.searchResultsRecycler.adapter as JobsAdapter).list.firstOrNull() }
        // Adapter position 1 holds the list's first ad, which quickViewShowsTheTappedAd confirms
        // by tapping it and getting the first ad's id.
        val card = await { results.binding.searchResultsRecycler.findViewHolderForAdapterPosition(1) }.itemView
        val screen = results.window.decorView.let { Rect(0, 0, it.width, it.height) }
        // Strictly more than half: on a screen 1920 pixels tall, the list must be taller than 960.
        assertTrue("the list takes most of the screen", bounds(results.binding.searchResultsRecycler).height() > screen.height() / 2)
        // Each field of the card must lie wholly inside the screen rectangle; a field drawn partly
        // off screen fails.
        listOf(R.id.job_title, R.id.company, R.id.location, R.id.salary, R.id.date).forEach { assertTrue(screen.contains(bounds(card.findViewById(it)))) }
    }

    /** A company's ads: its premium one among them, its confidential and its expired ones left out. */
    @Test
    fun companyAdsListItsPremiumAdButNotItsConfidentialOrExpiredOnes() {
        signIn()
        // launchRecording returns the activity and the recorded states; only the states are
        // needed, so the activity is dropped.
        val (_, states) = launchRecording(CompanyJobsActivity::class.java, Intent().putExtra("recruiterId", "R106").putExtra("companyName", "Banca Regional Unida")) {
            it.hiltViewModel<CompanyJobsViewModel>().jobAdsState
        }
        val ads = await { states.filterIsInstance<CompanyJobAdsState.Success>().firstOrNull() }.ads
        // Sorting makes the server's order irrelevant, and comparing the whole list means any
        // extra ad, such as a confidential or expired one, or any missing one fails the test.
        assertEquals(listOf(20240004, 20240005, 20240008, 20240012, 20240016, 20240029, 20240032), ads.map { it.id }.sorted())
    }

    @Test
    fun companyCardsApplyButtonReadsAsApply() {
        signIn()
        val company = launch(CompanyJobsActivity::class.java, Intent().putExtra("recruiterId", "R101").putExtra("companyName", "Soluciones Digitales del Bajío"))
        val recycler = company.findViewById<RecyclerView>(R.id.recycler)
        // Only children the recycler has laid out are seen. Hidden or absent apply views are
        // filtered out, and takeIf keeps the wait going while none are shown.
        val apply = await { (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.job_ads_card_action_apply) }
            .filter { it?.isShown == true }.takeIf { it.isNotEmpty() } }
        // The list of texts serves as the failure message. Every shown button must read one of the
        // two labels, and at least one must offer to apply.
        assertTrue(apply.map { it.text.toString() }.toString(), apply.all { it.text.toString() in listOf("Postularme", "Ya te postulaste") } && apply.any { it.text.toString() == "Postularme" })
    }

    /** A company without ads shows its empty state; ads that a later load of the screen brings take its place. */
    @Test
    fun companyAdsLoadedAfterItsEmptyStateAreShown() {
        signIn()
        val company = launch(CompanyJobsActivity::class.java, Intent().putExtra("recruiterId", "R999").putExtra("companyName", "Sin Vacantes"))
        val recycler = company.findViewById<RecyclerView>(R.id.recycler)
        // A NoResultsResumeAdapter on the recycler marks the empty state for this company.
        await { recycler.adapter as? NoResultsResumeAdapter }
        company.hiltViewModel<CompanyJobsViewModel>().loadJobAds("R101", "loginid") // as a refresh that now finds ads
        // The identity check requires the recycler to have swapped back to the activity's own
        // adapter, not just any adapter, with at least one item.
        await { recycler.adapter?.takeIf { it === company.adapter && it.itemCount > 0 } }
    }
}

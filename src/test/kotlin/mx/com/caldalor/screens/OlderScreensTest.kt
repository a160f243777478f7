/*
 * Tests the older screens and the job-ad detail under Robolectric against the local test server,
 * launching each with the intent extras its callers send. Most tests sign in, launch a screen,
 * then poll with await until the asynchronous load shows before asserting on texts, positions or
 * adapter state. Some tests first set up server state over HTTP, such as a POST that applies to an
 * ad, and also accept 409 when an earlier test did it already. Private helpers measure where a
 * view starts on screen, run a keyword search from a results screen, and find a view by its
 * visible text.
 */
package mx.com.caldalor.screens

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import java.net.HttpURLConnection
import java.net.URL
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.jobad.ReportFraudulent
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.job.controller.ActivityFraudulentDescription
import mx.com.caldalor.job.controller.ActivityFraudulentJob
import mx.com.caldalor.job.controller.JobDetailActivity
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.myapplies.MyAppliesActivity
import mx.com.caldalor.myapplications.holder.FooterHolder
import mx.com.caldalor.search.ApplyActivity
import mx.com.caldalor.search.ResultDetailActivity
import mx.com.caldalor.search.controller.ResultsAct
import mx.com.caldalor.search.controller.SearchParamsFactory
import mx.com.caldalor.search.controller.SearchResultsActivity
import mx.com.caldalor.signIn
import mx.com.caldalor.similars.ExpiredJobAdSimilarsFragment
import mx.com.caldalor.wizard.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older screens and the job-ad detail, each started with the extras that its callers give it. */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {

    /** The seeded account signed in through the older login's own call, which keeps `loginID` and `userToken`. */
    private fun signInOlder() {
        // signIn alone is not enough here: the assertion also requires registerCandidate to return
        // an empty string for the seeded email and password.
        signIn()
        assertEquals("", CandidatesModel.registerCandidate(TestServer.EMAIL, TestServer.PASSWORD, "", "", App.appContext))
    }

    /** Where [view] starts on the screen, in pixels from its top. */
    private fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /** The second application to the same ad is told that the user applied already. */
    @Test
    fun olderDetailShowsTheAdOnScreenAndAppliesToItOnce() {
        signInOlder()
        // A local function, so the same ad can be launched again later with the same extras for
        // the repeat-apply and signed-out checks.
        fun detail() = launch(ResultDetailActivity::class.java, Intent().putExtra("id", "20240010").putExtra("origin", "search"))
        val detail = detail()
        val title = detail.findViewById<TextView>(R.id.tvJobTitle)
        // ifEmpty turns an empty title into null, so await keeps polling until the ad has loaded.
        assertEquals("Auxiliar contable", await { title.text.toString().ifEmpty { null } })
        // The title must start above the window's bottom edge, so it is actually on screen.
        assertTrue(top(title) < detail.window.decorView.height)
        assertEquals("Tipo de empleo    Por honorarios", detail.findViewById<TextView>(R.id.tvJobType).text.toString())
        detail.findViewById<View>(R.id.btnApply).performClick()
        // The first tap on apply is expected to open ApplyActivity.
        started(ApplyActivity::class.java)
        val again = detail()
        // The fresh launch fills in later, so the test waits for the apply button to be shown
        // before tapping it.
        val apply = await { again.findViewById<View>(R.id.btnApply).takeIf { it.isShown } }
        // Clears earlier dialogs, so getLatestDialog below can only return one opened by this tap.
        ShadowDialog.reset()
        apply.performClick()
        // The dialog is matched by the message view it holds, so another showing dialog is not
        // taken for it.
        val box = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.textViewMensajeMostrar) != null } }
        // The message box reads its message, then its button.
        assertEquals(listOf("Ya te postulaste a esta vacante", "Aceptar"), screenTexts(box.window!!.decorView).map { it.trim() })
        // Signed out, the login prompt reads its title, its message, then its buttons.
        signOut()
        ShadowDialog.reset()
        // Signed out, the same ad is launched fresh and its apply button is tapped once shown.
        detail().let { d -> await { d.findViewById<View>(R.id.btnApply).takeIf { it.isShown } } }.performClick()
        assertEquals(listOf("Inicia sesión", "Debes iniciar sesión", "Cancelar", "Iniciar sesión"),
            screenTexts(await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView).map { it.trim() })
    }

    @Test
    fun olderJobDetailShowsTheAdUnderItsToolbar() {
        signIn()
        val detail = launch(JobDetailActivity::class.java, Intent().putExtra("id", "20240011").putExtra("origin", "search"))
        val title = detail.findViewById<TextView>(R.id.tvJobTitle)
        assertEquals("Contador general", await { title.text.toString().ifEmpty { null } })
        assertTrue(top(title) < detail.window.decorView.height)
    }

    @Test
    fun olderJobDetailSimilarCardsReadOnTheirWhiteCard() {
        signIn()
        val detail = launch(JobDetailActivity::class.java, Intent().putExtra("id", "20240011").putExtra("origin", "search"))
        // Waits for the first similar-ads card to be bound; only position 0 is checked.
        val card = await { detail.findViewById<RecyclerView>(R.id.recyclerViewSimilar).findViewHolderForAdapterPosition(0) }.itemView
        for (id in listOf(R.id.job_ads_card_title, R.id.job_ads_card_company, R.id.job_ads_card_location)) {
            val text = card.findViewById<TextView>(id)
            // Color.luminance runs from 0 for black to 1 for white, so below 0.5 means dark text.
            assertTrue(text.text.isNotBlank() && Color.luminance(text.currentTextColor) < 0.5f) // dark on white, not white on white
        }
    }

    /** [type] opened as the search form opens the results (its search in "results"); a keyword typed and searched. */
    private fun <A : Activity> searchFrom(type: Class<A>): Pair<A, List<Int>> {
        signIn()
        // Resets the arg_q preference to an empty string, so a value saved by an earlier test is
        // not carried in.
        Utils.setPreference("arg_q", "")
        // The results extra wraps default params from SearchParamsFactory, and origin is search,
        // as the search form sends them.
        val screen = launch(type, Intent().putExtra("results", ModelResultJobAd(SearchParamsFactory.create())).putExtra("origin", "search"))
        screen.findViewById<EditText>(R.id.results_keyword).apply {
            setText("contador")
            // Only an ACTION_DOWN of Enter is sent, and the screen is expected to search on it.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        // The adapter's list is taken once and polled below, so the results must arrive in that
        // same list object.
        val list = (screen.findViewById<RecyclerView>(R.id.searchResultsRecycler).adapter as JobsAdapter).list
        // Returns the screen with the ids of the first non-empty result; callers sort them because
        // order is not asserted.
        return screen to await { list.takeIf { it.isNotEmpty() } }.map { it.id }
    }

    @Test
    fun olderResultsListTheSearchOnScreen() {
        val (screen, ids) = searchFrom(ResultsAct::class.java)
        assertEquals(listOf(20240011, 20240035), ids.sorted())
        // Waits until a view reading Manufacturas Precisas exists and starts above the window's
        // bottom edge.
        await { screen.window.decorView.findViewWithText("Manufacturas Precisas")?.takeIf { top(it) < screen.window.decorView.height } }
        // The ad that shows its salary reads the range in pesos.
        val recycler = screen.findViewById<RecyclerView>(R.id.searchResultsRecycler)
        // Adapter position is the index in ids plus one: if 20240035 is at index 1, its card sits
        // at position 2.
        val at = ids.indexOf(20240035) + 1 // after the header
        // Scrolling first makes the RecyclerView bind that row, since
        // findViewHolderForAdapterPosition gives null for rows not laid out.
        recycler.scrollToPosition(at)
        val card = await { recycler.findViewHolderForAdapterPosition(at) }.itemView
        assertEquals("$22,000 - $30,000 MXN", card.findViewById<TextView>(R.id.salary).text.toString())
    }

    @Test
    fun searchResultsListTheSearch() {
        // The newer results screen runs the same search and must find the same two ads.
        assertEquals(listOf(20240011, 20240035), searchFrom(SearchResultsActivity::class.java).second.sorted())
    }

    /**
     * This detail takes a JobAdExtraInfo under data instead of separate id and origin extras.
     */
    private fun jobAd(id: String) = launch(JobAdDetailActivity::class.java, Intent().putExtra("data", JobAdExtraInfo(jobAdId = id, origin = "search")))

    @Test
    fun expiredAdShowsTheExpiredBannerAndSimilarAdsAndAnActiveAdNoBanner() {
        signIn()
        val expired = jobAd("20240036")
        // The banner turns visible only once the expired ad has loaded, so the test polls for
        // VISIBLE.
        await { expired.findViewById<View>(R.id.banner_expired_job).takeIf { it.visibility == View.VISIBLE } }
        // single fails if the fragment was not added, or was added more than once.
        val similars = expired.supportFragmentManager.fragments.filterIsInstance<ExpiredJobAdSimilarsFragment>().single()
        // The search by its title finds the active "Auditor interno" alone: an expired ad is not searched.
        assertEquals(1, await { similars.binding.recyclerExpiredSimilar.adapter?.itemCount?.takeIf { it > 0 } })

        // An active ad must load its title on screen and keep the banner GONE, not just INVISIBLE.
        val active = jobAd("20240005")
        val title = active.findViewById<TextView>(R.id.tvJobTitle)
        await { title.text.toString().ifEmpty { null } }
        assertTrue(top(title) < active.window.decorView.height)
        assertEquals(View.GONE, active.findViewById<View>(R.id.banner_expired_job).visibility)
    }

    @Test
    fun myApplicationsListTheAdsAppliedTo() {
        signIn()
        // Applies through the server directly, so the list holds this application whatever earlier
        // tests did.
        val applied = URL("http://127.0.0.1:${TestServer.server.port()}/mys/v2_0/job_application/?token=${TestServer.TOKEN}&jobid=20240012")
            .openConnection() as HttpURLConnection
        applied.requestMethod = "POST"
        assertTrue(applied.responseCode in listOf(201, 409)) // 409: another test applied to it before
        val rows = launch(MyAppliesActivity::class.java).binding.myApplicationsRecycler
        // takeIf keeps polling while the adapter holds only the footer.
        val count = await { rows.adapter?.itemCount?.takeIf { it > 1 } } // the applications and the footer
        // Checks each row but the last, which is the footer, scrolling each into view so its
        // holder exists; any stops at the first match.
        assertTrue((0 until count - 1).any { i ->
            rows.scrollToPosition(i)
            await { rows.findViewHolderForAdapterPosition(i) }.itemView.findViewWithText("Auditor interno") != null
        })
    }

    /** A page of several applications added to the list is reported to it as that many rows, after those it holds. */
    @Test
    fun myApplicationsPageIsInsertedAsThatManyRows() {
        signIn()
        val adapter = launch(MyAppliesActivity::class.java).mAdapter!!
        // Taken before adding, so the expected insert starts right after the held applications: 4
        // held gives (4, 3).
        val held = adapter.itemCount - 1 // the applications, less the footer
        val inserted = ArrayList<Pair<Int, Int>>()
        // Registered after launch, so only inserts from addAll below are recorded.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        // Three ads with ids 20240101 to 20240103; the test expects one range insert of 3, not
        // three single inserts or a full change.
        adapter.addAll(listOf("Cajero", "Almacenista", "Chofer").mapIndexed { i, title -> JobAd(id = 20240101 + i, title = title, bullets = emptyList()) })
        assertEquals(listOf(held to 3), inserted)
    }

    /** The list handed its adapter back (as after an empty result) makes a new footer: "view more" stays shown and asks for more. */
    @Test
    fun myApplicationsFooterMadeAgainStillAsksForMore() {
        signIn()
        val screen = launch(MyAppliesActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.my_applications_recycler)
        // Scrolls to the last position, the footer, and returns its holder only if it is a
        // FooterHolder; null makes await retry.
        fun footer() = (screen.mAdapter!!.itemCount - 1).let { list.scrollToPosition(it); list.findViewHolderForAdapterPosition(it) as? FooterHolder }
        val first = await { footer() }
        // The footer is shown before the adapter is detached and set back, as after an empty
        // result.
        screen.mAdapter!!.showFooter()
        // Setting null and then the same adapter drops the held view holders, so the footer row
        // must be created anew.
        list.adapter = null
        list.adapter = screen.mAdapter
        // Identity check: a holder other than the first shows the footer was rebuilt, not reused.
        val again = await { footer()?.takeIf { it !== first } }
        assertEquals(View.VISIBLE, again.viewMoreButton.visibility)
        assertTrue(again.viewMoreButton.hasOnClickListeners())
    }

    /** Applications pulled down to load again: the emptied list is reported to the RecyclerView, and the applications come back. */
    @Test
    fun myApplicationsPulledDownLoadAgain() {
        signIn()
        // Applies to two ads over HTTP, so the list has rows to empty and load again.
        listOf(20240021, 20240022).forEach { job ->
            val applied = URL("http://127.0.0.1:${TestServer.server.port()}/mys/v2_0/job_application/?token=${TestServer.TOKEN}&jobid=$job")
                .openConnection() as HttpURLConnection
            applied.requestMethod = "POST"
            assertTrue(applied.responseCode in listOf(201, 409)) // 409: applied to before
        }
        val screen = launch(MyAppliesActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.my_applications_recycler)
        // Waits for rows besides the footer and for visible text, so the refresh starts from a
        // loaded list.
        await { screenTexts(list).takeIf { screen.mAdapter!!.itemCount > 1 && it.isNotEmpty() } }
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipeMyApplications)
        // The pull ends in the listener once the spinner's animation ends, which Robolectric never draws (test wiring).
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Waits for the applications to come back after the refresh empties the list.
        await { screen.mAdapter!!.takeIf { it.itemCount > 1 } }
        // The reloaded rows must show the text Postulado.
        assertTrue("Postulado" in await { screenTexts(list).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun olderFraudReportGoesFromTheReasonToTheThanks() {
        signInOlder()
        // The categories are read from the server as raw text and passed under reportResponse, as
        // the screen's caller passes them.
        val reasons = URL("http://127.0.0.1:${TestServer.server.port()}/fraudulentjobs/v1_0/categories").readText()
        val report = launch(ActivityFraudulentJob::class.java, Intent().putExtra("jobId", "20240004").putExtra("reportResponse", reasons))
        val pager = report.findViewById<ViewPager2>(R.id.viewPager)
        // Polls until the reason's text is laid out; the click below goes to its parent row, not
        // to the label.
        val offensive = await { report.window.decorView.findViewWithText("Contenido ofensivo") }
        (offensive.parent as View).performClick()
        // Choosing a reason moves the pager from page 0 to page 1.
        assertEquals(1, pager.currentItem)
        // onComplete is called on the activity directly with a report for ad 20240004, and it must
        // move the pager to page 2, where the thanks title shows.
        report.onComplete(ReportFraudulent(20240004, 3, comment = "Insultos"), "Contenido ofensivo")
        assertEquals(2, pager.currentItem)
        await { screenTexts(report).takeIf { it.contains(report.getString(R.string.report_thanks_title)) } }

        // The description screen is tested alone, launched with the report it edits under
        // reportObject.
        val description = launch(ActivityFraudulentDescription::class.java, Intent().putExtra("reportObject", ReportFraudulent(20240004, 3)))
        description.findViewById<EditText>(R.id.report_description).setText("Insultos en la descripción")
        // The done item must put the report back in the result intent under the same key, with its
        // comment replaced by the typed text.
        shadowOf(description).clickMenuItem(R.id.menuOptionDone)
        val edited = shadowOf(description).resultIntent.getParcelableExtra("reportObject", ReportFraudulent::class.java)!!
        assertEquals("Insultos en la descripción", edited.comment)
    }

    /**
     * findViewsWithText collects the view and descendants whose text contains the given text,
     * ignoring case; only the first is returned, or null when there is none.
     */
    private fun View.findViewWithText(text: String): View? = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
}

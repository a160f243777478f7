package mx.com.caldalor.search

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.companyjobs.view.CompanyJobsActivity
import mx.com.caldalor.core.model.savedsearch.SavedSearch
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.jobads.presenter.JobAdPresenterImpl
import mx.com.caldalor.jobads.view.JobAdView
import mx.com.caldalor.launchRecording
import mx.com.caldalor.notifications.ui.MessageDetailAbeSearchActivity
import mx.com.caldalor.savedsearch.SavedSearchDetailState
import mx.com.caldalor.savedsearch.SavedSearchDetailViewModel
import mx.com.caldalor.savedsearch.SavedSearchState
import mx.com.caldalor.savedsearch.SavedSearchViewModel
import mx.com.caldalor.savedsearches.controller.SavedSearchDetailActivity
import mx.com.caldalor.savedsearches.controller.SavedSearchesAct
import mx.com.caldalor.search.controller.ResultsAct
import mx.com.caldalor.search.controller.SearchParamsFactory
import mx.com.caldalor.search.controller.SearchResultsActivity
import mx.com.caldalor.signIn
import mx.com.caldalor.wizard.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older search form and its results, and the places, dates and salaries that search answers carry. */
@RunWith(RobolectricTestRunner::class)
class OlderSearchTest {

    /** Picks the item that [label] describes, as a tap on the spinner's list does. */
    private fun Spinner.pick(label: String) {
        setSelection((0 until adapter.count).first { adapter.getView(it, null, this).let { v -> (v as TextView).text == label } })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun olderFormFindsAdsByStateAndCategory() {
        val form = launch(SearchActivity::class.java)
        form.findViewById<Spinner>(R.id.spinnerLocalidad).pick("Jalisco")
        form.findViewById<Spinner>(R.id.spinnerCategoria).pick("Tecnologías de la Información / Sistemas")
        form.findViewById<View>(R.id.buttonBuscar).performClick()
        val results = launch(ResultsActivity::class.java, started(ResultsActivity::class.java))
        val list = results.findViewById<ListView>(R.id.listViewCommon)
        val rows = await { list.adapter?.takeIf { it.count > 0 } }.let { a -> (0 until a.count).map { a.getView(it, null, list) } }
        assertEquals(listOf("Técnico de soporte", "Técnico de soporte"), rows.map { it.findViewById<TextView>(R.id.textViewOfertaTitulo).text.toString() })
        assertTrue(rows.all { it.findViewById<TextView>(R.id.textViewOfertaFechaEstado).text.contains("Jalisco") })
        assertEquals("Prestaciones de ley", rows[0].findViewById<TextView>(R.id.textViewBullet1).text.toString())
    }

    /** Back while the older results still load closes them; the load then ends without the app crashing. */
    @Test
    fun olderResultsLeftWhileLoading() {
        TestServer.server
        TestServer.prepareDevice()
        val results = Robolectric.buildActivity(ResultsActivity::class.java, Intent(App.appContext, ResultsActivity::class.java)).create().get()
        results.onBackPressed()
        await { ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing } }
    }

    /** A saved search in Guadalajara is listed under the place that the place service names for it. */
    @Test
    fun savedSearchShowsItsPlace() {
        signIn()
        val search = SavedSearch().apply { keyword = "Soporte en Guadalajara"; tlalocId = "1401"; locationId = "276" }
        val (detail, added) = launchRecording(SavedSearchDetailActivity::class.java) { it.hiltViewModel<SavedSearchDetailViewModel>().uiState }
        detail.hiltViewModel<SavedSearchDetailViewModel>().addSearch("", search.toUpdater())
        await { added.firstOrNull { it == SavedSearchDetailState.Added } }
        val (list, states) = launchRecording(SavedSearchesAct::class.java) { it.hiltViewModel<SavedSearchViewModel>().state }
        val cards = await { states.filterIsInstance<SavedSearchState.SuccessLocation>().firstOrNull() }.cards
        assertEquals("Guadalajara, Jalisco", cards.single { it.keyword == search.keyword }.formattedLocation)
        val recycler = list.findViewById<RecyclerView>(R.id.saved_search_recycler)
        await { (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { row ->
            row.findViewById<TextView>(R.id.keyword_search_label)?.text == search.keyword && row.findViewById<TextView>(R.id.location_saved_search_label).text == "Guadalajara, Jalisco" } }
    }

    /** A company's ad cards read the publish date and the salary range with its currency sign. */
    @Test
    fun companyCardsShowDateAndSalary() {
        signIn()
        val company = launch(CompanyJobsActivity::class.java, Intent().putExtra("recruiterId", "R101").putExtra("companyName", "Soluciones Digitales del Bajío"))
        val recycler = company.findViewById<RecyclerView>(R.id.recycler)
        val card = await { (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.job_ads_card_salary)?.isShown == true } }
        assertTrue(card.findViewById<TextView>(R.id.job_ads_card_date).text.isNotBlank())
        assertTrue(card.findViewById<TextView>(R.id.job_ads_card_salary).text.toString().matches(Regex("\\$[\\d,]+ - \\$[\\d,]+")))
    }

    /**
     * A search alert opens the older results with the ads its search found (6 for "desarrollador"), as does the
     * other older results screen; there a search that finds nothing ("zzzz") takes the cards off, its notice in their place,
     * which says in words that none were found.
     */
    @Test
    fun olderResultsShowTheAdsFoundAndNoneAfterASearchWithout() {
        signIn()
        fun search(keyword: String): Any {
            Utils.setPreference("arg_q", keyword)
            var answer: Any = ""
            JobAdPresenterImpl(App.appContext, object : JobAdView {
                override fun onJobAdSearch(jobAdResult: ModelResultJobAd) { answer = jobAdResult }
                override fun onJobAdError(message: String) { answer = message }
            }).getJobAds(SearchParamsFactory.create(), 1, "search")
            return answer
        }
        // The server's answer to a search that finds nothing reads as such (JOBSS-1), not as one that could not be read.
        assertEquals("No encontramos vacantes", search("zzzz"))
        val found = search("desarrollador") as ModelResultJobAd
        val extras = Intent().putExtra("results", found).putExtra("title", "desarrollador")
        fun cards(screen: Activity) = (screen.findViewById<RecyclerView>(R.id.searchResultsRecycler).adapter as JobsAdapter).list.map { it.title }
        assertEquals(6, cards(launch(MessageDetailAbeSearchActivity::class.java, Intent(extras).putExtra("origin", "occmatch"))).size)
        fun searchNone(screen: Activity) = screen.findViewById<EditText>(R.id.results_keyword).run {
            setText("zzzz")
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            await { screen.findViewById<View>(R.id.search_results_nofound).takeIf { it.isShown } }
        }
        // The other older results screen lists the same ads, and its notice says in words that none were found.
        val older = launch(SearchResultsActivity::class.java, Intent(extras).putExtra("origin", "search"))
        assertEquals(6, cards(older).size)
        assertEquals(listOf("Sin resultados", "No encontramos lo que buscas", "Reintentar"), screenTexts(searchNone(older)))

        val results = launch(ResultsAct::class.java, extras.putExtra("origin", "search"))
        // The bar lays out as ResultsAct ties it: the place ends at the filters button, nothing lies over the keyword, which draws no line through its text.
        shadowOf(Looper.getMainLooper()).idle()
        fun bounds(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val keyword = results.findViewById<EditText>(R.id.results_keyword)
        assertTrue(bounds(results.findViewById(R.id.results_location)).right <= bounds(results.findViewById(R.id.results_filters)).left)
        assertTrue(results.findViewById<ViewGroup>(R.id.search_results_bar).children.none { it != keyword && it.isShown && Rect.intersects(bounds(it), bounds(keyword)) })
        assertNull(keyword.background)
        val notice = searchNone(results)
        assertEquals(listOf<String>(), cards(results))
        assertEquals(listOf("Sin resultados", "No encontramos lo que buscas"), screenTexts(notice).take(2))
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        assertEquals(top(results.findViewById(R.id.searchResultsRecycler)), top(notice))
    }

    /** With the server out of reach, the older search tells its screen that the request timed out. */
    @Test
    fun olderSearchWithTheServerOutOfReachSaysSo() {
        signIn()
        TestServer.outOfReach {
            var answer: Any = ""
            JobAdPresenterImpl(App.appContext, object : JobAdView {
                override fun onJobAdSearch(jobAdResult: ModelResultJobAd) { answer = jobAdResult }
                override fun onJobAdError(message: String) { answer = message }
            }).getJobAds(SearchParamsFactory.create(), 1, "search")
            assertEquals(App.appContext.getString(R.string.error_request_timeout), answer)
        }
    }
}

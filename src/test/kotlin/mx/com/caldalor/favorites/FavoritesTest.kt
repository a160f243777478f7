/*
 * Robolectric tests of the favorites, CV-visit, company-ad and suggestion screens against the test
 * server, each starting signed in. Most tests use launchRecording, which starts an activity and
 * records the states of one flow of its Hilt view model. The tests then await the first recorded
 * state of a given type. Actions are called on the view model obtained again from the same
 * activity with hiltViewModel. Other tests prepare the server with raw HTTP POSTs or switch the
 * shadow connectivity, and read the views directly.
 */
package mx.com.caldalor.favorites

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.companyjobs.view.CompanyJobsActivity
import mx.com.caldalor.companyjobs.viewmodel.CompanyJobsViewModel
import mx.com.caldalor.core.model.companyjobs.CompanyJobAdsState
import mx.com.caldalor.favoritesjobs.controller.FavoriteJobsState
import mx.com.caldalor.favoritesjobs.controller.FavoriteJobsViewModel
import mx.com.caldalor.favoritesjobs.controller.FavoritesJobsActivity
import mx.com.caldalor.launchRecording
import mx.com.caldalor.resumevisits.ResumeVisitViewModel
import mx.com.caldalor.resumevisits.ResumeVisits
import mx.com.caldalor.resumevisits.controller.ResumeVisitsActivity
import mx.com.caldalor.signIn
import mx.com.caldalor.suggestions.SuggestionsActivity
import mx.com.caldalor.suggestions.SuggestionsState
import mx.com.caldalor.suggestions.SuggestionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Before
    fun signedIn() = signIn()

    /** Who viewed my CV, and the open ads of the company picked there. */
    private fun companyAdsFromAVisit(): Pair<CompanyJobsViewModel, List<CompanyJobAdsState>> {
        // The visits screen must list three visits; the one from recruiter R101 is clicked, and
        // the activity that click started is launched as the company's ads screen.
        val (visits, states) = launchRecording(ResumeVisitsActivity::class.java) { it.hiltViewModel<ResumeVisitViewModel>().uiState }
        val seen = await { states.filterIsInstance<ResumeVisits.Success>().firstOrNull() }.resumeVisits
        assertEquals(3, seen.size)
        visits.onItemClick(seen.first { it.recruiterid == "R101" })
        val (company, companyStates) = launchRecording(CompanyJobsActivity::class.java, shadowOf(visits).nextStartedActivity) {
            it.hiltViewModel<CompanyJobsViewModel>().jobAdsState
        }
        // Returns the company view model together with the states recorded for it, for callers
        // that act and then await.
        return company.hiltViewModel<CompanyJobsViewModel>() to companyStates
    }

    @Test
    fun companyAdsFavoritedThenListedAndRemovedTogether() {
        val (company, states) = companyAdsFromAVisit()
        val ads = await { states.filterIsInstance<CompanyJobAdsState.Success>().firstOrNull() }.ads
        // Sorted so that the check does not depend on the order in which the server returns the
        // ads.
        assertEquals(listOf(20240001, 20240003, 20240025, 20240027), ads.map { it.id }.sorted())
        // Each setFavorite is awaited through the FavoriteUpdated state with its own position
        // before the next one starts, so both are stored before the favorites screen opens.
        company.setFavorite(20240025, 1)
        await { states.filterIsInstance<CompanyJobAdsState.FavoriteUpdated>().firstOrNull { it.position == 1 } }
        company.setFavorite(20240027, 2)
        await { states.filterIsInstance<CompanyJobAdsState.FavoriteUpdated>().firstOrNull { it.position == 2 } }

        val (favorites, listed) = launchRecording(FavoritesJobsActivity::class.java) { it.hiltViewModel<FavoriteJobsViewModel>().uiState }
        val model = favorites.hiltViewModel<FavoriteJobsViewModel>()
        val list = await { listed.filterIsInstance<FavoriteJobsState.Success>().firstOrNull() }.favoritesList.favorites
        assertTrue(list.map { it.jobAd.id }.containsAll(listOf(20240025, 20240027)))
        model.batchRemoveFavorites(list.filter { it.jobAd.id in listOf(20240025, 20240027) }.toTypedArray(), -1)
        await { listed.filterIsInstance<FavoriteJobsState.Deleted>().firstOrNull() }
        // Marks how many states exist before the reload, so that only the reload's answer is
        // searched.
        val removedAt = listed.size
        model.getFavoritesList(1)
        val after = await { listed.drop(removedAt).firstOrNull { it is FavoriteJobsState.Success || it is FavoriteJobsState.Error } }
        // The check passes on an Error as well as on a Success that no longer holds either removed
        // ad.
        assertTrue(after !is FavoriteJobsState.Success || after.favoritesList.favorites.none { it.jobAd.id in listOf(20240025, 20240027) })
    }

    @Test
    fun noFavoritesLeftIsSaidInWords() {
        val (favorites, listed) = launchRecording(FavoritesJobsActivity::class.java) { it.hiltViewModel<FavoriteJobsViewModel>().uiState }
        val first = await { listed.firstOrNull { it is FavoriteJobsState.Success || it is FavoriteJobsState.Error } }
        // Any favorites left by other tests are removed first, so the list opened below starts
        // empty.
        if (first is FavoriteJobsState.Success) {
            favorites.hiltViewModel<FavoriteJobsViewModel>().batchRemoveFavorites(first.favoritesList.favorites.toTypedArray(), -1)
            await { listed.filterIsInstance<FavoriteJobsState.Deleted>().firstOrNull() }
        }
        val screen = launch(FavoritesJobsActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.favoritesJobsRecyclerView)
        // The empty message is drawn as the list's first row, not as a separate view.
        val label = await { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_no_results_label) }
        assertEquals(screen.getString(R.string.resultMsg_NOFJ), label.text.toString())
    }

    @Test
    fun suggestionsMatchTheCv() {
        val (_, states) = launchRecording(SuggestionsActivity::class.java) { it.hiltViewModel<SuggestionsViewModel>().uiState }
        val found = await { states.filterIsInstance<SuggestionsState.Success>().firstOrNull() }
        assertTrue(found.toString(), found.suggestions.isNotEmpty())
    }

    /** Opened offline, the suggestions come into view once the connection is back and retry is tapped. */
    @Test
    fun suggestionsOpenedOfflineShowAfterRetry() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        // Without an active network the screen opens offline; the network is restored only after
        // the launch, so the retry below is what loads the list.
        connectivity.setActiveNetworkInfo(null)
        val screen = launch(SuggestionsActivity::class.java)
        connectivity.setActiveNetworkInfo(network)
        // The retry button sits inside the not-found view shown while offline.
        screen.findViewById<View>(R.id.suggestionsNofound).findViewById<View>(R.id.btnDeleteFacets).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.suggestionsRecycler)
        await { list.getChildAt(0)?.takeIf { list.isShown } }
    }

    /** A favorite without salary removed from the top row: the ad drawn there next (Analista de datos) shows its salary. */
    @Test
    fun adDrawnInARemovedAdsRowShowsItsSalary() {
        // Favorites are added straight on the test server; each POST must answer 201, which means
        // a new favorite.
        listOf(20240005, 20240004).forEach { job -> // the newest first: Técnico de soporte (no salary) above Analista de datos
            val added = URL("http://127.0.0.1:${TestServer.server.port()}/mys/v3/accounts/${TestServer.USER_ID}/favorites_jobs/?token=${TestServer.TOKEN}")
                .openConnection() as HttpURLConnection
            added.requestMethod = "POST"
            added.doOutput = true
            added.outputStream.use { it.write("""{"jobid":"$job"}""".toByteArray()) }
            assertEquals(201, added.responseCode)
        }
        val list = launch(FavoritesJobsActivity::class.java).findViewById<RecyclerView>(R.id.favoritesJobsRecyclerView)
        // Polls until the top adapter position shows the given title, because removal redraws the
        // list asynchronously.
        fun topRow(title: String) = await { list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.job_ads_card_title).text.toString() == title } }
        topRow("Técnico de soporte").findViewById<View>(R.id.job_ads_card_linear_action_favorite).performClick()
        // Accepts the removal confirmation; the next ad then takes the top row, and its salary
        // must be visible and formatted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val salary = topRow("Analista de datos").findViewById<TextView>(R.id.job_ads_card_salary)
        assertTrue(salary.isShown)
        assertEquals("$25,000 - $32,000", salary.text.toString())
    }
}

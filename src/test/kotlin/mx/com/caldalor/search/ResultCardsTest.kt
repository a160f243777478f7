package mx.com.caldalor.search

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.favoritesjobs.controller.FavoritesJobsActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.launchRecording
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The result cards as a user reads them on the default screen. */
@RunWith(RobolectricTestRunner::class)
class ResultCardsTest {

    /** The results screen as the search form opens it: the form leaves its keyword in the preferences. */
    private fun results(keyword: String): Pair<JobAdsResultActivity, List<SearchResultActivityState>> {
        Utils.setPreference("arg_q", keyword)
        return launchRecording(JobAdsResultActivity::class.java) { it.viewModel.uiState }
    }

    /** Where [view] is drawn on the screen. */
    private fun bounds(view: View): Rect = IntArray(2).let {
        view.getLocationOnScreen(it)
        Rect(it[0], it[1], it[0] + view.width, it[1] + view.height)
    }

    @Test
    fun resultCardReadsTitleThenCompanyAndPlaceWithItsPublishDate() {
        val (activity) = results("enfermera")
        val ad = await { (activity.binding.searchResultsRecycler.adapter as JobsAdapter).list.firstOrNull() }
        val card = await { activity.binding.searchResultsRecycler.findViewHolderForAdapterPosition(1) }.itemView
        fun shown(id: Int) = card.findViewById<TextView>(id).also { assertTrue(it.isShown) }
        val title = shown(R.id.job_title)
        assertEquals("Enfermera general", title.text.toString())
        val screen = activity.window.decorView.let { Rect(0, 0, it.width, it.height) }
        assertTrue(bounds(card).contains(bounds(title)) && screen.contains(bounds(title)))
        assertTrue("the card fits the screen", card.height < screen.height())
        // Title first, then company, place and date, each under the one before.
        val rows = listOf(title, shown(R.id.company), shown(R.id.location), shown(R.id.date))
        rows.zipWithNext { above, below -> assertTrue(bounds(above).bottom <= bounds(below).top) }
        assertEquals(ad.companyName, rows[1].text.toString())
        // The ad was published four days ago, and the app says so.
        assertEquals("Hace 4 días", rows[3].text.toString())
    }

    @Test
    fun adStarredFromItsResultCardIsListedInFavoritesWithItsPublishDate() {
        signIn()
        val (results, states) = results("enfermera")
        await { (results.binding.searchResultsRecycler.adapter as JobsAdapter).list.firstOrNull() }
        val card = await { results.binding.searchResultsRecycler.findViewHolderForAdapterPosition(1) }.itemView
        card.findViewById<View>(R.id.job_ads_card_linear_action_favorite).performClick()
        // Starred now, or already among the favorites (the server answers 409 and it stays listed).
        await { states.firstOrNull { it is SearchResultActivityState.FavoriteUpdated || it == SearchResultActivityState.FavoriteError } }

        val favorites = launch(FavoritesJobsActivity::class.java)
        val list = favorites.findViewById<RecyclerView>(R.id.favoritesJobsRecyclerView)
        val row = await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.job_ads_card_title)?.text.toString() == "Enfermera general" } }
        val rows = listOf(R.id.job_ads_card_title, R.id.job_ads_card_company, R.id.job_ads_card_location, R.id.job_ads_card_date).map { row.findViewById<TextView>(it) }
        assertEquals("Hace 4 días", rows[3].text.toString())
        rows.zipWithNext { above, below -> assertTrue(above.isShown && below.isShown && bounds(above).bottom <= bounds(below).top) }
    }
}

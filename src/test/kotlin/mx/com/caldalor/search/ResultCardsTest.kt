package mx.com.caldalor.search

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import mx.com.caldalor.R
import mx.com.caldalor.await
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.launchRecording
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The result cards as a user reads them on the default screen. */
@RunWith(RobolectricTestRunner::class)
class ResultCardsTest {

    /** The results screen as the search form opens it: the form leaves its keyword in the preferences. */
    private fun results(keyword: String): JobAdsResultActivity {
        Utils.setPreference("arg_q", keyword)
        return launchRecording(JobAdsResultActivity::class.java) { it.viewModel.uiState }.first
    }

    /** Where [view] is drawn on the screen. */
    private fun bounds(view: View): Rect = IntArray(2).let {
        view.getLocationOnScreen(it)
        Rect(it[0], it[1], it[0] + view.width, it[1] + view.height)
    }

    @Test
    fun resultCardReadsTitleThenCompanyAndPlaceWithItsPublishDate() {
        val activity = results("enfermera")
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
}

/*
 * Robolectric test that a search finding no ads shows the no-results notice with its title, the
 * keyword searched and a visible restart button.
 */
package mx.com.caldalor.search

import android.view.View
import mx.com.caldalor.R
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A search that finds nothing says so, names the keyword and suggests what to change. */
@RunWith(RobolectricTestRunner::class)
class NoResultsTest {

    @Test
    fun searchWithNoAdsNamesItsKeywordAndTips() {
        signIn()
        // Clears every place, position, radius and CV preference, so only the keyword decides the
        // search.
        listOf("arg_loc", "arg_place", "arg_lat", "arg_lon", "current_location", "search_resume").forEach { Utils.setPreference(it, "") }
        Utils.setPreference("arg_q", "zzzz")
        val results = launch(JobAdsResultActivity::class.java)
        val none = results.binding.searchResultsNofound
        // Waits until the notice is actually on screen before its texts are read.
        await { none.noSearchFound.takeIf { it.isShown } }
        assertEquals(results.getString(R.string.facets_no_found_title), none.noSearchFoundTitle.text.toString())
        assertEquals("zzzz", none.noSearchFoundText.text.toString())
        assertEquals(View.VISIBLE, none.btnRestartSearch.visibility)
    }
}

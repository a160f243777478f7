/*
 * Robolectric test of the facet tags on the results screen. It applies a CAT filter through the
 * view model, waits for the list to shrink, and taps the close control on a visible tag. It then
 * expects the list to grow back to its unfiltered size and no tag to keep a visible close control.
 */
package mx.com.caldalor.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.R
import mx.com.caldalor.await
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.launchRecording
import mx.com.caldalor.search.facets.FacetListFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The results screen's facet tags: a tag's close control takes its filter off and the search runs again. */
@RunWith(RobolectricTestRunner::class)
class ResultsFacetTest {

    @Test
    fun clearingAFacetTagBringsTheFullerListBack() {
        Utils.setPreference("arg_q", "experiencia")
        val (activity) = launchRecording(JobAdsResultActivity::class.java) { it.viewModel.uiState }
        fun ads() = (activity.binding.searchResultsRecycler.adapter as JobsAdapter).list.size
        // The unfiltered count, which the list must reach again after the tag is closed.
        val all = await { ads().takeIf { it > 0 } }
        val facet = activity.facets.first { it.type == "CAT" }
        activity.viewModel.applyFilter(facet, facet.elements!!.first(), "", "")
        // The filter counts as applied only once the list is shorter than before.
        await { ads().takeIf { it < all } }
        val tags = (activity.supportFragmentManager.fragments[0] as FacetListFragment).view!!.findViewById<RecyclerView>(R.id.facetList)
        // Only children the tag recycler has laid out are searched; the block waits until one of
        // them shows its close control.
        val close = await { (0 until tags.childCount).map { tags.getChildAt(it).findViewById<View>(R.id.tag_close) }.firstOrNull { it.visibility == View.VISIBLE } }
        close.performClick()
        // Closing the tag reruns the search without the filter, so the list must return to exactly
        // its first size.
        await { ads().takeIf { it == all } }
        // No laid-out tag may still show a close control once the filter is gone.
        await { (0 until tags.childCount).takeIf { c -> c.none { tags.getChildAt(it).findViewById<View>(R.id.tag_close).visibility == View.VISIBLE } } }
    }
}

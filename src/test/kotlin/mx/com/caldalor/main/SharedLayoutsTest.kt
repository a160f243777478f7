package mx.com.caldalor.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import mx.com.caldalor.R
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.job.controller.JobDetailActivity
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.search.ResultDetailActivity
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Layouts that several screens inflate: each screen shows the views its own code fills and wires, and no other screen's. */
@RunWith(RobolectricTestRunner::class)
class SharedLayoutsTest {

    private fun View.shownOf(ids: List<Int>) = ids.filter { findViewById<View>(it).isShown }.map { resources.getResourceEntryName(it) }

    @Test
    fun eachJobDetailShowsOnlyItsOwnViews() {
        signIn()
        val newer = listOf(R.id.tvJobDescription, R.id.detail_job_title, R.id.reportVacancyButton, R.id.job_detail_bottom_apply,
            R.id.job_ads_card_premium_tag, R.id.textVerified)
        val older = listOf(R.id.btJobApply, R.id.jobDetailBottomApply, R.id.txtJobSuggestions, R.id.componentStarOne, R.id.clickAreaReport)
        val search = listOf(R.id.btnApply, R.id.btnApply2)

        val ad = launch(JobAdDetailActivity::class.java, Intent().putExtra("data", JobAdExtraInfo(jobAdId = "20240005", origin = "search"))).window.decorView
        await { ad.findViewById<View>(R.id.reportVacancyButton).takeIf { it.isShown } }
        assertTrue(ad.shownOf(newer).containsAll(listOf("tvJobDescription", "detail_job_title", "reportVacancyButton", "job_detail_bottom_apply")))
        assertEquals(emptyList<String>(), ad.shownOf(older + search))

        val old = launch(JobDetailActivity::class.java, Intent().putExtra("id", "20240011").putExtra("origin", "search")).window.decorView
        // Its report entry, which its code shows and wires once the ad is bound, reads what it does.
        val report = await { old.findViewById<TextView>(R.id.clickAreaReport).takeIf { it.isShown } }
        assertEquals("Reportar vacante", report.text.toString())
        assertTrue(old.findViewById<View>(R.id.btJobApply).isShown)
        assertEquals(emptyList<String>(), old.shownOf(newer + search))

        val result = launch(ResultDetailActivity::class.java, Intent().putExtra("id", "20240010").putExtra("origin", "search")).window.decorView
        await { result.findViewById<View>(R.id.btnApply).takeIf { it.isShown } }
        assertEquals(search.map { result.resources.getResourceEntryName(it) }, result.shownOf(search))
        assertEquals(emptyList<String>(), result.shownOf(newer + older))
        assertTrue(result.findViewById<TextView>(R.id.tvJobType).text.isNotEmpty())
    }
}

/*
 * Checks on the CV tab that each row's tappable container encloses the text it shows, so a tap on
 * that text reaches the container. This covers the first experience, study and online-presence
 * rows and the share sheet's option. Rectangles are built in window coordinates and compared with
 * Rect.contains.
 */
package mx.com.caldalor.resume

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.resume20.resumebuttomsheets.MenuBottomSheetDialog
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.signIn
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The CV tab's rows are tapped where they show their texts. */
@RunWith(RobolectricTestRunner::class)
class ResumeRowsTest {
    @Before
    fun setUp() {
        TestServer.prepareDevice()
        signIn()
    }

    /**
     * A view at window position (16, 200) that is 300 by 48 becomes Rect(16, 200, 316, 248).
     */
    private fun bounds(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /**
     * Holds when the text's rectangle lies wholly inside the target's, edges included; the failure
     * message prints both.
     */
    private fun assertTapCovers(target: View, text: View) =
        assertTrue("${bounds(target)} holds ${bounds(text)}", bounds(target).contains(bounds(text)))

    @Test
    fun experienceStudyOnlinePresenceAndShareRowsAreTappedOnTheirTexts() {
        val home = launch(MainActivity::class.java, Intent().putExtra("extra_link_bean", LinkBean(8, "", false)))
        val hub = await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.takeIf { it.mResume.id > 0 } }
        // The block is null until row 0 of the list has a view holder.
        fun first(list: Int) = await { hub.view!!.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(0)?.itemView }
        first(R.id.resumeProfessionalExpertiseList).let { assertTapCovers(it.findViewById(R.id.item_container), it.findViewById(R.id.expertise_job)) }
        first(R.id.resume_education_list).let { assertTapCovers(it.findViewById(R.id.row_expertise_container), it.findViewById(R.id.expertiseJob)) }
        // An online-presence row shows either its no-site text or its title; the visible one is
        // checked, and first throws if neither is.
        first(R.id.resumeOnlinePresenceList).let { row ->
            assertTapCovers(row.findViewById(R.id.online_presence_container),
                listOf(R.id.online_presence_no_site, R.id.online_presence_title).map { row.findViewById<View>(it) }.first { it.visibility == View.VISIBLE })
        }
        hub.view!!.findViewById<View>(R.id.menu_share).performClick()
        // The sheet is awaited until it has a nonzero width, since before layout every bounds
        // check would compare empty rectangles.
        val sheet = await { hub.parentFragmentManager.fragments.filterIsInstance<MenuBottomSheetDialog>().firstOrNull()?.view?.takeIf { it.width > 0 } }
        assertTapCovers(sheet.findViewById(R.id.option_action), sheet.findViewById(R.id.resume_menu_share))
    }
}

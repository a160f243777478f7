/*
 * Robolectric tests that open screens and check that each control shows the words its code expects
 * and starts the activity or intent it should. Most tests sign in, launch a screen through
 * TestSession, poll with await until views are laid out or data has arrived, and compare what
 * words() collects with string resources. Tests that change shared data either restore it in a
 * finally block or accept either starting state, because all the tests share the local server's
 * data.
 */
package mx.com.caldalor.main

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.account.termsconditions.TermsAlert
import mx.com.caldalor.await
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.fraudulent.ActivityFraudulentDescription
import mx.com.caldalor.fraudulent.FraudulentJobActivity
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.link.ConfirmActivity
import mx.com.caldalor.resume.storedResume
import mx.com.caldalor.resume.updateStoredResume
import mx.com.caldalor.resume20.personaldata.ContactMeans
import mx.com.caldalor.resume20.personaldata.SocialMediaActivity
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.resume20.shareoptions.QRCodeDisplayActivity
import mx.com.caldalor.resumevisits.controller.ResumeVisitsActivity
import mx.com.caldalor.search.controller.JobSearchFragment
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.xmlpull.v1.XmlPullParser

/** Screens whose controls show their words and start as their code expects: no dead control, no blank one. */
@RunWith(RobolectricTestRunner::class)
class ScreenControlsTest {

    /**
     * Resolves through the application context, so the expected words follow the same resources
     * the screens use.
     */
    private fun text(id: Int) = App.appContext.getString(id)

    /** The words a user reads under [root], in screen order: shown texts that have a size, or the hint of an empty field. */
    private fun words(root: View): List<String> = when {
        // A hidden view, or one with zero width or height, yields nothing, so words left in
        // collapsed or unmeasured views do not count as shown.
        !root.isShown || root.width == 0 || root.height == 0 -> emptyList()
        // Blank text falls back to the hint. If both are null, listOfNotNull drops the view, so an
        // empty field with a hint gives just its hint.
        root is TextView -> listOfNotNull(root.text?.toString()?.ifBlank { null } ?: root.hint?.toString())
        // Children are visited in index order, which is taken as the order on screen.
        root is ViewGroup -> (0 until root.childCount).flatMap { words(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A new entry (id -1) must show no delete word, and a saved entry (id 7 with a profile
     * address) must show it. A delete control that is hidden or has no size counts as absent.
     */
    @Test
    fun socialProfileOffersDeleteOnlyForASavedEntry() {
        signIn()
        val fresh = launch(SocialMediaActivity::class.java, Intent().putExtra("social", ContactMeans(-1, 8, "")))
        assertFalse(text(R.string.delete_title) in words(fresh.window.decorView))
        val saved = launch(SocialMediaActivity::class.java, Intent().putExtra("social", ContactMeans(7, 8, "facebook.com/ana.lopez")))
        assertTrue(text(R.string.delete_title) in words(saved.window.decorView))
    }

    /**
     * The screen is opened with only the social extra and no action, and one back press must
     * finish it.
     */
    @Test
    fun socialProfileOpenedWithoutAnActionClosesOnBack() {
        signIn()
        val screen = launch(SocialMediaActivity::class.java, Intent().putExtra("social", ContactMeans(-1, 8, "")))
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    /**
     * Only visible menu items are compared, so Share must be the one and only visible item.
     * Tapping it must start a chooser.
     */
    @Test
    fun qrScreenOffersShareInItsBar() {
        signIn()
        val screen = launch(QRCodeDisplayActivity::class.java, Intent().putExtra("resumetitle", "Desarrolladora").putExtra("resumeid", 1))
        val menu = shadowOf(screen).optionsMenu
        assertEquals(listOf(text(R.string.share)), (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() })
        shadowOf(screen).clickMenuItem(R.id.action_share)
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that intent's type must
        // be PDF.
        assertEquals("application/pdf", started { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun appliedAdShowsTheAppliedBannerInWords() {
        signIn()
        // An origin of applications opens the ad as one the user has applied to.
        val detail = launch(JobAdDetailActivity::class.java, Intent().putExtra("data", JobAdExtraInfo(jobAdId = "20240008", origin = "applications")))
        // Waits until the banner is both shown and laid out, because words() skips zero-height
        // views.
        val banner = await { detail.findViewById<View>(R.id.job_external_apply).takeIf { it.isShown && it.height > 0 } }
        // Exactly these two words, in this order, with nothing else in the banner.
        assertEquals(listOf(text(R.string.JobDetailActionApplied), text(R.string.apply_success_description)), words(banner))
        // Its similar ads come in before the test ends: an answer after it would lay out this closed screen in the next test's start.
        await { detail.findViewById<RecyclerView>(R.id.recycler_expired_similar).adapter }
    }

    /**
     * A reason chosen by its label moves the pager to its second page. Picking an option there
     * reveals the add-description control, which opens the description screen.
     */
    @Test
    fun fraudReasonOffersToAddADescription() {
        signIn()
        val report = launch(FraudulentJobActivity::class.java, Intent().putExtra(FraudulentJobActivity.JOB_ID, 20240004))
        val pager = report.findViewById<ViewPager2>(R.id.viewPager)
        // Views are found by their visible text. The label's parent is what gets clicked, since
        // that is the row the test taps.
        val offensive = await { report.window.decorView.findWithText("Contenido ofensivo") }
        (offensive.parent as View).performClick()
        await { pager.takeIf { it.currentItem == 1 } }
        val option = await { report.window.decorView.findWithText("Lenguaje ofensivo o discriminatorio") }.parent as View
        option.performClick()
        // The container is looked up inside the chosen option's own row, so the control of another
        // option does not match.
        val add = await { option.findViewById<View>(R.id.containerAddDescription).takeIf { it.isShown && it.height > 0 } }
        assertEquals(listOf(text(R.string.report_add_description)), words(add))
        add.performClick()
        started(ActivityFraudulentDescription::class.java)
    }

    @Test
    fun cvSpecialtyAreasSayAddWhileAnAreaIsFree() {
        // Signs in and relaunches home on every call, so the second look reads the resume after it
        // has been changed.
        fun section(): View {
            signIn()
            val home = launch(MainActivity::class.java).also { it.findViewById<TabLayout>(R.id.main_tab_menu).getTabAt(2)!!.select() }
            // An id above 0 means the fragment's resume has loaded, so the section holds real
            // data.
            val cv = await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.takeIf { it.mResume.id > 0 }?.view }
            return cv.findViewById(R.id.section_specialty_area)
        }
        val add = text(R.string.CWMenu_add_gamifiedButton)
        // Only the first two words are checked: the section's title, then the add word.
        assertEquals(listOf(text(R.string.fastResumeExpertiseAreaTitle), add), words(section()).take(2))
        // A third area held: the code takes the add action away, and its word with it.
        val third = storedResume().getAsJsonObject("professionalinterests").get("subinterestareaid3").asString
        updateStoredResume("interestareaid3" to "438")
        // finally writes the saved value back even when the assertion fails, so later tests see
        // the resume as it was.
        try {
            assertFalse(add in words(section()))
        } finally { updateStoredResume("interestareaid3" to third) }
    }

    /**
     * The title and the text after it must read dark, the title must be bold, and both must sit at
     * least 16dp in from the dialog's edges.
     */
    @Test
    fun newTermsAlertReadsDarkOnItsLightDialog() {
        signIn()
        val screen = launch(ResumeVisitsActivity::class.java)
        TermsAlert.show(screen) {}
        val alert = ShadowDialog.getLatestDialog()
        // The second text is taken as the child at index 1 of the title's parent.
        val texts = listOf(alert.findViewById<TextView>(R.id.tvTitle), alert.findViewById<TextView>(R.id.tvTitle).let { (it.parent as ViewGroup).getChildAt(1) as TextView })
        assertEquals(listOf(text(R.string.terms_updated_title), text(R.string.ERROR_MYS_TYP)), texts.map { it.text.toString() })
        // Luminance runs from 0 for black to 1 for white, and below 0.2 counts as dark.
        texts.forEach { assertTrue(Color.luminance(it.currentTextColor) < 0.2f) }
        // The title is bold, and both texts keep clear of the dialog's edges.
        assertEquals(Typeface.BOLD, texts[0].typeface.style)
        // 16dp in pixels: at a density of 2 that is 32 px.
        val inset = 16 * screen.resources.displayMetrics.density
        // Waits for the first text to have a width, then checks each text's gap to its parent on
        // the left and right.
        await { texts.takeIf { it[0].width > 0 } }.forEach { assertTrue(it.left >= inset && (it.parent as View).width - it.right >= inset) }
    }

    @Test
    fun homeCarouselStarLooksDifferentOnAndOff() {
        signIn()
        val home = launch(MainActivity::class.java)
        val form = await { home.supportFragmentManager.fragments.filterIsInstance<JobSearchFragment>().firstOrNull()?.view }
        val carousel = form.findViewById<RecyclerView>(R.id.job_suggest_MJR_recycler)
        // Looks up position 0 again on each call, because a tap can rebind or replace the view
        // holder.
        fun card() = await { carousel.findViewHolderForAdapterPosition(0)?.itemView }
        /** The drawable that the first card's star shows. */
        fun star() = shadowOf(card().findViewById<ImageView>(R.id.job_ads_card_action_favorite).drawable).createdFromResId
        /** The colour that the drawable [id] fills its shape with. */
        fun fill(id: Int): String = home.resources.getXml(id).run {
            // Steps the parser forward to the first path start tag in the drawable's XML.
            while (!(eventType == XmlPullParser.START_TAG && name == "path")) next()
            // Returns the raw android:fillColor value of that path, and that text is what the
            // comparison uses.
            getAttributeValue("http://schemas.android.com/apk/res/android", "fillColor")
        }
        // Either star may be first, so whatever shows now is called off.
        val off = star()
        card().findViewById<View>(R.id.job_ads_card_linear_action_favorite).performClick()
        val on = await { star().takeIf { it != off } }
        // the first card may start as a favourite, left so by an earlier test: one tap shows the other star
        assertEquals(setOf(R.drawable.ic_occ_favorite_inactive, R.drawable.ic_occ_favorite_active), setOf(off, on))
        // The two drawables must differ in their fill colour, not only in their resource id.
        assertNotEquals(fill(off), fill(on))
        // A second tap puts the card back as it was, and the wait confirms this before the next
        // test.
        card().findViewById<View>(R.id.job_ads_card_linear_action_favorite).performClick()
        await { star().takeIf { it == off } }
    }

    /**
     * The plain variant shows four words and its button opens a mail app. The logout variant shows
     * close, its title, the message naming the address and the same button.
     */
    @Test
    fun accountLinkScreenNamesEachVariantAndItsMailButton() {
        val plain = launch(ConfirmActivity::class.java)
        assertEquals(listOf(R.string.account_error_title, R.string.account_error_message, R.string.account_error_btn, R.string.account_error_not_now).map { text(it) },
            words(plain.findViewById(android.R.id.content)))
        plain.findViewById<View>(R.id.tvAccountErrorBtn).performClick()
        // The started intent must carry the app-email category.
        started { it.hasCategory(Intent.CATEGORY_APP_EMAIL) }

        val logout = launch(ConfirmActivity::class.java, Intent().putExtra("extra_error_logout", true).putExtra("confirm_account_extra", "a@b.example"))
        // The message is built with the same address the intent passed in.
        assertEquals(listOf(text(R.string.close_), text(R.string.errorlogout_xml_title), App.appContext.getString(R.string.errorlogout_xml_msg, "a@b.example"), text(R.string.account_error_btn)),
            words(logout.findViewById(android.R.id.content)))
    }

    /**
     * findViewsWithText matches views whose text contains the string, ignoring case. If nothing
     * matches, the result is null, which keeps the calling await polling.
     */
    private fun View.findWithText(text: String): View? = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
}

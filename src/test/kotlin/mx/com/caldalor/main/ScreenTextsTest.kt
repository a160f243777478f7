/*
 * Robolectric tests that check screens fill in their labels and keep them inside the window.
 * words() gathers the text a user reads, optionally only from views that are visible in the
 * window. assertShows checks that each resource string is among those words, and bounds gives
 * screen positions for layout checks. home(tab) signs in, launches home and selects a tab, and
 * most checks poll with await or awaitAsking because views are filled in after their loads finish.
 */
package mx.com.caldalor.main

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.await
import mx.com.caldalor.awaitAsking
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.helper.AppConfiguration
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobapplying.controller.SkillsRequirementsActivity
import mx.com.caldalor.optionsmenu.OptionsFragment
import mx.com.caldalor.profiles.CompanyProfile
import mx.com.caldalor.profiles.CompanyRating
import mx.com.caldalor.profiles.activity.ProfileCompanyActivity
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.resume20.shareoptions.QRCodeDisplayActivity
import mx.com.caldalor.savedsearches.controller.SavedSearchDetailActivity
import mx.com.caldalor.search.JobAdsResultActivity
import mx.com.caldalor.search.JobSearchViewModel
import mx.com.caldalor.search.controller.JobSearchFragment
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

/** The words that screens show where their code leaves a control or label without one, and where they lie. */
@RunWith(RobolectricTestRunner::class)
class ScreenTextsTest {

    /**
     * Uses the application context, so the expected words come from the same resources the screens
     * read.
     */
    private fun text(id: Int) = App.appContext.getString(id)

    /** The words a user reads under [root]: shown texts, or the hint of an empty field; [onScreen] keeps those inside the window. */
    private fun words(root: View, onScreen: Boolean = true): List<String> = when {
        // Only hidden views are skipped here. Size and position are judged by shown() when
        // onScreen is set.
        !root.isShown -> emptyList()
        // With onScreen true, a text counts only if some of it is visible in the window. With it
        // false, rows scrolled out of view still count.
        root is TextView -> listOfNotNull((root.text?.toString()?.ifBlank { null } ?: root.hint?.toString())?.takeIf { !onScreen || shown(root) })
        root is ViewGroup -> (0 until root.childCount).flatMap { words(root.getChildAt(it), onScreen) }
        else -> emptyList()
    }

    /**
     * getGlobalVisibleRect returns false when no part of the view is visible, and a zero-height
     * rectangle also counts as not shown.
     */
    private fun shown(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() > 0 }

    /**
     * The view's location on screen plus its size. A view at (10, 200) measuring 100 by 40 gives
     * Rect(10, 200, 110, 240).
     */
    private fun bounds(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /**
     * Checks only that each word is present, not its order or what else is shown. A failure lists
     * every word seen.
     */
    private fun assertShows(root: View, vararg ids: Int, onScreen: Boolean = true) {
        val seen = words(root, onScreen)
        ids.map { text(it) }.forEach { assertTrue("\"$it\" not in $seen", it in seen) }
    }

    /**
     * The tab index picks the section: tab 2 holds the CV fragment and tab 3 the options, as the
     * tests below use them.
     */
    private fun home(tab: Int): MainActivity {
        signIn()
        return launch(MainActivity::class.java).also { it.findViewById<TabLayout>(R.id.main_tab_menu).getTabAt(tab)!!.select() }
    }

    /**
     * Signed out, home shows only search and sign-in tabs. Selecting the sign-in tab finishes
     * home.
     */
    @Test
    fun signedOutHomeOffersSearchAndLoginTabs() {
        signOut()
        val home = launch(MainActivity::class.java)
        val tabs = home.findViewById<TabLayout>(R.id.main_logout_tab_menu)
        assertEquals(listOf(text(R.string.acc_menu_search_on), text(R.string.sign_in)), words(tabs))
        tabs.getTabAt(1)!!.select()
        assertTrue(home.isFinishing)
    }

    @Test
    fun optionsTabNamesItsRows() {
        // onScreen is false because the lower rows may lie below the window. Only the favourites
        // row must actually be in view.
        val home = home(3)
        val options = await { home.supportFragmentManager.fragments.filterIsInstance<OptionsFragment>().firstOrNull()?.view }
        assertShows(options, R.string.title_favorites_jobs, R.string.saved_searches_title, R.string.txt_my_applications, R.string.text_occmatch,
            R.string.text_resume_visits, R.string.title_qr_reader, R.string.settings, R.string.set_account_rating, R.string.modal_update_logout_button, onScreen = false)
        assertTrue(shown(options.findViewById(R.id.llFavoriteOffers)))
    }

    @Test
    fun cvTabShowsTheResumeOnScreen() {
        val home = home(2)
        // An id above 0 means the resume has loaded, and the next wait holds until the contact
        // name is visible.
        val cv = await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.takeIf { it.mResume.id > 0 }?.view }
        await { cv.findViewById<TextView>(R.id.resumeContactName).takeIf { shown(it) } }
        assertShows(cv, R.string.text_resumeOption_myQRCode, R.string.share, R.string.contact_data)
        assertTrue(words(cv).contains("Ana López Ruiz"))
    }

    @Test
    fun companyProfileOpensOnItsHeader() {
        val screen = launch(ProfileCompanyActivity::class.java, Intent().putExtra("profile", CompanyProfile(id = 871, name = "Soluciones", rating = CompanyRating(4.2, 12, 5))))
        // Waits for the rating to be filled in, because the layout may still move until the data
        // has arrived.
        await { screen.findViewById<TextView>(R.id.overallRating).text?.ifEmpty { null } }
        // The company's name must be the first word on screen, heading the page.
        assertEquals("Soluciones", words(screen.window.decorView).first())
        val stars = listOf(R.id.profileCompanyStarOne, R.id.profileCompanyStarFive).map { bounds(screen.findViewById(it)) }
        // The first and fifth stars share a top edge, so the stars sit in one row.
        assertEquals(stars[0].top, stars[1].top)
        assertShows(screen.window.decorView, R.string.reviews_ratings, R.string.rating_stars_5)
    }

    @Test
    fun skillLevelsFitUnderTheirTitle() {
        signIn()
        // requiredSkills is a JSON array in a string, so two skill rows are built.
        val data = ApplyData(jobid = 20240002, requiredSkills = """[{"id":1,"description":"Kotlin"},{"id":2,"description":"Atención a clientes"}]""")
        val screen = launch(SkillsRequirementsActivity::class.java, Intent().putExtra("applydata", data))
        val first = await { screen.findViewById<RecyclerView>(R.id.jobly_similars_candidate_skills_rv).getChildAt(0) }
        // The title block must end at or above the top of the first skill row.
        assertTrue(bounds(screen.findViewById(R.id.layout_skill_requirements_title)).bottom <= bounds(first).top)
        val width = screen.window.decorView.width
        for (id in listOf(R.id.btnNone, R.id.btnBasic, R.id.btnMedium, R.id.btnAdvanced, R.id.btnExpert)) {
            val button = first.findViewById<TextView>(id)
            assertTrue(bounds(button).right <= width)
            // Each level button must fit on one line. A failure shows the button's text.
            assertEquals(button.text.toString(), 1, button.lineCount)
        }
    }

    @Test
    fun qrDisplayNamesItsButtonsAndShowsAReadableCode() {
        signIn()
        val screen = launch(QRCodeDisplayActivity::class.java, Intent().putExtra("resumetitle", "Desarrolladora").putExtra("resumeid", 1))
        assertShows(screen.window.decorView, R.string.title_qr_reader, R.string.text_qrcode_btnPrint, onScreen = false)
        // The code image must be at least 150dp wide, for example 300 px at a density of 2.
        assertTrue(screen.findViewById<View>(R.id.imgvQRCode).width >= 150 * screen.resources.displayMetrics.density)
    }

    @Test
    fun olderSettingsNameTheirButtonsAndAlertChoices() {
        signIn()
        val screen = launch(AppConfiguration::class.java)
        assertShows(screen.window.decorView, R.string.lv_configuracion_correo, R.string.change_password_label, R.string.btn_configuracion_alertas,
            R.string.resend_confirm_email_button, R.string.modal_update_logout_button)
        // The alerts button opens a platform AlertDialog with three checkboxes, and the test
        // checks their labels in order.
        screen.findViewById<View>(R.id.buttonAlertas).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(listOf(R.string.alertas_sonido, R.string.alertas_vibrar, R.string.alertas_led).map { text(it) },
            listOf(R.id.checkboxSonido, R.id.checkboxVibrar, R.id.checkboxLed).map { dialog.findViewById<CheckBox>(it).text.toString() })
    }

    @Test
    fun savedSearchFormLabelsItsFields() {
        signIn()
        val screen = launch(SavedSearchDetailActivity::class.java)
        assertShows(screen.window.decorView, R.string.search_keyword_hint, R.string.search_location_hint, R.string.save_text)
    }

    /** The home's and the CV tab's banners of an unconfirmed account: sending the mail again says that it was sent. */
    @Test
    fun homeSaysTheConfirmationMailWasSentAgain() {
        signIn()
        // Marks the account as unconfirmed before launch, so home shows the reminder the next line
        // waits for.
        Utils.setPreference("isEmailConfirmed", 0)
        val home = launch(MainActivity::class.java)
        val resend = await { home.findViewById<View>(R.id.email_reminder)?.findViewById<View>(R.id.btn_forward_email)?.takeIf { it.isShown } }
        // The form's own loads share one state with the sent mail's and can take its place before the screen reads it.
        awaitAsking({ resend.performClick() }) { words(home.window.decorView, onScreen = false).takeIf { "Te enviamos el correo de confirmación" in it } }
        // The CV tab has its own banner and forward button, and it shows the resent wording.
        home.findViewById<TabLayout>(R.id.main_tab_menu).getTabAt(2)!!.select()
        val cv = await { home.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull()?.view }
        val resendAgain = await { cv.findViewById<View>(R.id.resume_email_banner)?.findViewById<View>(R.id.btn_forward_email)?.takeIf { it.isShown } }
        awaitAsking({ resendAgain.performClick() }) { words(home.window.decorView, onScreen = false).takeIf { "Te reenviamos el correo de confirmación" in it } }
    }

    @Test
    fun homeHeadsItsRecentSearches() {
        signIn()
        // The stored query becomes the keyword the results screen searches for, which leaves a
        // recent search behind.
        Utils.setPreference("arg_q", "contador")
        val results = launch(JobAdsResultActivity::class.java)
        // Waits for results, so the search has finished before home is opened.
        await { results.binding.searchResultsRecycler.adapter?.itemCount?.takeIf { it > 0 } }
        val home = launch(MainActivity::class.java)
        val form = await { home.supportFragmentManager.fragments.filterIsInstance<JobSearchFragment>().firstOrNull()?.takeIf { it.view != null } }
        val label = home.findViewById<View>(R.id.recent_searches_label)
        // The form's loads share one state that keeps only the latest value, so the recent searches are asked for until the form shows them.
        await { label.takeIf { it.isShown } ?: run { ViewModelProvider(form)[JobSearchViewModel::class.java].loadRecentSearches(); null } }
        // Scoped to the pager with onScreen false, because the recent searches may lie below the
        // window.
        assertShows(home.findViewById(R.id.viewpager), R.string.title_recent_search, R.string.btn_view_all, onScreen = false)
    }
}

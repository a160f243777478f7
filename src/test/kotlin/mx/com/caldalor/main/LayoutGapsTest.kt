/*
 * Robolectric tests that open screens signed in or out, tap into their editors, dialogs and bars,
 * and then check the layout. Each test checks that chosen views stack top to bottom inside the
 * window and that the expected strings are among the texts a user can see. The words helper walks
 * the view tree and collects texts. The shown and bounds helpers measure views in screen
 * coordinates, and assertReadsDown and assertShows turn those measurements into assertions. The
 * tap and pullDown helpers drive input. Tests wait through await, passing lambdas that return null
 * until the awaited view or state exists.
 */
package mx.com.caldalor.main

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.account.controller.ChangePasswordActivity
import mx.com.caldalor.account.controller.LoginActivity
import mx.com.caldalor.await
import mx.com.caldalor.chats.Chat
import mx.com.caldalor.chats.ChatDetailActivity
import mx.com.caldalor.chats.ChatsActivity
import mx.com.caldalor.cveverywhere.CVEverywhereActivity
import mx.com.caldalor.helper.Tools
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.notifications.notificationlist.NotificationsFragment
import mx.com.caldalor.notifications.notificationlist.NotificationsState
import mx.com.caldalor.notifications.notificationlist.NotificationsViewModel
import mx.com.caldalor.record
import mx.com.caldalor.resume.storedResume
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.search.JobAdsResultActivity
import mx.com.caldalor.search.controller.JobSearchFragment
import mx.com.caldalor.signIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Screens whose editors, lists, bars and forms read in the order their code uses them, with their words, inside the window. */
@RunWith(RobolectricTestRunner::class)
class LayoutGapsTest {

    /**
     * Resolves a string resource through the application context, so expected words come from the
     * same resources the screens load.
     */
    private fun text(id: Int) = App.appContext.getString(id)

    /** The words a user reads under [root], in screen order: shown texts, or the hint of an empty field; [onScreen] keeps those inside the window. */
    private fun words(root: View, onScreen: Boolean = true): List<String> = when {
        // isShown also checks every ancestor's visibility, so a hidden group drops its whole
        // subtree here, before any child is visited.
        !root.isShown -> emptyList()
        // EditText and Button are TextView subclasses and land here too. A blank text falls back
        // to the hint, so an empty field yields its hint, and a view with neither adds nothing.
        // With onScreen true, a text counts only if part of its view is visible.
        root is TextView -> listOfNotNull((root.text?.toString()?.ifBlank { null } ?: root.hint?.toString())?.takeIf { !onScreen || shown(root) })
        // Children are visited in index order, so the result reads in screen order only when a
        // layout adds its children from top to bottom.
        root is ViewGroup -> (0 until root.childCount).flatMap { words(root.getChildAt(it), onScreen) }
        else -> emptyList()
    }

    /**
     * getGlobalVisibleRect returns false for a fully clipped view. The height check also rejects a
     * zero-height strip left at the window's edge.
     */
    private fun shown(view: View) = Rect().let { view.getGlobalVisibleRect(it) && it.height() > 0 }

    /**
     * Built from the view's position on screen and its full size, not clipped to the window, so it
     * also places views scrolled out of sight.
     */
    private fun bounds(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** [ids] lie one below the other, in this order, each inside the window but the last, which may lie below it in its scroll. */
    private fun assertReadsDown(screen: View, vararg ids: Int) {
        // Every id must exist under screen; a missing one gives null, and the calls below then
        // throw instead of failing with a message.
        val views = ids.map { screen.findViewById<View>(it) }
        views.dropLast(1).forEach { assertTrue(it.resources.getResourceEntryName(it.id) + " is not on screen", shown(it)) }
        // The last view only needs to be visible and to have height, so it may sit below the
        // window.
        assertTrue(views.last().isShown && views.last().height > 0)
        // Pairs are compared in order, and touching edges pass: a view spanning 100 to 180 may sit
        // above one whose top is 180.
        views.zipWithNext().forEach { (a, b) -> assertTrue("${a.resources.getResourceEntryName(a.id)} is not above ${b.resources.getResourceEntryName(b.id)}", bounds(a).bottom <= bounds(b).top) }
    }

    /** Taps [view] and lets the screen lay out what the tap shows. */
    private fun tap(view: View) {
        view.performClick()
        // The click listener runs at once, but fragment transactions and layout passes it posts
        // wait on the main looper; idling runs them all before the test measures.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun assertShows(root: View, vararg ids: Int, onScreen: Boolean = true) {
        // Only membership is checked, not order or count; pass onScreen false when expected words
        // lie below the window.
        val seen = words(root, onScreen)
        ids.map { text(it) }.forEach { assertTrue("\"$it\" not in $seen", it in seen) }
    }

    /** A finger pulling [view] down from its top, as the user pulls a list to refresh it. */
    private fun pullDown(view: View) {
        // Every event of the gesture shares this down time, as one gesture needs.
        val start = SystemClock.uptimeMillis()
        val x = view.width / 2f
        // Events go straight to the view's dispatchTouchEvent, at the view's horizontal center,
        // with no meta state.
        fun touch(action: Int, y: Float) = view.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
        // Twenty moves of 15 px carry the finger from 10 to 310, a 300 px drag, and the refresh
        // starts only if that exceeds the layout's trigger distance.
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 15) }
        touch(MotionEvent.ACTION_UP, 310f)
    }

    @Test
    fun wizardEditorsReadTitleThenTheirFields() {
        signIn()
        // Round-tripping the stored resume through its JSON string builds a fresh Resume for the
        // intent extras.
        val resume = Resume(JSONObject(storedResume().toString()))
        // Each step opens the wizard screen straight at the given target with that resume.
        fun step(target: String) = launch(CVEverywhereActivity::class.java, Intent().putExtra(CVEverywhereActivity.KEY_TARGET, target)
            .putExtra("resume_cv", resume).putExtra("scrn", "Resume"))

        val experience = step("experience")
        tap(experience.findViewById<View>(R.id.wizard_experience_add))
        val editor = experience.findViewById<View>(R.id.wizard_experience_add_constraint)
        // Checks only the top rows of the editor; the rest may be scrolled below.
        assertReadsDown(editor, R.id.add_experience_close, R.id.add_experience_title, R.id.add_experience_company, R.id.add_experience_job_position,
            R.id.add_experience_start_date, R.id.add_experience_save)
        // Some of these words lie below the window, so they are checked anywhere in the editor
        // rather than on screen.
        assertShows(editor, R.string.close_, R.string.experience_detail_add_title, R.string.text_company, R.string.puesto, R.string.fecha_ingreso,
            R.string.fecha_salida, R.string.trabajo_actual, R.string.text_functions, R.string.save_text, onScreen = false)
        // Opening the goals panel swaps the editor's contents, so the same root is checked again
        // for the panel's own rows.
        tap(editor.findViewById<View>(R.id.add_experience_goals))
        assertReadsDown(editor, R.id.add_experience_goals_close, R.id.add_experience_goals_text, R.id.add_experience_goals_description, R.id.add_experience_goals_save)
        assertShows(editor.findViewById(R.id.add_experience_goals_constraint), R.string.btn_back, R.string.add_experience_activities_hint, R.string.save_text)

        val profession = step("profession")
        tap(profession.findViewById<View>(R.id.wizard_profession_expertice_button))
        val areas = profession.findViewById<View>(R.id.wizard_profession_add_expertice)
        assertReadsDown(areas, R.id.add_experticeArea_close, R.id.add_experticeArea_input, R.id.add_experticeArea_suggest_hint, R.id.add_experticeArea_save)
        assertShows(areas, R.string.btn_back, R.string.fastResumeExpertiseAreaTitle, R.string.specialty_area)
        // The hint counts the areas still free, or says none is.
        val free = areas.findViewById<TextView>(R.id.add_experticeArea_suggest_hint).text.toString()
        assertTrue(free, free.any { it.isDigit() } || free == text(R.string.add_expertise_area_ended))
        // Tapping the area input opens the selector inside the same panel.
        tap(areas.findViewById<View>(R.id.add_experticeArea_input))
        val selector = areas.findViewById<View>(R.id.add_experticeArea_selector)
        assertReadsDown(selector, R.id.expertise_area_selector_close, R.id.expertise_area_selector_title)
        assertShows(selector, R.string.btn_back, R.string.fastResumeExpertiseAreaTitle)
    }

    @Test
    fun inboxListPullsToRefreshAndReloads() {
        signIn()
        val home = launch(MainActivity::class.java)
        // The inbox fragment is created with the home, before its tab is chosen.
        val inbox = await { home.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull() }
        // Index 1 is the tab whose page holds the inbox list.
        home.findViewById<TabLayout>(R.id.main_tab_menu).getTabAt(1)!!.select()
        val view = inbox.requireView()
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.notif_swipe)
        val list = view.findViewById<RecyclerView>(R.id.notifications_recycler)
        // The list must sit under the swipe layout; otherwise pulling the layout would not be the
        // same as pulling the list.
        assertTrue(generateSequence(list.parent) { it.parent }.contains(swipe))
        await { list.takeIf { it.childCount > 0 && shown(it.getChildAt(0)) } }
        // The first visible word of the inbox page is this heading.
        assertEquals(text(R.string.acc_menu_notifications_on), words(view).first())

        // before records how many states already exist, so only states emitted after the pull
        // count as a reload.
        val states = record(ViewModelProvider(inbox)[NotificationsViewModel::class.java].uiState)
        val before = states.size
        pullDown(swipe)
        // The gesture alone must put the layout into refreshing.
        assertTrue(swipe.isRefreshing)
        // Robolectric draws no frames, so the spinner's animation is ended as Android ends it after its last frame (test wiring).
        val spinner = (0 until swipe.childCount).map { swipe.getChildAt(it) }.first { it.animation != null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // A new Success state after the pull shows the list was loaded again.
        await { states.drop(before).filterIsInstance<NotificationsState.Success>().firstOrNull() }
        // The refresh is over only when the spinner has stopped and rows are back.
        await { list.takeIf { it.childCount > 0 && !swipe.isRefreshing } }
    }

    @Test
    fun passwordFormAndLoginHelpNameTheirControlsInOrder() {
        signIn()
        val password = launch(ChangePasswordActivity::class.java)
        // The form is checked from the decor view, so the action bar and anything else in the
        // window are measured too.
        assertReadsDown(password.window.decorView, R.id.edtxtOldCandidatePassword, R.id.edtxtNewCandidatePassword,
            R.id.edtxtNewCandidateConfirmationPassword, R.id.btnUpdatePassword)
        // An exact list: the three empty fields read as their hints, then the button label, and no
        // other visible text may appear in the content.
        assertEquals(listOf(R.string.hint_current_password, R.string.hint_new_password, R.string.password_hint2, R.string.update).map { text(it) },
            words(password.findViewById(android.R.id.content)))

        signOut()
        val login = launch(LoginActivity::class.java)
        tap(login.findViewById<View>(R.id.btnForgot))
        // The forgot-password tap opens a dialog, and the most recent dialog is the one checked.
        val help = ShadowDialog.getLatestDialog()
        val root = help.window!!.decorView
        assertReadsDown(root, R.id.ibLoginHelpCancel, R.id.tv_email_recover_dialog_1, R.id.tv_email_recover_dialog_2, R.id.textInputLayoutOcc3, R.id.fabLoginHelpOk)
        assertShows(root, R.string.cancel, R.string.ingresa_usuario_correo, R.string.ingresa_usuario_correo_complemento, R.string.send_button)
        // The field's hint is read from its TextInputLayout rather than through words.
        assertEquals(text(R.string.input_correo), help.findViewById<TextInputLayout>(R.id.textInputLayoutOcc3).hint.toString())
    }

    @Test
    fun resultsHeadReadsTheSearchThenCountAndOrderInOneRow() {
        signIn()
        // The query is stored as a preference before launch, and the results screen is expected to
        // show it as its first searched word.
        Utils.setPreference("arg_q", "contador")
        val results = launch(JobAdsResultActivity::class.java)
        val screen = results.findViewById<View>(android.R.id.content)
        // The count appears only after the results load, so layout checks wait for it.
        await { results.binding.totalResults.takeIf { it.isShown } }
        assertEquals(listOf(text(R.string.btn_back), "contador"), words(screen).take(2))
        assertReadsDown(screen, R.id.labelKeyword, R.id.facetsFragment, R.id.totalResults, R.id.orderLabel, R.id.searchResultsRecycler)
        val row = listOf(R.id.orderLabel, R.id.orderButton, R.id.orderIcon).map { bounds(results.findViewById(it)) }
        // The order label, button and icon must run left to right with exactly the same vertical
        // center.
        row.zipWithNext().forEach { (a, b) -> assertTrue(a.right <= b.left && a.centerY() == b.centerY()) }
        // Compares screen coordinates against the content's width, which holds only while the
        // content starts at the left edge.
        assertTrue(row.last().right <= screen.width)
        assertShows(screen, R.string.order_by, R.string.sort_recent)

        tap(results.binding.labelKeyword)
        val bar = results.binding.keywordLocationBar.root
        assertReadsDown(bar, R.id.resultsKeywordBack, R.id.resultsKeyword, R.id.resultsLocation)
        // The search bar opens flush with the top of the content.
        assertEquals(bounds(screen).top, bounds(bar).top)
        assertShows(bar, R.string.btn_back, R.string.search_location_hint)
    }

    @Test
    fun signedOutSearchFormFitsAboveTheTabBar() {
        signOut()
        val home = launch(MainActivity::class.java)
        val form = await { home.supportFragmentManager.fragments.filterIsInstance<JobSearchFragment>().firstOrNull()?.view }
        // The bottom bar shown to signed-out users; the form must end above it.
        val tabs = bounds(home.findViewById(R.id.main_logout_tab_menu))
        assertReadsDown(form, R.id.job_search_title_label, R.id.job_search_keyword_button, R.id.job_search_location_button, R.id.job_search_button)
        assertTrue(bounds(form.findViewById(R.id.job_search_button)).bottom <= tabs.top)

        tap(form.findViewById<View>(R.id.job_search_keyword_button))
        val bar = form.findViewById<View>(R.id.search_results_bar)
        assertReadsDown(bar, R.id.resultsKeywordBack, R.id.resultsKeyword, R.id.resultsLocation)
        // As on the results screen, the search bar opens at the very top of the form.
        assertEquals(bounds(form).top, bounds(bar).top)
    }

    @Test
    fun olderChatDetailShowsOnlyTheWindowsBar() {
        signIn()
        Tools.setLoginId(App.appContext, TestServer.USER_ID) // the older screens' session, as the older login leaves it
        Tools.setUserToken(TestServer.TOKEN, App.appContext)
        val chats = launch(ChatsActivity::class.java)
        val list = chats.findViewById<ListView>(R.id.list)
        // Rows that are not Chat items are skipped, and the first Chat row is chosen.
        val position = await { (0 until list.adapter.count).firstOrNull { list.adapter.getItem(it) is Chat } }
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        // The detail is launched with the intent the item click started.
        val detail = launch(ChatDetailActivity::class.java, started(ChatDetailActivity::class.java))
        // The app bar layout is hidden, so the only bar left is the window's own action bar.
        assertFalse(detail.findViewById<View>(R.id.app_bar_layout).isShown)
        assertEquals((list.adapter.getItem(position) as Chat).companyName, detail.supportActionBar!!.title.toString())
        // The chat list starts right at the top of the content, with no gap where the hidden app
        // bar would be.
        assertEquals(bounds(detail.findViewById(android.R.id.content)).top, bounds(detail.findViewById(R.id.lvChatDetail)).top)
    }
}

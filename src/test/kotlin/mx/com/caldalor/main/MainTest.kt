/*
 * Robolectric tests of the home activity: how many tabs each session gets, where intent extras,
 * in-app push broadcasts and tapped notifications lead, and what the photo, search and options
 * features do. Each test starts signed out, and home signs in before launching, so guest checks
 * launch the activity directly. Push tests either broadcast the app's own push.received intent to
 * the running home or pass a data message through the messaging service and take the posted
 * notification's content intent. View-model tests drive the model of the launched home and wait
 * for its UI state to reach the expected value.
 */
package mx.com.caldalor.main

import android.app.AlarmManager
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.signIn
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.account.settings.AccountSettingsActivity
import mx.com.caldalor.cveverywhere.CVEverywhereFragment
import mx.com.caldalor.helper.localNotification.LocalNotificationIsCvCompleteReceiver
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.optionsmenu.OptionsFragment
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.resumevisits.controller.ResumeVisitsActivity
import mx.com.caldalor.search.JobSearchState
import mx.com.caldalor.search.JobSearchViewModel
import mx.com.caldalor.search.controller.JobSearchFragment
import mx.com.caldalor.search.controller.SurveyFragment
import mx.com.caldalor.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import mx.com.caldalor.App
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.favoritesjobs.controller.FavoritesJobsActivity
import mx.com.caldalor.helper.notifications.FcmTopic
import mx.com.caldalor.helper.notifications.OCCFirebaseMessagingService
import mx.com.caldalor.jobad.JobAdDetailActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** Section 3: the tabbed home of a signed-in candidate. */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    /**
     * Every test begins without a session; tests that need one get it through home.
     */
    @Before
    fun signedOut() = signOut()

    private fun home(intent: Intent = Intent()): MainActivity {
        // Signing in must happen before launch, because the activity builds its tabs for the
        // session it finds.
        signIn()
        return launch(MainActivity::class.java, intent)
    }

    private fun options(home: MainActivity): View {
        // The options page is created asynchronously, so its view is awaited.
        return await { home.supportFragmentManager.fragments.filterIsInstance<OptionsFragment>().firstOrNull()?.view }
    }

    @Test
    fun tabsFollowTheSession() {
        val guest = launch(MainActivity::class.java)
        // A guest gets a single page plus the signed-out tab bar.
        assertEquals(1, guest.findViewById<ViewPager2>(R.id.viewpager).adapter!!.itemCount)
        assertEquals(View.VISIBLE, guest.findViewById<View>(R.id.main_logout_tab_menu).visibility)
        val member = home()
        // A signed-in candidate gets four pages, each with its tab.
        assertEquals(4, member.findViewById<ViewPager2>(R.id.viewpager).adapter!!.itemCount)
        assertEquals(4, member.findViewById<TabLayout>(R.id.main_tab_menu).tabCount)
    }

    @Test
    fun pushAndLinkExtrasOpenTheirPlace() {
        val resume = home(Intent().putExtra("extra_link_bean", LinkBean(8, "", false)))
        // A link bean carrying 8 opens the home on tab index 2, the index the CV push also
        // selects.
        assertEquals(2, resume.findViewById<TabLayout>(R.id.main_tab_menu).selectedTabPosition)
        // A push that arrives while the home is open: "resume seen" opens the resume visits.
        resume.sendBroadcast(Intent("push.received").setPackage(resume.packageName).putExtra("typeContent", "CurriculoVisto"))
        // The visits screen must have been started by that push.
        started(ResumeVisitsActivity::class.java)
    }

    /** A "complete your CV" push that comes while the home is open shows the CV tab, where its prompt is. */
    @Test
    fun completeCvPushShowsTheCvTab() {
        val home = home()
        val tabs = home.findViewById<TabLayout>(R.id.main_tab_menu)
        home.sendBroadcast(Intent("push.received").setPackage(home.packageName).putExtra("typeContent", "ComunicadoCompletaCV"))
        // Waits until the selection leaves the first tab, then requires it to be index 2.
        assertEquals(2, await { tabs.selectedTabPosition.takeIf { it != 0 } })
    }

    /** The intent of the notification that a push with [data] posts. */
    private fun tapped(vararg data: Pair<String, String>): Intent {
        // Only data pairs are set, so the service's onMessageReceived builds the notification
        // itself.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").apply { data.forEach { addData(it.first, it.second) } }.build()
        Robolectric.setupService(OCCFirebaseMessagingService::class.java).onMessageReceived(message)
        // The newest notification is the one this message posted.
        val shown = shadowOf(App.appContext.getSystemService(NotificationManager::class.java)).allNotifications.last()
        // The intent saved in the notification's PendingIntent is what a tap would send.
        return shadowOf(shown.contentIntent).savedIntent
    }

    /** Tapping a push opens what it names: a job's ad with its id, or the favorites. */
    @Test
    fun tappedPushOpensItsPlace() {
        signIn()
        // Launching the home with that intent must forward to the job ad, carrying the id as its
        // extra.
        launch(MainActivity::class.java, tapped(FcmTopic.TYPE_CONTENT to FcmTopic.DETAIL, "jobId" to "20240001"))
        assertEquals("20240001", started(JobAdDetailActivity::class.java).getParcelableExtra<JobAdExtraInfo>("data")!!.jobAdId)
        launch(MainActivity::class.java, tapped(FcmTopic.CLICK_ACTION to "open_favorites"))
        started(FavoritesJobsActivity::class.java)
    }

    @Test
    fun profilePhotoUploadsAndDeletes() {
        val vm = home().hiltViewModel<MainViewModel>()
        // A small 8 by 8 bitmap is enough for the upload call.
        vm.uploadPhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // The upload succeeds only once the state is PhotoUploaded with a non-empty url.
        assertTrue(await { vm.uiStateFlow.value as? MainUIState.PhotoUploaded }.url.isNotEmpty())
        vm.deletePhoto()
        // Deletion is done when the state equals PhotoDeleted with an empty string.
        await { vm.uiStateFlow.value.takeIf { it == MainUIState.PhotoDeleted("") } }
    }

    /**
     * The cards of what the CV lacks show on the search tab (under the survey banner, off by remote config's default) and on the CV tab,
     * each asking for what its module adds, under the header's own title; header and cards start 16 dp from the screen's left like the tab's other sections.
     */
    @Test
    fun cvEverywhereCardsShowOnTheSearchAndCvTabs() {
        // Waits until the fragment's card list is visible and has at least one row.
        fun Fragment.cards() = await { view?.findViewById<RecyclerView>(R.id.CVEverywhereRecycler)?.takeIf { it.isShown && it.childCount > 0 } }
        fun View.reads(vararg ids: Int) = ids.map { findViewById<TextView>(it) }.map {
            // On a screen of density 2, each text's left edge must be at exactly 32 px.
            assertEquals(16 * it.resources.displayMetrics.density, IntArray(2).also(it::getLocationOnScreen)[0].toFloat())
            it.text.toString()
        }
        /** The header's title and subtitle, then each card's. */
        fun Fragment.reads() = cards().children.map { it.reads(R.id.cv_card_title, R.id.cv_card_subtitle) }.toList()
            .let { listOf(requireView().reads(R.id.CVEverywhereTitle, R.id.CVEverywhereSubtitle)) + it }
        val header = listOf("Completa tu currículum", "Agrega lo que le falta para que las empresas te encuentren")
        val cards = listOf(listOf("Tu archivo de currículum", "Sube tu currículum en Word o PDF"), listOf("Tu foto", "Agrega una foto a tu currículum"))
        // Opens a new signed-in home and takes its search page.
        val search = await { home().supportFragmentManager.fragments.filterIsInstance<JobSearchFragment>().firstOrNull() }
        // The search page's first two child fragments must be the survey banner and then the CV
        // cards.
        val (survey, cv) = search.childFragmentManager.fragments
        assertTrue(survey is SurveyFragment && !survey.requireView().isShown && cv is CVEverywhereFragment)
        // On the search tab, the email confirmation card must also appear; containsAll ignores
        // order and allows further cards.
        cv.reads().let { assertEquals(header, it.first()); assertTrue(it.containsAll(cards + listOf(listOf("Tu correo", "Abre tu correo y confirma tu cuenta")))) }
        // The CV is not complete yet, so its reminder is armed.
        val alarms = shadowOf(App.appContext.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // The reminder is found by the receiver class its PendingIntent targets.
        assertTrue(alarms.any { shadowOf(it.operation).savedIntent.component?.className == LocalNotificationIsCvCompleteReceiver::class.java.name })
        val resume = home(Intent().putExtra("extra_link_bean", LinkBean(8, "", false)))
        // On the CV tab, the resume page holds just the cards fragment, and the email card is not
        // required there.
        await { resume.supportFragmentManager.fragments.filterIsInstance<ResumeFragment>().firstOrNull() }.childFragmentManager.fragments.single().reads().let { assertEquals(header, it.first()); assertTrue(it.containsAll(cards)) }
    }

    @Test
    fun optionsMenuOpensSettings() {
        // The settings row must start the account settings screen.
        options(home()).findViewById<View>(R.id.llSettings).performClick()
        started(AccountSettingsActivity::class.java)
    }

    @Test
    fun logoutClearsTheSessionAndReturnsToStart() {
        options(home()).findViewById<View>(R.id.llLogout).performClick()
        started(StartActivity::class.java)
        // Logging out must also leave no candidate logged in.
        assertFalse(Candidates.isLogged())
    }

    @Test
    fun confirmEmailBannerResendsTheActivationMail() {
        val vm = home().hiltViewModel<JobSearchViewModel>()
        vm.sendConfirmEmail()
        await { vm.uiState.value.takeIf { it == JobSearchState.ConfirmEmailSent } }
        // The test server must now hold an account token for the candidate's email, proving the
        // mail request reached it.
        assertNotNull(TestServer.server.accountToken(TestServer.EMAIL))
    }
}

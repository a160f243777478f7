/*
 * Robolectric tests that open several screens built on shared layouts and check, per screen, which
 * of each layout's views are shown, where they sit and what a tap on them starts. Most tests sign
 * in first, then launch a screen whose data comes from the local test server. Each await block
 * yields null (through takeIf or a missing view) until the screen has bound what the test needs.
 * Visibility checks go through shownOf, which turns ids into resource entry names so a failure
 * lists readable names. Position checks go through bounds in screen coordinates, and taps go
 * through tapOver.
 */
package mx.com.caldalor.main

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.account.controller.ChangeEmailActivity
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.favoritesjobs.controller.FavoritesJobsActivity
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.job.controller.JobDetailActivity
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.launchRecording
import mx.com.caldalor.messages.DetailActivityAppointment
import mx.com.caldalor.messages.MessageData
import mx.com.caldalor.notifications.detailappointment.MessageDetailAppointmentActivity
import mx.com.caldalor.notifications.detailmatch.MessageDetailMatchActivity
import mx.com.caldalor.notifications.ui.NotificationDetail
import mx.com.caldalor.notifications.ui.MessageDetailPostApplyActivity as OlderPostApplyActivity
import mx.com.caldalor.resumevisits.ResumeVisitViewModel
import mx.com.caldalor.resumevisits.ResumeVisits
import mx.com.caldalor.resumevisits.controller.ResumeVisitsActivity
import mx.com.caldalor.search.ResultDetailActivity
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Layouts that several screens inflate: each screen shows the views its own code fills and wires, and no other screen's. */
@RunWith(RobolectricTestRunner::class)
class SharedLayoutsTest {

    /**
     * Keeps the ids whose views are shown (the view and every ancestor visible), in the given
     * order, as entry names such as "btnApply"; each id is expected to resolve to a view in this
     * hierarchy.
     */
    private fun View.shownOf(ids: List<Int>) = ids.filter { findViewById<View>(it).isShown }.map { resources.getResourceEntryName(it) }

    /** A finger tapping the middle of what [view] covers on [screen], wherever the touch lands. */
    private fun tapOver(screen: Activity, view: View) {
        // Centre of the view in window coordinates, e.g. a 200x60 view at (40, 900) gives (140,
        // 930).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Sent to the decor view rather than to the view itself, so normal hit-testing picks
        // whichever view is on top at that point.
        screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Same point, 50 ms after the down event, so the pair reads as a tap and not a long press.
        screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // A click is posted to the main looper after the up event; idling runs it before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachJobDetailShowsOnlyItsOwnViews() {
        signIn()
        // Views of the newer ad detail, of the older job detail and of the search result detail;
        // each screen must show none of the other two groups.
        val newer = listOf(R.id.tvJobDescription, R.id.detail_job_title, R.id.reportVacancyButton, R.id.job_detail_bottom_apply,
            R.id.job_ads_card_premium_tag, R.id.textVerified)
        val older = listOf(R.id.btJobApply, R.id.jobDetailBottomApply, R.id.txtJobSuggestions, R.id.componentStarOne, R.id.clickAreaReport)
        val search = listOf(R.id.btnApply, R.id.btnApply2, R.id.tvJobType)

        // The newer detail takes its ad as a JobAdExtraInfo under "data", while the two older
        // screens below take plain "id" and "origin" strings.
        val ad = launch(JobAdDetailActivity::class.java, Intent().putExtra("data", JobAdExtraInfo(jobAdId = "20240005", origin = "search"))).window.decorView
        // The report button shows only once the ad is bound, so its being shown marks the screen
        // as filled.
        val reportAd = await { ad.findViewById<View>(R.id.reportVacancyButton).takeIf { it.isShown } }
        // Only four of the six newer ids are required; the premium tag and the verified label are
        // not asserted either way.
        assertTrue(ad.shownOf(newer).containsAll(listOf("tvJobDescription", "detail_job_title", "reportVacancyButton", "job_detail_bottom_apply")))
        assertEquals(emptyList<String>(), ad.shownOf(older + search))
        // "Vacantes similares" follows "Reportar vacante" with no blank band of views this screen leaves empty.
        shadowOf(Looper.getMainLooper()).idle()
        val similars = ad.findViewById<TextView>(R.id.expired_title)
        // Text and position are compared as one pair, so a failure shows both; the heading's top
        // must equal the report button's bottom exactly, with no gap.
        assertEquals("Vacantes similares" to bounds(reportAd).bottom, similars.text.toString() to bounds(similars).top)
        // Its similar ads come in before the next screen opens: an answer after the test would lay out this closed screen.
        await { ad.findViewById<RecyclerView>(R.id.recycler_expired_similar).adapter }

        val old = launch(JobDetailActivity::class.java, Intent().putExtra("id", "20240011").putExtra("origin", "search")).window.decorView
        // Its report entry, which its code shows and wires once the ad is bound, reads what it does.
        val report = await { old.findViewById<TextView>(R.id.clickAreaReport).takeIf { it.isShown } }
        assertEquals("Reportar vacante", report.text.toString())
        assertTrue(old.findViewById<View>(R.id.btJobApply).isShown)
        // With the older detail shown, nothing from the newer detail or from search results may be
        // visible.
        assertEquals(emptyList<String>(), old.shownOf(newer + search))

        val result = launch(ResultDetailActivity::class.java, Intent().putExtra("id", "20240010").putExtra("origin", "search")).window.decorView
        await { result.findViewById<View>(R.id.btnApply).takeIf { it.isShown } }
        // All three search ids must be shown; since shownOf keeps input order, the two lists match
        // only when every id is shown.
        assertEquals(search.map { result.resources.getResourceEntryName(it) }, result.shownOf(search))
        assertEquals(emptyList<String>(), result.shownOf(newer + older))
        // The job type view must have been filled, not merely left visible.
        assertTrue(result.findViewById<TextView>(R.id.tvJobType).text.isNotEmpty())
    }

    @Test
    fun eachAppointmentDetailShowsOneCalendarButtonThatWorks() {
        // The newer appointment screen reads a Notification whose body carries the date as
        // dd-MM-yyyy and the time with "a.m.".
        val newer = launch(MessageDetailAppointmentActivity::class.java, Intent().putExtra("detail", Notification(title = "Entrevista", format = "html",
            html = "<p>Entrevista el lunes</p>", body = """{"fecha":"20-01-2025","hora":"10:30 a.m.","empresa":"Soluciones Digitales del Bajío"}""")))
        val button = newer.findViewById<TextView>(R.id.btnCalendar)
        assertEquals(newer.getString(R.string.add_to_calendar), button.text.toString())
        // The button's bottom edge must lie inside the window, so the tap below lands on it and
        // not off screen.
        assertTrue(IntArray(2).also { button.getLocationInWindow(it) }[1] + button.height <= newer.window.decorView.height)
        tapOver(newer, button)
        // The calendar insert intent is titled with the body's "empresa" value.
        assertEquals("Soluciones Digitales del Bajío", started { it.action == Intent.ACTION_INSERT }.getStringExtra(CalendarContract.Events.TITLE))

        // The older screen takes a MessageData whose body uses other date and time formats and
        // extra fields.
        val older = launch(DetailActivityAppointment::class.java, Intent().putExtra("detail", MessageData().apply {
            title = "Entrevista"; html = "<p>Entrevista el lunes</p>"
            body = """{"fecha":"20/01/2025","hora":"10:30 am","empresa":"Soluciones","oferta":"Contador","direccion":"Centro"}"""
        }))
        // The same one button, where the newer screen shows it, runs the older screen's own listener: no app takes the event here.
        tapOver(older, older.findViewById(R.id.btnCalendar))
        // With no app resolving the insert, the older screen's listener reports it in an alert
        // whose message is checked here.
        assertEquals(older.getString(R.string.no_aplicaciones), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // Of the three calendar button ids, only buttonCitaCalendario may be both clickable and
        // shown on the older screen.
        assertEquals(listOf(R.id.buttonCitaCalendario), listOf(R.id.button_cita_calendario, R.id.buttonCitaCalendario, R.id.btnCalendar).filter { older.findViewById<View>(it).isClickable && older.findViewById<View>(it).isShown })
    }

    @Test
    fun messageDetailListsTakeTheScreenUnderTheirHeading() {
        signIn()
        // One job with a salary range and expiry date, placed alone in the match body's "jobs"
        // array.
        val job = """{"id":20240011,"title":"Contador general","companyname":"Manufacturas Precisas","location":"Jalisco","logo":"","showsalary":true,"salaryMin":15000,"salaryMax":20000,"date_expires":"lunes 31 de agosto de 2026"}"""
        val match = launch(MessageDetailMatchActivity::class.java, Intent().putExtra("detail", Notification(title = "Vacantes", type = "match_v001", body = """{"jobs":[$job]}""")))
        val heading = match.findViewById<TextView>(R.id.textViewMensajeBienvenida)
        val list = match.findViewById<RecyclerView>(R.id.recycleViewMatchJobs)
        // Waits until the list has laid out its first row, so its bounds are final.
        await { list.getChildAt(0) }
        assertEquals(heading.bottom, list.top) // its list under its heading, with no other list's blank half in between
        // The other list's container takes no height at all on this screen.
        assertEquals(0, match.findViewById<View>(R.id.linearLayoutAbesJobs).height)

        val postApply = launch(OlderPostApplyActivity::class.java, Intent().putExtra("detail", NotificationDetail(title = "Postulación enviada",
            jsonData = """{"jobs":[{"id":20240011,"title":"Contador general","companyname":"Manufacturas Precisas","datepublish":"01-08-2026"}]}""")))
        // The older post-apply screen reads its jobs from jsonData; its first row is awaited
        // before its buttons are measured.
        val row = await { postApply.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) }
        // The layout's other list container collapses to zero height here.
        assertEquals(0, postApply.findViewById<View>(R.id.postApplyMessageDetailList).height)
        // Finds the one view in the row whose text contains the string, ignoring case; single()
        // fails on zero or several matches.
        fun button(text: Int) = ArrayList<View>().also { row.findViewsWithText(it, postApply.getString(text), View.FIND_VIEWS_WITH_TEXT) }.single()
        // "Compartir vacante" has a line of its own under the star and Postularme, not the scraps of width they leave.
        assertTrue(bounds(button(R.string.job_ad_share)).top >= bounds(button(R.string.apply)).bottom)
    }

    @Test
    fun visitsAndFavoritesListTheirRowsWithoutTheEmptyState() {
        signIn()
        val visits = launch(ResumeVisitsActivity::class.java)
        val list = visits.findViewById<RecyclerView>(R.id.resumeVisits_recycler)
        // Waits until the adapter holds at least one visit.
        await { list.adapter?.itemCount?.takeIf { it > 0 } }
        assertTrue(!visits.findViewById<View>(R.id.resumeVisits_nofound).isShown)
        // Taller than half the window, so the list fills the screen instead of sharing it with the
        // empty state.
        assertTrue("the list takes the screen", list.height > visits.window.decorView.height / 2)

        // Stars a job straight on the test server with the seeded user's token, so the favorites
        // screen has a row to list.
        val add = URL("http://127.0.0.1:${TestServer.server.port()}/mys/v3/accounts/${TestServer.USER_ID}/favorites_jobs/").openConnection() as HttpURLConnection
        add.requestMethod = "POST"
        add.setRequestProperty("token", TestServer.TOKEN)
        add.doOutput = true
        add.outputStream.use { it.write("""{"jobid":"20240011"}""".toByteArray()) }
        // Accepts 200 or 201 for a new star, or 409 when the job was already starred.
        assertTrue(add.responseCode in listOf(200, 201, 409)) // 409: another test starred it before
        val favorites = launch(FavoritesJobsActivity::class.java)
        await { favorites.findViewById<RecyclerView>(R.id.favoritesJobsRecyclerView).adapter?.itemCount?.takeIf { it > 0 } }
        assertTrue(!favorites.findViewById<View>(R.id.favoritesJobsNofound).isShown)
    }

    @Test
    fun visitsStayListedWhenNoMoreFollowThem() {
        signIn()
        // launchRecording hands back the screen and a list that collects every state the visits
        // view model emits.
        val (visits, states) = launchRecording(ResumeVisitsActivity::class.java) { it.hiltViewModel<ResumeVisitViewModel>().uiState }
        val list = visits.findViewById<RecyclerView>(R.id.resumeVisits_recycler)
        // At least two rows, so "Ver más" has a last visit to page from; the count is kept to
        // compare after the error.
        val rows = await { list.adapter?.itemCount?.takeIf { it > 1 } }
        // "Ver más" past the oldest visit: the server has none older and answers with its error.
        visits.onViewMoreClick()
        // Waits until the server's error has reached the view model.
        await { states.filterIsInstance<ResumeVisits.Error>().firstOrNull() }
        // Lets the screen handle the error state before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The error leaves the rows already shown in place, neither cleared nor duplicated.
        assertEquals(rows, list.adapter!!.itemCount)
        assertTrue(list.isShown && !visits.findViewById<View>(R.id.resumeVisits_nofound).isShown)
    }

    @Test
    fun mailBannerKeepsChangeMailWholeWhileCountingAndTheMailFormSavesUnderItsFields() {
        signIn()
        // The unconfirmed flag is set before home opens, so home shows the reminder banner awaited
        // below.
        Utils.setPreference("isEmailConfirmed", 0)
        val home = launch(MainActivity::class.java)
        val banner = await { home.findViewById<View>(R.id.email_reminder)?.takeIf { it.isShown } }
        val resend = banner.findViewById<TextView>(R.id.btn_forward_email)
        resend.performClick()
        // After a resend, the button counts down under the "Reenviar correo en" prefix.
        await { resend.text.toString().takeIf { it.startsWith("Reenviar correo en") } }
        val change = banner.findViewById<TextView>(R.id.tv_change_email)
        // The change-mail label keeps its whole text while the countdown runs beside it.
        assertEquals(home.getString(R.string.lv_configuracion_correo), change.text.toString())
        // It may take the room up to the banner's edge, and wraps there instead of running past it.
        assertEquals(bounds(banner).right - banner.paddingRight, bounds(change).right)

        val form = launch(ChangeEmailActivity::class.java)
        // zipWithNext checks new mail above its confirmation and the confirmation above save, each
        // ending at or before the next one's top.
        listOf(R.id.new_mail, R.id.edtxtNewCandidateConfirmationMail, R.id.btnsavemail).map { bounds(form.findViewById(it)) }
            .zipWithNext { above, below -> assertTrue(above.bottom <= below.top) }
    }

    /**
     * Screen rectangle of a view, e.g. a 1080x120 view at (0, 300) gives Rect(0, 300, 1080, 420).
     */
    private fun bounds(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
}

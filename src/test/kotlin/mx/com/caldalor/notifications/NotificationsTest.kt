/*
 * Robolectric tests of message handling, all on a signed-in session. They cover the inbox view
 * model (list, unread count, opening and deleting), the detail screens each message type opens,
 * the older inbox's sent times, the appointment screen's calendar button, a push message received
 * by the messaging service, and the local reminders the alarm manager fires. The inbox helper
 * stops the main screen so its fragment stops collecting, then records the inbox view model's
 * states, and tests resume the screen only when they need a detail screen started. Shown
 * notifications are read through the shadow notification manager on each access.
 */
package mx.com.caldalor.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import android.text.format.DateFormat
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import com.google.firebase.messaging.RemoteMessage
import androidx.lifecycle.ViewModelProvider
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.messages.MessagesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mx.com.caldalor.core.data.apply.ApplyRepositoryImp
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepositoryImpl
import mx.com.caldalor.core.database.candidate.LocalDataModule
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.core.model.savedsearch.SavedSearch
import mx.com.caldalor.core.network.okhttp.NetworkClient
import mx.com.caldalor.await
import mx.com.caldalor.helper.localNotification.LocalNotificationHelper
import mx.com.caldalor.helper.notifications.FcmTopic
import mx.com.caldalor.helper.notifications.OCCFirebaseMessagingService
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.notifications.detailappointment.MessageDetailAppointmentActivity
import mx.com.caldalor.notifications.detailhtml.DetailHtmlState
import mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlActivity
import mx.com.caldalor.notifications.detailhtml.MessageDetailHtmlViewModel
import mx.com.caldalor.notifications.detailmatch.MessageDetailMatchActivity
import mx.com.caldalor.notifications.detailpostapply.MessageDetailPostApplyActivity
import mx.com.caldalor.notifications.notificationlist.NotificationsFragment
import mx.com.caldalor.notifications.notificationlist.NotificationsState
import mx.com.caldalor.notifications.notificationlist.NotificationsViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.launchRecording
import mx.com.caldalor.record
import mx.com.caldalor.signIn
import mx.com.caldalor.wizard.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @Before
    fun signedIn() = signIn()

    /**
     * Read fresh on every access, so it reflects the notifications posted up to that point.
     */
    private val notifications get() = shadowOf(App.appContext.getSystemService(NotificationManager::class.java)).allNotifications

    /** The main screen stopped on its inbox (the inbox's own collectors stop: they reset each state), and the inbox's view model with its states. */
    private fun inbox(): Triple<ActivityController<MainActivity>, NotificationsViewModel, List<NotificationsState>> {
        // setup() runs the main screen through create, start and resume, so its inbox fragment
        // exists.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(App.appContext, MainActivity::class.java)).setup()
        val inbox = await { main.get().supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().firstOrNull() }
        // Stopped before recording, so the fragment does not consume the states the test reads.
        main.pause().stop()
        // Scoped to the inbox fragment, so this is the fragment's own view model instance.
        val model = ViewModelProvider(inbox)[NotificationsViewModel::class.java]
        return Triple(main, model, record(model.uiState))
    }

    @Test
    fun inboxListsCountsOpensAndDeletesMessages() {
        val (main, model, states) = inbox()
        // The first Success state holds the listed messages, which both titles must be among.
        model.getNotifications("", 20)
        val messages = await { states.filterIsInstance<NotificationsState.Success>().firstOrNull() }.notifications!!
        assertTrue(messages.map { it.title }.containsAll(listOf("Bienvenida", "Tu CV fue consultado")))
        model.getUnreadMessagesCount()
        // The unread count must equal the number of listed messages marked new.
        assertEquals(messages.count { it.isNew }, await { states.filterIsInstance<NotificationsState.Count>().firstOrNull() }.numberOfNotifications)

        main.start().resume() // the inbox opens the message it is handed
        model.getMessageDetail(messages.first { it.title == "Bienvenida" }, "1.0")
        // The inbox opens a message detail for a result, so the intent is taken from the shadow's
        // queue of those.
        val detailIntent = await { shadowOf(main.get()).nextStartedActivityForResult }.intent
        // Stopped again so later list states are recorded without the fragment acting on them.
        main.pause().stop()
        assertEquals(MessageDetailHtmlActivity::class.java.name, detailIntent.component!!.className)
        val (detail, deleted) = launchRecording(MessageDetailHtmlActivity::class.java, detailIntent) { it.hiltViewModel<MessageDetailHtmlViewModel>().uiState }
        // Deletes through the detail screen's own view model, as its delete action would.
        detail.hiltViewModel<MessageDetailHtmlViewModel>().deleteMessages(messages.filter { it.title == "Bienvenida" })
        await { deleted.filterIsInstance<DetailHtmlState.Delete>().firstOrNull() }

        // Only states recorded after this point count, so the first Success is not mistaken for
        // the reloaded list.
        val before = states.size
        model.getNotifications("", 20)
        val left = await { states.drop(before).filterIsInstance<NotificationsState.Success>().firstOrNull() }.notifications!!
        // List minus removes the first "Bienvenida", so the reload must keep every other title in
        // its order.
        assertEquals(messages.map { it.title } - "Bienvenida", left.map { it.title })
    }

    @Test
    fun applicationAndAlertMessagesOpenOnTheirJobs() {
        val local = LocalDataModule.provideLocalData(App.appContext)
        runBlocking { // an application and a job alert, as the apply sheet and the alert form send them
            // first() waits for each flow's first emission, so the apply and the alert reach the
            // server before the inbox is read.
            ApplyRepositoryImp(NetworkClient.instance(), local, Dispatchers.IO).jobAdApply(ApplyData(jobid = 20240012), "search").first()
            SavedSearchRepositoryImpl(local, NetworkClient.instance(), Dispatchers.IO).addAlertSearch(SavedSearch(keyword = "Contador").toUpdater()).first()
        }
        val (main, model, states) = inbox()
        model.getNotifications("", 20)
        val messages = await { states.filterIsInstance<NotificationsState.Success>().firstOrNull() }.notifications!!
        // Resumed so the inbox starts the detail screen for each message it is handed.
        main.start().resume()
        // The newest of each: it lists ads like the one applied to (each with its place), or the ads the alert finds.
        val details = listOf(
            Triple(messages.first { it.type.contains("PostApply") }, MessageDetailPostApplyActivity::class.java, listOf("Auxiliar contable", "Toluca, Estado de México")),
            Triple(messages.first { it.type == "match_v001" }, MessageDetailMatchActivity::class.java, listOf("Contador general")),
        ).map { (message, screen, shown) ->
            model.getMessageDetail(message, "1.0")
            // Each call takes the next queued start, so each message's detail intent is read in
            // turn.
            val intent = await { shadowOf(main.get()).nextStartedActivityForResult }.intent
            assertEquals(screen.name, intent.component!!.className)
            val detail = launch(screen, intent)
            // Waits until the screen shows every expected text, i.e. its list has been bound.
            await { screenTexts(detail).takeIf { it.containsAll(shown) } }
            detail
        }
        // The alert's ads read the day each one expires.
        val expires = details.last().findViewById<TextView>(R.id.jobAdsCard_txtDate).text.toString()
        // The whole text must read "Vence el", two digits, a word and two digits, e.g. "Vence el
        // 31 ago 26"; the text is the failure message.
        assertTrue(expires, expires.matches(Regex("Vence el \\d{2} \\S+ \\d{2}")))
    }

    /** The older inbox reads each message's time as it was sent: "Tu CV fue consultado" came yesterday at 17:31. */
    @Test
    fun olderInboxShowsTheTimeEachMessageWasSent() {
        // The older inbox needs the older login as well, so the seeded account registers through
        // it first.
        assertEquals("", CandidatesModel.registerCandidate(TestServer.EMAIL, TestServer.PASSWORD, "", "", App.appContext))
        val list = launch(MessagesActivity::class.java).findViewById<ListView>(R.id.list)
        // Builds each row from the adapter without recycling and keeps the one titled "Tu CV fue
        // consultado", or null until it is listed.
        val row = await { list.adapter?.let { a -> (0 until a.count).map { a.getView(it, null, list) } }
            ?.firstOrNull { it.findViewById<TextView>(R.id.textViewNotificacionTitulo)?.text == "Tu CV fue consultado" } }
        // Yesterday at 17:31 in the device's zone, the time the test server sends for that
        // message.
        val sent = Date.from(LocalDate.now().minusDays(1).atTime(17, 31).atZone(ZoneId.systemDefault()).toInstant())
        val app = App.appContext
        // Date and time in the device's own formats, joined by one space.
        assertEquals(DateFormat.getDateFormat(app).format(sent) + " " + DateFormat.getTimeFormat(app).format(sent),
            row.findViewById<TextView>(R.id.textViewNotificacionFecha).text.toString())
    }

    @Test
    fun appointmentDetailShowsTheMessageTheInboxHandsIt() {
        val message = Notification(title = "Entrevista", type = "ContactarCandidatoCita", format = "html", html = "<p>Entrevista el lunes</p>",
            body = """{"fecha":"20-01-2025","hora":"10:30 a.m.","empresa":"Soluciones Digitales del Bajío"}""")
        val screen = launch(MessageDetailAppointmentActivity::class.java, Intent(App.appContext, MessageDetailAppointmentActivity::class.java).putExtra("detail", message))
        // The WebView must have been handed the message's HTML unchanged.
        assertEquals(message.html, shadowOf(screen.findViewById<WebView>(R.id.wv_cita)).lastLoadDataWithBaseURL.data)
        // "Add to calendar": an event at the message's date and time, titled with the company.
        screen.findViewById<View>(R.id.btnCalendar).performClick()
        val event = started { it.action == Intent.ACTION_INSERT }
        // Parsed in the default zone, so the event begins at 10:30 on 20 January 2025, the body's
        // "10:30 a.m.".
        assertEquals(java.text.SimpleDateFormat("dd-MM-yyyy HH:mm").parse("20-01-2025 10:30")!!.time, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals("Soluciones Digitales del Bajío", event.getStringExtra(CalendarContract.Events.TITLE))
    }

    /** On a device with a calendar app, "add to calendar" opens it on the event: no error box. */
    @Test
    fun appointmentCalendarButtonOpensTheInstalledCalendar() {
        // Registers an activity for the calendar insert intent, so the screen finds an app to
        // open.
        shadowOf(App.appContext.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.calendar.example"; name = "EditEventActivity" } })
        val message = Notification(title = "Entrevista", type = "ContactarCandidatoCita", format = "html", html = "<p>Entrevista el lunes</p>",
            body = """{"fecha":"20-01-2025","hora":"10:30 a.m.","empresa":"Soluciones Digitales del Bajío"}""")
        val screen = launch(MessageDetailAppointmentActivity::class.java, Intent().putExtra("detail", message))
        screen.findViewById<View>(R.id.btnCalendar).performClick()
        // Null when no dialog was shown or it has no message.
        assertNull(ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message })
        assertEquals("Soluciones Digitales del Bajío", started { it.action == Intent.ACTION_INSERT }.getStringExtra(CalendarContract.Events.TITLE))
    }

    @Test
    fun pushOfAnAdIsShownAndOpensTheApp() {
        // Created and set up by Robolectric, so the service runs its messaging handling without a
        // device.
        val service = Robolectric.setupService(OCCFirebaseMessagingService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").addData("title", "Nueva vacante").addData("body", "Desarrollador Android")
                .addData(FcmTopic.TYPE_CONTENT, FcmTopic.DETAIL).addData("jobId", "20240001").build()
        )
        // The push must post exactly one notification.
        val shown = notifications.single()
        // "android.title" is the notification's title extra.
        assertEquals("Nueva vacante", shown.extras.getString("android.title"))
        // Tapping the notification opens the main screen with the ad's jobId, rather than opening
        // the ad directly.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("20240001", opens.getStringExtra("jobId"))
    }

    @Test
    fun eachArmedReminderPostsItsNotificationWhenItsAlarmGoesOff() {
        val context = App.appContext
        // Arms the four reminders in turn; each schedules one alarm.
        LocalNotificationHelper().apply {
            setLocalPush(context)
            setLocalPushLoginOrCreate(context)
            setLocalPushIsCvComplete(context)
            setLocalPushLastJob(context, "20240001", "Desarrollador Android", "Ciudad de México")
        }
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(4, alarms.size)
        // Each reminder takes the one slot (id 100) that the reminders share.
        val opened = alarms.map { alarm ->
            val intent = shadowOf(alarm.operation).savedIntent
            (Class.forName(intent.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(context, intent)
            // Sharing one id, each post replaces the last one, so exactly one notification is
            // shown after each alarm.
            shadowOf(notifications.single().contentIntent).savedIntent
        }
        // Exactly one reminder opens the ad detail, carrying the last job's id under
        // "localLastJob".
        val lastJob = opened.single { it.component!!.className == JobAdDetailActivity::class.java.name }
        assertEquals("20240001", lastJob.getStringExtra("localLastJob"))
    }
}

/*
 * Robolectric tests that drive several of the app's screens and view models against the local test
 * server: the QR reader, the extended-info form, survey state and feedback, the unread chat count,
 * company ratings and reviews, the blog list and the PDF writer. Each test launches an activity
 * through TestSession's launch and then polls with await or awaitAsking until a view or a
 * view-model state reaches the value it checks. Every test starts signed out, so the tests that
 * need an account call signIn first. One test points the server address property at a throwaway
 * HTTP server and restores it in a finally block.
 */
package mx.com.caldalor.main

import android.content.Intent
import android.util.SparseArray
import android.view.SurfaceView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import mx.com.caldalor.MainActivity
import mx.com.caldalor.QrCodeReaderActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.awaitAsking
import mx.com.caldalor.blog.ui.BlogActivity
import mx.com.caldalor.chat.ChatViewModel
import mx.com.caldalor.chat.ChatsState
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.helper.pdf.PDFWriter
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.manpower.ExtendedInfoActivity
import mx.com.caldalor.manpower.ExtendedInfoState
import mx.com.caldalor.manpower.ExtendedInfoViewModel
import mx.com.caldalor.profiles.CompanyProfile
import mx.com.caldalor.profiles.CompanyRating
import mx.com.caldalor.profiles.activity.ProfileCompanyActivity
import mx.com.caldalor.profiles.activity.ProfileCompanyReviewsActivity
import mx.com.caldalor.record
import mx.com.caldalor.signIn
import mx.com.caldalor.survey.SMFeedbackState
import mx.com.caldalor.survey.SMFeedbackViewModel
import mx.com.caldalor.survey.SurveyUiState
import mx.com.caldalor.survey.SurveyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Section 13: the other areas of the program. */
@RunWith(RobolectricTestRunner::class)
class OtherAreasTest {

    /**
     * Runs before every test, so no test inherits the account of the one before it.
     */
    @Before
    fun signedOut() = signOut()

    /** A scanned frame handed to the reader's own processor, as the camera's detector hands it. */
    private fun scan(reader: QrCodeReaderActivity, code: String) {
        // The shadow of this preview holds the fake surface holder where the activity registered
        // its surface callbacks.
        val preview = reader.findViewById<SurfaceView>(R.id.cameraPrev)
        // Robolectric never creates a real surface, so surfaceCreated is fired by hand to run the
        // reader's surface setup before its detector is read.
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }
        // The reader's private detector field is read by reflection.
        val detector = QrCodeReaderActivity::class.java.getDeclaredField("detector").apply { isAccessible = true }.get(reader)
        // The processor field is found by its type rather than its name: the first declared field
        // of Detector whose type is a Detector.Processor. If there is none, first throws and the
        // test fails.
        val field = Detector::class.java.declaredFields.first { Detector.Processor::class.java.isAssignableFrom(it.type) }
        @Suppress("UNCHECKED_CAST")
        val processor = field.apply { isAccessible = true }.get(detector) as Detector.Processor<Barcode>
        // A one-entry SparseArray holding a Barcode whose displayValue is the code is handed over
        // as a Detections, with no frame metadata and the detector marked operational, so the
        // reader handles it as it would a camera read.
        processor.receiveDetections(Detector.Detections(SparseArray<Barcode>().apply { put(0, Barcode().apply { displayValue = code }) }, null, true))
    }

    /**
     * A numeric code opens the job detail with that code as its ad id. A URL instead makes the
     * reader show the invalid-code alert.
     */
    @Test
    fun qrCodeOfAJobOpensItAndOtherCodesAreRefused() {
        scan(launch(QrCodeReaderActivity::class.java), "100123")
        assertEquals("100123", started(JobAdDetailActivity::class.java).getParcelableExtra<JobAdExtraInfo>("data")!!.jobAdId)
        // The second reader is kept so that its string resources give the expected alert message.
        val reader = launch(QrCodeReaderActivity::class.java)
        scan(reader, "https://example.org")
        // Polls until the latest dialog is a platform AlertDialog that is showing, so an older
        // dialog that is already closed is not taken.
        val alert = await { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(reader.getString(R.string.qr_invalid_code), shadowOf(alert).message.toString())
    }

    /**
     * Signed in, the form loads countries and then the states of the first country. Sending it
     * finishes the screen with RESULT_OK.
     */
    @Test
    fun manpowerExtendedInfoLoadsCatalogsAndIsSent() {
        signIn()
        val screen = launch(ExtendedInfoActivity::class.java)
        val vm = screen.hiltViewModel<ExtendedInfoViewModel>()
        // The recorded states are searched by type below, so a success is still found after
        // uiState has moved on to a later state.
        val seen = record(vm.uiState)
        // awaitAsking takes the request to make and the check to wait on. Here the check is the
        // first SuccessGetCountries, and its first country feeds the states request on the next
        // line.
        val country = awaitAsking({ vm.getCountries() }) { seen.filterIsInstance<ExtendedInfoState.SuccessGetCountries>().firstOrNull() }.countries!!.first()
        assertTrue(awaitAsking({ vm.getStates(country.id, "birth") }) { seen.filterIsInstance<ExtendedInfoState.SuccessGetStates>().firstOrNull() }.states!!.isNotEmpty())
        // The body holds only a birth country and a disability flag. A successful send shows up as
        // the screen finishing, not as a state.
        vm.sendExtendedInfo("""{"birthcountry":"1","disability":"0"}""")
        await { screen.isFinishing.takeIf { it } }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun surveyBannerOpensOnlyOpenSurveys() {
        val vm = launch(MainActivity::class.java).hiltViewModel<SurveyViewModel>()
        vm.validateSurveyState("APPFEEDBACK1")
        // uiState keeps only its current value, so each call has its own wait before the next call
        // replaces the state.
        await { vm.uiState.value.takeIf { it == SurveyUiState.Open("APPFEEDBACK1") } }
        vm.validateSurveyState("CLOSED2022")
        await { vm.uiState.value.takeIf { it == SurveyUiState.Disabled } }
    }

    @Test
    fun surveyFeedbackGetsRespondentThenResponse() {
        val vm = launch(MainActivity::class.java).hiltViewModel<SMFeedbackViewModel>()
        vm.loadInBackground("https://www.surveymonkey.com/r/APPFEEDBACK1?sm_sdk=1")
        // load must wait for this SuccessToken, because it needs the token's API key and
        // respondent token.
        val token = await { vm.state.value as? SMFeedbackState.SuccessToken }.json
        vm.load(token.getString("mashery_api_key"), token.getString("respondent_token"))
        assertEquals("APPFEEDBACK1", await { vm.state.value as? SMFeedbackState.Success }.json.getString("survey_id"))
    }

    @Test
    fun chatsCountUnreadConversations() {
        signIn()
        val vm = launch(MainActivity::class.java).hiltViewModel<ChatViewModel>()
        // The answer arrives as a ChatsState.Count on uiState, which the next await polls for.
        vm.getUnreadChatsCount()
        // The seeded conversations hold one recruiter message each that no test reads.
        assertEquals(2, await { vm.uiState.value as? ChatsState.Count }.numberOfChats)
    }

    @Test
    fun companyProfileShowsItsRatings() {
        // ifEmpty turns the blank layout text into null, so await keeps polling until the screen
        // has written the rating.
        val screen = launch(ProfileCompanyActivity::class.java, Intent().putExtra("profile", CompanyProfile(id = 871, name = "Soluciones", rating = CompanyRating(4.2, 12, 5))))
        // The mean that the server gives of the company's four seeded reviews, not the card's rating.
        assertEquals("4.0", await { screen.findViewById<TextView>(R.id.overallRating).text?.toString()?.ifEmpty { null } })
    }

    /** A company whose ratings come back empty (204, no body): its reviews are still asked for and the progress closes. */
    @Test
    fun companyReviewsAreAskedForWhenTheRatingsComeBackEmpty() {
        // Read only for its side effect, so the shared server exists before the address property
        // is swapped out below.
        TestServer.server
        // The HttpServer handler appends from its own thread while the test thread reads, so a
        // copy-on-write list is used.
        val asked = CopyOnWriteArrayList<String>()
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every path is recorded and answered with 204, where a length of -1 means no body is
            // sent.
            createContext("/") { asked += it.requestURI.path; it.sendResponseHeaders(204, -1); it.close() }
            start()
        }
        // The current address is kept so that finally can put it back for the tests that follow.
        val address = System.getProperty("mx.com.caldalor.server")
        // Only host and port are given, using the port the system picked.
        System.setProperty("mx.com.caldalor.server", "127.0.0.1:${empty.address.port}")
        try {
            launch(ProfileCompanyReviewsActivity::class.java, Intent().putExtra("profile", CompanyProfile(id = 871, name = "Soluciones")))
            // The newest dialog right after launch is taken to be the screen's progress dialog.
            val progress = ShadowDialog.getLatestDialog()
            // A request path ending in /reviews shows that the reviews were asked for even though
            // the ratings came back empty.
            await { asked.firstOrNull { it.endsWith("/reviews") } }
            await { progress.takeIf { !it.isShowing } }
        } finally {
            System.setProperty("mx.com.caldalor.server", address)
            // A delay of 0 stops the server without waiting for open exchanges.
            empty.stop(0)
        }
    }

    /**
     * Passes once the list's adapter reports at least one item. A null or empty adapter keeps
     * await polling.
     */
    @Test
    fun blogListsThePosts() {
        val screen = launch(BlogActivity::class.java)
        await { screen.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount?.takeIf { it > 0 } }
    }

    /** The hand-built PDF: each cross-reference entry points at its object. */
    @Test
    fun pdfCrossReferencePointsAtEachObject() {
        // Two pages are written: text on the first and a line on the second, after newPage. The
        // font is set before any text.
        val pdf = PDFWriter(612, 792).apply {
            setFont("Type1", "Helvetica", "WinAnsiEncoding")
            addText(40, 700, 12, "Ana Lopez")
            newPage()
            addLine(40, 600, 300, 600)
        }.asString()
        assertTrue(pdf.startsWith("%PDF-"))
        // Everything from the xref marker on. If the marker is absent, indexOf returns -1,
        // substring throws and the test fails.
        val xref = pdf.substring(pdf.indexOf("\nxref\n"))
        // Only in-use entries match: ten digits of byte offset, a generation of 00000 and n. Free
        // entries, which end in f, are skipped. For example, "0000000009 00000 n" yields offset 9.
        val offsets = Regex("(\\d{10}) 00000 n").findAll(xref).map { it.groupValues[1].toInt() }.toList()
        assertTrue(offsets.size >= 4)
        // The entry at index i belongs to object i + 1, because object 0 is the free entry.
        // startsWith with an offset checks the text found at that byte.
        offsets.forEachIndexed { i, at -> assertTrue(pdf.startsWith("${i + 1} 0 obj", at)) }
    }
}

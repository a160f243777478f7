/*
 * Robolectric tests that drive the apply flow from a job ad's detail screen against the test
 * server, then check what the app shows afterwards. tapApply opens the detail activity and clicks
 * its apply button. It then finds the ApplyFlowActivity sheet among the host's fragments.
 * rateSkills takes the skills screen that the sheet started for a result, rates every skill and
 * hands that result back to the host, which lets the sheet send the application. Both helpers
 * share the host field, so rateSkills only works after a tapApply in the same test, and on the
 * latest one.
 */
package mx.com.caldalor.apply

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.await
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobapplying.adapter.SkillsRequirementsAdapter
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.jobapplying.controller.KillerQuestionsHandler
import mx.com.caldalor.jobapplying.controller.SkillsRequirementsActivity
import mx.com.caldalor.jobapplying.viewmodel.ApplyUIState
import mx.com.caldalor.myapplies.ApplyRecordsActivity
import mx.com.caldalor.myapplies.viewmodel.AppliesState
import mx.com.caldalor.myapplies.viewmodel.MyAppliesViewModel
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.core.database.candidate.AccountLocalData
import mx.com.caldalor.wizard.WizardActivity
import mx.com.caldalor.wizard.screenTexts
import mx.com.caldalor.wizard.tapText
import mx.com.caldalor.installProviders
import mx.com.caldalor.record
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Applying from a job ad's detail screen: its apply button opens the apply sheet. */
@RunWith(RobolectricTestRunner::class)
class ApplyTest {

    /**
     * Runs before every test, so each test starts from signIn() followed by installProviders().
     */
    @Before
    fun signedIn() {
        signIn()
        installProviders()
    }

    /**
     * Set by each tapApply and read by rateSkills and the tests; reading it before any tapApply
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var host: JobAdDetailActivity

    /**
     * With external set, the external button is clicked instead and its confirmation dialog is
     * accepted; the returned sheet is whatever fragment of that type the host holds first.
     */
    private fun tapApply(id: String, external: Boolean = false): ApplyFlowActivity {
        host = launch(
            JobAdDetailActivity::class.java,
            Intent(App.appContext, JobAdDetailActivity::class.java).putExtra("data", JobAdExtraInfo(jobAdId = id, origin = "search"))
        )
        val button = host.findViewById<View>(if (external) R.id.external_button else R.id.job_detail_bottom_apply)
        // generateSequence polls until the first null and count() forces every poll, so the
        // started-for-result queue is emptied here and rateSkills only searches intents started
        // after this tap.
        generateSequence { shadowOf(host).nextStartedActivityForResult }.count() // what earlier sheets started is not this one's
        // await polls until the lambda gives non-null; takeIf yields the button only once the view
        // model reports a login and a click listener is attached, so the click goes to a ready
        // button.
        await { button.takeIf { host.viewModel.isLogged && it.hasOnClickListeners() } }.performClick()
        if (external) ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Polled because the sheet is added to the fragment manager after the click, not within
        // it.
        return await { host.supportFragmentManager.fragments.filterIsInstance<ApplyFlowActivity>().firstOrNull() }
    }

    /** The skills screen that the sheet opens, each skill rated, its answer handed back. */
    private fun rateSkills(): Intent {
        // Each polled intent is taken off the queue; those without the "applydata" extra are
        // dropped until the skills request appears.
        val started = await { generateSequence { shadowOf(host).nextStartedActivityForResult }.firstOrNull { it.intent.hasExtra("applydata") } }
        val skills = launch(SkillsRequirementsActivity::class.java, started.intent)
        val adapter = skills.findViewById<RecyclerView>(R.id.jobly_similars_candidate_skills_rv).adapter as SkillsRequirementsAdapter
        // Each adapter position is given a rating of 3; applyAfterRatingTheRequiredSkills then
        // looks for "Rating":3 in the skills JSON of the result.
        repeat(adapter.itemCount) { adapter.onRangeSkillItemSelected(3, it) }
        skills.findViewById<View>(R.id.btnApply2).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(skills).resultCode)
        // Hands the skills screen's result to the host as the answer to its original request,
        // which is how the sheet continues to the application.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(skills).resultIntent)
        return shadowOf(skills).resultIntent
    }

    /**
     * view!! throws if the sheet's view has already been destroyed.
     */
    private fun ApplyFlowActivity.title() = view!!.findViewById<TextView>(R.id.applyResultTitle).text.toString()

    @Test
    fun applyAfterRatingTheRequiredSkills() {
        val sheet = tapApply("20240002")
        val answer = rateSkills().getParcelableExtra("applydata", ApplyData::class.java)!!
        assertTrue(answer.skills, answer.skills.contains("\"Rating\":3"))
        // await returns the title only once it equals the success text, so the assertion compares
        // the success text with the value that was awaited.
        assertEquals(host.getString(R.string.postulated_successfully), await { sheet.title().takeIf { t -> t == host.getString(R.string.postulated_successfully) } })
    }

    @Test
    fun myApplicationsListTheAdAppliedTo() {
        val sheet = tapApply("20240006")
        rateSkills()
        await { sheet.title().takeIf { t -> t == host.getString(R.string.postulated_successfully) } }
        val model = launch(ApplyRecordsActivity::class.java).hiltViewModel<MyAppliesViewModel>()
        // Recording starts before loadApplies so that the list state it emits is not missed.
        val states = record(model.appliesState)
        model.loadApplies()
        assertTrue(await { states.filterIsInstance<AppliesState.AppliesList>().firstOrNull() }.items.any { it.id == 20240006 })
    }

    @Test
    fun killerQuestionsAreAnsweredBeforeTheApplicationIsSent() {
        val sheet = tapApply("20240001")
        // Recorded before rateSkills, so every state of this application is captured.
        val states = record(sheet.viewModel.uiState)
        rateSkills()
        await { sheet.mApplyData?.killerQuestionsList?.takeIf { it.isNotEmpty() } }
        // The questions have arrived but no non-null state has been recorded yet: the application
        // is held until the questions are answered.
        assertTrue(states.filterNotNull().isEmpty())
        val answered = sheet.mApplyData!!.copy(killerQuestions = """[{"Id":900,"AnswerId":1}]""")
        // The answered copy is handed to the handler as if the compose questions were submitted,
        // and that must end in ApplySuccess.
        KillerQuestionsHandler(sheet, sheet.view!!.findViewById<ComposeView>(R.id.composeView)).invoke(answered)
        await { states.firstOrNull { it == ApplyUIState.ApplySuccess } }
    }

    @Test
    fun refusedApplicationsSayWhyAndAnExternalAdOpensTheCompanySite() {
        val sheet = tapApply("20240003")
        rateSkills()
        await { sheet.title().takeIf { t -> t == host.getString(R.string.postulated_successfully) } }
        // The sheet done, as the user sees it: its similar ads, whose result shares the sheet's one state with the answer below.
        await { sheet.view!!.findViewById<View>(R.id.llSimilars).takeIf { it.visibility == View.VISIBLE } }
        // Recorded only from here on, so the error found below comes from the second initApply and
        // not from the first application.
        val states = record(sheet.viewModel.uiState)
        sheet.initApply()
        // Applying again to the same ad must yield an ApplyError carrying the "MYS-12" code, and
        // its message must appear in the sheet.
        assertEquals("MYS-12", await { states.filterIsInstance<ApplyUIState.ApplyError>().firstOrNull() }.error)
        await { screenTexts(sheet.view!!).firstOrNull { it == "Ya estás postulado. No es necesario volver a postularse." } }

        val external = tapApply("20240007", external = true)
        rateSkills()
        // The external ad's success is an ACTION_VIEW intent started by the host together with the
        // external caption as the sheet title.
        await { shadowOf(host).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals(host.getString(R.string.external_caption_success_apply), external.title())

        // A fresh account without a CV: its application must stop at the CV prompt, and tapping
        // "Editar CV" must start the wizard with isFromApply set.
        signInWithoutACv()
        val incomplete = tapApply("20240003")
        rateSkills()
        tapText(await { incomplete.view!!.takeIf { screenTexts(it).contains("Termina tu CV para postularte") } }, "Editar CV")
        assertTrue(started(WizardActivity::class.java).getBooleanExtra("isFromApply", false))
    }

    /** Two applications, one that the recruiter has moved on to status 8 and one just sent, later moved to 4: each card reads its own status. */
    @Test
    fun applicationsReadTheirOwnStatus() {
        // Applications are created straight on the test server; 201 and 409 are both accepted, so
        // the test also passes against a server that still holds them.
        listOf(20240021, 20240022).forEach { job ->
            val applied = URL("http://127.0.0.1:${TestServer.server.port()}/mys/v2_0/job_application/?token=${TestServer.TOKEN}&jobid=$job")
                .openConnection() as HttpURLConnection
            applied.requestMethod = "POST"
            assertTrue(applied.responseCode in listOf(201, 409)) // 409: applied to before
        }
        TestServer.server.setApplicationStatus(TestServer.USER_ID, 20240021, 8)
        val screen = launch(ApplyRecordsActivity::class.java)
        val texts = await { screenTexts(screen).takeIf { it.containsAll(listOf("Ingeniero de calidad", "Enfermera general")) } }
        assertEquals("Mis postulaciones", texts.first()) // the screen's title names the applications
        // Screen texts run in order, with each card's status before its title. Example: [..,
        // "Seleccionado", "Ingeniero de calidad", "Postulado", "Enfermera general"] gives
        // "Postulado" for the second title. A missing title would make take(-1) throw, but the
        // texts are awaited to hold both titles.
        fun status(title: String, texts: List<String>) = texts.take(texts.indexOf(title)).last { it in listOf("Seleccionado", "Postulado", "Descartado") }
        assertEquals(listOf("Seleccionado", "Postulado"), listOf(status("Ingeniero de calidad", texts), status("Enfermera general", texts)))
        TestServer.server.setApplicationStatus(TestServer.USER_ID, 20240022, 4)
        // A new launch, so the list is loaded again after the status change.
        val again = launch(ApplyRecordsActivity::class.java)
        assertEquals("Descartado", status("Enfermera general", await { screenTexts(again).takeIf { "Enfermera general" in it } }))
    }

    /** The skills screen opened for an ad that requires no skills: it stays open on an empty list. */
    @Test
    fun skillsScreenOfAnAdWithoutRequiredSkillsShowsAnEmptyList() {
        val skills = launch(SkillsRequirementsActivity::class.java,
            Intent().putExtra("applydata", ApplyData(jobid = 20240088, jobAdTitle = "Asesor de tienda")).putExtra("origin", "search"))
        // No skills in the ApplyData means an adapter with zero items, and the screen must not
        // finish on that.
        assertEquals(0, skills.findViewById<RecyclerView>(R.id.jobly_similars_candidate_skills_rv).adapter!!.itemCount)
        assertFalse(skills.isFinishing)
    }

    /** A new account, whose CV is not written yet, signed in as the login flow leaves it. */
    private fun signInWithoutACv() {
        // nanoTime makes the e-mail unique, so repeated runs against the same server create a new
        // account each time.
        val email = "sin.cv.${System.nanoTime()}@correo.example"
        val created = URL("http://127.0.0.1:${TestServer.server.port()}/mys/v1_0/account/?name=Rosa+Paz&password=Rosa2024x&legal_ok=true&email=$email")
            .openConnection() as HttpURLConnection
        created.requestMethod = "POST"
        // The account creation answer wraps the session in "response"; its token and user id are
        // read from it below.
        val session = JsonParser.parseString(created.inputStream.reader().readText()).asJsonObject.getAsJsonObject("response")
        // Signing out first lets the inserted candidate row be the only local session, as the
        // login flow leaves it.
        TestSession.signOut()
        runBlocking {
            AccountLocalData(App.appContext).insertCandidate(session.getAsJsonObject("authentication_token")["token"].asString,
                session.getAsJsonObject("user_profile")["userid"].asString, "Rosa Paz", email)
        }
    }
}

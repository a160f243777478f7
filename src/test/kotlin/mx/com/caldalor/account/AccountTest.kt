/*
 * Drives the account screens through Robolectric against the local test server. Each test starts
 * signed out, signs in where it needs a session, launches a screen with TestSession.launch and
 * fills its fields. It then clicks and waits for one of three results: what the app shows, the
 * state the screen's view model reaches, or the activity it starts. The server's data outlives
 * each test, and the other tests sign in with TestServer.EMAIL and TestServer.PASSWORD, so a test
 * that changes that account's e-mail or password changes it back before it ends. hiltViewModel
 * returns the instance the screen already holds, so its uiState can be waited on.
 */
package mx.com.caldalor.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.launchRecording
import mx.com.caldalor.account.controller.ChangeEmailActivity
import mx.com.caldalor.account.controller.ChangePasswordActivity
import mx.com.caldalor.account.controller.LoginActivity
import mx.com.caldalor.account.controller.NewAccountActivity
import mx.com.caldalor.account.email.ChangeEmailState
import mx.com.caldalor.account.email.ChangeEmailViewModel
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.account.settings.AccountSettingsActivity
import mx.com.caldalor.account.termsconditions.TermsAlert
import mx.com.caldalor.account.termsconditions.TermsAndConditionsActivity
import mx.com.caldalor.account.termsconditions.TermsState
import mx.com.caldalor.account.termsconditions.TermsViewModel
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.onboarding.OnboardingActivity
import mx.com.caldalor.resumevisits.ResumeVisitViewModel
import mx.com.caldalor.resumevisits.ResumeVisits
import mx.com.caldalor.resumevisits.controller.ResumeVisitsActivity
import mx.com.caldalor.signIn
import mx.com.caldalor.start.StartActivity
import mx.com.caldalor.wizard.WizardsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Section 12: account settings, and the older login and new-account screens. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Every test begins with no session; the tests that need one call signIn themselves.
     */
    @Before
    fun signedOut() = signOut()

    /**
     * Fills a field by setText, which fires the field's text watchers as typing would; no keyboard
     * or focus is involved.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Fills both address fields and taps save, then returns the screen's own view model, because
     * ViewModelProvider(this) finds the instance already stored for the activity. The request runs
     * after the click, so callers read or wait on uiState for its outcome.
     */
    private fun changeEmail(first: String, second: String): ChangeEmailViewModel {
        val screen = launch(ChangeEmailActivity::class.java)
        screen.type(R.id.new_mail, first)
        screen.type(R.id.edtxtNewCandidateConfirmationMail, second)
        screen.findViewById<View>(R.id.btnsavemail).performClick()
        return screen.hiltViewModel()
    }

    @Test
    fun settingsShowTheAccountAndSwitchTheTheme() {
        signIn()
        val settings = launch(AccountSettingsActivity::class.java)
        assertEquals(TestServer.EMAIL, settings.findViewById<TextView>(R.id.textViewCorreoSesion).text.toString())
        settings.findViewById<View>(R.id.configuration_theme).performClick()
        // The theme sheet is shown through the fragment manager after the click, so it is awaited
        // by its tag rather than read at once.
        val sheet = await { settings.supportFragmentManager.findFragmentByTag("themeModelButtonSheet") as? DialogFragment }
        val list = await { sheet.dialog?.findViewById<RecyclerView>(R.id.themeRecycler) }
        // A RecyclerView in a Robolectric dialog has no size and binds no rows until it is
        // measured and laid out; a 1000×1000 layout makes position 1 get a view holder.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Per the assertions below, position 1 stores "TA-1" as theme_application, and the row
        // then reads the dark-theme label.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("TA-1", Utils.getPreferenceString("theme_application"))
        assertEquals(settings.getString(R.string.configuration_theme_dark), settings.findViewById<TextView>(R.id.themeSelectedText).text.toString())
    }

    /** The older login with [email] and [password]: MainActivity opens once it signs in. */
    private fun login(email: String, password: String) = launch(LoginActivity::class.java).apply {
        type(R.id.etEmail, email)
        type(R.id.etPassword, password)
        findViewById<View>(R.id.btnLogin).performClick()
    }

    /** The new address signs in; the test then puts the seeded one back for the other tests. */
    @Test
    fun changeEmailIsSaved() {
        // Two rounds: the first moves the account to the new address, the second moves it back to
        // TestServer.EMAIL. Each round signs in afresh, changes the address, then logs in with it.
        for (email in listOf("ana.nueva@correo.example", TestServer.EMAIL)) {
            signIn()
            val vm = changeEmail(email, email)
            // The login must wait for Success; otherwise it could reach the server before the
            // change does.
            await { vm.uiState.value as? ChangeEmailState.Success }
            login(email, TestServer.PASSWORD)
            // MainActivity opening proves the server accepts the just-saved address with the
            // unchanged password.
            started(MainActivity::class.java)
        }
    }

    /** Differing addresses never leave the screen; an unknown session gets the app's 403-1 answer. */
    @Test
    fun changeEmailRefusesMismatchAndUnknownSession() {
        signIn()
        // uiState is still null right after the click, which shows the view model got no request.
        assertNull(changeEmail("a@correo.example", "b@correo.example").uiState.value)
        signOut()
        // Stores a local session whose token is "desconocido" for the seeded user id, with empty
        // name and e-mail, so the next request carries a token the server does not know.
        // runBlocking finishes the insert before the screen is launched.
        kotlinx.coroutines.runBlocking {
            mx.com.caldalor.core.database.candidate.AccountLocalData(mx.com.caldalor.App.appContext)
                .insertCandidate("desconocido", TestServer.USER_ID, "", "")
        }
        val vm = changeEmail("c@correo.example", "c@correo.example")
        // The Error state's value must equal the app's own text for result code "403-1", as
        // Utils.findResultMessage gives it.
        assertEquals(Utils.findResultMessage("403-1", mx.com.caldalor.App.appContext), await { vm.uiState.value as? ChangeEmailState.Error }.value)
    }

    /** Changed once, the old password no longer passes as the current one; the seeded one is then put back. */
    @Test
    fun changePasswordIsConfirmed() {
        // Changes the password on a fresh screen and returns the answer shown. The answer is the
        // first shown AlertDialog whose message is not the progress text pd_procesando, because
        // the progress box appears first.
        fun change(old: String, new: String): String {
            val screen = launch(ChangePasswordActivity::class.java)
            screen.type(R.id.edtxtOldCandidatePassword, old)
            screen.type(R.id.edtxtNewCandidatePassword, new)
            screen.type(R.id.edtxtNewCandidateConfirmationPassword, new)
            // Forgets the dialogs of earlier calls; without this the previous round's answer would
            // be found at once.
            ShadowDialog.reset()
            screen.findViewById<View>(R.id.btnUpdatePassword).performClick()
            val progress = screen.getString(R.string.pd_procesando)
            return await { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { d -> (d as? android.app.AlertDialog)?.let { shadowOf(it).message?.toString() }?.takeIf { it != progress } } }
        }
        signIn()
        val done = App.appContext.getString(R.string.chpass_correctupdate)
        // First round: seeded password to "Nueva2025x", which succeeds.
        assertEquals(done, change(TestServer.PASSWORD, "Nueva2025x"))
        // Second round: the seeded password is now wrong as the current one, and the box shows
        // MYS_17. trim drops the whitespace around the message before comparing.
        assertEquals(App.appContext.getString(R.string.MYS_17), change(TestServer.PASSWORD, "Otra2025x").trim())
        // Third round: "Nueva2025x" back to the seeded password, with the same success text as the
        // first round.
        assertEquals(done, change("Nueva2025x", TestServer.PASSWORD))
    }

    @Test
    fun termsShowTheLegalDocument() {
        // isTerms set to true asks for the terms document. Success with non-empty data means the
        // view model loaded it.
        val screen = launch(TermsAndConditionsActivity::class.java, Intent().putExtra("isTerms", true))
        val vm = screen.hiltViewModel<TermsViewModel>()
        assertTrue(await { vm.uiState.value as? TermsState.Success }.data.isNotEmpty())
    }

    /** The blocking terms alert: accepting sends legal_ok through the screen's view model. */
    @Test
    fun acceptNewTermsUpdatesTheAccount() {
        signIn()
        TestServer.prepareDevice()
        // launchRecording returns the screen and the list of states seen on the flow the lambda
        // picks, here the visits view model's uiState.
        val (screen, seen) = launchRecording(ResumeVisitsActivity::class.java) { it.hiltViewModel<ResumeVisitViewModel>().uiState }
        val vm = screen.hiltViewModel<ResumeVisitViewModel>()
        // Shows the alert directly on the visits screen, with its accept wired to the same view
        // model the screen uses.
        TermsAlert.show(screen) { vm.acceptTerms(it) }
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("Actualizamos nuestros términos y condiciones", alert.findViewById<TextView>(R.id.tvTitle).text.toString())
        alert.findViewById<Button>(R.id.btnAcceptTerms).performClick()
        // The recorded states are searched rather than the current value, since uiState may
        // already have moved past TermsAccepted when the await runs.
        await { seen.firstOrNull { it == ResumeVisits.TermsAccepted } }
    }

    /** The delete page opens with the session cookie; closing it signs out. */
    @Test
    fun deleteAccountOpensTheWebFlowAndSignsOut() {
        signIn()
        val settings = launch(AccountSettingsActivity::class.java)
        settings.findViewById<View>(R.id.relativeLayoutDelete).performClick()
        val sheet = await { settings.supportFragmentManager.findFragmentByTag("WebViewBottomSheet") as? DialogFragment }
        // The sheet's root may itself be the WebView or may hold one with id webView; either is
        // accepted.
        val web = await { sheet.view?.let { v -> (v as? WebView) ?: v.findViewById<WebView>(R.id.webView) } }
        assertEquals("https://www.jobboard.example/apps/account/delete", await { shadowOf(web).lastLoadedUrl })
        // Only the cookie's presence by name is checked, not its value.
        assertTrue(CookieManager.getInstance().getCookie("https://www.jobboard.example").contains("_tat="))
        // The page's script reports the deletion's confirmation text to the sheet's bridge.
        val bridge = shadowOf(web).getJavascriptInterface("android")
        // The object registered under "android" is called through reflection with "found", as the
        // page script would. The test then waits for StartActivity and checks that no one is
        // signed in.
        bridge.javaClass.getMethod("textDetected", String::class.java).apply { isAccessible = true }.invoke(bridge, "found")
        started(StartActivity::class.java)
        assertFalse(Candidates.isLogged())
    }

    /** The onboarding carousel leads to the older login and sign-up screens. */
    @Test
    fun onboardingOpensTheOlderLoginAndSignUp() {
        val onboarding = launch(OnboardingActivity::class.java)
        onboarding.findViewById<View>(R.id.buttonLogin).performClick()
        // started drains the started-activity queue up to its match, so the next lookup sees only
        // what the second click starts.
        started(LoginActivity::class.java)
        onboarding.findViewById<View>(R.id.buttonCreateAccount).performClick()
        started(NewAccountActivity::class.java)
    }

    @Test
    fun olderLoginSignsInAndRefusesWrongPassword() {
        // The wrong password shows the credentials error as a toast and leaves no session behind.
        login(TestServer.EMAIL, "Equivocada1")
        assertEquals(App.appContext.getString(R.string.msg_error_credenciales), await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() })
        assertFalse(Candidates.isLogged())
        // login launches a fresh LoginActivity each time, so this round starts from empty fields.
        val login = login(TestServer.EMAIL, TestServer.PASSWORD)
        started(MainActivity::class.java)
        assertEquals(TestServer.USER_ID, Candidates.getLoginId(login))
    }

    @Test
    fun olderNewAccountCreatesTheAccountOnce() {
        // Creates an account with the same name, address and password on each call.
        fun create(): NewAccountActivity = launch(NewAccountActivity::class.java).apply {
            type(R.id.nameInput, "Rosa Díaz")
            type(R.id.emailInput, "rosa.diaz@correo.example")
            type(R.id.passwordInput, "Rosa2024x")
            findViewById<View>(R.id.createAccountButton).performClick()
        }
        create()
        // getIntExtra defaults to 0, so a missing extra fails the check against 1.
        assertEquals(1, started(WizardsActivity::class.java).getIntExtra("resume_account", 0))
        create()
        // The same address again must end in a shown AlertDialog. ProgressDialog extends
        // AlertDialog, so it is excluded to keep the progress box from matching.
        await { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.takeIf { it !is android.app.ProgressDialog && it.isShowing } }
    }
}

/*
 * Tests the older login, account-creation, e-mail and password screens of this package, and the
 * alert for terms not yet accepted, against the local server. These screens report through a
 * message box: messageOf clears Robolectric's dialog record, clicks and waits for the box's text.
 * Their session is read through Tools and registerCandidate rather than Candidates. The e-mail
 * test restores the seeded address with a direct request to the server, even if its assertions
 * fail. The terms test signs in as a second seeded account and follows the alert from saved
 * searches to CV visits.
 */
package mx.com.caldalor.account

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.runBlocking
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.await
import mx.com.caldalor.candidates.CandidatesModel
import mx.com.caldalor.component.NoResultsRecyclerAdapter
import mx.com.caldalor.core.database.candidate.AccountLocalData
import mx.com.caldalor.helper.AppConfiguration
import mx.com.caldalor.helper.Tools
import mx.com.caldalor.launchRecording
import mx.com.caldalor.messages.MessagesActivity
import mx.com.caldalor.resumevisits.ResumeVisitViewModel
import mx.com.caldalor.resumevisits.ResumeVisits
import mx.com.caldalor.resumevisits.controller.ResumeVisitsActivity
import mx.com.caldalor.savedsearches.controller.SavedSearchesAct
import mx.com.caldalor.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The older screens' own login, sign-up and account forms, and the alert of terms not yet accepted. */
@RunWith(RobolectricTestRunner::class)
class OlderAccountTest {

    /**
     * No test inherits a session; those that need one create it.
     */
    @Before
    fun signedOut() = signOut()

    /**
     * Writes the text with setText, which fires the field's watchers as typing would.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Taps [button] on the screen; the text of the message box (Tools.MessageBox) that it opens. */
    private fun Activity.messageOf(button: Int): String {
        // After the reset, getLatestDialog can only be the box this click opens, not one left by
        // an earlier call.
        ShadowDialog.reset()
        findViewById<Button>(button).performClick()
        // Waits until the latest dialog is showing and holds the message view; the text is trimmed
        // before it is compared with resource strings.
        return await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.textViewMensajeMostrar)?.text?.toString() }.trim()
    }

    @Test
    fun olderLoginRefusesWrongPasswordThenSignsIn() {
        val login = launch(LoginActivity::class.java)
        login.type(R.id.editTextLoginID, TestServer.EMAIL)
        login.type(R.id.editTextContrasena, "Equivocada1")
        // The same screen stays open after the refusal, so only the password is retyped below.
        assertEquals(login.getString(R.string.msg_error_credenciales), login.messageOf(R.id.btnLogin))
        login.type(R.id.editTextContrasena, TestServer.PASSWORD)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        started(MessagesActivity::class.java)
        // A successful login stores the seeded user id and a non-empty token where Tools reads
        // them.
        assertEquals(TestServer.USER_ID, Tools.getLoginId(login))
        assertTrue(Tools.getUserToken(login).isNotEmpty())
    }

    /** The new account signs in and the device is registered for its pushes: the welcome follows at once. */
    @Test
    fun accountCreateGoesOnToTheWelcome() {
        val screen = launch(AccountCreateActivity::class.java)
        screen.type(R.id.editTextNombreCandidato, "Pablo Méndez")
        screen.type(R.id.editTextEmailCandidato, "pablo.mendez@correo.example")
        screen.type(R.id.editTextPasswordCadidato, "Pablo2024")
        val terms = screen.findViewById<CheckBox>(R.id.radioButtonTerminosCondiciones)
        assertEquals("Acepto los términos y condiciones y el aviso de privacidad", terms.text.toString())
        // Account creation also requires the terms box to be checked; the label is asserted first
        // so the test ticks the right box.
        terms.isChecked = true
        screen.findViewById<Button>(R.id.buttonCrearCuenta).performClick()
        started(WelcomeActivity::class.java)
        assertTrue(Tools.getLoginId(screen).isNotEmpty())
        // estatusRestGoogle is read as soon as the welcome starts, so the push registration must
        // already have stored "OK".
        assertEquals("OK", Tools.getPreferenceString("estatusRestGoogle", screen))
    }

    /** Each check of the older account forms shows a message of its own. */
    @Test
    fun olderAccountChecksShowTheirOwnMessages() {
        // Keys each expected message resource to the text actually shown.
        val shown = mutableMapOf<Int, String>()
        launch(AccountCreateActivity::class.java).apply {
            type(R.id.editTextNombreCandidato, "Pablo Méndez")
            type(R.id.editTextEmailCandidato, "pablo.mendez@correo")
            // The address without a full domain stops the creation at its first check.
            shown[R.string.msg_error_created_mys27] = messageOf(R.id.buttonCrearCuenta)
            type(R.id.editTextEmailCandidato, "pablo.mendez@correo.example")
            type(R.id.editTextPasswordCadidato, "Contrasena2024x")
            // With the address fixed, the click reaches the password check, which refuses
            // "Contrasena2024x".
            shown[R.string.msg_error_created_mys28] = messageOf(R.id.buttonCrearCuenta)
            type(R.id.editTextPasswordCadidato, "Pablo2024")
            // Creation is only clicked, never completed: the terms box stays unchecked.
            shown[R.string.msg_error_created_3] = messageOf(R.id.buttonCrearCuenta)
        }
        launch(ChangeEmailActivity::class.java).apply {
            type(R.id.editTextNuevoEmailCandidato, "pablo.nuevo@correo.example")
            type(R.id.editTextNuevoConfirmacionEmailCandidato, "pablo.nuevo@correo")
            // The confirmation is malformed, then merely different: two separate checks, two
            // messages.
            shown[R.string.msg_error_created_5] = messageOf(R.id.buttonCambiarCorreo)
            type(R.id.editTextNuevoConfirmacionEmailCandidato, "pablo.otro@correo.example")
            shown[R.string.msg_error_created_mys36] = messageOf(R.id.buttonCambiarCorreo)
        }
        launch(ChangePasswordActivity::class.java).apply {
            type(R.id.editTextNuevaContrasenaCandidato, "Nueva2024")
            type(R.id.editTextNuevaContrasenaConfirmacionCandidato, "Otra2024")
            // The old-password field stays empty until after the first click.
            shown[R.string.msg_error_created_7] = messageOf(R.id.buttonCambiarContrasena)
            type(R.id.editTextContrasenaAnetiorCandidato, TestServer.PASSWORD)
            shown[R.string.msg_error_created_mys33] = messageOf(R.id.buttonCambiarContrasena)
        }
        shown.forEach { (id, text) -> assertEquals(App.appContext.getString(id), text) }
        // Seven entries, so seven distinct texts are needed; two checks sharing one text would
        // make the set smaller and fail.
        assertEquals(shown.size, shown.values.toSet().size)
    }

    /** The older change of e-mail: the settings show the new address, signed in with it. */
    @Test
    fun olderEmailChangeIsShownInTheSettings() {
        signIn()
        // Signs the older store in with the seeded credentials; the assertion takes an empty
        // result as acceptance.
        assertEquals("", CandidatesModel.registerCandidate(TestServer.EMAIL, TestServer.PASSWORD, "", "", App.appContext))
        val new = "ana.lopez.nueva@correo.example"
        try {
            launch(ChangeEmailActivity::class.java).apply {
                type(R.id.editTextNuevoEmailCandidato, new)
                type(R.id.editTextNuevoConfirmacionEmailCandidato, new)
                assertEquals(getString(R.string.msg_cambio_de_correo_exitoso), messageOf(R.id.buttonCambiarCorreo))
            }
            // The same call with the new address and the old password must be accepted as well.
            assertEquals("", CandidatesModel.registerCandidate(new, TestServer.PASSWORD, "", "", App.appContext))
            // AppConfiguration is launched as a screen; its address row reads
            // tv_configuracion_correo, a space, then the new address.
            val shown = launch(AppConfiguration::class.java).findViewById<TextView>(R.id.textViewCorreoSesion).text.toString()
            assertEquals(App.appContext.getString(R.string.tv_configuracion_correo) + " " + new, shown)
        } finally { // the seeded account keeps its address for the other tests
            (URL("http://127.0.0.1:${TestServer.server.port()}/mys/v1_0/account/${TestServer.USER_ID}").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                doOutput = true
                // Form body: the token, then an updater JSON setting new_email1 to the seeded
                // address, URL-encoded as one value. check throws unless the answer is 200.
                outputStream.use { it.write("token=${TestServer.TOKEN}&updater=${URLEncoder.encode("""{"new_email1":"${TestServer.EMAIL}"}""", "UTF-8")}".toByteArray()) }
                check(responseCode == 200)
            }
        }
    }

    /**
     * An account that has not accepted the terms in force (seeded "raul.ortega", signed in as the
     * login leaves it): saved searches and CV visits open the accept-terms alert; accepting sends
     * legal_ok, and the visits asked again are no longer refused.
     */
    @Test
    fun termsNotAcceptedOpenTheAlertAndAcceptingRecordsThem() {
        // Local data is written before any launch, so the server and device are prepared here
        // rather than left to launch.
        TestServer.server
        TestServer.prepareDevice()
        runBlocking {
            // A session for seeded user 1002 in order token, id, name, e-mail. Then the account
            // data is refreshed from the server, and join waits for it before any screen opens.
            AccountLocalData(App.appContext).insertCandidate("tkn-1002-seed", "1002", "Raúl Ortega", "raul.ortega@correo.example")
            AccountData(App.appContext).updateLocalAccountData().join()
        }
        // Waits for a showing dialog that holds the accept-terms button.
        fun alert(): Button = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<Button>(R.id.btnAcceptTerms) }
        ShadowDialog.reset()
        launch(SavedSearchesAct::class.java)
        alert()
        // The saved-searches alert is left through btnAcceptPrivacy. The reset then makes the next
        // await see only the visits screen's alert.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnAcceptPrivacy).performClick()
        ShadowDialog.reset()
        val (visits, seen) = launchRecording(ResumeVisitsActivity::class.java) { it.hiltViewModel<ResumeVisitViewModel>().uiState }
        alert().performClick()
        // accepted: the visits asked again find none instead of the terms refusal, and the screen shows its empty list, not the error page
        assertEquals(ResumeVisits.Error("MYS-40"), await { seen.dropWhile { it != ResumeVisits.TermsAccepted }.firstOrNull { it is ResumeVisits.Error } })
        // An adapter of type NoResultsRecyclerAdapter shows the empty list rather than the error
        // page.
        await { visits.findViewById<RecyclerView>(R.id.resumeVisits_recycler).adapter as? NoResultsRecyclerAdapter }
    }
}

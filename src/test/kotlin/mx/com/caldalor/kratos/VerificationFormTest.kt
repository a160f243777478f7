/*
 * Verifies an e-mail address the way a user does. The test registers a new account through
 * RegistrationViewModel and opens VerificationActivity with the resulting continueMethod. It then
 * types the server's mailed code into the Compose text field through its semantics SetText action
 * and taps the submit button by its label. The test passes when the welcome screen starts signed
 * in. The screen field holds the controller built here, so the teardown can destroy it.
 */
package mx.com.caldalor.kratos

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.StateFlow
import mx.com.caldalor.R
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.await
import mx.com.caldalor.core.data.kratos.KratosRepositoryResponse
import mx.com.caldalor.installProviders
import mx.com.caldalor.kratos.registration.RegistrationViewModel
import mx.com.caldalor.kratos.registration.SessionState
import mx.com.caldalor.kratos.success.SuccessActivity
import mx.com.caldalor.kratos.verification.VerificationActivity
import mx.com.caldalor.wizard.screenTexts
import mx.com.caldalor.wizard.tapText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** E-mail verification as the user does it: the code typed into the form the screen draws, sent with its button. */
@RunWith(RobolectricTestRunner::class)
class VerificationFormTest {

    /**
     * Set only once the verification screen has been built; it stays null if the test fails before
     * that point.
     */
    private var screen: ActivityController<VerificationActivity>? = null

    @Before
    fun signedOut() = signOut()

    /** As KratosTest closes its Compose screens: the last frame request of the paused clock runs. */
    @After
    fun closeScreen() {
        // The safe calls skip the teardown when no screen was built.
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay().multipliedBy(2))
    }

    /**
     * Walks the view tree depth-first. Each Compose root contributes its whole unmerged semantics
     * tree, and other leaf views contribute nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists the nodes in pre-order: the node itself, then each child's subtree.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Yields null until the form is composed, which lets await wait on it.
     */
    private fun Activity.codeField() = nodes(window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** Types [text] into the screen's one text field; once the field shows it. */
    private fun Activity.typeCode(text: String) {
        // The !! fails if the field exposes SetText without an action.
        await { codeField() }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Waits for the field's EditableText to match, so the submit does not run before the typed
        // value is in the form state.
        await { codeField()?.config?.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it == text } }
    }

    @Test
    fun mailedCodeTypedIntoTheDrawnFormVerifiesTheAccount() {
        val email = "elena.rios@correo.example"
        // The registration view model is taken from a launched KratosActivity, and fetchForm is
        // given that activity.
        val signUp = launch(KratosActivity::class.java)
        val registration = signUp.hiltViewModel<RegistrationViewModel>()
        registration.fetchForm(signUp)
        // The flow id from the fetched form must be sent with the registration.
        val flow = await { (registration.formState as StateFlow<*>).value as? KratosRepositoryResponse.SuccessForm }.data.flowId
        // The keys are the form's field names, set one by one through onFormChange.
        mapOf("traits.email" to email, "password" to "Registro2024", "traits.name.first" to "Elena", "traits.name.last" to "Ríos")
            .forEach { (k, v) -> registration.onFormChange(k, v) }
        registration.registration(flow)
        // Waits for SuccessLogin, after which continueMethod is read.
        await { registration.sessionState.value.takeIf { it == SessionState.SuccessLogin } }
        // The !! fails if registration gave no next step.
        val next = registration.continueMethod!!

        // Frames at the clock's pace (see KratosTest.onScreen)
        ShadowChoreographer.setPaused(true)
        installProviders()
        // Built with Robolectric directly, so the paused clock and the providers are in place
        // first; setup() runs the screen through create, start and resume.
        val controller = Robolectric.buildActivity(VerificationActivity::class.java,
            Intent().setClass(RuntimeEnvironment.getApplication(), VerificationActivity::class.java).putExtra("continueMethod", next)).setup()
        screen = controller
        val verification = controller.get()
        val submit = verification.getString(R.string.email_verificaction)
        // Waits until the submit button's label is drawn, which shows the form has been composed.
        await { screenTexts(verification).takeIf { submit in it } }
        // The code is read from the server only after registration, because the server mails it on
        // registering.
        val code = TestServer.server.verificationCode(email)!!
        verification.typeCode(code)
        tapText(verification, submit)
        // started finds the intent that opened the welcome screen; it must carry IS_LOGGED set to
        // true.
        assertTrue(started(SuccessActivity::class.java).getBooleanExtra("IS_LOGGED", false))
        assertTrue(Candidates.isLogged())
    }
}

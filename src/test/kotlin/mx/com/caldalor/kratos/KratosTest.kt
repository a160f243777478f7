package mx.com.caldalor.kratos

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.activity.ComponentActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavViewModelStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.database.dao.EntityDIModule
import mx.com.caldalor.core.database.entity.RecentSearchEntity
import mx.com.caldalor.core.database.preferences.AppliesPreferencesRepository
import mx.com.caldalor.core.database.preferences.FavoritesPreferencesRepository
import mx.com.caldalor.core.database.preferences.dataStore
import mx.com.caldalor.TestServer
import mx.com.caldalor.TestSession.hiltViewModel
import mx.com.caldalor.TestSession.launch
import mx.com.caldalor.await
import mx.com.caldalor.installProviders
import mx.com.caldalor.launchRecording
import mx.com.caldalor.record
import mx.com.caldalor.TestSession.signOut
import mx.com.caldalor.TestSession.started
import mx.com.caldalor.signIn
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.data.kratos.KratosRepositoryResponse
import mx.com.caldalor.core.model.kratos.ContinueMethod
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.kratos.login.KratosLoginViewModel
import mx.com.caldalor.kratos.login.SessionState
import mx.com.caldalor.kratos.registration.RegistrationViewModel
import mx.com.caldalor.kratos.success.SuccessActivity
import mx.com.caldalor.kratos.success.SuccessState
import mx.com.caldalor.kratos.success.SuccessViewModel
import mx.com.caldalor.kratos.verification.VerificationActivity
import mx.com.caldalor.kratos.verification.VerificationViewModel
import mx.com.caldalor.utilities.AlertDialog
import mx.com.caldalor.wizard.screenTexts
import mx.com.caldalor.wizard.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import mx.com.caldalor.kratos.registration.SessionState as Registration

/** Section 2: sign-in, registration and verification through Kratos, against the local server. */
@RunWith(RobolectricTestRunner::class)
class KratosTest {

    @Before
    fun signedOut() = signOut()

    /** The screens [onScreen] opened. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Closes them, then lets their last frame request run: Compose's frame dispatcher outlives the
     * test, and a paused frame that Robolectric's reset dropped would leave it waiting for good.
     */
    @After
    fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay().multipliedBy(2))
    }

    /** The login screen's view model with a fresh flow; the flow id and its exchange code. */
    private fun loginForm(): Triple<KratosLoginViewModel, String, String> {
        val screen = launch(KratosActivity::class.java)
        val vm = screen.hiltViewModel<KratosLoginViewModel>()
        vm.fetchForm(screen)
        val form = await { (vm.formState as StateFlow<*>).value as? KratosRepositoryResponse.SuccessForm }
        return Triple(vm, form.data.flowId, form.exchangeCode)
    }

    private fun login(vm: KratosLoginViewModel, flow: String, email: String, password: String) {
        vm.onFormChange("identifier", email)
        vm.onFormChange("password", password)
        vm.login(flow)
    }

    /** The registration form sent for a new e-mail; its view model once the server answered. */
    private fun registration(email: String): RegistrationViewModel {
        val screen = launch(KratosActivity::class.java)
        val vm = screen.hiltViewModel<RegistrationViewModel>()
        vm.fetchForm(screen)
        val flow = await { (vm.formState as StateFlow<*>).value as? KratosRepositoryResponse.SuccessForm }.data.flowId
        mapOf("traits.email" to email, "password" to "Registro2024", "traits.name.first" to "Luis", "traits.name.last" to "Pérez")
            .forEach { (k, v) -> vm.onFormChange(k, v) }
        vm.registration(flow)
        await { vm.sessionState.value }
        return vm
    }

    /** A new account; the verification step it continues with. */
    private fun register(email: String): ContinueMethod = registration(email).run {
        assertEquals(Registration.SuccessLogin, sessionState.value)
        continueMethod!!
    }

    /**
     * The view model of type [V] that the start destination of [type] obtains (hiltViewModel() in
     * composable(route): its back stack entry's store).
     */
    private inline fun <reified V : ViewModel> onScreen(type: Class<out ComponentActivity>, intent: Intent = Intent()): V {
        // Frames at the clock's pace: a progress wheel asks for frame after frame, and an
        // unpaused Robolectric vsync posts each one at once, so no idle would end.
        ShadowChoreographer.setPaused(true)
        TestServer.server
        TestServer.prepareDevice()
        installProviders()
        val screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().also { screens += it }.get()
        return await {
            val nav = screen.viewModelStore.keys().map { screen.viewModelStore[it] }.single { it is NavViewModelStoreProvider }!!
            (nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<*, *>).values
                .flatMap { store -> (store as ViewModelStore).keys().map { store[it] } }.filterIsInstance<V>().firstOrNull()
        }
    }

    /** Signs in through the login screen's own view model, with the form the screen fetched. */
    private fun loginOnScreen(email: String, password: String) {
        val vm = onScreen<KratosLoginViewModel>(KratosActivity::class.java)
        login(vm, await { (vm.formState as StateFlow<*>).value as? KratosRepositoryResponse.SuccessForm }.data.flowId, email, password)
    }

    /** A verified login opens the home, stores favorites and applications, clears recent searches; an unverified one opens verification. */
    @Test
    fun emailLoginOpensTheHomeOrVerification() {
        val app = RuntimeEnvironment.getApplication()
        val recent = EntityDIModule.provideOccDatabase(app).recentSearchDao()
        val favorites = FavoritesPreferencesRepository(app.dataStore)
        val applies = AppliesPreferencesRepository(app.dataStore)
        runBlocking(Dispatchers.IO) {
            recent.insertRecentSearch(RecentSearchEntity(0, "almacen", "", "", "", "", "", "", "", ""))
            favorites.clear()
            applies.clear()
        }
        loginOnScreen(TestServer.EMAIL, TestServer.PASSWORD)
        assertTrue(started(MainActivity::class.java).getBooleanExtra("IS_LOGGED", false))
        assertEquals(TestServer.USER_ID, Candidates.getLoginId(app))
        await { runBlocking(Dispatchers.IO) { recent.getRecentSearches().isEmpty() && favorites.favorites.first().isNotEmpty() && applies.applies.first()!!.isNotEmpty() }.takeIf { it } }
        signOut()
        register("sofia.vega@correo.example")
        signOut()
        loginOnScreen("sofia.vega@correo.example", "Registro2024")
        assertTrue(started(VerificationActivity::class.java).getBooleanExtra("IS_LOGGED", false))
    }

    @Test
    fun loginRefusesWrongPasswordAndMalformedForms() {
        val (vm, flow) = loginForm()
        login(vm, flow, TestServer.EMAIL, "Equivocada2024")
        await { vm.sessionState.value.takeIf { it == SessionState.Error(4000006) } }
        login(vm, flow, "no-es-correo", TestServer.PASSWORD)
        await { vm.sessionState.value.takeIf { it == SessionState.Error(7) } }
        login(vm, flow, TestServer.EMAIL, "Corta1")
        await { vm.sessionState.value.takeIf { it == SessionState.Error(0) } }
        assertFalse(Candidates.isLogged())
    }

    /** Google sign-in as the stand-in provider allows: its code is the e-mail it vouches for. */
    @Test
    fun socialLoginCreatesSessionAndRefusesPasswordAccounts() {
        val (vm, flow, exchange) = loginForm()
        vm.socialLogin(flow, exchange)
        await { vm.showSocialLoginState.value?.ifEmpty { null } }
        vm.completeSocialLogin("nuevo.social@correo.example")
        await { vm.sessionState.value.takeIf { it == SessionState.SuccessLogin(true) } }
        assertTrue(Candidates.isLogged())
        val (other, flow2, exchange2) = loginForm()
        other.socialLogin(flow2, exchange2)
        await { other.showSocialLoginState.value?.ifEmpty { null } }
        other.completeSocialLogin(TestServer.EMAIL)
        await { other.sessionState.value.takeIf { it == SessionState.SocialLoginError(5000027) } }
    }

    @Test
    fun forgotPasswordMailsTokenOnlyForKnownAccounts() {
        val (vm) = loginForm()
        vm.forgotPassword(TestServer.EMAIL)
        await { vm.sessionState.value.takeIf { it == SessionState.ForgotPasswordSuccess } }
        assertTrue(TestServer.server.accountToken(TestServer.EMAIL) != null)
        vm.forgotPassword("nadie@correo.example")
        await { vm.sessionState.value as? SessionState.ErrorMessage }
    }

    /** The Compose view that draws the screen under [view]. */
    private fun composeView(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeView(g.getChildAt(it)) } }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The login's "forgot your password" dialog: its round button reads "OK" and sends the typed e-mail. */
    @Test
    fun forgotPasswordDialogSendsTheMailWithItsRoundButton() {
        onScreen<KratosLoginViewModel>(KratosActivity::class.java)
        val login = screens.last().get() as Activity
        val forgot = login.getString(R.string.login_forgot_password_button)
        // The form comes after the first layout; Compose places it on its next draw, which this host never makes: a layout is asked for.
        val compose = composeView(login.window.decorView)!!
        await { compose.view.requestLayout(); screenTexts(login).takeIf { forgot in it } }
        // The e-mail typed into the login's field, which the dialog then holds.
        all(compose.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(TestServer.EMAIL))
        tapText(login, forgot)
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.takeIf { "OK" in screenTexts(it) } }
        tapText(dialog, "OK")
        assertEquals(login.getString(R.string.Login_RecoverSuccessMail), await { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun registrationCreatesAccountAwaitingVerification() {
        val next = register("luis.perez@correo.example")
        assertTrue(next.flow!!.id.isNotEmpty())
        assertTrue(TestServer.server.verificationCode("luis.perez@correo.example") != null)
        // The same e-mail again is refused by the server.
        assertEquals(Registration.Error(4000007), registration("luis.perez@correo.example").sessionState.value)
    }

    /** A resent code replaces the mailed one: the first is then refused, the new one verifies and opens the welcome. */
    @Test
    fun verificationAcceptsTheLastMailedCodeOnly() {
        val email = "marta.ruiz@correo.example"
        val next = register(email)
        val vm = onScreen<VerificationViewModel>(VerificationActivity::class.java, Intent().putExtra("continueMethod", next))
        val first = TestServer.server.verificationCode(email)!!
        vm.onFormChange("code", "abc") // typed, then a new code asked for: the resend leaves it out
        vm.resendCode(next.flow!!.id, email)
        await { vm.alertState.value.takeIf { it == 2 } }
        val second = TestServer.server.verificationCode(email)!!
        assertNotEquals(first, second)
        vm.onFormChange("code", first)
        vm.submitForm(next.flow!!.id, email)
        await { vm.alertState.value.takeIf { it == 1 } }
        assertFalse(vm.successState.value)
        vm.onFormChange("code", second)
        vm.submitForm(next.flow!!.id, email)
        assertTrue(started(SuccessActivity::class.java).getBooleanExtra("IS_LOGGED", false))
        assertTrue(Candidates.isLogged())
    }

    /** Google sign-up from the registration screen (the stand-in provider's code is the e-mail it vouches for). */
    @Test
    fun socialRegistrationWelcomesANewAccountAndRefusesAPasswordAccount() {
        fun signUp(email: String): List<Registration?> {
            val vm = onScreen<RegistrationViewModel>(KratosActivity::class.java, Intent().putExtra("screen", Screens.Registration.route))
            val states = record(vm.sessionState)
            val form = await { (vm.formState as StateFlow<*>).value as? KratosRepositoryResponse.SuccessForm }
            vm.socialLogin(form.data.flowId, form.exchangeCode)
            started(SignInHubActivity::class.java) // the screen opens Google sign-in; its answer:
            vm.completeSocialLogin(email)
            return states
        }
        signUp("registro.social@correo.example")
        started(SuccessActivity::class.java) // a new social account goes on to the welcome
        assertTrue(Candidates.isLogged())
        signOut()
        val refused = signUp(TestServer.EMAIL)
        assertEquals(Registration.SocialLoginError(4000027), await { refused.firstOrNull { it is Registration.SocialLoginError } })
    }

    @Test
    fun welcomeGreetsTheSignedInCandidate() {
        signIn()
        // Recorded from the screen's creation: its animation's end moves the state on by itself.
        val (screen, states) = launchRecording(SuccessActivity::class.java) { it.hiltViewModel<SuccessViewModel>().viewState }
        val vm = screen.hiltViewModel<SuccessViewModel>()
        await { states.firstOrNull { it == SuccessState.SuccessAnimation("Ana López") } }
        vm.updateScreen(false)
        assertEquals(TestServer.EMAIL, await { vm.viewState.value as? SuccessState.CreateResume }.email)
    }

    /** The apply prompt keeps the job pending and opens sign-in; back from it cancels. */
    @Test
    fun authRequiredPromptOpensLoginKeepingTheJob() {
        val host = launch(SuccessActivity::class.java)
        AlertDialog.jobRedirect2Login(42, false, host)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = started(KratosActivity::class.java)
        assertEquals(42, login.getIntExtra("pending_apply", 0))
        assertEquals(42, Utils.getPreferenceInt("pending_apply"))
        val kratos = launch(KratosActivity::class.java, login)
        kratos.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(kratos).resultCode)
        assertTrue(kratos.isFinishing)
    }
}

/*
 * Hosts the Kratos login and registration screens in one Compose navigation graph and decides
 * where the user goes when a flow ends. KratosActivity builds a Google sign-in client and passes
 * it, with a set of routing callbacks, to KratosNavigation, which starts at the route given in the
 * "screen" extra. Each destination fetches its form once from a Hilt view model and relaunches
 * Google sign-in when the view model publishes a social-login request. Results come back through
 * the callbacks, and the activity then routes by stored preferences to a job ad, search results,
 * verification or MainActivity.
 */
package mx.com.caldalor.kratos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.account.termsconditions.TermsAndConditionsActivity
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.kratos.ContinueMethod
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobad.bottomsheet.JobAdBottomSheet
import mx.com.caldalor.kratos.success.SuccessActivity
import mx.com.caldalor.kratos.verification.VerificationActivity
import mx.com.caldalor.search.JobAdsResultActivity
import mx.com.caldalor.start.StartActivity
import mx.com.caldalor.ui.theme.ComposeTheme
import android.content.res.Configuration
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import mx.com.caldalor.account.AccountData
import mx.com.caldalor.core.data.kratos.KratosRepositoryResponse
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.kratos.login.KratosLoginViewModel
import mx.com.caldalor.kratos.login.LoginActions
import mx.com.caldalor.kratos.login.LoginScreen
import mx.com.caldalor.kratos.registration.RegistrationActions
import mx.com.caldalor.kratos.registration.RegistrationCatalog
import mx.com.caldalor.kratos.registration.RegistrationScreen
import mx.com.caldalor.kratos.registration.RegistrationViewModel
import mx.com.caldalor.login.LoginViewModel

@AndroidEntryPoint
class KratosActivity : Hilt_KratosActivity() {

    /**
     * True when the launching intent carries a "pending_apply" extra, whatever its value, because
     * only presence is tested. With it set, back press returns RESULT_CANCELED to the caller
     * instead of opening StartActivity.
     */
    private val isFromPendingApply : Boolean by lazy {
        intent.hasExtra("pending_apply")
    }

    /**
     * Start route for the navigation graph, falling back to the login route when the intent has no
     * "screen" extra. Being lazy, the intent is read on first use inside setContent.
     */
    val screen by lazy {
        intent.getStringExtra("screen") ?: Screens.Login.route
    }

    /**
     * Assigned in onCreate before setContent and the back callback use it. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var mGoogleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the email, profile and openid scopes plus a server auth code. That auth code is
        // what the launchers below hand to completeSocialLogin.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope(Scopes.EMAIL), Scope(Scopes.PROFILE),Scope("openid"))
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Clears any signed-in Google account each time the activity is created, so the next
        // sign-in intent does not reuse an earlier account.
        mGoogleSignInClient.signOut()
        // Replaces system back for the whole activity, and the screens' onBackClick also routes
        // here through the dispatcher. Both branches finish this activity: the first returns to
        // the caller, the second opens StartActivity.
        onBackPressedDispatcher.addCallback(this) {
            if(isFromPendingApply){
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else {
                startActivity(Intent(this@KratosActivity, StartActivity::class.java))
                finish()
            }
        }

        setContent {

            ComposeTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize(),
                    color = MaterialTheme.colorScheme.background

                ) {
                    // Remembered across recompositions. While it is true, the bottom sheet below
                    // stays in the composition.
                    val validatePendingApply = remember {
                        mutableStateOf(false)
                    }
                    KratosNavigation(
                        screen = screen,
                        activity = this@KratosActivity,
                        onSearchClick = {
                            search()
                        },
                        onErrorLogin = {
                            showErrorAndFinish()
                        },
                        onSuccessLogin = { isVerified ->
                            if (Utils.getPreferenceInt("pending_apply") > 0 &&
                                intent.hasExtra("pending_apply")
                            ) {
                                // This path needs both a stored pending_apply id above zero and
                                // the intent extra, and then the caller receives RESULT_OK. If
                                // either is missing, mainActivity routes by the verified flag
                                // instead.
                                setResult(Activity.RESULT_OK)
                                finish()
                            }else{
                                mainActivity(isVerified)
                            }

                        },
                        onBackClick = {
                            onBackPressedDispatcher.onBackPressed()
                        },
                        onRegistrationSuccess = { continueMethod ->
                            verificationCode(continueMethod)
                        },
                        onErrorRegistration = {
                            showErrorAndFinish()
                        },
                        onTermsAndConditionsClick = { type ->
                            onTermsAndConditionsClick(type)
                        },
                        googleClient = mGoogleSignInClient
                    )
                    // Shows the job ad sheet for the stored pending_apply id. Dismissing it resets
                    // the stored id to 0, hides the sheet and routes as a verified login.
                    if (validatePendingApply.value){
                        val bean = JobAdExtraInfo().apply {
                            jobAdId = Utils.getPreferenceInt("pending_apply").toString()
                            origin = "search"
                        }
                        JobAdBottomSheet(
                            fragmentManager = this@KratosActivity.supportFragmentManager,
                            jobAdExtras = bean,
                            onDismiss = {
                                Utils.setPreference("pending_apply", 0)
                                validatePendingApply.value = false
                                mainActivity(true)
                            }
                        )
                    }

                }
            }
        }
    }


    /**
     * Picks the next screen after registration from the view model's continue method. Null goes
     * straight to verified routing. A "social" action opens SuccessActivity unless the stored
     * diffSL is 2 or more, in which case it routes as verified. Any other action opens
     * VerificationActivity. Example: a social action with diffSL 1 opens SuccessActivity, while
     * diffSL 3 runs mainActivity(true).
     */
    private fun verificationCode(continueMethod: ContinueMethod?) {
        if (continueMethod == null) {
            mainActivity(true)
        } else if (continueMethod.action == "social") {
            if (Utils.getPreferenceLong("diffSL") >= 2){
                mainActivity(true)
            }else{
                val intent = Intent(this, SuccessActivity::class.java)
                // Copies every extra of the launching intent, including pending_apply and screen,
                // onto the next intent.
                intent.putExtras(getIntent());
                startActivity(intent)
                finish()
            }
        } else {
            val intent = Intent(this, VerificationActivity::class.java)
            intent.putExtra("continueMethod", continueMethod)
            intent.putExtras(getIntent());
            // This branch does not call finish, so KratosActivity stays below VerificationActivity
            // on the back stack.
            startActivity(intent)
        }
    }

    /**
     * Opens MainActivity without login extras and keeps this activity, so returning from
     * MainActivity lands on the login flow again. It then logs the unlogged_search event.
     */
    private fun search() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        UXCam.logEvent("unlogged_search")
    }

    /**
     * The toast uses the application context so it keeps showing after finish destroys this
     * activity.
     */
    private fun showErrorAndFinish() {
        val error = getString(R.string.error_general)
        Toast.makeText(App.appContext, error, Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Routes after a login or registration. Unverified users go to VerificationActivity. For
     * verified users the first match wins: a pending apply (stored id above 0 plus the intent
     * extra), then a stored pending_detail id, then a non-empty pending_search, and otherwise
     * MainActivity. Example: with pending_apply 0 and pending_detail 42, JobAdDetailActivity opens
     * for job ad "42" with from_login true. Every path finishes this activity.
     */
    private fun mainActivity(isVerified: Boolean) {
        if(isVerified) {
            // A lateinit local lets each branch assign exactly one intent before the shared
            // startActivity call.
            lateinit var intent: Intent
            if(Utils.getPreferenceInt("pending_apply") > 0 && getIntent().hasExtra("pending_apply"))
            {
                intent = Intent(this, JobAdDetailActivity::class.java)
                val info = JobAdExtraInfo().apply {
                    jobAdId = Utils.getPreferenceInt("pending_apply").toString()
                    origin = "search"
                }
                intent.putExtra("data", info)
                intent.putExtra("from_login", true)
                // Only the pending-apply detail also receives all original extras, so the detail
                // screen still sees pending_apply.
                intent.putExtras(getIntent());
            }else if(Utils.getPreferenceInt("pending_detail") > 0)
            {
                intent = Intent(this, JobAdDetailActivity::class.java)
                val info = JobAdExtraInfo().apply {
                    jobAdId = Utils.getPreferenceInt("pending_detail").toString()
                    origin = "search"
                }
                intent.putExtra("data", info)
                intent.putExtra("from_login", true)
            }else if(Utils.getPreferenceString("pending_search").isNotEmpty())
            {
                intent = Intent(this, JobAdsResultActivity::class.java)
                intent.putExtra("pending_search", Utils.getPreferenceString("pending_search"))
                intent.putExtra("from_login", true)
            }else{
                // Only this fallback branch clears the stored markers and login_alert. The other
                // branches leave them in preferences.
                Utils.setPreference("pending_apply", 0)
                Utils.setPreference("pending_detail", 0)
                Utils.setPreference("pending_search", "")
                Utils.setPreference("login_alert", 0)
                intent = Intent(this, MainActivity::class.java)
                intent.putExtra ("extra_link_bean_cv", false)
                intent.putExtra("IS_LOGGED", true);
            }
            startActivity(intent)
            finish()
        }else{
            val intent = Intent(this, VerificationActivity::class.java)
            intent.putExtra("IS_LOGGED", true);
            startActivity(intent)
            finish()
        }
    }

    private fun onTermsAndConditionsClick(type: Int) {
        val intent = Intent(this, TermsAndConditionsActivity::class.java)
        // isTerms is true only for RegistrationCatalog.RESOURCE_TERMS. Any other type opens the
        // same activity with false.
        intent.putExtra("isTerms", type == RegistrationCatalog.RESOURCE_TERMS)
        startActivity(intent)
    }

}

/**
 * Builds the two-destination graph starting at screen, which must equal the login or registration
 * route because no other destination is registered. Switching between the screens calls navigate,
 * which pushes a new entry each time rather than popping back.
 */
@Composable
fun KratosNavigation(
    screen: String,
    activity: ComponentActivity,
    onSearchClick: () -> Unit,
    onErrorLogin: () -> Unit,
    onSuccessLogin: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onRegistrationSuccess: (method: ContinueMethod?) -> Unit,
    onErrorRegistration: () -> Unit,
    onTermsAndConditionsClick: (Int) -> Unit,
    googleClient: GoogleSignInClient?
) {
    // Remembered so the controller and its back stack survive recomposition.
    val navHostController = rememberNavController()

    NavHost(navController = navHostController, startDestination = screen) {
        loginScreen(
            activity = activity,
            onSearchClick = onSearchClick,
            onErrorLogin = onErrorLogin,
            onSuccessLogin = onSuccessLogin,
            onBackClick = onBackClick,
            onRegistrationClick = {
                navHostController.navigate(
                    Screens.Registration.route
                )
            },
            googleClient
        )
        registrationScreen(
            activity = activity,
            onBackClick = onBackClick,
            onLoginClick = {
                navHostController.navigate(Screens.Login.route)
            },
            onRegistrationSuccess = onRegistrationSuccess,
            onErrorRegistration = onErrorRegistration,
            onTermsAndConditionsClick,
            googleClient
        )
    }
}

/**
 * Registers the login destination. It collects the form, session and social flags from
 * KratosLoginViewModel and passes user input to that view model through a LoginActions object.
 * Outcomes go to the activity's callbacks, after LoginViewModel refreshes user data on success.
 */
fun NavGraphBuilder.loginScreen(
    activity: ComponentActivity,
    onSearchClick: () -> Unit,
    onErrorLogin: () -> Unit,
    onSuccessLogin: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onRegistrationClick: () -> Unit,
    googleClient: GoogleSignInClient?
) {
    composable(Screens.Login.route) {
        // Both view models are scoped to this nav back-stack entry, so each navigate to the login
        // route gets new instances.
        val loginViewModel: KratosLoginViewModel = hiltViewModel()
        val loginHomeViewModel: LoginViewModel = hiltViewModel()

        // Starts as Load, so the screen shows loading until the view model emits a form.
        val strategyFormResponse by loginViewModel.formState.collectAsStateWithLifecycle(
            KratosRepositoryResponse.Load
        )
        val sessionState by loginViewModel.sessionState.collectAsStateWithLifecycle(null)

        val showSocial by loginViewModel.showSocial.collectAsStateWithLifecycle(false)
        val showSocialLoginState by loginViewModel.showSocialLoginState.collectAsStateWithLifecycle("")


        // The remembered flag makes fetchForm run only on the first composition of this entry, not
        // on every recomposition.
        val shouldFetchForm = remember { mutableStateOf(true) }

        if (shouldFetchForm.value) {
            loginViewModel.fetchForm(activity)
            shouldFetchForm.value = false
        }

        // Handles the Google sign-in result. On success, the account's server auth code (an empty
        // string when absent) goes to completeSocialLogin. An ApiException, which includes a
        // cancelled picker, is only logged, and the form is left as it was.
        val launcherLogin =
            rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    val authCode = account.serverAuthCode ?: ""
                    loginViewModel.completeSocialLogin(authCode)
                } catch (e: ApiException) {
                    Print.w("SOCIAL", "Sign-in failed", e)
                }
            }

        // A non-empty state works as a one-shot request to open Google sign-in. Resetting it right
        // after launch keeps the next recomposition from launching again.
        if (!showSocialLoginState.isNullOrEmpty()) {
            launcherLogin.launch(googleClient?.signInIntent!!)
            loginViewModel.resetSocialLoginState()
        }
        LoginScreen(
            formState = strategyFormResponse,
            state = sessionState,
            onFormChange = loginViewModel::onFormChange,
            loginActions = object : LoginActions {
                // Refreshes the local account data, favourites, applies and recent searches, logs
                // user_login and resets delete_acount to 0. It then reports to the activity as
                // verified.
                override fun successLogin() {

                    AccountData(App.appContext).updateLocalAccountData()
                    loginHomeViewModel.getFavorites()
                    loginHomeViewModel.getApplies()
                    loginHomeViewModel.cleanRecentSearch()
                    UXCam.logEvent("user_login")

                    Utils.setPreference("delete_acount", 0)

                    onSuccessLogin(true)
                }

                // Has the same side effects as successLogin and differs only in passing false,
                // which sends the user to VerificationActivity.
                override fun successLoginUnverified() {

                    AccountData(App.appContext).updateLocalAccountData()
                    loginHomeViewModel.getFavorites()
                    loginHomeViewModel.getApplies()
                    loginHomeViewModel.cleanRecentSearch()
                    UXCam.logEvent("user_login")

                    Utils.setPreference("delete_acount", 0)

                    onSuccessLogin(false)
                }

                override fun onSearchClick(): Unit = onSearchClick()

                override fun onErrorLogin(): Unit = onErrorLogin()

                override fun onBackClick(): Unit = onBackClick()

                override fun forgotPasswordScreen() {
                    loginViewModel.forgotPasswordScreen(activity)
                }

                override fun onForgotPasswordClick(mail: String) {
                    loginViewModel.forgotPassword(mail)
                }

                override fun onLoginClick(flowId: String) {
                    loginViewModel.login(flowId)
                }

                override fun onSocialLogin(flowId: String, exchangeCode: String) {
                    loginViewModel.socialLogin(flowId, exchangeCode)
                }

                // reload true signs out of Google and fetches a brand-new form, while false lets
                // the view model restart its current flow.
                override fun onRestartFlow(reload: Boolean) {
                    if (reload) {
                        googleClient?.signOut()
                        loginViewModel.fetchForm(activity)
                    } else {
                        loginViewModel.restartFlow()
                    }
                }

                override fun onRegistrationClick(): Unit = onRegistrationClick()
                override fun onLoadingFlow() {
                    loginViewModel.loadings()
                }
            },
            socialMediaActive = showSocial
        )
    }
}

/**
 * Registers the registration destination with the same structure as login. It runs a one-shot form
 * fetch and a Google sign-in launcher that feeds the auth code to the view model. A
 * RegistrationActions object bridges the screen to RegistrationViewModel and the activity's
 * callbacks.
 */
fun NavGraphBuilder.registrationScreen(
    activity: ComponentActivity,
    onBackClick: () -> Unit,
    onLoginClick: () -> Unit,
    onRegistrationSuccess: (method: ContinueMethod?) -> Unit,
    onErrorRegistration: () -> Unit,
    onTermsAndConditionsClick: (Int) -> Unit,
    googleClient: GoogleSignInClient?
) {
    composable(Screens.Registration.route) {
        // Scoped to this back-stack entry like the login view models, so each navigation here
        // creates a new one.
        val registrationViewModel: RegistrationViewModel = hiltViewModel()

        val strategyFormResponse by registrationViewModel.formState.collectAsStateWithLifecycle(
            KratosRepositoryResponse.Load
        )

        val sessionState by registrationViewModel.sessionState.collectAsStateWithLifecycle(null)

        val showSocial by registrationViewModel.showSocial.collectAsStateWithLifecycle(false)
        val showSocialLoginState by registrationViewModel.showSocialLoginState.collectAsStateWithLifecycle("")

        // Keeps fetchForm to the first composition of this entry.
        val shouldFetchForm = remember { mutableStateOf(true) }
        if (shouldFetchForm.value) {
            registrationViewModel.fetchForm(activity)
            shouldFetchForm.value = false
        }

        // Mirrors the login launcher, and failures are only logged here as well.
        val launcherLogin =
            rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                val task: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    val account = task.getResult(ApiException::class.java)
                    val authCode = account.serverAuthCode ?: ""
                    registrationViewModel.completeSocialLogin(authCode)
                } catch (e: ApiException) {
                    Print.w("SOCIAL", "Sign-in failed", e)
                }
            }

        // Launches the one-shot sign-in request and clears it, as on login.
        if (!showSocialLoginState.isNullOrEmpty()) {
            launcherLogin.launch(googleClient?.signInIntent!!)
            registrationViewModel.resetSocialLoginState()
        }

        RegistrationScreen(
            formState = strategyFormResponse,
            state = sessionState,
            onFormChange = registrationViewModel::onFormChange,
            registrationActions = object : RegistrationActions {
                override fun onBackClick(): Unit = onBackClick()

                override fun onLoginClick(): Unit = onLoginClick()

                override fun successRegistration() {
                    // Reads continueMethod when registration succeeds. A null value makes the
                    // activity route as a verified user.
                    onRegistrationSuccess(registrationViewModel.continueMethod)
                }

                override fun onErrorRegistration(): Unit = onErrorRegistration()

                override fun onRegistrationClick(flowId: String) {
                    registrationViewModel.registration(flowId)
                }

                override fun onSocialRegistration(flowId: String, exchangeCode: String) {
                    registrationViewModel.socialLogin(flowId, exchangeCode)
                }

                override fun onTermsAndConditionsClick(type: Int) =
                    onTermsAndConditionsClick(type)

                // Follows the same reload rule as the login destination.
                override fun onRestartFlow(reload: Boolean) {
                    if (reload) {
                        googleClient?.signOut()
                        registrationViewModel.fetchForm(activity)
                    } else {
                        registrationViewModel.restartFlow()
                    }
                }

                override fun onLoadingFlow() {
                    registrationViewModel.loadings()
                }
            },
            socialMediaActive = showSocial
        )
    }
}

/**
 * A preview that renders an empty ComposeTheme in light and dark mode at 415 by 820 dp.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Preview(
    name = "Light Mode",
    showBackground = true,
    apiLevel = 34,
    widthDp = 415,
    heightDp = 820
)
@Preview(
    name = "dark Mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    apiLevel = 34,
    widthDp = 415,
    heightDp = 820
)
@Composable
fun MainPreview() {
    ComposeTheme {
    }
}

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

@AndroidEntryPoint
class KratosActivity : Hilt_KratosActivity() {

    /**
     * True whenever the launching intent has a "pending_apply" extra, whatever its value. It
     * decides whether back returns a result to the caller or opens StartActivity.
     */
    private val isFromPendingApply : Boolean by lazy {
        intent.hasExtra("pending_apply")
    }

    /**
     * Falls back to the login route when the caller names no start screen.
     */
    val screen by lazy {
        intent.getStringExtra("screen") ?: Screens.Login.route
    }

    internal lateinit var mGoogleSignInClient: GoogleSignInClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for email, profile and openid scopes plus a server auth code, so the sign-in result
        // carries a code that can be exchanged on the server side.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope(Scopes.EMAIL), Scope(Scopes.PROFILE),Scope("openid"))
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        // Signing out right after building the client clears any cached Google account, so the
        // next Google sign-in asks for an account again.
        mGoogleSignInClient.signOut()
        // With a pending apply, the caller gets RESULT_CANCELED so it can drop the apply.
        // Otherwise StartActivity replaces this screen.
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
                    val validatePendingApply = remember {
                        mutableStateOf(false)
                    }
                    KratosNavigation(
                        startDestination = screen,
                        context = this@KratosActivity,
                        searchJobAdsClick = {
                            search()
                        },
                        errorClick = {
                            showErrorAndFinish()
                        },
                        openDashboardClick = { isVerified ->
                            if (Utils.getPreferenceInt("pending_apply") > 0 &&
                                intent.hasExtra("pending_apply")
                            ) {
                                // Both the stored job id (> 0) and the extra are required. The
                                // caller receives RESULT_OK and continues the apply itself.
                                setResult(Activity.RESULT_OK)
                                finish()
                            }else{
                                mainActivity(isVerified)
                            }

                        },
                        goBackClick = {
                            onBackPressedDispatcher.onBackPressed()
                        },
                        verificationCodeClick = { continueMethod ->
                            verificationCode(continueMethod)
                        },
                        closeClick = {
                            showErrorAndFinish()
                        },
                        onTermsAndConditionsClick = { type ->
                            onTermsAndConditionsClick(type)
                        },
                        mGoogleSignInClient = mGoogleSignInClient
                    )
                    // The sheet is shown only while the flag is set. Its apply callback clears the
                    // stored id and the flag before navigating, so it cannot reopen for the same
                    // job.
                    if (validatePendingApply.value){
                        val bean = JobAdExtraInfo().apply {
                            setJobAdId(Utils.getPreferenceInt("pending_apply").toString())
                            setOrigin("search")
                        }
                        JobAdBottomSheet(
                            null,
                            this@KratosActivity.supportFragmentManager,
                            jobbean = bean,
                            applyCallback = {
                                Utils.setPreference("pending_apply", 0)
                                validatePendingApply.value = false
                                mainActivity(true)
                            },
                            applyIconCallback = null
                        )
                    }

                }
            }
        }
    }


    /**
     * A null method counts as verified. "social" goes to the dashboard once diffSL reaches 2 and
     * to SuccessActivity before that. Any other action needs a code check.
     */
    private fun verificationCode(continueMethod: ContinueMethod?) {
        if (continueMethod == null) {
            mainActivity(true)
        } else if (continueMethod.action == "social") {
            if (Utils.getPreferenceLong("diffSL") >= 2){
                mainActivity(true)
            }else{
                val intent = Intent(this, SuccessActivity::class.java)
                // Copies this screen's extras, including "pending_apply", so the next screen can
                // still return to the pending apply.
                intent.putExtras(getIntent());
                startActivity(intent)
                finish()
            }
        } else {
            val intent = Intent(this, VerificationActivity::class.java)
            intent.putExtra("continueMethod", continueMethod)
            intent.putExtras(getIntent());
            // This activity is not finished here, so back from verification returns to it.
            startActivity(intent)
        }
    }

    private fun search() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        UXCam.logEvent("unlogged_search")
    }

    private fun showErrorAndFinish() {
        val error = getString(R.string.error_general)
        // Uses the application context so the toast outlives this activity, which finishes right
        // after.
        Toast.makeText(App.appContext, error, Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Destination priority for verified users is pending apply (only with the extra), then pending
     * detail, then pending search, then the main screen.
     */
    private fun mainActivity(isVerified: Boolean) {
        if(isVerified) {
            lateinit var intent: Intent
            if(Utils.getPreferenceInt("pending_apply") > 0 && getIntent().hasExtra("pending_apply"))
            {
                intent = Intent(this, JobAdDetailActivity::class.java)
                val info = JobAdExtraInfo().apply {
                    setJobAdId(Utils.getPreferenceInt("pending_apply").toString())
                    setOrigin("search")
                }
                intent.putExtra("data", info)
                intent.putExtra("from_login", true)
                // Added last, so any caller extra with the same key ("data", "from_login")
                // overrides the values set above.
                intent.putExtras(getIntent());
            }else if(Utils.getPreferenceInt("pending_detail") > 0)
            {
                intent = Intent(this, JobAdDetailActivity::class.java)
                val info = JobAdExtraInfo().apply {
                    setJobAdId(Utils.getPreferenceInt("pending_detail").toString())
                    setOrigin("search")
                }
                intent.putExtra("data", info)
                intent.putExtra("from_login", true)
            }else if(Utils.getPreferenceString("pending_search").isNotEmpty())
            {
                intent = Intent(this, JobAdsResultActivity::class.java)
                intent.putExtra("pending_search", Utils.getPreferenceString("pending_search"))
                intent.putExtra("from_login", true)
            }else{
                // Clearing every pending marker keeps a later login from redirecting to stale
                // targets.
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
            // Unverified users always go to code verification, whatever is pending.
            val intent = Intent(this, VerificationActivity::class.java)
            intent.putExtra("IS_LOGGED", true);
            startActivity(intent)
            finish()
        }
    }

    private fun onTermsAndConditionsClick(type: Int) {
        val intent = Intent(this, TermsAndConditionsActivity::class.java)
        // Only type 1 opens the terms. Any other value opens the other document.
        intent.putExtra("isTerms", type == 1)
        startActivity(intent)
    }

}

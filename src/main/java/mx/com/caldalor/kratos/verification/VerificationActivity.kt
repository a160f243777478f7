/*
 * Hosts the email verification flow. The activity reads an optional continue method from its
 * launching intent and passes it to VerificationNav, which has a single route. That route gets a
 * VerificationViewModel, collects its form, success and alert streams, and drives
 * VerificationScreen through a VerificationActions object. That object forwards user events either
 * to the view model or to the activity's callbacks. On success the activity stores verification
 * preferences and moves to SuccessActivity, forwarding the original extras.
 */
package mx.com.caldalor.kratos.verification

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.App
import mx.com.caldalor.account.AccountData
import mx.com.caldalor.core.model.kratos.ContinueMethod
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.kratos.success.SuccessActivity
import mx.com.caldalor.ui.theme.ComposeTheme
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import mx.com.caldalor.R
import mx.com.caldalor.core.data.kratos.KratosRepositoryResponse

@AndroidEntryPoint
class VerificationActivity : Hilt_VerificationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, and verificationScreen only overwrites the view model's
        // continue method when the value is non-null.
        val continueMethod: ContinueMethod? =
            if (intent.hasExtra("continueMethod")) intent.getParcelableExtra("continueMethod") else null
        setContent {
            ComposeTheme {
                Surface(Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.background) {
                    // Back closes this activity, and success runs mainActivity, which starts the
                    // next screen and then finishes this one.
                    VerificationNav(
                        this,
                        continueMethod,
                        { finish() },
                        { mainActivity() }
                    )
                }
            }
        }
    }

    /**
     * Runs after verification succeeds: it refreshes the stored account, resets the alert
     * preferences, marks the email as confirmed and replaces this activity with SuccessActivity.
     */
    fun mainActivity() {
        AccountData(App.appContext).updateLocalAccountData()
        // Copies the caller's pending_apply value when the extra exists, and otherwise resets it
        // to 0.
        if (intent.hasExtra("pending_apply")) {
            Utils.setPreference("pending_apply", intent.getIntExtra("pending_apply", 0))
        } else {
            Utils.setPreference("pending_apply", 0)
        }
        Utils.setPreference("login_alert", 0)
        Utils.setPreference("isEmailConfirmed", 1)
        // This local name shadows the activity's intent, so getIntent() below is needed to reach
        // the launching intent, whose extras are all forwarded to SuccessActivity.
        val intent = Intent(this, SuccessActivity::class.java)
        intent.putExtra("IS_LOGGED", true)
        intent.putExtras(getIntent())
        startActivity(intent)
        finish()
    }
}

/**
 * Navegación para la verificación.
 */
@Composable
fun VerificationNav(
    activity: Activity?,
    continueMethod: ContinueMethod?,
    onBackClick: () -> Unit,
    onVerificationSuccess: () -> Unit,
) {
    val navHostController = rememberNavController()

    NavHost(
        navController = navHostController,
        startDestination = "verification",
    ) {
        verificationScreen(
            continueMethod = continueMethod,
            onBackClick = onBackClick,
            onVerificationSuccess = onVerificationSuccess,
            activity = activity
        )
    }
}

fun NavGraphBuilder.verificationScreen(
    continueMethod: ContinueMethod?,
    onBackClick: () -> Unit,
    onVerificationSuccess: () -> Unit,
    activity: Activity?
) {
    composable(route = "verification") {

        // A non-null argument replaces the view model's continue method on each recomposition,
        // while a null argument leaves its current value in place.
        val viewModel = hiltViewModel<VerificationViewModel>().apply {
            continueMethod?.let {
                this.continueMethod = continueMethod
            }
        }
        val formState by viewModel.formState.collectAsStateWithLifecycle(
            initialValue = KratosRepositoryResponse.Load
        )

        // Load is also the initial value before the stream emits, so the form is requested on
        // first composition and again on any recomposition while still loading. Without a flow,
        // the id falls back to an empty string.
        if (formState is KratosRepositoryResponse.Load) {
            val flowId = viewModel.continueMethod?.flow?.id ?: ""
            viewModel.loadForm(flowId = flowId)
        }

        val onSuccess by viewModel.successState.collectAsStateWithLifecycle(
            initialValue = false
        )
        val onError by viewModel.alertState.collectAsStateWithLifecycle(
            initialValue = 0
        )

        // Definiendo las acciones de navegación
        val actions = object : VerificationActions {
            override fun onBackClick() {
                onBackClick.invoke()
            }

            override fun onVerificationSuccess() {
                onVerificationSuccess.invoke()
            }

            // Missing flow data is sent as empty strings rather than skipping the call.
            override fun onSubmit() {
                viewModel.submitForm(
                    flowId = viewModel.continueMethod?.flow?.id ?: "",
                    email = viewModel.continueMethod?.flow?.verifiableAddress ?: "",
                )
            }

            // Clears the alert state before requesting the form again, using the same empty-string
            // fallback as the initial load.
            override fun reloadForm() {
                viewModel.dismissAlert()
                val flowId = viewModel.continueMethod?.flow?.id ?: ""
                viewModel.loadForm(flowId = flowId)
            }

            override fun resendCode() {
                viewModel.resendCode(
                    viewModel.continueMethod?.flow?.id ?: "",
                    viewModel.continueMethod?.flow?.verifiableAddress ?: "",
                )
            }

            // Skipped when no activity is given, as in the preview content where activity is null.
            override fun sendGTMScreen(screenName: String) {
                activity?.let {
                    viewModel.sendGTMScreen(it, screenName)
                }
            }
        }

        // This check runs during composition, so the success callback fires each time this block
        // recomposes while successState is true.
        if (onSuccess) {
            actions.onVerificationSuccess()
        }

        // The same address used for submit and resend, shown on screen and empty when no flow is
        // set.
        val verifiableValue: String = viewModel.continueMethod?.flow?.verifiableAddress ?: ""
        VerificationScreen(
            formState,
            actions,
            onError,
            verifiableValue,
            viewModel::onFormChange
        )
    }
}

/**
 * Static preview showing the loading state, no-op actions and the invalid-code alert id.
 */
@Preview(showSystemUi = true)
@Composable
fun VerificationActivityPreview() {
    ComposeTheme {
        VerificationScreen(
            formState = KratosRepositoryResponse.Load,
            verificationActions = object : VerificationActions {
                override fun onBackClick() {}

                override fun onVerificationSuccess() {}

                override fun onSubmit() {}

                override fun reloadForm() {}

                override fun resendCode() {}

                override fun sendGTMScreen(screenName: String) {}
            },
            showAlertState = R.string.alert_verification_invalid_code,
            email = "user@mail.example"
        ) { _, _ -> }
    }
}

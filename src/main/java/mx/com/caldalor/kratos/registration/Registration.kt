/*
 * Renders a registration screen from two inputs: a form response that chooses between the form, a
 * loading indicator or nothing, and a session state that opens dialogs, shows toasts, runs a
 * version check or completes a success path. RegistrationScreen draws the background, the top
 * spacing and the back bar, then hands everything to RegistrationBodyContent. That body keeps
 * local UI state: keyboard hiding, dialog visibility and text, a reload flag and a success flag.
 * User actions go back to the caller through RegistrationActions, which the body wraps in a
 * RegistrationFormActions object for the form. Most session branches end by calling onRestartFlow,
 * and the preview functions feed fixed DataMock values into the same body.
 */
package mx.com.caldalor.kratos.registration

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.core.data.kratos.KratosRepositoryResponse
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.localNotification.LocalNotificationLoginOrCreateReciever
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.kratos.DataMock
import mx.com.caldalor.kratos.KratosErrorCatalog
import mx.com.caldalor.ui.component.AlertDialogSimple
import mx.com.caldalor.ui.component.LoadingIndicator
import mx.com.caldalor.ui.component.NavigationBackBar
import mx.com.caldalor.ui.component.Title2

/**
 * Light and dark preview of a loaded registration form with no session state; the back bar does
 * nothing here.
 */
@PreviewLightDark
@Composable
fun PreviewRegistrationScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(colorResource(id = R.color.white00)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(16.dp))

        NavigationBackBar {

        }

        RegistrationBodyContent(
            formState = KratosRepositoryResponse.SuccessForm(DataMock.registrationSample),
            state = null,
            registrationActions = DataMock.registrationActions,
            onFormChange = { _, _ ->
            }
        )
    }

}

/**
 * Preview of the form still loading, where only the title and a loading indicator appear.
 */
@Preview
@Composable
fun PreviewRegistrationScreenLoading() {
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(colorResource(id = R.color.white00)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(16.dp))

        NavigationBackBar {

        }

        RegistrationBodyContent(
            formState = KratosRepositoryResponse.Load,
            state = null,
            registrationActions = DataMock.registrationActions,
            onFormChange = { _, _ ->
            }
        )
    }

}


/**
 * Preview of a session error over a loaded form; the id is passed to KratosErrorCatalog.getError
 * to choose the dialog text.
 */
@Preview
@Composable
fun PreviewRegistrationScreenSessionError() {
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(colorResource(id = R.color.white00)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(16.dp))

        NavigationBackBar {

        }

        RegistrationBodyContent(
            formState = KratosRepositoryResponse.SuccessForm(DataMock.registrationSample),
            state = SessionState.Error(6),
            registrationActions = DataMock.registrationActions,
            onFormChange = { _, _ ->
            }
        )
    }

}

/**
 * Preview of a session request in progress, drawn over the login sample rather than the
 * registration sample.
 */
@Preview
@Composable
fun PreviewRegistrationScreenSessionLoading() {
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(colorResource(id = R.color.white00)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(16.dp))

        NavigationBackBar {
        }

        RegistrationBodyContent(
            formState = KratosRepositoryResponse.SuccessForm(DataMock.loginSample),
            state = SessionState.Loading,
            registrationActions = DataMock.registrationActions,
            onFormChange = { _, _ ->
            }
        )
    }

}

/**
 * Draws the title, the alert dialog, the reaction to the session state and then the form. The
 * context defaults to the composition's LocalContext and is used for toasts, the alarm service and
 * the Activity cast in the Sunset branch.
 */
@Composable
private fun RegistrationBodyContent(
    formState: KratosRepositoryResponse,
    state: SessionState?,
    registrationActions: RegistrationActions,
    onFormChange: (String, String) -> Unit,
    socialMediaActive: Boolean = false,
    context: Context = LocalContext.current,

    ) {
    // Passed to RegistrationForm. It is set true by a tap on the body or by the Loading state, and
    // the form resets it to false through onFocusClear.
    var hideKeyboard by remember {
        mutableStateOf(false)
    }

    var openAlertDialog by remember { mutableStateOf(false) }
    // Holds a string resource id that starts at error_followcompany; the error branches overwrite
    // it from KratosErrorCatalog before they open the dialog.
    val alertMessage = remember { mutableIntStateOf(R.string.error_followcompany) }
    // Passed to the form as isError and cleared right after the form is emitted.
    var successLogin by remember { mutableStateOf(false) }
    // Marks that closing the dialog must restart the flow with reload = true. It is set for
    // SocialLoginError and for one email error id.
    var reloadForm by remember {
        mutableStateOf(false)
    }
    
    val interactionSource = MutableInteractionSource()
    
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 0.dp
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = true
            ) {
                // A tap on the column, drawn without ripple because indication is null, asks the
                // form to hide the keyboard.
                hideKeyboard = true
            },

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Title2(
            title = stringResource(id = R.string.kratos_registration_title),
            color = colorResource(id = R.color.black00)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Dismissing and accepting behave the same. Both close the dialog, and when reloadForm is
        // set both restart the flow with reload = true and clear the flag, so the reload runs once
        // per dialog.
        AlertDialogSimple(
            onDismissRequest = {
                openAlertDialog = false
                if(reloadForm) {
                    registrationActions.onRestartFlow(reload = true)
                    reloadForm = false
                }
                               },
            onClickAccept = {
                openAlertDialog = false
                if(reloadForm) {
                    registrationActions.onRestartFlow(reload = true)
                    reloadForm = false
                }
                             },
            text = stringResource(id = alertMessage.intValue),
            openDialog = openAlertDialog
        )

        // Branches not wrapped in LaunchedEffect run during composition, so their side effects
        // repeat on every recomposition while the same state is held. Each branch except Loading ends by calling
        // onRestartFlow().
        when (state) {
            is SessionState.Error -> {
                alertMessage.intValue = KratosErrorCatalog.getError(state.errorId)
                openAlertDialog = true
                // For example, an errorId equal to EMAIL_ALREADY_REGISTERED_ERROR2 also sets
                // reloadForm, so closing the dialog reloads the form; any other id only shows its
                // message.
                if(state.errorId == KratosErrorCatalog.EMAIL_ALREADY_REGISTERED_ERROR2) {
                    reloadForm = true
                }
                // The plain restart runs at once, while the reload restart waits until the dialog
                // closes.
                registrationActions.onRestartFlow()
            }

            is SessionState.ErrorMessage -> {
                // The toast is shown once for each new ErrorMessage state.
                LaunchedEffect(state) {
                    Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
                    registrationActions.onRestartFlow()
                }
            }

            is SessionState.SuccessLogin -> LaunchedEffect(state) {
                registrationActions.onRestartFlow()

                Utils.setPreference(
                    "localLoginLaunched",
                    1
                )
                val intent = Intent(
                    context,
                    LocalNotificationLoginOrCreateReciever::class.java
                )
                // AlarmManager.cancel matches on an equal intent and the same request code. This
                // PendingIntent therefore targets the same receiver class with code 100 so that it
                // can find the alarm.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    100,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                alarmManager?.let {
                    // A failure while cancelling is only logged, and the success path goes on.
                    try {
                        it.cancel(pendingIntent)
                    } catch (e: Exception) {
                        Print.e(
                            "LocalNotificationHelper",
                            e.message,
                            e.cause
                        )
                    }
                }

                successLogin = true
                registrationActions.successRegistration()
            }

            SessionState.Loading -> {
                // A session request is running, so the keyboard is hidden and a loading indicator
                // is drawn above the form. This branch does not call onRestartFlow, and the state
                // lasts until the caller changes it.
                hideKeyboard = true
                LoadingIndicator()
            }

            is SessionState.SocialLoginError -> {
                // Social login errors always set reloadForm, so closing the dialog always reloads
                // the flow.
                alertMessage.intValue = KratosErrorCatalog.getError(state.errorId)
                openAlertDialog = true
                reloadForm = true
                registrationActions.onRestartFlow()
            }

            is SessionState.Sunset -> {
                // The context is cast to an Activity for ValidateVersion.sunSet, which also
                // receives the current LocalContext.
                val activity = context as? Activity
                ValidateVersion.sunSet(
                    LocalContext.current,
                    activity!!
                )

                registrationActions.onRestartFlow()
            }

            else -> {

            }
        }


        // The form response is rendered below the session reaction, so a session loading indicator
        // and the form can show together.
        when (formState) {
            is KratosRepositoryResponse.Error -> {
                // Reports a failed form response once per distinct error value and draws nothing
                // in its place.
                LaunchedEffect(formState) {
                    registrationActions.onErrorRegistration()
                }
            }

            KratosRepositoryResponse.Load -> LoadingIndicator()

            is KratosRepositoryResponse.SuccessForm -> {
                // Connects the form's callbacks to registrationActions. It adds the flowId from
                // the current SuccessForm, and for social registration also its exchangeCode, so
                // the form never needs these values.
                val formActions = object : RegistrationFormActions {
                    override fun onFocusClear() {
                        // Clearing the flag lets a later tap or Loading state set it true again
                        // and cause another hide.
                        hideKeyboard = false
                    }

                    override fun onTermsAndConditionsClick(type: Int) {
                        registrationActions.onTermsAndConditionsClick(type)
                    }

                    override fun onLoginClick() {
                        registrationActions.onLoginClick()
                    }

                    override fun onRegistrationClick() {
                        registrationActions.onRegistrationClick(flowId = formState.data.flowId)
                    }

                    override fun onSocialRegistration() {
                        registrationActions.onSocialRegistration(
                            flowId = formState.data.flowId,
                            exchangeCode = formState.exchangeCode
                        )
                    }
                }

                RegistrationForm(
                    formFields = formState.data.nodes,
                    onFormChange = onFormChange,
                    hideKeyboard = hideKeyboard,
                    socialMediaActive = socialMediaActive,
                    actions = formActions,
                    isError = successLogin
                )

                // After a success, the form sees isError as true in the next recomposition; this
                // reset sets it back to false in the one after.
                successLogin = false
            }

            else -> {}
        }

    }
}

/**
 * Public entry point with 44 dp of top spacing. The back bar forwards to onBackClick, and
 * socialMediaActive passes through to the body while the context keeps its default.
 */
@Composable
fun RegistrationScreen(
    formState: KratosRepositoryResponse,
    state: SessionState?,
    onFormChange: (String, String) -> Unit,
    registrationActions: RegistrationActions,
    socialMediaActive: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxSize(1f)
            .background(colorResource(id = R.color.white00)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(44.dp))

        NavigationBackBar {
            registrationActions.onBackClick()
        }

        RegistrationBodyContent(
            formState = formState,
            state = state,
            registrationActions = registrationActions,
            onFormChange = onFormChange,
            socialMediaActive = socialMediaActive
        )
    }
}

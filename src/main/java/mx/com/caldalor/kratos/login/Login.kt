/*
 * Renders the login screen in Compose. LoginScreen puts a back bar above LoginBodyContent, which
 * draws a title, an alert dialog and a password recovery dialog, then branches on two inputs. The
 * session state drives side effects such as toasts, alarm cancellation, tracking, navigation
 * callbacks and error dialogs, and almost every branch calls loginActions.onRestartFlow so the
 * caller can move the state on. The form state chooses between the Kratos form from LoginForm, a
 * loading indicator, or a call to onErrorLogin. Remembered local flags tie the pieces together,
 * and four previews feed the body mock data.
 */
package mx.com.caldalor.kratos.login

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import mx.com.caldalor.ui.component.DialogForgotPassword
import mx.com.caldalor.ui.component.LoadingIndicator
import mx.com.caldalor.ui.component.NavigationBackBar
import mx.com.caldalor.ui.component.Title2
import mx.com.caldalor.utils.tagManager.AWSTracking

/**
 * Construye el formulario de inicio de sesion con mensaje de bienvenida
 * @param formState estado de la forma de kratos
 * @param state estado del proceso
 * @param loginActions las funciones lambda que permiten enlazar el custom view a la logica
 * @param form informacion del formulario al ser utilizado
 * @param socialMediaActive bandera para mostrar opciones de login social
 */
@Composable
fun LoginBodyContent(
    formState: KratosRepositoryResponse,
    state: SessionState?,
    loginActions: LoginActions,
    form: (String, String) -> Unit,
    socialMediaActive: Boolean = false,
    context: Context = LocalContext.current
) {
    // Set to true by a tap on the background or by the Loading state, and passed to both the form
    // and the recovery dialog; their onFocusClear callbacks reset it, so the next request to hide
    // the keyboard is seen as a change.
    var hideKeyboard by remember { mutableStateOf(false) }
    var openDialogPassword by remember { mutableStateOf(false) }
    var openAlertDialog by remember { mutableStateOf(false) }
    // Holds the email the form reports when the user asks to recover a password, so the recovery
    // dialog opens prefilled.
    var autoCompleteMail by remember { mutableStateOf("") }
    // String resource shown by the alert dialog; it starts as a generic message and is replaced
    // from KratosErrorCatalog by the Error and SocialLoginError branches before the dialog opens.
    var errorResId by remember { mutableIntStateOf(R.string.Generic_Error_Default) }
    // Only SocialLoginError sets this, so only that error restarts the flow with true when the
    // alert closes; it is cleared right after, so a later plain error does not repeat that
    // restart.
    var reloadForm by remember { mutableStateOf(false) }

    // The clickable with a fresh interaction source and a null indication turns the whole column
    // into a tap target with no ripple, whose only effect is to ask for the keyboard to hide.
    Column(
        modifier = Modifier

            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                hideKeyboard = true
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Title2(
            text = stringResource(R.string.Login_Title_Home),
            color = colorResource(R.color.text_title)
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The dialog is always composed but shown only while openAlertDialog is true; dismiss and
        // accept run the same code, so either way of closing it honours reloadForm.
        AlertDialogSimple(
            text = stringResource(errorResId),
            openDialog = openAlertDialog,
            onDismissRequest = {
                openAlertDialog = false
                if (reloadForm) {
                    loginActions.onRestartFlow(true)
                    reloadForm = false
                }
            },
            onClickAccept = {
                openAlertDialog = false
                if (reloadForm) {
                    loginActions.onRestartFlow(true)
                    reloadForm = false
                }
            }
        )

        // Accepting passes the entered email to onForgotPasswordClick, resets hideKeyboard and
        // closes the dialog; dismissing only closes it.
        DialogForgotPassword(
            openDialog = openDialogPassword,
            hideKeyboard = hideKeyboard,
            autocompleteMail = autoCompleteMail,
            onFocusClear = { hideKeyboard = false },
            onDismissRequest = { openDialogPassword = false },
            onClickAccept = {
                loginActions.onForgotPasswordClick(it)
                hideKeyboard = false
                openDialogPassword = false
            }
        )

        // Branches not wrapped in an effect run in the composable body, so they repeat their
        // calls whenever this recomposes with the same state.
        val localContext = LocalContext.current
        // Each LaunchedEffect is keyed on the state object, so it runs once when that state
        // arrives; if the state moves away and later returns, the effect enters composition again
        // and runs again.
        when (state) {
            SessionState.LoadFailed -> LaunchedEffect(state) {
                Toast.makeText(
                    localContext,
                    localContext.getString(R.string.Generic_Error),
                    Toast.LENGTH_LONG
                ).show()
                loginActions.onRestartFlow()
            }

            is SessionState.ErrorMessage -> LaunchedEffect(state) {
                // The toast text comes straight from the state's message rather than from a string
                // resource.
                Toast.makeText(
                    localContext,
                    state.message,
                    Toast.LENGTH_LONG
                ).show()
                loginActions.onRestartFlow()
            }
            SessionState.ForgotPasswordSuccess -> LaunchedEffect(state) {
                Toast.makeText(
                    localContext,
                    localContext.getString(R.string.Login_RecoverSuccessMail),
                    Toast.LENGTH_LONG
                ).show()
                loginActions.onRestartFlow()
            }
            is SessionState.Sunset -> {
                // Requires context to be an Activity, because the non-null assertion throws
                // otherwise; sunSet receives both the composition's context and that Activity.
                ValidateVersion.sunSet(LocalContext.current, (context as? Activity)!!)
                loginActions.onRestartFlow()
            }

            is SessionState.SuccessLogin -> LaunchedEffect(state) {
                // The rest of this block has no suspension points, so it runs to the end even if
                // the restart changes the state and cancels the effect.
                loginActions.onRestartFlow()
                Utils.setPreference("localLoginLaunched", 1)
                val notificationIntent = Intent(localContext,
                    LocalNotificationLoginOrCreateReciever::class.java)

                // The PendingIntent targets the receiver with request code 100;
                // AlarmManager.cancel removes an alarm only when its PendingIntent has the same
                // request code and an intent that filter-equals this one.
                val operation = PendingIntent.getBroadcast(localContext, 100, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
                // The cast is nullable and cancellation goes through let, so a missing alarm
                // service skips it; an exception from cancel is logged and the login continues.
                val alarmManager = localContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                alarmManager?.let {
                    try {
                        it.cancel(operation)
                    } catch (e: Exception) {
                        Print.e(
                            "LocalNotificationHelper",
                            e.message,
                            e.cause
                        )
                    }
                }
                // This event is sent whether or not the alarm cancellation succeeded.
                AWSTracking.sendGTMEvent(
                    "candidate",
                    "authenticate",
                    "credentials",
                    true
                )
                // isVerified picks the exit: verified accounts go to successLogin and the others
                // to successLoginUnverified.
                if (state.isVerified) {
                    loginActions.successLogin()
                } else {
                    loginActions.successLoginUnverified()
                }
            }

            is SessionState.Error -> {
                // The catalog maps the numeric errorId to a string resource, which the alert
                // dialog shows until the user closes it.
                errorResId = KratosErrorCatalog.getError(state.errorId)
                openAlertDialog = true
                loginActions.onRestartFlow()
            }

            is SessionState.SocialLoginError -> {
                // Works like the Error branch but also sets reloadForm, so closing the dialog then
                // calls onRestartFlow(true).
                errorResId = KratosErrorCatalog.getError(state.errorId)
                openAlertDialog = true
                reloadForm = true
                loginActions.onRestartFlow()
            }

            // The indicator is placed in the column above whatever the form branch below draws.
            SessionState.Loading -> {
                hideKeyboard = true
                LoadingIndicator()
            }

            else -> {}
        }

        // This branch does not depend on the session branch above, so a session indicator and the
        // form can appear together, as in the last preview.
        when (formState) {
            is KratosRepositoryResponse.SuccessForm -> {
                // The LoginFormActions object is rebuilt on each recomposition and reads
                // formState.data when called, so flowId and exchangeCode come from the form
                // currently shown.
                LoginForm(
                    formState.data.nodes,
                    form,
                    hideKeyboard,
                    socialMediaActive,
                    object : LoginFormActions {
                        override fun onRegistrationClick() {
                            loginActions.onRegistrationClick()
                        }
                        // Besides opening the recovery dialog, this notifies forgotPasswordScreen
                        // and stores the email for autocompletion.
                        override fun onForgotPasswordClick(email: String) {
                            loginActions.forgotPasswordScreen()
                            autoCompleteMail = email
                            openDialogPassword = true
                        }
                        override fun onLoginClick() {
                            loginActions.onLoginClick(formState.data.flowId)
                        }
                        override fun onFocusClear() {
                            hideKeyboard = false
                        }
                        override fun onSocialLogin() {
                            loginActions.onSocialLogin(formState.data.flowId, formState.exchangeCode)
                        }
                    }
                )
            }

            is KratosRepositoryResponse.Error -> LaunchedEffect(formState) {
                // Called from an effect, so it runs once each time formState becomes a new
                // Error.
                loginActions.onErrorLogin()
            }

            KratosRepositoryResponse.Load -> {
                LoadingIndicator()
            }

            else -> {}
        }
    }
}

/**
 * Representa el formulario y logica para el login de kratos
 * @param formState estado de la forma de kratos
 * @param state estado del proceso
 * @param onFormChange evento disparado al cambiar el formulario
 * @param loginActions las funciones lambda que permiten enlazar el custom view a la logica
 * @param socialMediaActive bandera para mostrar opciones de login social
 */
@Composable
fun LoginScreen(
    formState: KratosRepositoryResponse,
    state: SessionState?,
    onFormChange: (String, String) -> Unit,
    loginActions: LoginActions,
    socialMediaActive: Boolean = false
) {
    // LoginBodyContent gets its default context from LocalContext here, which the Sunset branch
    // then casts to Activity.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top gap here is 44 dp, while the previews use 16 dp.
        Spacer(modifier = Modifier.height(44.dp))
        NavigationBackBar(onBackClick = { loginActions.onBackClick() })
        LoginBodyContent(formState, state, loginActions, onFormChange, socialMediaActive)
    }
}

/**
 * Shows the sample form with no session state, so only the title, form and hidden dialogs are
 * composed.
 */
@Preview
@Composable
fun PreviewLoginScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        NavigationBackBar(onBackClick = {})
        LoginBodyContent(
            KratosRepositoryResponse.SuccessForm(DataMock.loginSample),
            null,
            DataMock.loginActions,
            { _, _ -> },
            false
        )
    }
}

/**
 * With Load as the form state and no session state, only the title and a loading indicator are
 * shown.
 */
@Preview
@Composable
fun PreviewLoginScreenLoading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        NavigationBackBar(onBackClick = {})
        LoginBodyContent(
            KratosRepositoryResponse.Load,
            null,
            DataMock.loginActions,
            { _, _ -> },
            false
        )
    }
}
/**
 * Shows an Error session over the sample form, which sets the catalog message and opens the alert
 * dialog.
 */
@Preview
@Composable
fun PreviewLoginScreenSessionError() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        NavigationBackBar(onBackClick = {})
        LoginBodyContent(
            KratosRepositoryResponse.SuccessForm(DataMock.loginSample),
            SessionState.Error(6),
            DataMock.loginActions,
            { _, _ -> },
            false
        )
    }
}
/**
 * A Loading session with the sample form shows the indicator above the form and sets hideKeyboard
 * to true.
 */
@Preview
@Composable
fun PreviewLoginScreenSessionLoading() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        NavigationBackBar(onBackClick = {})
        LoginBodyContent(
            KratosRepositoryResponse.SuccessForm(DataMock.loginSample),
            SessionState.Loading,
            DataMock.loginActions,
            { _, _ -> },
            false
        )
    }
}

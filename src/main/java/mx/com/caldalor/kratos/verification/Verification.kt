/*
 * Renders an email verification screen in Compose from a repository form response.
 * VerificationScreen picks a dialog from an integer alert state and a body from the response
 * variant. VerificationBody turns each form node into a field, a button or nothing, and reports
 * each node's name and current value through the form callback whenever that item composes. The
 * entered code and email are held as local remembered state. A submit node named "email" swaps the
 * change-email link for ResendCodeButton, which runs its own 30-second countdown.
 */
package mx.com.caldalor.kratos.verification

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import mx.com.caldalor.core.data.kratos.KratosRepositoryResponse
import mx.com.caldalor.core.model.kratos.Node
import mx.com.caldalor.kratos.DataMock
import mx.com.caldalor.kratos.KratosActivity
import mx.com.caldalor.kratos.R
import mx.com.caldalor.ui.component.AlertDialogSimple
import mx.com.caldalor.ui.component.BodyText3
import mx.com.caldalor.ui.component.InputCodeField
import mx.com.caldalor.ui.component.InputMailField
import mx.com.caldalor.ui.component.LinkLabel
import mx.com.caldalor.ui.component.NavigationBackBar
import mx.com.caldalor.ui.component.PinkButton
import mx.com.caldalor.ui.component.ProgressDialog
import mx.com.caldalor.ui.component.SecondaryButton
import mx.com.caldalor.ui.component.Title2

/**
 * Layout is a back bar, then an optional dialog chosen by showAlertState, then the form area
 * chosen by formState. In states 1 and 2, dismissing the dialog calls reloadForm. In state 4,
 * dismissing it moves to KratosActivity. State 3 shows a progress dialog, and any other value
 * shows no dialog.
 */
@Composable
fun VerificationScreen(
    formState: KratosRepositoryResponse,
    verificationActions: VerificationActions,
    showAlertState: Int,
    email: String,
    form: (String, String) -> Unit,
) {

    // States 1, 2 and 4 set this back to true on every composition, so the dialog stays up for as
    // long as showAlertState keeps that value.
    var openAlertDialog by remember { mutableStateOf(false)}

    val context = LocalContext.current

    val modifier = Modifier

    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(colorResource(id = R.color.background))
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
            .clickable(
                indication = null,
                interactionSource = MutableInteractionSource())
        {

        }
    ) {
        Spacer(modifier = Modifier.height(44.dp))

        NavigationBackBar(
            onBackClick = verificationActions::onBackClick
        )

        when (showAlertState){
            1 -> {
                openAlertDialog = true
                AlertDialog(alertText = stringResource(id = R.string.alert_account_banned), openAlertDialog = openAlertDialog, onDismiss = { verificationActions.reloadForm(); openAlertDialog = false })
            }
            2 -> {
                openAlertDialog = true
                AlertDialog(alertText = stringResource(id = R.string.alert_attempts_verification), openAlertDialog = openAlertDialog, onDismiss = { verificationActions.reloadForm(); openAlertDialog = false })
            }
            3 -> ProgressDialog(true)
            4 -> {
                openAlertDialog = true
                // Dismissing starts KratosActivity and finishes the current screen; the cast
                // requires the composition's context to be an Activity.
                AlertDialog(alertText = stringResource(id = R.string.alert_verification_ok), openAlertDialog = openAlertDialog, onDismiss = { context.startActivity(
                    Intent(context, KratosActivity::class.java))
                    (context as Activity).finish()
                })
            }
            else -> {
                openAlertDialog = false
            }
        }

        // Only Load, SuccessForm and Error draw anything; any other response variant leaves the
        // area below the back bar empty.
        when (formState) {
            is KratosRepositoryResponse.Load -> {
                LoadingVerificationForm()
            }

            is KratosRepositoryResponse.SuccessForm -> {
                // The screen name "verification" is reported once each time this branch enters composition.
                LaunchedEffect(Unit) {
                    verificationActions.sendGTMScreen("verification")
                }
                // The trailing lambda becomes VerificationBody's onSubmit, which the non-email
                // submit button calls.
                VerificationBody(verificationActions, formState.data.nodes, form, email) {
                    verificationActions.onSubmit()
                }
            }

            is KratosRepositoryResponse.Error -> {
                ErrorVerificationForm()
            }

            else -> {

            }
        }
    }
}

/**
 * The openAlertDialog flag passes straight through, so the caller controls whether the dialog is
 * visible.
 */
@Composable
fun AlertDialog(
    alertText: String,
    openAlertDialog: Boolean,
    onDismiss: () -> Unit,
) {
    // The same action handles both dismiss and confirm
    AlertDialogSimple(alertText, openAlertDialog, onDismiss, onDismiss)
}

@Composable
fun VerificationBody(
    verificationActions: VerificationActions,
    nodes: List<Node>,
    form: (String, String) -> Unit,
    email: String,
    onSubmit: () -> Unit,
) {
    // The code and mail values survive recomposition here; the field nodes read them when they
    // report their values through form.
    var code by remember { mutableStateOf("") }
    var mail by remember { mutableStateOf("") }
    var showChangeEmailButton by remember { mutableStateOf(true) }

    Spacer(modifier = Modifier.height(16.dp))

    Title2(
        text = stringResource(id = R.string.verification_title),
        color = colorResource(id = R.color.text_menu)
    )

    Spacer(modifier = Modifier.height(16.dp))

    BodyText3(
        text = buildAnnotatedString {
            val textHighlighted = stringResource(id = R.string.verification_subtitle, email)
            val startIndex = textHighlighted.indexOf(email)
            append(textHighlighted)
            addStyle( SpanStyle(fontWeight = FontWeight.Bold), startIndex, startIndex + email.length )
        },
        color = colorResource(id = R.color.text_menu)
    )

    LazyColumn() {
        // Each node's type is upper-cased and matched with valueOf, and a null type counts as
        // HIDDEN. A type with no matching constant makes valueOf throw IllegalArgumentException.
        items(nodes.size) { indexNode ->
            when (VerificationFormViewType.valueOf(nodes[indexNode].attributes.type?.uppercase() ?: VerificationFormViewType.HIDDEN.name)) {
                VerificationFormViewType.TEXT -> {
                    form(nodes[indexNode].attributes.name, code)

                    Spacer(modifier = Modifier.height(16.dp))

                    // An edit is kept only if it is empty or all digits and at most 6 characters
                    // long. For example, "12a" or "1234567" is dropped and the previous code
                    // stays.
                    InputCodeField(
                        text = code,
                        label = stringResource(id = R.string.code_verification),
                        onTextChanged = { newCode ->
                            val clean = newCode.isEmpty() || newCode.matches(Regex("^\\d+$")) //Validar que solo sean numeros
                            if (newCode.length <= 6  && clean) {
                                code = newCode
                            }
                        }
                    )
                }
                VerificationFormViewType.SUBMIT -> {
                    form(nodes[indexNode].attributes.name, nodes[indexNode].attributes.value ?: "")

                    // A submit node named "email" becomes the resend button. Any other submit node
                    // becomes the main button that calls onSubmit.
                    if (nodes[indexNode].attributes.name == "email") {
                        // This is set during composition and never reset to true, so once an email
                        // submit node has composed, the change-email link stays hidden for this
                        // body.
                        showChangeEmailButton = false
                        ResendCodeButton(onResend = { verificationActions.resendCode() })
                    } else {
                        Spacer(modifier = Modifier.height(16.dp))

                        PinkButton(
                            onClick = onSubmit,
                            text = stringResource(id = R.string.email_verificaction),
                            enabledButton = true
                        )
                    }
                }
                VerificationFormViewType.EMAIL -> {
                    // The typed address is reported under the node's name, the same way the code
                    // field reports the code.
                    form(nodes[indexNode].attributes.name, mail)

                    Spacer(modifier = Modifier.height(16.dp))

                    BodyText3(
                        text = AnnotatedString(stringResource(id = R.string.label_mail_verification)),
                        color = colorResource(id = R.color.text_menu)
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    InputMailField(text = mail, stringResource(id = R.string.input_correo)) { newMail ->
                        mail = newMail
                    }
                }
                VerificationFormViewType.HIDDEN -> {
                    // Hidden nodes draw nothing and only report their value, or an empty string
                    // when the value is null.
                    form(nodes[indexNode].attributes.name, nodes[indexNode].attributes.value ?: "")
                }
                else -> {}
            }
        }
    }

    Spacer(modifier = Modifier.height(32.dp))

    // The link is shown unless an email submit node has composed; tapping it runs the same back
    // action as the navigation bar.
    if (showChangeEmailButton) {
        ChangeEmailButton(onClick = { verificationActions.onBackClick() })
    }
}

@Composable
fun ResendCodeButton(
    onResend: () -> Unit
) {

    // A countdown of 0 means resending is allowed; a tap sets it to 30.
    var timeLeft by remember { mutableIntStateOf(0) }
    var resendEnabled by remember { mutableStateOf(true) }


    // The key is timeLeft, so each decrement restarts this effect. Starting from 30, it waits 1
    // second, drops to 29, relaunches, and so on until it reaches 0 and the loop ends.
    LaunchedEffect(timeLeft) {
        while (timeLeft > 0) {
            delay(1000) // Esperar 1 segundo
            timeLeft--
        }
    }

    // The minutes part is always "00" and the seconds are zero-padded, so 7 shows as "07" and 15
    // as "15".
    val textButton = if (timeLeft > 0) {
        resendEnabled = false
        stringResource(
            id = R.string.text_time,
            "00",
            if(timeLeft < 10) "0$timeLeft" else timeLeft.toString()
        )
    } else {
        resendEnabled = true
        stringResource(id = R.string.resend_code)
    }

    Spacer(modifier = Modifier.height(24.dp))

    SecondaryButton(
        text = textButton,
        enabledButton = resendEnabled,
        onClick = {
            if (timeLeft == 0) {
                onResend()
                timeLeft = 30 // Reinicia el temporizador
            }

        }
    )
}

/**
 * Only the second label has a click handler; the first is plain text in the same row.
 */
@Composable
fun ChangeEmailButton(
    onClick: () -> Unit,
    ) {
    Row() {
        LinkLabel(
            text = stringResource(id = R.string.option1),
            color = colorResource(id = R.color.text_menu)
        )

        Spacer(modifier = Modifier.width(4.dp))

        LinkLabel(
            text = stringResource(id = R.string.try_again1),
            color = colorResource(id = R.color.ink_text),
            onClick = onClick
        )

    }

    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Shown while formState is Load.
 */
@Composable
fun LoadingVerificationForm() {
    Title2(
        text = stringResource(id = R.string.loading_form_verification),
        color = colorResource(id = R.color.text_menu)
    )
}

/**
 * Shown when formState is Error.
 */
@Composable
fun ErrorVerificationForm() {
    Title2(
        text = stringResource(id = R.string.error_form_verification),
        color = colorResource(id = R.color.text_menu)
    )
}

@Preview(
    showBackground = true,
    showSystemUi = false
)
@Composable
fun PreviewVerification() {
    // Uses the DataMock sample form and actions with alert state 0, so no dialog shows and the
    // form callback discards its values.
    VerificationScreen(KratosRepositoryResponse.SuccessForm(DataMock.verificationSample), DataMock.verificationActions, 0, "test@email") { _, _ ->

    }
}

/*
 * Builds a login screen from a list of form nodes, picking a widget for each node's type and
 * reporting each node's name and value through the form callback while the item is composed.
 * LoginForm keeps the typed mail and password in remembered state. Each recomposition re-checks
 * them to enable the login button and sends the current text again to form. Hidden and submit
 * nodes report their own value, while mail and password nodes report what the user typed. Provider
 * buttons appear only when socialMediaActive is set, and their dividers depend on how many submit
 * nodes the list holds.
 */
package mx.com.caldalor.kratos.login

import android.util.Patterns
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.core.model.kratos.Attributes
import mx.com.caldalor.core.model.kratos.Node
import mx.com.caldalor.kratos.DataMock
import mx.com.caldalor.kratos.FormViewType
import mx.com.caldalor.ui.component.DividerSocialMedia
import mx.com.caldalor.ui.component.FacebookButton
import mx.com.caldalor.ui.component.GoogleButton
import mx.com.caldalor.ui.component.InputMailField
import mx.com.caldalor.ui.component.InputPasswordField
import mx.com.caldalor.ui.component.LinkLabel
import mx.com.caldalor.ui.component.LoadingButton
import mx.com.caldalor.ui.theme.ComposeTheme

@Composable
fun LoginForm(
    nodes: List<Node>,
    form: (name: String, value: String) -> Unit,
    hideKeyboard: Boolean,
    socialMediaActive: Boolean = false,
    formActions: LoginFormActions
) {
    var enabled by remember { mutableStateOf(false) }
    var mail by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    enabled = validateData(mail, password)
    // Counts every submit node, including the "method" login node. For example, method plus google
    // plus facebook gives 3, which SocialMediaButtons uses to place dividers.
    val count = nodes.count { it.attributes.type?.uppercase() == "SUBMIT" }
    LazyColumn {
        items(nodes) { node ->
            when (FormViewType.valueOf(node.attributes.type?.uppercase() ?: "HIDDEN")) {
                FormViewType.HIDDEN -> {
                    // Hidden nodes draw nothing but still register their value, or an empty string
                    // when it is null.
                    form(node.attributes.name, node.attributes.value ?: "")
                }

                FormViewType.TEXT, FormViewType.EMAIL -> {
                    // Sends the typed mail under this node's name; editing updates mail, which
                    // recomposes the item and sends the new text.
                    form(node.attributes.name, mail)
                    NodeMailInput(
                        mail = mail,
                        hideKeyboard = hideKeyboard,
                        onTextChanged = { mail = it },
                        onFocusClear = formActions::onFocusClear
                    )
                }

                FormViewType.PASSWORD -> {
                    form(node.attributes.name, password)
                    NodePasswordInput(
                        password = password,
                        hideKeyboard = hideKeyboard,
                        onTextChanged = { password = it },
                        onFocusClear = formActions::onFocusClear
                    )

                    // The link's handler receives whatever mail has been typed so far, which may
                    // be empty.
                    LinkForgotPassword {
                        formActions.onForgotPasswordClick(mail)
                    }
                }

                FormViewType.SUBMIT -> {
                    form(node.attributes.name, node.attributes.value ?: "")
                    // Submit nodes are told apart by name: "method" draws the login button and
                    // "provider" a social button. Any other name has its value registered but
                    // draws nothing.
                    when (node.attributes.name) {
                        "method" -> {
                            NodeLoginButton(
                                enabled = enabled,
                                onLogin = formActions::onLoginClick
                            )
                        }

                        "provider" -> {
                            // The provider value has already been sent to form above, even when
                            // the social buttons are hidden.
                            if (socialMediaActive) {
                                SocialMediaButtons(
                                    node.attributes,
                                    count,
                                    onClick = {
                                        formActions.onSocialLogin()
                                    }
                                )
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }
    // Emitted after the LazyColumn as a sibling rather than as a list item, so where it lands
    // depends on the caller's layout.
    RegistrationLink(onRegistrationClick = formActions::onRegistrationClick)
}

@Composable
private fun LinkForgotPassword(onForgotPasswordClick: () -> Unit = {}) {
    LinkLabel(
        stringResource(id = R.string.login_forgot_password_button),
        colorResource(id = R.color.link_text),
        onForgotPasswordClick
    )
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun NodeLoginButton(enabled: Boolean = true, onLogin: () -> Unit = { }) {
    LoadingButton(
        text = stringResource(id = R.string.login_button),
        enabled = enabled,
        onClick = onLogin
    )
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun NodeMailInput(
    mail: String = "",
    hideKeyboard: Boolean = false,
    onTextChanged: (String) -> Unit = {},
    onFocusClear: () -> Unit = {}
) {
    InputMailField(
        text = mail,
        label = stringResource(id = R.string.login_email_tf_placeholder),
        hideKeyboard = hideKeyboard,
        onFocusClear = onFocusClear,
        onTextChanged = onTextChanged
    )
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun NodePasswordInput(
    password: String = "",
    hideKeyboard: Boolean = false,
    onTextChanged: (String) -> Unit,
    onFocusClear: () -> Unit = {}
) {
    InputPasswordField(
        password = password,
        label = stringResource(id = R.string.login_password_tf_placeholder),
        hideKeyboard = hideKeyboard,
        isFromLogin = true,
        onTextChanged = { onTextChanged(it) },
        onFocusClear = { onFocusClear() }
    )
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun RegistrationLink(onRegistrationClick: () -> Unit = {}) {
    Row {
        LinkLabel(stringResource(id = R.string.login_registration_label), colorResource(id = R.color.label_text))
        Spacer(modifier = Modifier.width(4.dp))
        LinkLabel(
            stringResource(id = R.string.login_register_now_button),
            colorResource(id = R.color.link_text),
            onRegistrationClick
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun SocialMediaButtons(attributes: Attributes, count: Int, onClick: () -> Unit) {
    // Values are matched exactly, so other provider values draw only the trailing spacer. Google
    // gets a divider only when count is 2, for example method plus google.
    if (attributes.value == "google") {
        GoogleButton(onClick)
        if (count == 2) {
            Spacer(modifier = Modifier.height(16.dp))
            DividerSocialMedia()
        }
    }
    if (attributes.value == "facebook") {
        FacebookButton()
        // With method, google and facebook (count 3), only facebook draws a divider. With method
        // and facebook alone (count 2), facebook draws one too.
        if (count == 2 || count == 3) {
            Spacer(modifier = Modifier.height(16.dp))
            DividerSocialMedia()
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun validateData(mail: String, password: String): Boolean {
    return if (mail.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(mail).matches()
        && password.isNotEmpty() && password.length >= 8
    ) {
        true
    } else {
        false
    }
}

@Preview
@Composable
fun PreviewForm() {
    // With an empty node list, the preview shows only the registration link.
    ComposeTheme {
        LoginForm(
            nodes = listOf(),
            form = { _, _ -> },
            hideKeyboard = false,
            formActions = DataMock.loginFormActions
        )
    }
}

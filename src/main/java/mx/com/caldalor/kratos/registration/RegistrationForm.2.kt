package mx.com.caldalor.kratos.registration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import mx.com.caldalor.R
import mx.com.caldalor.core.model.kratos.Attributes
import mx.com.caldalor.core.model.kratos.Node
import mx.com.caldalor.ui.component.DividerSocialMedia
import mx.com.caldalor.ui.component.FacebookButton
import mx.com.caldalor.ui.component.GoogleButton
import mx.com.caldalor.ui.component.InputMailField
import mx.com.caldalor.ui.component.InputPasswordField
import mx.com.caldalor.ui.component.InputTextField
import mx.com.caldalor.ui.component.PinkButton
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.ComposeTheme

@Composable
fun RegistrationForm(
    nodes: List<Node>,
    form: (String, String) -> Unit,
    hideKeyboard: Boolean,
    socialMediaActive: Boolean = false,
    registrationFormActions: RegistrationFormActions,
    cleanPassword: Boolean = false
) {

    // The remember calls take no keys, so the typed values survive recomposition and a new nodes
    // list; they reset only when this composable leaves the composition.
    var enabled by remember { mutableStateOf(false) }
    var name by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf("") }
    var mail by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // This runs on every recomposition, so the remembered initial false is always overwritten by
    // the current field values.
    enabled = checkEnabled(mail, password, name, lastName)
    // While the caller keeps cleanPassword true, every recomposition empties the password,
    // including text typed since the last pass.
    if (cleanPassword) {
        password = ""
    }

    // Nodes with a null type never count. SocialMediaButtons uses this total to decide whether a
    // divider follows a provider button.
    val count = nodes.count { node ->
        node.attributes.type?.uppercase() == "SUBMIT"
    }

    // imePadding keeps the list content above the soft keyboard, so the lower fields and the
    // button stay reachable while typing.
    LazyColumn(modifier = Modifier.imePadding()) {
        // Each node draws at most one block, in the order the nodes arrive; a node whose nodeType,
        // name, value or type matches no branch draws nothing. The email field appears only when
        // the node's onclick is exactly "", so a null onclick also hides it.
        items(items = nodes) { node ->

            when (node.attributes.nodeType) {

                "text" ->
                    when (node.attributes.name) {
                        "traits.name.first" ->
                            NodeNameInput(
                                hideKeyboard = hideKeyboard,
                                onTextChanged = { name = it },
                                onFocusClear = { },
                                text = name
                            )
                        "traits.name.last" ->
                            NodeLastNameInput(
                                hideKeyboard = hideKeyboard,
                                onTextChanged = { lastName = it },
                                onFocusClear = { },
                                text = lastName
                            )

                        else -> Unit
                    }

                "input" -> when (node.attributes.value) {
                    "password" -> {
                        // With socialMediaActive only the password field is left out; the terms,
                        // button and login link below still render.
                        if (!socialMediaActive) {
                            NodePasswordInput(
                                hideKeyboard = hideKeyboard,
                                onTextChanged = { password = it },
                                onFocusClear = { },
                                password = password
                            )
                        }

                        // The terms, the submit button and the login link belong to the "password"
                        // node, so a node list without one renders no submit button at all.
                        TermAndConditions(
                            onTermsAndConditionsClick = { posTerms ->
                                if (posTerms == 1) {
                                    // 1 comes from the link in the first terms row and 2 from the
                                    // link in the second row.
                                    registrationFormActions.registrationFormEvents.onClickMexicoPrivacyText()
                                } else {
                                    registrationFormActions.registrationFormEvents.onClickUsaPrivacyText()
                                }
                            }
                        )

                        // Only mail and password reach the callback; the first and last names are
                        // used solely to enable the button.
                        NodeRegistrationButton(
                            enabled = enabled,
                            onRegistration = {
                                form(mail, password)
                            }
                        )

                        AlreadyHaveAnAccount(
                            onLoginClick = { registrationFormActions.onGoLogin() }
                        )
                    }
                    "google" -> SocialMediaButtons(
                        attributes = node.attributes,
                        count = count,
                        onClick = {
                            registrationFormActions.registrationFormEvents.onClickGoogleSignText()
                        }
                    )
                    "facebook" -> SocialMediaButtons(
                        attributes = node.attributes,
                        count = count,
                        onClick = {
                            registrationFormActions.registrationFormEvents.onClickFacebookSignText()
                        }
                    )
                    else -> when (node.attributes.type) {
                        "email" -> when (node.attributes.onclick) {
                            "" -> NodeMailInput(
                                hideKeyboard = hideKeyboard,
                                onTextChanged = { mail = it },
                                onFocusClear = { }, text = mail
                            )
                            else -> Unit
                        }
                        "password" -> Unit
                        else -> Unit
                    }
                }
                else -> Unit
            }
        }
    }
}

/**
 * Whitespace is not trimmed, so spaces count as content. For example, "abcd123" (7 chars) gives
 * false, and "abcd1234" with mail, name and last name all filled gives true. The length check
 * alone already rules out an empty password.
 */
private fun checkEnabled(mail: String, password: String, name: String, lastName: String): Boolean {
    return mail.isNotEmpty() && password.isNotEmpty() && password.length >=
        8 && name.isNotEmpty() && lastName.isNotEmpty()
}

@Composable
private fun NodeRegistrationButton(
    enabled: Boolean = true,
    onRegistration: () -> Unit
) {
    // The button stays disabled until checkEnabled passes.
    PinkButton(
        text = stringResource(R.string.label_user_registration_text),
        enable = enabled,
        onClick = onRegistration
    )

    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun NodeLastNameInput(
    text: String = "",
    hideKeyboard: Boolean = false,
    onTextChanged: (String) -> Unit,
    onFocusClear: () -> Unit = {}
) {
    InputTextField(
        label = stringResource(R.string.label_user_registration_last_name),
        text = text,
        hint =
        stringResource(R.string.label_user_registration_last_name_hint),
        hideKeyboard = hideKeyboard,
        onFocusClear = onFocusClear,
        onTextChanged = { onTextChanged(it) }
    )

    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun NodeMailInput(
    text: String = "",
    hideKeyboard: Boolean = false,
    onTextChanged: (String) -> Unit,
    onFocusClear: () -> Unit = {}
) {
    InputMailField(
        label = stringResource(R.string.label_user_registration_mail_text),
        text = text,
        hideKeyboard = hideKeyboard,
        onFocusClear = { onFocusClear() },
        onTextChanged = { onTextChanged(it) }
    )

    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun NodeNameInput(
    text: String = "",
    hideKeyboard: Boolean = false,
    onTextChanged: (String) -> Unit = {},
    onFocusClear: () -> Unit = {}
) {
    InputTextField(
        label = stringResource(R.string.label_user_registration_name),
        text = text,
        hint = stringResource(R.string.label_user_registration_name_hint),
        hideKeyboard = hideKeyboard,
        onFocusClear = onFocusClear,
        onTextChanged = { onTextChanged(it) }
    )

    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun NodePasswordInput(
    password: String,
    hideKeyboard: Boolean = false,
    onTextChanged: (String) -> Unit,
    onFocusClear: () -> Unit = {}
) {
    InputPasswordField(
        label = stringResource(R.string.label_user_registration_password_text),
        text = password,
        tip = stringResource(R.string.label_user_registration_password_hint),
        hint = stringResource(R.string.label_user_registration_password_hint_text),
        hideKeyboard = hideKeyboard,
        onFocusClear = { onFocusClear() },
        onTextChanged = { onTextChanged(it) }
    )
}

@Composable
private fun TermAndConditions(
    onTermsAndConditionsClick: (Int) -> Unit
) {
    // The 32dp gap separates the terms from the password field or from the previous node when that
    // field is hidden.
    Spacer(modifier = Modifier.height(32.dp))

    // The first row holds the link that reports 1, set between plain text pieces. The 2dp spacers
    // stand in for the spaces between them.
    Row {
        Text(
            text = stringResource(R.string.label_user_registration_terms),
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            color = colorResource(R.color.text_color),
            style = TypographyStyle().paragraph.caption1
        )

        Spacer(modifier = Modifier.width(2.dp))

        Text(
            text = stringResource(R.string.label_user_registration_terms_text),
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .clickable { onTermsAndConditionsClick(1) },
            color = colorResource(R.color.link_color),
            style = TypographyStyle().paragraph.caption1
        )

        Spacer(modifier = Modifier.width(2.dp))

        Text(
            text = stringResource(R.string.label_user_registration_terms_text_update),
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            color = colorResource(R.color.text_color),
            style = TypographyStyle().paragraph.caption1
        )

        Spacer(modifier = Modifier.width(2.dp))
    }

    // The second row holds the link that reports 2.
    Row {
        Text(
            text = stringResource(R.string.label_user_registration_terms_text_usa),
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .clickable { onTermsAndConditionsClick(2) },
            color = colorResource(R.color.link_color),
            style = TypographyStyle().paragraph.caption1
        )

        Spacer(modifier = Modifier.width(2.dp))

        Text(
            text = stringResource(R.string.label_user_registration_terms_text_usa_policies),
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            color = colorResource(R.color.text_color),
            style = TypographyStyle().paragraph.caption1
        )
    }

    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun SocialMediaButtons(
    attributes: Attributes,
    count: Int,
    onClick: () -> Unit
) {
    // Google adds a divider only when the count is exactly 2, while Facebook also adds one at 3.
    // With any other count no divider is drawn.
    if (attributes.value == "google") {
        GoogleButton(onClick = onClick)
        if (count == 2) {
            Spacer(modifier = Modifier.height(16.dp))
            DividerSocialMedia()
        }
    }
    if (attributes.value == "facebook") {
        FacebookButton()
        if (count == 2 || count == 3) {
            Spacer(modifier = Modifier.height(16.dp))
            DividerSocialMedia()
        }
    }
    // This trailing gap is always drawn, even when the value is neither "google" nor "facebook".
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun AlreadyHaveAnAccount(
    onLoginClick: () -> Unit
) {
    Row {
        Text(
            text = stringResource(R.string.label_user_account_sign_text),
            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
            color = colorResource(R.color.text_color),
            style = TypographyStyle().paragraph.body3
        )

        Spacer(modifier = Modifier.width(2.dp))

        Text(
            text = stringResource(R.string.label_user_account_sign_text_tip),
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .clickable { onLoginClick() },
            color = colorResource(R.color.link_color),
            style = TypographyStyle().paragraph.body3
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 *
 * Preview
 *
 * */
@Preview
@Composable
fun FormPreview() {
    ComposeTheme {
        // The preview only passes the two name nodes, so it shows just the name fields, without
        // password, terms or button.
        RegistrationForm(
            listOf(
                Node(
                    attributes = mx.com.caldalor.core.model.kratos.Attributes(
                        disabled = false,
                        name = "traits.name.first",
                        nodeType = "text",
                        pattern = null,
                        required = true,
                        type = "text",
                        value = null,
                        label = mx.com.caldalor.core.model.kratos.Label(
                            text = "First name",
                            type = "TEXT"
                        ),
                        onclick = null
                    ),
                    group = "default",
                    type = "input"
                ),
                Node(
                    attributes = mx.com.caldalor.core.model.kratos.Attributes(
                        disabled = false,
                        name = "traits.name.last",
                        nodeType = "text",
                        pattern = null,
                        required = true,
                        type = "text",
                        value = null,
                        label = mx.com.caldalor.core.model.kratos.Label(
                            text = "Last name",
                            type = "TEXT"
                        ),
                        onclick = null
                    ),
                    group = "default",
                    type = "input"
                )
            ),
            registrationFormActions = RegistrationFormActions({}, {}),
            hideKeyboard = false,
            form = { _, _ -> },
        )
    }
}

/*
 * Builds a registration form in a LazyColumn from a list of Kratos nodes, picking a composable for
 * each node from its uppercased attribute type. Name, last name, mail and password live in
 * remembered local state. On each pass, every composed node of a handled kind sends its current
 * value to onFormChange, or its fixed value for hidden and submit nodes, so the caller's payload
 * follows recomposition. checkEnabled gates the register button, and clicks go out through
 * RegistrationFormActions. Keyboard visibility comes from the IME insets, and focus is cleared
 * when the keyboard closes.
 */
package mx.com.caldalor.kratos.registration

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.FlowPreview
import mx.com.caldalor.core.model.kratos.Node
import mx.com.caldalor.kratos.FormViewType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import mx.com.caldalor.R
import mx.com.caldalor.core.model.kratos.Attributes
import mx.com.caldalor.ui.component.DividerSocialMedia
import mx.com.caldalor.ui.component.FacebookButton
import mx.com.caldalor.ui.component.GoogleButton
import mx.com.caldalor.ui.component.InputMailField
import mx.com.caldalor.ui.component.InputPasswordField
import mx.com.caldalor.ui.component.InputTextField
import mx.com.caldalor.ui.component.PinkButton
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.ComposeTheme
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import mx.com.caldalor.kratos.DataMock

@RequiresApi(Build.VERSION_CODES.GINGERBREAD)
@FlowPreview
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun RegistrationForm(
    formFields: List<Node>,
    onFormChange: (String, String) -> Unit,
    hideKeyboard: Boolean,
    socialMediaActive: Boolean = false,
    actions: RegistrationFormActions,
    isError: Boolean = false
) {
    // The initial false is overwritten on the next statement, because enabled is recomputed from
    // the four fields on every composition.
    var enabled by remember { mutableStateOf(false) }
    var name by remember { mutableStateOf("") }
    var lastName by remember { mutableStateOf("") }
    var mail by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // For example, with mail, name and last name filled and a seven-character password this is
    // false, and typing an eighth character makes it true on the next recomposition.
    enabled = checkEnabled(mail, password, name, lastName)
    // While the caller keeps isError true, every recomposition empties the password,
    // including text typed since the last pass.
    if (isError) {
        password = ""
    }

    // This counts the submit nodes, with the type compared in upper case so "submit" and "SUBMIT"
    // both match. The count is used only by SocialMediaButtons to decide where dividers go.
    val count = formFields.count { node ->
        node.attributes.type?.uppercase() == "SUBMIT"
    }

    val focusManager = LocalFocusManager.current

    // This is read from WindowInsets.isImeVisible through keyBoardAsState, so it flips whenever
    // the soft keyboard opens or closes.
    val keyboardVisible by keyBoardAsState()

    // The effect is keyed on keyboardVisible, so focus is cleared once each time the keyboard
    // closes rather than on every recomposition.
    LaunchedEffect(keyboardVisible) {
        if (!keyboardVisible) {
            focusManager.clearFocus()
        }
    }

    // remember has no keys, so this lambda keeps the onFormChange from the first composition even
    // if a new one is passed later.
    val form: (name: String, value: String) -> Unit = remember {
        { name, value -> onFormChange(name, value) }
    }

    // imePadding adds bottom padding equal to the keyboard height, so the list can scroll its
    // lower fields above the keyboard.
    LazyColumn(modifier = Modifier.imePadding()) {
        // LazyColumn composes only the rows in or near view. form() therefore runs only for nodes
        // composed on this pass, and a row scrolled far off reports nothing until it is composed
        // again.
        items(items = formFields) { node ->
            val attributes = node.attributes

            // A null type is treated as HIDDEN. Any other type whose upper-case form names no
            // FormViewType constant makes valueOf throw IllegalArgumentException during
            // composition.
            when (FormViewType.valueOf(attributes.type?.uppercase() ?: "HIDDEN")) {

                // Hidden nodes draw nothing and report the value the node came with, or an empty
                // string when it is null.
                FormViewType.HIDDEN -> {
                    form(attributes.name, attributes.value ?: "")
                }
                FormViewType.TEXT,
                FormViewType.EMAIL -> {
                    // Only these three trait names get a field. Any other TEXT or EMAIL node draws
                    // nothing and sends nothing to onFormChange.
                    when (attributes.name) {
                        "traits.name.first" -> {

                            // The value is reported before the field is drawn, so the caller gets
                            // the current name on each pass in which this row is composed.
                            form(attributes.name, name)

                            // The setter lambda is remembered, so the field gets the same callback
                            // instance on every pass. Typing writes to name, which recomposes this
                            // function with the new text.
                            NodeNameInput(
                                text = name,
                                hideKeyboard = hideKeyboard,
                                onTextChanged = remember {
                                    { value: String -> name = value }
                                },
                                onFocusClear = actions::onFocusClear
                            )
                        }

                        "traits.name.last" -> {

                            form(attributes.name, lastName)

                            NodeLastNameInput(
                                text = lastName,
                                hideKeyboard = hideKeyboard,
                                onTextChanged = remember {
                                    { value: String -> lastName = value }
                                },
                                onFocusClear = actions::onFocusClear
                            )
                        }

                        "traits.email" -> {

                            form(attributes.name, mail.lowercase())

                            NodeMailInput(
                                text = mail,
                                hideKeyboard = hideKeyboard,
                                onTextChanged = remember {
                                    { value: String -> mail = value }
                                },
                                onFocusClear = actions::onFocusClear
                            )
                        }
                        else -> {
                        }
                    }
                }
                // Every PASSWORD node shares the single password state, so two such nodes would
                // show and report the same text.
                FormViewType.PASSWORD -> {

                    // This reports the password after the isError check above, so during an error
                    // it sends an empty string.
                    form(attributes.name, password)

                    NodePasswordInput(
                        password = password,
                        hideKeyboard = hideKeyboard,
                        onTextChanged = remember {
                            { value: String -> password = value }
                        },
                        onFocusClear = actions::onFocusClear
                    )

                }
                // Submit nodes always report their own value. A node named "method" draws the
                // terms text, the register button and the login link, and a node named "provider"
                // draws a social button.
                FormViewType.SUBMIT -> {

                    form(attributes.name, attributes.value ?: "")

                    if (attributes.name == "method") {

                        TermAndConditions(
                            onTermsAndConditionsClick =
                            actions::onTermsAndConditionsClick
                        )

                        NodeRegistrationButton(
                            enabled = enabled,
                            onRegistration =
                            actions::onRegistrationClick
                        )

                        AlreadyHaveAnAccount(onLoginClick =
                        actions::onLoginClick)

                        Spacer(modifier = Modifier.height(48.dp))

                    } else if (attributes.name == "provider") {

                        // When socialMediaActive is false, provider nodes draw nothing but still
                        // report their value through form() above.
                        when {
                            socialMediaActive -> {
                                SocialMediaButtons(
                                    attributes = attributes,
                                    count = count,
                                    onClick = actions::onSocialRegistration
                                )
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }
}

/**
 * This returns true only when all four fields are non-empty and the password has at least 8
 * characters. The mail format is not checked here.
 */
private fun checkEnabled(mail: String, password: String, name: String, lastName: String): Boolean {
    return mail.isNotEmpty() && password.isNotEmpty() && password.length >=
        8 && name.isNotEmpty() && lastName.isNotEmpty()
}

/**
 * Draws the register button followed by 24 dp of space. The button is clickable only while enabled
 * is true.
 */
@Composable
private fun NodeRegistrationButton(
    enabled: Boolean = true,
    onRegistration: () -> Unit
) {
    PinkButton(
        text = stringResource(R.string.label_user_registration_text),
        enable = enabled,
        onClick = onRegistration
    )

    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * A last-name text field that shows the last-name hint string as its error label, followed by 16
 * dp of space.
 */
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
        errorLabel =
        stringResource(R.string.label_user_registration_last_name_hint),
        hideKeyboard = hideKeyboard,
        onFocusClear = onFocusClear,
        onTextChanged = { onTextChanged(it) }
    )

    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * A mail field with the same label-and-spacing pattern, but it passes no error label.
 */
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
        errorLabel = stringResource(R.string.label_user_registration_name_hint),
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
    // Unlike the other inputs, the password field is not followed by a spacer.
    InputPasswordField(
        label = stringResource(R.string.label_user_registration_password_text),
        password = password,
        hint = stringResource(R.string.label_user_registration_password_hint),
        hint2 = stringResource(R.string.label_user_registration_password_hint_text),
        hideKeyboard = hideKeyboard,
        onFocusClear = { onFocusClear() },
        onTextChanged = { onTextChanged(it) }
    )
}

/**
 * Lays out the terms notice as two rows of captions. Only the two link-coloured texts are
 * clickable, and they pass RESOURCE_TERMS or RESOURCE_PRIVACY so one callback can tell which
 * document to open.
 */
@Composable
private fun TermAndConditions(
    onTermsAndConditionsClick: (Int) -> Unit
) {
    Spacer(modifier = Modifier.height(32.dp))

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
                .clickable { onTermsAndConditionsClick(RegistrationCatalog.RESOURCE_TERMS) },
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

    Row {
        Text(
            text = stringResource(R.string.label_user_registration_terms_text_usa),
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .clickable { onTermsAndConditionsClick(RegistrationCatalog.RESOURCE_PRIVACY) },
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

/**
 * This draws the button that matches the node value and adds a divider depending on the submit
 * count. For example, with count 3 (method, google, facebook) only Facebook gets a divider, and
 * with count 2 (method, google) Google gets one.
 */
@Composable
private fun SocialMediaButtons(
    attributes: Attributes,
    count: Int,
    onClick: () -> Unit
) {
    // Values other than "google" or "facebook" draw only the trailing 16 dp spacer.
    if (attributes.value == "google") {
        GoogleButton(onClick = onClick)
        if (count == 2) {
            Spacer(modifier = Modifier.height(16.dp))
            DividerSocialMedia()
        }
    }
    if (attributes.value == "facebook") {
        // Only the Google button receives onClick here.
        FacebookButton()
        if (count == 2 || count == 3) {
            Spacer(modifier = Modifier.height(16.dp))
            DividerSocialMedia()
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Draws a sign-in prompt whose second, link-coloured text calls onLoginClick, followed by 24 dp of
 * space.
 */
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
    // The preview passes only two text nodes and no submit node, so it shows the name fields
    // without the button, terms or social section.
    ComposeTheme {
        RegistrationForm(
            listOf(
                Node(
                    attributes = mx.com.caldalor.core.model.kratos.Attributes(
                        disabled = false,
                        name = "traits.name.first",
                        nodeType = "text",
                        required = true,
                        type = "text",
                        value = null
                    ),
                    group = "default",
                    type = "input"
                ),
                Node(
                    attributes = mx.com.caldalor.core.model.kratos.Attributes(
                        disabled = false,
                        name = "traits.name.last",
                        nodeType = "text",
                        required = true,
                        type = "text",
                        value = null
                    ),
                    group = "default",
                    type = "input"
                )
            ),
            actions = DataMock.registrationFormActions,
            hideKeyboard = false,
            onFormChange = { _, _ -> },
        )
    }
}

/**
 * True while the soft keyboard is shown.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun keyBoardAsState(): State<Boolean> = rememberUpdatedState(WindowInsets.isImeVisible)

/*
 * Builds the app's Compose text inputs: a filtered search box with a clear button, a labelled
 * field with a clear icon, email, code, text and password fields, and previews with sample values.
 * Each field takes its text from the caller and reports edits through onTextChanged. The only
 * state a field keeps is focus and error flags. The email, code, text and password fields decide
 * in their focus callback whether to show an error, by comparing the previous focus flag with the
 * current text. While hideKeyboard is true, these four fields clear focus and call onFocusClear
 * during composition.
 */
package mx.com.caldalor.ui.component

import android.util.Patterns
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.animations.FadeComponent
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

@Composable
fun MailPreview() {
    InputMailField(
        text = "sample.user@mail.example",
        label = stringResource(id = R.string.label_edit_text),
        onTextChanged = { }
    )
}

@Preview
@Composable
fun SearchInputHintPreview() {
    // Empty text with no focus hides the clear button, so this preview shows only the hint.
    SearchListInput(hint = R.string.email_code_input_label, text = "", onTextChanged = { })
}

@Preview
@Composable
fun SearchInputPreview() {
    // Non-empty text makes the clear button visible even without focus.
    SearchListInput(
        hint = R.string.email_code_input_label,
        text = stringResource(id = R.string.preview_text),
        onTextChanged = { }
    )
}

@Composable
fun SearchListInput(
    modifier: Modifier = Modifier,
    @StringRes hint: Int,
    text: String,
    onTextChanged: (String) -> Unit,
    onClear: ((Boolean) -> Unit)? = null,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Focus flag of the inner field, set from onFocusChanged; with the text it decides whether the
    // clear button is shown, and it is passed to onClear.
    var hasFocus by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(72.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Only the filtered string reaches onTextChanged. For example, typing "Ál-1" yields "l1",
        // because uppercase Á and '-' are outside the kept set.
        EditTextBlank(
            modifier = Modifier
                .fillMaxWidth(1f)
                .weight(1f),
            value = text,
            // Keeps only letters, digits, Spanish accented letters, spaces and basic punctuation
            onValueChange = { onTextChanged(it.replace(Regex("[^A-Za-z0-9áéíóúñÑ ¿¡.,;:?!]"), "")) },
            placeholder = stringResource(id = hint),
            enabled = true,
            focusRequester = focusRequester,
            onFocusChanged = { state -> hasFocus = state.hasFocus },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )

        // The button shows while the field is focused or holds text, so an empty, unfocused box
        // shows only the hint.
        if (hasFocus || text.isNotEmpty()) {
            IconButton(
                onClick = { if (onClear == null) onTextChanged("") else onClear(hasFocus) },
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            ) {
                Icon(imageVector = Icons.Outlined.Clear, contentDescription = null)
            }
        }

        Spacer(Modifier.width(12.dp))
    }
}

/**
 * Turns a string resource into the placeholder and adds a 20 dp clear icon. The icon only calls
 * iconClick, which does nothing by default, so the text stays unless the caller clears it.
 */
@Composable
fun InputLabelIconInput(
    modifier: Modifier = Modifier,
    @StringRes label: Int,
    text: String,
    onTextChanged: (String) -> Unit,
    iconClick: () -> Unit = { }
) {
    EditText(
        modifier = modifier,
        placeholder = stringResource(id = label),
        value = text,
        onValueChange = onTextChanged,
        trailingIcon = {
            IconButton(onClick = iconClick, modifier = Modifier.size(20.dp)) {
                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
            }
        }
    )
}

@Preview
@Composable
fun LabelIconPreview() {
    InputLabelIconInput(
        label = R.string.email_code_input_label,
        text = stringResource(id = R.string.preview_text),
        onTextChanged = {}
    )
}

@Preview
@Composable
fun TextPreview() {
    InputTextField(
        text = stringResource(id = R.string.preview_text),
        label = stringResource(id = R.string.label),
        errorLabel = stringResource(id = R.string.label_info_text),
        onTextChanged = { }
    )
}

@Preview
@Composable
fun PasswordPreview() {
    InputPasswordField(
        password = stringResource(id = R.string.preview_text),
        label = stringResource(id = R.string.input_label),
        hint = stringResource(id = R.string.password_hint),
        hint2 = stringResource(id = R.string.password_hint2),
        onTextChanged = { }
    )
}

@Preview
@Composable
private fun InputCodePreview() {
    InputCodeField(
        text = stringResource(id = R.string.preview_text),
        label = stringResource(id = R.string.input_label),
        onTextChanged = { }
    )
}

@Composable
fun InputMailField(
    text: String = "",
    label: String = "",
    hideKeyboard: Boolean = false,
    disableEmailsCom: Boolean = false,
    onFocusClear: () -> Unit = { },
    onTextChanged: (String) -> Unit
) {
    // Domain suggestions from the emails_commons array, shown in order as tappable items under the
    // field.
    val emails = stringArrayResource(id = R.array.emails_commons)
    var hasFocus by remember { mutableStateOf(false) }
    // Focus state at the previous focus callback. An error is raised only on the change from
    // focused to unfocused.
    var lastFocus by remember { mutableStateOf(false) }
    var showErrorLabel by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // In onFocusChanged, hasFocus is updated first so the check sees the new state. lastFocus
        // is written last so it still holds the previous value during the check. For example,
        // leaving a focused field holding "ana@" gives lastFocus true, hasFocus false and a failed
        // Patterns.EMAIL_ADDRESS match, so the error shows; focusing again hides it.
        EditText(
            modifier = Modifier.fillMaxWidth(1f),
            value = text,
            placeholder = label,
            onValueChange = onTextChanged,
            errorLabel = stringResource(R.string.input_create_account_hint),
            showErrorLabel = showErrorLabel,
            onFocusChanged = { state ->
                hasFocus = state.hasFocus
                showErrorLabel = lastFocus && (text.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) && !hasFocus
                lastFocus = state.isFocused
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
        )
        // Suggestions appear only while the field is focused and non-empty and disableEmailsCom is
        // false.
        FadeComponent(
            validation = !disableEmailsCom && hasFocus && text.isNotEmpty()
        ) {
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(4.dp))
                MailsComponent(emails, text, onTextChanged)
            }
        }
    }

    // Runs on every composition while hideKeyboard is true, clearing focus on the whole screen and
    // calling onFocusClear each time, until the caller passes false.
    if (hideKeyboard) {
        focusManager.clearFocus()
        onFocusClear()
    }
}

/**
 * One clickable Text per domain. A tap rewrites the text captured at composition through
 * completeDoMail.
 */
@Composable
private fun MailsComponent(mails: Array<String>, text: String, onTextChanged: (String) -> Unit) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(13.dp)
    ) {
        items(mails.size) { i ->
            Text(
                text = mails[i],
                modifier = Modifier.clickable {
                    completeDoMail(
                        text = text,
                        mails = mails,
                        index = i,
                        onTextChanged = onTextChanged
                    )
                }
            )
        }
    }
}

// Replaces whatever follows the '@' with the selected mail domain
internal fun completeDoMail(
    text: String,
    mails: Array<String>,
    index: Int,
    onTextChanged: (String) -> Unit
) {
    // Computed on every call but used only when the text has no '@'. It trims spaces and control
    // characters from both ends, then appends the entry, so " ana " becomes "ana" plus the entry.
    val stringComplete = text.replace('@', ' ').trim { it <= ' ' } + mails[index]

    if (text.contains("@")) {
        // Everything from the first '@' onward is dropped, so "ana@gm" becomes "ana" plus the
        // entry. The result contains an '@' only if the entry supplies one.
        val stringToMail = text.substring(0, text.indexOf("@"))
        onTextChanged("$stringToMail${mails[index]}")
    } else {
        onTextChanged(stringComplete)
    }
}

/**
 * Numeric code input on the theme background color. The caller's error label shows only after the
 * field loses focus while empty.
 */
@Composable
fun InputCodeField(
    modifier: Modifier = Modifier,
    text: String = "",
    label: String = "",
    errorLabel: String = "",
    hideKeyboard: Boolean = false,
    onFocusClear: () -> Unit = { },
    onTextChanged: (String) -> Unit
) {
    var lastFocus by remember { mutableStateOf(false) }
    var showErrorLabel by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .background(color = colorResource(id = R.color.background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // Gaining focus reads lastFocus as false, so the error clears and lastFocus becomes true.
        // Losing focus with empty text then reads true and shows the error. Typing does not hide
        // the error, because it is recomputed only on focus changes.
        CodeEditText(
            modifier = Modifier
                .fillMaxWidth(1f),
            hint = label,
            value = text,
            errorLabel = errorLabel,
            onFocusChanged = {
                showErrorLabel = (lastFocus) && (text.isEmpty())
                lastFocus = it.isFocused
            },
            onValueChange = onTextChanged,
            showErrorLabel = showErrorLabel,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        )
    }

    // Same rule as the email field: this repeats on each composition until hideKeyboard is false.
    if (hideKeyboard) {
        focusManager.clearFocus()
        onFocusClear()
    }
}

/**
 * Plain text input with a Next action. Like the code field, it checks only for emptiness after
 * losing focus and does no format check.
 */
@Composable
fun InputTextField(
    modifier: Modifier = Modifier,
    text: String = "",
    label: String = "",
    errorLabel: String = "",
    hideKeyboard: Boolean = false,
    onFocusClear: () -> Unit = { },
    onTextChanged: (String) -> Unit
) {
    var lastFocus by remember { mutableStateOf(false) }
    var showErrorLabel by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        EditText(
            modifier = Modifier.fillMaxWidth(1f),
            value = text,
            placeholder = label,
            onValueChange = onTextChanged,
            errorLabel = errorLabel,
            showErrorLabel = showErrorLabel,
            onFocusChanged = { state ->
                showErrorLabel = lastFocus && (text.isEmpty())
                lastFocus = state.isFocused
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next)
        )
    }

    if (hideKeyboard) {
        focusManager.clearFocus()
        onFocusClear()
    }
}

@Composable
fun InputPasswordField(
    password: String = "",
    label: String = "",
    hint: String = "",
    hint2: String = "",
    hideKeyboard: Boolean = false,
    isFromLogin: Boolean = false,
    onFocusClear: () -> Unit = { },
    onTextChanged: (String) -> Unit
) {
    // rememberSaveable keeps the show/hide choice across configuration changes. The focus and
    // error flags use remember and start over.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    var lastFocus by remember { mutableStateOf(false) }
    var showErrorLabel by remember { mutableStateOf(false) }
    var sizeRequired by remember { mutableStateOf(true) }
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // The first five arguments are positional, so they must follow EditText's parameter order
        // if either side changes.
        EditText(
            Modifier
                .fillMaxWidth(1f),
            label,
            password,
            {
                // Edits longer than 64 characters are dropped whole, not truncated. Pasting 70
                // characters into an empty field leaves it empty.
                if (it.length <= 64) {
                    onTextChanged(it)
                }
            },
            "",
            visualTransformation = if (passwordVisible) {
                // Visible mode shows the plain text; otherwise each character is drawn as '*'.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation('*')
            },
            errorLabel = if (password.isEmpty()) {
                // An empty password gets the create-account hint. A non-empty password under 8
                // characters gets the login feedback when isFromLogin is true, and the second
                // create-account hint otherwise.
                stringResource(id = R.string.input_password_create_account_hint)
            } else {
                if (isFromLogin) {
                    stringResource(id = R.string.input_password_login_feedback)
                } else {
                    stringResource(id = R.string.input_password_create_account_hint2)
                }
            },
            showErrorLabel = showErrorLabel,
            onFocusChanged = { state ->
                showErrorLabel = lastFocus && (password.isEmpty() || password.length < 8)
                sizeRequired = !showErrorLabel
                lastFocus = state.isFocused
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            trailingIcon = {
                val (icon, iconDescription) = iconMeta(passwordVisible)
                IconButton(
                    onClick = { passwordVisible = !passwordVisible }
                ) {
                    Icon(icon, iconDescription)
                }
            }
        )
        // Each hint line is drawn only when non-empty, after a 4 dp gap.
        if (hint.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = hint,
                modifier = Modifier.wrapContentWidth(Alignment.Start, false),
                color = TokenColor.mainTextColor(),
                style = TypographyStyle().paragraph.caption1
            )
        }
        if (hint2.isNotEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = hint2,
                modifier = Modifier.wrapContentWidth(Alignment.Start, false),
                color = TokenColor.mainTextColor(),
                style = TypographyStyle().paragraph.caption1
            )
        }
    }

    // Same rule as the other fields: this repeats each composition until hideKeyboard is false.
    if (hideKeyboard) {
        focusManager.clearFocus()
        onFocusClear()
    }
}

/**
 * A visible password shows the visibility-off drawable described as "Hide password". A hidden one
 * shows the visibility drawable described as "Show password".
 */
@Composable
private fun iconMeta(passwordVisible: Boolean): Pair<ImageVector, String> {
    val icon = if (passwordVisible) {
        ImageVector.vectorResource(id = R.drawable.ic_password_visibility_off)
    } else {
        ImageVector.vectorResource(id = R.drawable.ic_password_visibility)
    }
    val iconDescription = if (passwordVisible) "Hide password" else "Show password"
    return icon to iconDescription
}

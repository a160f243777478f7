@file:OptIn(ExperimentalMaterial3Api::class)

package mx.com.caldalor.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.animations.FadeComponent
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * @param modifier used to modify the layout of the composable (typically a [Modifier] object).
 * @param value the input [String] text to be shown in the text field.
 * @param onValueChange the callback that is triggered when the input changes
 * @param placeholder shown inside the text field when no text is entered.
 * @param enabled controls the enabled state. When false, the text field will not respond to input
 * @param focus the initial focused state of the text field
 * @param height the height of the text field.
 * @param maxLines the maximum height in lines for the text field. For most of the use cases the 1 value will suffice unless the input needs to hold more than one line.
 * @param isSingleLine whether the text field is shown as a single line.
 * @param scrollState state object that can be hoisted to control and observe scrolling.
 * @param focusRequester adds focus requester modifier to text field
 * @param onFocusChanged called whenever the focus state of the text field changes.
 * @param keyboardOptions software keyboard options that contain configuration such as [KeyboardType] and [ImeAction].
 * @param keyboardActions when the input service emits an IME action, the corresponding callback is called.
 * @param visualTransformation transforms the visual representation of the input [String].
 */
@Composable
fun EditTextBlank(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    enabled: Boolean = true,
    focus: Boolean = false,
    height: Dp = 40.dp,
    maxLines: Int = 1,
    isSingleLine: Boolean = true,
    scrollState: ScrollState = rememberScrollState(),
    focusRequester: FocusRequester = FocusRequester(),
    onFocusChanged: (FocusState) -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // The same interaction source goes to the text field and to DecorationBox, so the decoration
    // reacts to the focus and press state of this field. With separate sources the placeholder and
    // colors would not follow the field's focus.
    val interactionSource = remember { MutableInteractionSource() }
    // remember keeps the first state, so `focus` only sets the starting value. Later changes to
    // `focus` from the caller are not picked up. After that, only onFocusChanged below updates the
    // value.
    var isFocused by remember { mutableStateOf(focus) }
    LaunchedEffect(Unit) {
        if (focus) focusRequester.requestFocus()
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .focusRequester(focusRequester)
            .height(height)
            .onFocusChanged {
                // The local state is updated before the caller's callback runs, so it already
                // holds the new focus state when the caller is notified.
                isFocused = it.isFocused
                onFocusChanged(it)
            }
            .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight)
            .background(Color.Transparent)
            .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight)
            .verticalScroll(scrollState),
        enabled = enabled,
        readOnly = false,
        textStyle = TypographyStyle().heading.headline.copy(color = TokenColor.mainTextColor()),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = isSingleLine,
        maxLines = maxLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(TokenColor.mainTextColor()),
    ) { innerTextField ->
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = isSingleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = false,
            placeholder = { Text(text = placeholder) },
            trailingIcon = null,
            shape = RoundedCornerShape(6.dp),
            colors = TextFieldDefaults.colors().copy(
                focusedTextColor = TokenColor.colorHintSearch(),
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                unfocusedPlaceholderColor = TokenColor.colorHintInput(),
            ),
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        )
    }
}

/**
 * @param modifier used to modify the layout of the composable (typically a [Modifier] object).
 * @param label for the descriptor displayed at the top of the component.
 * @param value the input [String] text to be shown in the text field.
 * @param onValueChange the callback that is triggered when the input changes
 * @param hint text shown below the text field while no error is shown.
 * @param placeholder shown inside the text field when no text is entered.
 * @param errorLabel error text
 * @param showErrorLabel if true, indicates that the input contains an error and shows [errorLabel]
 * @param enabled controls the enabled state. When false, the text field will not respond to input
 * @param maxLines the maximum height in lines for the text field. For most of the use cases the 1 value will suffice unless the input needs to hold more than one line.
 * @param onFocusChanged called whenever the focus state of the text field changes.
 * @param keyboardOptions software keyboard options that contain configuration such as [KeyboardType] and [ImeAction].
 * @param keyboardActions when the input service emits an IME action, the corresponding callback is called.
 * @param visualTransformation transforms the visual representation of the input [String].
 * @param trailingIcon displayed at the end the of the text field.
 * @param labelIcon displayed at the end of the label on top of the component.
 */
@Composable
fun EditText(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String,
    onValueChange: (String) -> Unit,
    hint: String = "",
    placeholder: String = "",
    errorLabel: String = "",
    showErrorLabel: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = 1,
    onFocusChanged: (FocusState) -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null,
    labelIcon: @Composable (() -> Unit)? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // A multi-line field is only possible when maxLines is not 1. For example, maxLines = 3 gives
    // singleLine = false, and the field drops the fixed 40dp height.
    val singleLine = maxLines == 1
    // This starts unfocused and is changed only by onFocusChanged. It picks the border color, so
    // the border follows real focus rather than a parameter.
    var isFocused by remember { mutableStateOf(false) }

    // The caller's modifier is applied to this Column only, so any size, padding or background it
    // carries affects the outer column and is not applied again to the field, which fills the
    // column's width.
    Column(modifier = modifier.background(Color.Transparent)) {
        // The label block, including its 4dp bottom spacer, is shown only for a non-empty label.
        // With the default "" the field starts at the top of the column.
        FadeComponent(label.isNotEmpty()) {
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = label,
                        color = TokenColor.mainTextColor(),
                        style = TokenTypography.valueInput,
                    )
                    // The 2dp gap is added only when an icon is given, so a label without an icon
                    // has no trailing space.
                    if (labelIcon != null) {
                        Spacer(modifier = Modifier.width(2.dp))
                        labelIcon()
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
        // isError stays false in DecorationBox. Error styling comes from borderColor and
        // textFieldColors, both driven by showErrorLabel.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            // single-line fields get a fixed height, multi-line ones grow with their content
            modifier = Modifier
                .fillMaxWidth()
                .height(if (maxLines == 1) 40.dp else Dp.Unspecified)
                .border(
                    width = 1.dp,
                    color = borderColor(showErrorLabel, isFocused),
                    shape = RoundedCornerShape(6.dp),
                )
                .onFocusChanged {
                    // The focus flag is set before forwarding, so the border recomposes with the
                    // new state while the caller also sees the event.
                    isFocused = it.isFocused
                    onFocusChanged(it)
                }
                .background(Color.Transparent)
                .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight),
            enabled = enabled,
            readOnly = false,
            textStyle = TypographyStyle().paragraph.body3.copy(color = TokenColor.mainTextColor()),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(TokenColor.mainTextColor()),
        ) { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = false,
                placeholder = { Text(text = placeholder) },
                trailingIcon = trailingIcon,
                shape = RoundedCornerShape(6.dp),
                colors = textFieldColors(showErrorLabel),
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            )
        }
        // The hint and the error share the space below the field. When showErrorLabel is true the
        // hint is dropped, even if it is non-empty. The hint appears without a fade, while the
        // error fades.
        if (hint.isNotEmpty() && !showErrorLabel) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = hint,
                color = TokenColor.mainTextColor(),
                style = TypographyStyle().paragraph.caption1,
            )
        }
        // The 4dp spacer sits inside the fade, so the gap above the error goes away together with
        // the text when the error is hidden.
        FadeComponent(showErrorLabel) {
            Column {
                Spacer(modifier = Modifier.height(4.dp))
                InfoLabel(
                    showIcon = false,
                    color = TokenColor.feedbackError,
                    text = errorLabel,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

/**
 * @param modifier used to modify the layout of the composable (typically a [Modifier] object).
 * @param label for the descriptor displayed at the top of the component.
 * @param value the input [String] text to be shown in the text field.
 * @param onClick called when the text field is clicked.
 * @param onValueChange the callback that is triggered when the input changes
 * @param hint text shown below the text field while no error is shown.
 * @param placeholder shown inside the text field when no text is entered.
 * @param errorLabel error text
 * @param showErrorLabel if true, indicates that the input contains an error and shows [errorLabel]
 * @param enabled controls the enabled state. When false, the text field will not respond to input
 * @param maxLines the maximum height in lines for the text field.
 * @param onFocusChanged called whenever the focus state of the text field changes.
 * @param keyboardOptions software keyboard options that contain configuration such as [KeyboardType] and [ImeAction].
 * @param keyboardActions when the input service emits an IME action, the corresponding callback is called.
 * @param visualTransformation transforms the visual representation of the input [String].
 * @param trailingIcon displayed at the end the of the text field.
 * @param labelIcon displayed at the end of the label on top of the component.
 */
@Composable
fun EditTextClickeable(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String,
    onClick: () -> Unit,
    onValueChange: (String) -> Unit,
    hint: String = "",
    placeholder: String = "",
    errorLabel: String = "",
    showErrorLabel: Boolean = false,
    enabled: Boolean = false,
    maxLines: Int = 1,
    onFocusChanged: (FocusState) -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null,
    labelIcon: @Composable (() -> Unit)? = null,
) {
    // The structure matches EditText. The differences are the caption1 label style, a clickable
    // modifier on the field, and `enabled` defaulting to false.
    val interactionSource = remember { MutableInteractionSource() }
    val singleLine = maxLines == 1
    var isFocused by remember { mutableStateOf(false) }

    Column(modifier = modifier.background(Color.Transparent)) {
        FadeComponent(label.isNotEmpty()) {
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(Alignment.CenterVertically)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = label,
                        color = TokenColor.mainTextColor(),
                        style = TypographyStyle().paragraph.caption1,
                    )
                    if (labelIcon != null) {
                        Spacer(modifier = Modifier.width(2.dp))
                        labelIcon()
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
            }
        }
        // With the default enabled = false, the field takes no typing and cannot gain focus. Taps
        // reach onClick through the clickable modifier. Because focus never arrives, the border
        // stays on the normal color unless showErrorLabel is true.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(if (maxLines == 1) 40.dp else Dp.Unspecified)
                .clickable { onClick() }
                .border(
                    width = 1.dp,
                    color = borderColor(showErrorLabel, isFocused),
                    shape = RoundedCornerShape(6.dp),
                )
                .onFocusChanged {
                    isFocused = it.isFocused
                    onFocusChanged(it)
                }
                .background(Color.Transparent)
                .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight),
            enabled = enabled,
            readOnly = false,
            textStyle = TypographyStyle().paragraph.body3.copy(color = TokenColor.mainTextColor()),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(TokenColor.mainTextColor()),
        ) { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = false,
                placeholder = { Text(text = placeholder) },
                trailingIcon = trailingIcon,
                shape = RoundedCornerShape(6.dp),
                colors = textFieldColors(showErrorLabel),
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            )
        }
        if (hint.isNotEmpty() && !showErrorLabel) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = hint,
                color = TokenColor.mainTextColor(),
                style = TypographyStyle().paragraph.caption1,
            )
        }
        FadeComponent(showErrorLabel) {
            Column {
                Spacer(modifier = Modifier.height(4.dp))
                InfoLabel(
                    showIcon = false,
                    color = TokenColor.feedbackError,
                    text = errorLabel,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

/**
 * Single-line text field for entering codes.
 *
 * @param modifier used to modify the layout of the composable (typically a [Modifier] object).
 * @param label for the descriptor displayed at the top of the component.
 * @param value the input [String] text to be shown in the text field.
 * @param onValueChange the callback that is triggered when the input changes
 * @param hint text shown below the text field while no error is shown.
 * @param errorLabel error text
 * @param showErrorLabel if true, indicates that the input contains an error and shows [errorLabel]
 * @param enabled controls the enabled state. When false, the text field will not respond to input
 * @param onFocusChanged called whenever the focus state of the text field changes.
 * @param keyboardOptions software keyboard options that contain configuration such as [KeyboardType] and [ImeAction].
 * @param keyboardActions when the input service emits an IME action, the corresponding callback is called.
 * @param visualTransformation transforms the visual representation of the input [String].
 * @param trailingIcon displayed at the end the of the text field.
 */
@Composable
fun CodeEditText(
    modifier: Modifier = Modifier,
    label: String = "",
    value: String,
    onValueChange: (String) -> Unit,
    hint: String = "",
    errorLabel: String = "",
    showErrorLabel: Boolean = false,
    enabled: Boolean = true,
    onFocusChanged: (FocusState) -> Unit = {},
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    var isFocused by remember { mutableStateOf(false) }

    Column(modifier = modifier.background(Color.Transparent)) {
        FadeComponent(label.isNotEmpty()) {
            Text(
                text = label,
                color = TokenColor.mainTextColor(),
                style = TypographyStyle().paragraph.caption1,
            )
        }
        // This spacer is outside the fade, so the 4dp gap stays above the field even when the
        // label is empty. EditText puts its spacer inside the label block.
        Spacer(modifier = Modifier.height(4.dp))
        // Code entry uses a fixed 75dp height and the larger title4 style. It is always a single
        // line, whatever the caller passes. No placeholder is given to DecorationBox, so an empty
        // code field shows nothing inside.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(75.dp)
                .border(
                    width = 1.dp,
                    color = borderColor(showErrorLabel, isFocused),
                    shape = RoundedCornerShape(6.dp),
                )
                .onFocusChanged {
                    isFocused = it.isFocused
                    onFocusChanged(it)
                }
                .background(Color.Transparent)
                .defaultMinSize(minWidth = TextFieldDefaults.MinWidth, minHeight = TextFieldDefaults.MinHeight),
            enabled = enabled,
            readOnly = false,
            textStyle = TypographyStyle().heading.title4.copy(color = TokenColor.mainTextColor()),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(TokenColor.mainTextColor()),
        ) { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = false,
                trailingIcon = trailingIcon,
                shape = RoundedCornerShape(6.dp),
                colors = textFieldColors(showErrorLabel),
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            )
        }
        if (hint.isNotEmpty() && !showErrorLabel) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = hint,
                color = TokenColor.mainTextColor(),
                style = TypographyStyle().paragraph.caption1,
            )
        }
        // Unlike the other fields, the error label here shows its icon.
        FadeComponent(showErrorLabel) {
            Column {
                Spacer(modifier = Modifier.height(4.dp))
                InfoLabel(
                    showIcon = true,
                    color = TokenColor.feedbackError,
                    text = errorLabel,
                )
            }
        }
    }
}

/**
 * Error takes precedence over focus: with showErrorLabel true the border stays on the error color
 * while the field is focused.
 */
@Composable
private fun borderColor(error: Boolean, focused: Boolean): Color = when {
    error -> TokenColor.feedbackError
    focused -> TokenColor.grey200
    else -> TokenColor.inputBorder()
}

/**
 * One container color is used for focused, unfocused and disabled states, so an error background
 * stays visible in every state. Focused and unfocused indicator lines are transparent because the
 * outline comes from the border modifier.
 */
@Composable
private fun textFieldColors(error: Boolean): TextFieldColors {
    val containerColor = if (error) {
        TokenColor.inputErrorBackground()
    } else {
        TokenColor.inputBackground()
    }
    return TextFieldDefaults.colors().copy(
        focusedTextColor = TokenColor.mainTextColor(),
        unfocusedTextColor = TokenColor.mainTextColor(),
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = TokenColor.inputDisabledBackground(),
    )
}

/**
 * Every preview passes a no-op onValueChange with a fixed value, so typing in interactive preview
 * does not change the text.
 */
@Preview
@Composable
fun EditTextBlankPreview() {
    EditTextBlank(
        value = "This is a value",
        onValueChange = {},
    )
}

/**
 * An empty value with a placeholder shows the placeholder text in the hint-input color.
 */
@Preview
@Composable
fun EditTextBlankHintPreview() {
    EditTextBlank(
        value = "",
        onValueChange = {},
        placeholder = "This is a hint",
    )
}

@Preview
@Composable
fun EdittextPreview() {
    EditText(
        value = stringResource(R.string.app_name),
        onValueChange = {},
    )
}

@Preview
@Composable
fun DisabledEdittextPreview() {
    EditText(
        value = stringResource(R.string.app_name),
        onValueChange = {},
        enabled = false,
    )
}

@Preview
@Composable
fun LabelEdittextPreview() {
    EditText(
        label = "Label",
        value = stringResource(R.string.app_name),
        onValueChange = {},
    )
}

@Preview
@Composable
fun HintEdittextPreview() {
    EditText(
        label = "Label",
        value = stringResource(R.string.app_name),
        onValueChange = {},
        hint = "This is a hint",
    )
}

/**
 * No hint is set here. ErrorHintEdittextPreview covers the case where both are set.
 */
@Preview
@Composable
fun ErrorEdittextPreview() {
    EditText(
        label = "Label",
        value = stringResource(R.string.app_name),
        onValueChange = {},
        errorLabel = "This is an error",
        showErrorLabel = true,
    )
}

/**
 * Both a hint and an error are set, but showErrorLabel is true, so only the error line appears
 * under the field.
 */
@Preview
@Composable
fun ErrorHintEdittextPreview() {
    EditText(
        label = "Label",
        value = stringResource(R.string.app_name),
        onValueChange = {},
        hint = "This is a hint",
        errorLabel = "This is an error",
        showErrorLabel = true,
    )
}

/**
 * With no label, the label block is skipped and the field is the first child of the column.
 */
@Preview
@Composable
fun PlaceholderEdittextPreview() {
    EditText(
        value = "",
        onValueChange = {},
        placeholder = "This is a hint",
    )
}

/**
 * This shows labelIcon placed 2dp after the label text in the same row.
 */
@Preview
@Composable
fun EdittextIconPreview() {
    EditText(
        label = "label",
        value = "",
        onValueChange = {},
        placeholder = "This is a hint",
        labelIcon = {
            Icon(imageVector = Icons.Filled.Info, contentDescription = null)
        },
    )
}

@Preview
@Composable
fun CodeEdittextPreview() {
    CodeEditText(
        label = "text",
        value = stringResource(R.string.app_name),
        onValueChange = {},
    )
}

/**
 * This uses the default enabled = false, so the preview shows the non-typing, click-only state.
 */
@Preview
@Composable
fun EditTextClickeablePreview() {
    EditTextClickeable(
        label = "Label",
        value = stringResource(R.string.app_name),
        onClick = {},
        onValueChange = {},
    )
}

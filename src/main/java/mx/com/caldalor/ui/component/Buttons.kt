/*
 * Compose buttons shared by the screens: pink, blue, outlined and text variants, all with the same
 * 4 dp corners except SecondaryIconTextButton's 20 dp pill. Several take one setting under more
 * than one parameter name; each alias defaults to the one before it, so the last name in the chain
 * wins when several are passed. Buttons with a loading switch do not disable themselves while
 * loading; they drop taps in their onClick wrapper.
 */
package mx.com.caldalor.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.styles.LegacyStyles
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

private val buttonShape = RoundedCornerShape(4.dp)

/**
 * Disabled pink buttons keep white text on the light pink container.
 */
@Composable
private fun pinkColors() = ButtonDefaults.buttonColors(
    containerColor = TokenColor.pinkSecondary,
    contentColor = TokenColor.inkWhite,
    disabledContainerColor = TokenColor.pinkLight,
    disabledContentColor = TokenColor.inkWhite
)

/**
 * 20 dp wheel with a 2 dp stroke, white by default so it shows on the pink container.
 */
@Composable
private fun ButtonProgress(color: Color = TokenColor.inkWhite) {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = color, strokeWidth = 2.dp)
}

/**
 * Full-width pink button. The screens name its label [text] or [title] and its switch [enabled],
 * [enabledButton] or [enable].
 */
@Composable
fun PinkButton(
    modifier: Modifier = Modifier,
    text: String = "",
    title: String = text,
    enabled: Boolean = true,
    enabledButton: Boolean = enabled,
    enable: Boolean = enabledButton,
    onClick: () -> Unit
) {
    // enable is read last in the chain enabled, enabledButton, enable: PinkButton(enabled = false,
    // enable = true) is enabled, and title likewise overrides text.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        onClick = onClick,
        enabled = enable,
        shape = buttonShape,
        colors = pinkColors()
    ) {
        // heightIn sets only a minimum, so a long label wraps and the button grows while the text
        // stays centred.
        Text(text = title, style = TypographyStyle().heading.subHeadline, textAlign = TextAlign.Center)
    }
}

/**
 * Pink button that shows a progress wheel in place of its label while loading, and takes no
 * tap then. The screens name its switches [enabled]/[isEnabled]/[state] and
 * [loading]/[isLoading], and its action [onClick] or [onButtonPress].
 */
@Composable
fun LoadingPinkButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    height: Dp = 48.dp,
    isEnabled: Boolean = enabled,
    isLoading: Boolean = loading,
    state: Boolean = isEnabled,
    onClick: () -> Unit = {},
    onButtonPress: () -> Unit = onClick
) {
    // state defaults to isEnabled and that to enabled; isLoading defaults to loading;
    // onButtonPress defaults to onClick, so passing only onClick still reaches the tap.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        onClick = { if (!isLoading) onButtonPress() },
        enabled = state,
        shape = buttonShape,
        colors = pinkColors()
    ) {
        // While loading the wheel replaces the label and taps are dropped, but the button stays
        // enabled, so it keeps its pink colour rather than the disabled one.
        if (isLoading) ButtonProgress()
        else Text(text = text, style = TypographyStyle().heading.subHeadline, textAlign = TextAlign.Center)
    }
}

/**
 * Small pink button with a progress wheel while loading.
 */
@Composable
fun SmallPinkButton(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // No full width or minimum height here, and text-button padding keeps it compact.
    Button(
        modifier = modifier,
        onClick = { if (!loading) onClick() },
        enabled = enabled,
        shape = buttonShape,
        colors = pinkColors(),
        contentPadding = ButtonDefaults.TextButtonContentPadding
    ) {
        // Loading drops taps in the onClick wrapper only; the enabled argument alone controls the
        // disabled colours.
        if (loading) ButtonProgress()
        else Text(text = text, style = LegacyStyles.body1Bold)
    }
}

/**
 * [SmallPinkButton] for the screens that name its label [label] and its switches [isLoading]
 * and [isEnabled].
 */
@Composable
fun SmallPinkButton(
    label: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Passes its arguments in the other overload's positional order: label as text, isLoading as
    // loading, isEnabled as enabled.
    SmallPinkButton(modifier, label, isLoading, isEnabled, onClick)
}

/**
 * Small text-only button. The screens name its label [text] or [label] and its switch [enabled],
 * [isEnabled] or [buttonEnabled]; [iconColor] colours its label.
 */
@Composable
fun SmallTransparentButton(
    modifier: Modifier = Modifier,
    text: String = "",
    enabled: Boolean = true,
    iconColor: Color = TokenColor.pinkSecondary,
    label: String = text,
    isEnabled: Boolean = enabled,
    buttonEnabled: Boolean = isEnabled,
    onClick: () -> Unit
) {
    // buttonEnabled, the end of the chain enabled, isEnabled, buttonEnabled, decides; a disabled
    // button greys its label to inkGreyLighter whatever iconColor is.
    TextButton(
        modifier = modifier,
        onClick = onClick,
        enabled = buttonEnabled,
        shape = buttonShape,
        colors = ButtonDefaults.textButtonColors(contentColor = iconColor, disabledContentColor = TokenColor.inkGreyLighter)
    ) {
        // label defaults to text, so either name fills it.
        Text(text = label, style = LegacyStyles.body1Bold)
    }
}

/**
 * Pink button with an icon beside its label: before it, or after it when [iconPosition] is true.
 */
@Composable
fun PinkButtonIcon(
    text: String,
    icon: ImageVector?,
    modifier: Modifier = Modifier,
    iconPosition: Boolean = false,
    onClick: () -> Unit
) {
    // No enabled argument is passed, so this button is always enabled.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        onClick = onClick,
        shape = buttonShape,
        colors = pinkColors()
    ) {
        // With a null icon only the label is drawn; otherwise the icon and an 8 dp spacer go
        // before the label when iconPosition is false.
        if (icon != null && !iconPosition) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
        }
        Text(text = text, style = TypographyStyle().heading.subHeadline)
        // When iconPosition is true the spacer comes first, so the gap sits between label and
        // icon.
        if (icon != null && iconPosition) {
            Spacer(Modifier.width(8.dp))
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp))
        }
    }
}

/**
 * Blue full-width button of the sign-in and wizard screens; its label is [text] or [title].
 */
@Composable
fun LoadingButton(
    modifier: Modifier = Modifier,
    text: String = "",
    title: String = text,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Blue when enabled, grey300 with white text when disabled; it has no loading state.
    Button(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        onClick = onClick,
        enabled = enabled,
        shape = buttonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = TokenColor.bluePrimary,
            contentColor = TokenColor.inkWhite,
            disabledContainerColor = TokenColor.grey300,
            disabledContentColor = TokenColor.inkWhite
        )
    ) {
        Text(text = title, style = TypographyStyle().heading.subHeadline)
    }
}

/**
 * Outlined pink button.
 */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabledButton: Boolean = true,
    onClick: () -> Unit
) {
    // The border given here is used in both states, so its colour follows enabledButton: pink, or
    // grey300 when disabled.
    OutlinedButton(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        onClick = onClick,
        enabled = enabledButton,
        shape = buttonShape,
        border = BorderStroke(1.dp, if (enabledButton) TokenColor.pinkSecondary else TokenColor.grey300),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = TokenColor.pinkSecondary, disabledContentColor = TokenColor.grey400)
    ) {
        Text(text = text, style = TypographyStyle().heading.subHeadline)
    }
}

/**
 * Pink text button without border; with [iconPosition] an arrow follows the label.
 */
@Composable
fun SecondaryButtonNoBorder(
    text: String,
    iconPosition: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Full width and at least 48 dp high, pink text on no container, always enabled.
    TextButton(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        onClick = onClick,
        shape = buttonShape,
        colors = ButtonDefaults.textButtonColors(contentColor = TokenColor.pinkSecondary)
    ) {
        Text(text = text, style = TypographyStyle().heading.subHeadline)
        // With iconPosition the default right arrow follows the label, with no spacer between
        // them.
        if (iconPosition) Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}

/**
 * Outlined button with a drawable icon before its label and a progress wheel while loading.
 */
@Composable
fun SecondaryIconTextButton(
    @DrawableRes icon: Int,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    onButtonPress: () -> Unit
) {
    // Pill shape with a 20 dp radius and a 40 dp minimum height; the border follows enabled, info
    // blue or grey300.
    OutlinedButton(
        modifier = modifier.heightIn(min = 40.dp),
        onClick = { if (!isLoading) onButtonPress() },
        enabled = enabled,
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(1.dp, if (enabled) TokenColor.feedbackInfo else TokenColor.grey300),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = TokenColor.feedbackInfo, disabledContentColor = TokenColor.grey400)
    ) {
        // While loading, a wheel in the info colour takes the icon's place; the spacer and label
        // stay, and taps are dropped.
        if (isLoading) ButtonProgress(TokenColor.feedbackInfo)
        else Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(8.dp))
        Text(text = text, style = LegacyStyles.body1Bold)
    }
}

/**
 * Bordered button with its icon and [title] centred together; [description] is the icon's
 * content description.
 */
@Composable
fun IconCenterButton(
    iconLoad: ImageVector,
    description: String,
    title: String,
    click: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 4 dp vertical padding separates stacked buttons; the border and text colours come from
    // TokenColor calls.
    OutlinedButton(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .heightIn(min = 48.dp),
        onClick = click,
        shape = buttonShape,
        border = BorderStroke(1.dp, TokenColor.colorButtonBorder()),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = TokenColor.mainTextColor())
    ) {
        // The Row centres icon and title as one group inside the button.
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Unspecified tint draws the vector in its own colours instead of the content colour.
            Icon(imageVector = iconLoad, contentDescription = description, tint = Color.Unspecified, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Text(text = title, style = LegacyStyles.body1Bold)
        }
    }
}

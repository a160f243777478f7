/*
 * Provides thin text composables that fix a TypographyStyle style for headings, body text, links
 * and labels, leaving the text and colour to the caller. The second Title2 forwards to the first.
 * InfoLabel adds padding only when it draws a visible background.
 */
package mx.com.caldalor.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Heading in the title1 style. Colour has no default, so each caller must choose one.
 */
@Composable
fun Title1(text: String, color: Color, modifier: Modifier = Modifier) {
    Text(modifier = modifier, text = text, color = color, style = TypographyStyle().heading.title1)
}

/**
 * Heading in the title2 style. A null textAlign leaves the Text's default alignment in place.
 */
@Composable
fun Title2(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    textAlign: TextAlign? = null
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = textAlign,
        style = TypographyStyle().heading.title2
    )
}

/**
 * The same title for the screens that name its text [title].
 */
@Composable
fun Title2(title: String, color: Color, modifier: Modifier = Modifier) {
    // Passes its arguments positionally to the modifier-first overload, with textAlign left null.
    Title2(modifier, title, color)
}

/**
 * Takes an AnnotatedString, so spans the caller adds keep their own styles on top of body3.
 */
@Composable
fun BodyText3(modifier: Modifier = Modifier, text: AnnotatedString, color: Color) {
    Text(modifier = modifier, text = text, color = color, style = TypographyStyle().paragraph.body3)
}

/**
 * Underlined text that runs [onClick] when tapped; without a handler it reads as plain text.
 */
@Composable
fun LinkLabel(text: String, color: Color, onClick: (() -> Unit)? = null) {
    // Both the click and the underline depend on onClick being non-null, so a label without a
    // handler is neither tappable nor underlined.
    Text(
        modifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier,
        text = text,
        color = color,
        style = TypographyStyle().paragraph.body3.copy(
            textDecoration = if (onClick != null) TextDecoration.Underline else null
        )
    )
}

/**
 * A line of text with an optional leading icon, on [backgroundColor] (none by default).
 */
@Composable
fun InfoLabel(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = TokenColor.inkWhite,
    backgroundColor: Color = Color.Transparent,
    showIcon: Boolean = true,
    @DrawableRes icon: Int = R.drawable.ic_info,
    iconSize: Dp = 16.dp,
    iconAlignment: Alignment.Vertical = Alignment.CenterVertically,
    textAlign: TextAlign = TextAlign.Start,
    textStyle: TextStyle = TypographyStyle().paragraph.caption1
) {
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .padding(if (backgroundColor == Color.Transparent) 0.dp else 12.dp),
        verticalAlignment = iconAlignment
    ) {
        // The icon takes the text colour as its tint and an 8 dp gap after it. With showIcon
        // false, icon and iconSize are ignored.
        if (showIcon) {
            Icon(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(iconSize),
                painter = painterResource(icon),
                contentDescription = null,
                tint = color
            )
        }
        Text(text = text, color = color, textAlign = textAlign, style = textStyle)
    }
}

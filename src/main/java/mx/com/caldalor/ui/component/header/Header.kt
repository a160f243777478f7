/*
 * Draws a 52dp-high header row with a tappable leading icon, a title centered by two equal-weight
 * spacers, and up to two optional trailing icon buttons. Each button forwards taps to its own
 * callback, and none of the icons has a content description.
 */
package mx.com.caldalor.ui.component.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.styles.TokenTypography

/**
 * Icon parameters are drawable resource ids, and a null trailing id leaves that button out. The
 * default colors read LocalContentColor where the header is composed.
 */
@Composable
fun HeaderDefault(
    modifier: Modifier = Modifier,
    leadingIcon: Int = R.drawable.icon_arrow,
    title: String = "",
    trailingButton: Int? = null,
    leadingIconColor: Color = LocalContentColor.current,
    trailingIconColor: Color = LocalContentColor.current,
    trailingButton2:Int? = null,
    onTrailingButtonClick: () -> Unit = {},
    onTrailingButtonClick2: () -> Unit = {},
    onLeadingIconClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .height(52.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        IconButton(
            onClick = onLeadingIconClick,
        ) {
            // The leading icon is fixed at 24dp, while the trailing icons keep Icon's default
            // size.
            Icon(
                painter = painterResource(leadingIcon),
                modifier = Modifier.size(24.dp),
                contentDescription = null,
                tint = leadingIconColor)
        }

        // This spacer and the one after the title share the leftover width equally, so the title
        // sits midway between the leading button and whatever trails it.
        Box(
            modifier = Modifier.weight(1f)
        )
        Text(
            text = title,
            style = TokenTypography.h5SubHeading
        )

        Box(
            modifier = Modifier
                .weight(1f)
        )

        // Keeps the title centered when there is no trailing button
        if (trailingButton == null && trailingButton2 == null) {
            // The 48dp width matches a Material3 IconButton, which balances the leading button.
            // With one trailing button the row is also balanced, but with two the title ends up
            // 24dp left of the row's center.
            Box(
                modifier = Modifier
                .width(48.dp)
            )
        }

        trailingButton?.let {
            IconButton(
                onClick = onTrailingButtonClick
            ) {
                Icon(
                    painter = painterResource(trailingButton),
                    contentDescription = null,
                    tint = trailingIconColor
                )
            }

        }

        trailingButton2?.let {
            IconButton(
                onClick = onTrailingButtonClick2
            ) {
                // The second trailing icon ignores trailingIconColor and is always tinted with the
                // gray_four color resource.
                Icon(
                    painter = painterResource(id = trailingButton2),
                    contentDescription = null,
                    tint = colorResource(R.color.gray_four)
                )
            }

        }
    }
}

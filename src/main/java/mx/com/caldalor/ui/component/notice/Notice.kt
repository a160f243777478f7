/*
 * Renders a full-width bordered card with a status icon and a message, optionally followed by an
 * underlined, clickable link line. The status picks one NoticeValues bundle, which supplies the
 * colors and icon used by every child of the card. The link text also acts as the switch between
 * layouts: an empty link shows only the message, while a non-empty one stacks the message and the
 * link in a column and sends taps on the link to onLinkClick.
 */
package mx.com.caldalor.ui.component.notice

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.styles.LegacyStyles

/**
 * The caller's modifier is extended with fillMaxWidth, so the card always spans the available
 * width. onLinkClick defaults to a no-op and is wired up only when link is non-empty.
 */
@Composable
fun Notice(
    text: String,
    status: NoticeStatus,
    modifier: Modifier = Modifier,
    link: String = "",
    onLinkClick: () -> Unit = {}
) {
    // The when covers all four NoticeStatus entries with no else branch, so adding a new entry
    // stops compilation until a matching variant is added here.
    val variant = when (status) {
        NoticeStatus.Success -> NoticeValues(
            backColor = Color(0xFFEBFBF1),
            textColor = Color(0xFF16542E),
            icon = painterResource(id = R.drawable.ic_circle_check),
            iconColor = Color(0xFF38D373),
            borderColor = Color(0xFFD7F6E3)
        )
        NoticeStatus.Error -> NoticeValues(
            backColor = Color(0xFFFCE8E8),
            textColor = Color(0xFF8B1313),
            icon = painterResource(id = R.drawable.ic_circle_xmark),
            iconColor = colorResource(id = R.color.error_500),
            borderColor = Color(0xFFFBDFDF)
        )
        NoticeStatus.Warning -> NoticeValues(
            backColor = Color(0xFFFFF8E9),
            textColor = Color(0xFF664A0E),
            icon = painterResource(id = R.drawable.ic_triangle_exclamation),
            iconColor = Color(0xFFFFBA24),
            borderColor = Color(0xFFFFF1D3)
        )

        // Info takes most of its colors from resources, and it is the only variant that passes
        // Color.Unspecified as its border color.
        NoticeStatus.Info -> NoticeValues(
            backColor = colorResource(id = R.color.neutral_50),
            textColor = colorResource(id = R.color.neutral_500),
            icon = painterResource(id = R.drawable.ic_circle_exclamation),
            iconColor = colorResource(id = R.color.neutral_500),
            borderColor = Color.Unspecified
        )
    }

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = variant.backColor
        ),
        border = BorderStroke(1.dp, variant.borderColor)
    ) {
        // The row is limited to a height between 56 dp and 120 dp, so the stacked message and link
        // cannot grow the card past 120 dp. The icon and text are centered vertically.
        Row(
            modifier = Modifier
                .heightIn(
                    min = 56.dp,
                    max = 120.dp
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so its null contentDescription leaves the text as the only
            // content that accessibility services announce.
            Icon(
                painter = variant.icon,
                tint = variant.iconColor,
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // An empty link string is the only thing that hides the link line; there is no
            // separate flag.
            if (link.isNotEmpty()) {
                Column {
                    Text(
                        text = text,
                        style = LegacyStyles.alert,
                        color = variant.textColor
                    )
                    // heightIn with only a minimum keeps at least 8 dp between the message and the
                    // link.
                    Spacer(Modifier.heightIn(min = 8.dp))
                    // Only this link text is clickable; taps elsewhere on the card do nothing.
                    Text(
                        text = link,
                        style = LegacyStyles.alert,
                        color = variant.textColor,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.clickable(onClick = onLinkClick)
                    )
                }
            } else {
                Text(
                    text = text,
                    style = LegacyStyles.alert,
                    color = variant.textColor
                )
            }
        }
    }
}

/**
 * Shows the Warning variant in both layouts, without and with a link, so the two can be compared.
 */
@Preview
@Composable
private fun NoticePreview() {
    Column {
        val status = NoticeStatus.Warning
        Notice(text = "This is a notice", status = status)
        Notice(
            text = "This is a notice",
            status = status,
            link = "Link",
            onLinkClick = {

            }
        )
    }
}

/*
 * Renders tag labels in Compose: two pill-shaped Material 3 assist chips and a rounded email tag,
 * each with a preview. ChipItem and ChipBlueItem share shape, border width, label height and
 * typography. They differ only in which TokenColor set they read (normal versus selected) and in
 * whether they accept a caller modifier. Each chip gives its disabled slots the same colors as its
 * enabled ones, so its look does not change with state. TagMail is built from a Row instead and
 * passes the email string back through its callback.
 */
package mx.com.caldalor.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ChipColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import mx.com.caldalor.R
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Composable that creates a Tag item, Chips Item.
 *
 * @param item This is the [String] content showed on Item
 * @param onTagClick This is a callback referring to the item click response.
 */
@Composable
internal fun ChipItem(
    modifier: Modifier,
    item: String,
    onTagClick: () -> Unit
) {
    // The callback is wired twice: the chip surface gets it as onClick, and the label Text has its
    // own clickable. A tap on the text is handled by the Text, and a tap elsewhere on the chip by
    // the chip. The label is forced to 22dp and centered inside that box by wrapContentHeight, so
    // one-line labels keep a fixed height whatever the font metrics.
    AssistChip(
        onClick = onTagClick,
        modifier = modifier,
        border = BorderStroke(2.dp, TokenColor.tagItemBorder()),
        shape = RoundedCornerShape(40.dp),
        colors = ChipColors(
            labelColor = TokenColor.mainTextColor(),
            leadingIconContentColor = TokenColor.mainTextColor(),
            containerColor = TokenColor.tagItemBackground(),
            trailingIconContentColor = TokenColor.mainTextColor(),
            disabledContainerColor = TokenColor.tagItemBackground(),
            disabledLabelColor = TokenColor.mainTextColor(),
            disabledLeadingIconContentColor = TokenColor.mainTextColor(),
            disabledTrailingIconContentColor = TokenColor.mainTextColor(),
        ),
        label = {
            Text(
                modifier = Modifier
                    .clickable { onTagClick() }
                    .height(22.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = item,
                color = TokenColor.mainTextColor(),
                maxLines = 1,
                style = TokenTypography.headline2
            )
        },
        leadingIcon = {}
    )
}

/**
 * Composable that creates a Tag item, Chips Item.
 *
 * @param item This is the [String] content showed on Item
 * @param onTagClick This is a callback referring to the item click response.
 */
@Composable
internal fun ChipBlueItem(
    item: String,
    onTagClick: () -> Unit
) {
    // Same layout as ChipItem but with the selected border, container and text colors. With no
    // modifier parameter, this chip always uses the default Modifier.
    AssistChip(
        onClick = onTagClick,
        border = BorderStroke(2.dp, TokenColor.tagItemBorderSelected()),
        shape = RoundedCornerShape(40.dp),
        colors = ChipColors(
            labelColor = TokenColor.tagTextItemSelected(),
            leadingIconContentColor = TokenColor.tagTextItemSelected(),
            containerColor = TokenColor.tagItemBackgroundSelected(),
            trailingIconContentColor = TokenColor.tagTextItemSelected(),
            disabledContainerColor = TokenColor.tagItemBackgroundSelected(),
            disabledLabelColor = TokenColor.tagTextItemSelected(),
            disabledLeadingIconContentColor = TokenColor.tagTextItemSelected(),
            disabledTrailingIconContentColor = TokenColor.tagTextItemSelected(),
        ),
        label = {
            Text(
                modifier = Modifier
                    .clickable { onTagClick() }
                    .height(22.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = item,
                color = TokenColor.tagTextItemSelected(),
                maxLines = 1,
                style = TokenTypography.headline2
            )
        },
        leadingIcon = {}
    )
}

/**
 * Shows one email address as a flat tag with an accent background and black caption text. The
 * background is applied before padding, so the rounded shape covers the full 32dp height. The 6dp
 * top and bottom padding leave 32 - 6 - 6 = 20dp, matching the Text's fixed height. Only the text
 * is clickable, and it passes the displayed mail value to the callback.
 */
@Composable
internal fun TagMail(
    modifier: Modifier,
    mail: String,
    onTagClick: (String) -> Unit
) {
    // TODO: Refactor this component
    Row(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.colorAccent),
                shape = RoundedCornerShape(6.dp)
            )
            .height(32.dp)
            .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 6.dp)
    ) {
        // align centers the 20dp Text on the Row's cross axis, and wrapContentHeight then centers
        // the glyphs within that fixed box.
        Text(
            modifier = Modifier
                .clickable { onTagClick(mail) }
                .height(20.dp)
                .align(Alignment.CenterVertically)
                .wrapContentHeight(Alignment.CenterVertically),
            text = mail,
            color = colorResource(id = R.color.black),
            maxLines = 1,
            style = TypographyStyle().paragraph.caption2
        )
    }
}

/**
 * The previews pass the bare Modifier companion, so each composable gets an empty modifier chain.
 */
@Preview(showBackground = true, name = "Tag Impersonate")
@Composable
internal fun ChipItemPreview() {
    ChipItem(modifier = Modifier, item = "Ventas en general de todos", onTagClick = {})
}

@Preview(showBackground = true, name = "Item Impersonate")
@Composable
internal fun ChipBlueItemPreview() {
    // Uses the same sample text as ChipItemPreview, so the normal and selected color sets can be
    // compared directly.
    ChipBlueItem(item = "Ventas en general de todos", onTagClick = {})
}

@Preview(
    showBackground = true,
    name = "Email impersonate"
)
@Composable
@Suppress("FunctionNaming")
internal fun TagMailPreview() {
    // An empty callback is passed, so taps do nothing in the preview.
    TagMail(modifier = Modifier, mail = "@gmail.com", onTagClick = {})
}

/*
 * Lays out a full-width row with a rule on each side of a small "o", vertically centred, with 16
 * dp above and below.
 */
package mx.com.caldalor.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * The "o" between the e-mail form and the social sign-in buttons, with a rule on each side.
 */
@Composable
fun DividerSocialMedia() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each rule has weight 1f, so the two split the width left over by the padded label
        // equally, and the "o" stays centred.
        HorizontalDivider(modifier = Modifier.weight(1f), color = TokenColor.colorButtonBorder())
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = "o",
            color = TokenColor.mainTextColor(),
            style = TypographyStyle().paragraph.body3
        )
        // Uses the same colour and weight as the left rule, which keeps the row symmetrical.
        HorizontalDivider(modifier = Modifier.weight(1f), color = TokenColor.colorButtonBorder())
    }
}

/*
 * Draws a full-width column with a tinted icon, a centred headline title and a grey centred
 * subtitle, stacked vertically and centred in the available space. The icon falls back to a
 * sad-emoji drawable when the caller gives none. ApplyRecordsScreen uses it for both the
 * empty-list state and the generic error state.
 */
package mx.com.caldalor.myapplies

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.styles.Heading
import mx.com.caldalor.ui.theme.ComposeTheme
import mx.com.caldalor.ui.theme.TokenColor

@Composable
fun AppliesErrorScreen(
    @DrawableRes icon: Int = R.drawable.icon_emoji_sad,
    title: String,
    subtitle: String
) {
    // The 64dp side padding narrows the text block, so long titles and subtitles wrap into short
    // centred lines.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 64.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title doubles as the icon's content description, so screen readers announce the
        // message rather than the image.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = title,
            tint = TokenColor.colorButtonBorder()
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier,
            text = title,
            textAlign = TextAlign.Center,
            style = Heading().headline
        )
        // This spacer and the subtitle Text are always laid out, so an empty subtitle, as in the
        // empty-applications state, still takes up space under the title.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier,
            text = subtitle,
            color = TokenColor.grey600,
            textAlign = TextAlign.Center,
            style = Heading().subHeadline
        )
    }
}

/**
 * Previews the screen inside ComposeTheme with sample Spanish texts and the default icon.
 */
@Preview(name = "ExperienceGoals")
@Composable
private fun ExperienceGoalsPreview() {
    ComposeTheme {
        AppliesErrorScreen(
            title = "Este contenido no está disponible",
            subtitle = "Intenta acceder mas tarde"
        )
    }
}

/*
 * Draws the full-screen error state for an ad detail that failed to load: an error illustration, a
 * title and body text from string resources, and a retry button. The composable holds no state of
 * its own. Its only action is to call onRetry when the button is tapped, so reloading the ad is
 * left entirely to the caller.
 */
package mx.com.caldalor.jobad.bottomsheet.view.jobaddetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.component.PinkButton
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * The ad could not be loaded; the button asks for it again.
 */
@Composable
fun NotFound(
    onRetry: () -> Unit
) {
    // The column fills the space it is given, with 12 dp side margins, and centres each child
    // horizontally. It sets no vertical arrangement, so the content starts at the top rather than
    // the middle.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The illustration is drawn at a fixed 170 x 270 dp box whatever the screen width.
        Image(
            painter = painterResource(id = R.drawable.img_error),
            contentDescription = "",
            modifier = Modifier
                .height(170.dp)
                .width(270.dp)
        )
        // The 32 dp gaps around the texts set the image and the button apart, while the 8 dp gap
        // keeps the title and body together as one block.
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.error_page_title),
            color = TokenColor.mainTextColor(),
            style = TypographyStyle().heading.title3,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.error_page_text),
            color = TokenColor.mainTextColor(),
            style = TypographyStyle().paragraph.body3,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        // The click goes straight to onRetry unchanged.
        PinkButton(
            title = stringResource(R.string.btn_retry),
            onClick = onRetry
        )
    }
}

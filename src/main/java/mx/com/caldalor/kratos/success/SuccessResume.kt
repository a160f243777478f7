/*
 * Shows a full-screen confirmation screen with a centered heading, a fixed-size illustration, a
 * follow-up message, and two stacked action buttons. The caller supplies the button labels, the
 * click handlers and an optional icon for the primary button. All elements sit in one column over
 * the theme background, separated by fixed spacers. Two previews render it with and without that
 * icon.
 */
package mx.com.caldalor.kratos.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.component.PinkButtonIcon
import mx.com.caldalor.ui.component.SecondaryButtonNoBorder
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Only the two button labels are required, because the icon defaults to null and both click
 * handlers default to no-ops.
 */
@Composable
fun SuccessResume(
    textPinkButton: String,
    icon: ImageVector? = null,
    onClickPinkButton: () -> Unit = {},
    textWhiteButton: String,
    onClickWhiteButton: () -> Unit = {},
) {
    // Arrangement.Top packs the children from the top, so any spare height on tall screens ends up
    // below the last spacer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(TokenColor.colorBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        // This 56dp gap is the only thing pushing the heading down from the top edge.
        Spacer(modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(1f))
        // The 16dp side padding keeps wrapped, centered heading lines away from the screen edges.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            text = stringResource(R.string.postulated_successfully),
            color = TokenColor.mainTextColor(),
            style = TokenTypography.h3Heading,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Equal min and max in heightIn and widthIn pin the image to 261 by 144dp where the parent
        // allows it, and wrapContentSize centers it otherwise. Crop fills that box, trimming any
        // overflow from the bottom because alignment is TopCenter.
        Image(
            painter = painterResource(R.drawable.ic_success_sent),
            contentDescription = stringResource(R.string.content_description_search_success),
            modifier = Modifier
                .heightIn(144.dp, 144.dp)
                .widthIn(261.dp, 261.dp)
                .wrapContentSize(Alignment.Center),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.msg_what_s_next),
            color = TokenColor.mainTextColor(),
            style = TokenTypography.standardBody,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        PinkButtonIcon(
            text = textPinkButton,
            icon = icon,
            iconPosition = true,
            onClick = onClickPinkButton
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The handler is passed as the third positional argument, so it binds to whichever
        // parameter holds that position in this component.
        SecondaryButtonNoBorder(
            text = textWhiteButton,
            iconPosition = true,
            onClickWhiteButton,
        )
        // This spacer keeps a 24dp margin under the secondary button.
        Spacer(modifier = Modifier.height(24.dp))

    }
}

@Preview(showBackground = true)
@Composable
fun SuccessResumePreview() {
    SuccessResume(
        textPinkButton = "Crear mi CV",
        onClickPinkButton = {},
        textWhiteButton = "En otro momento",
        onClickWhiteButton = {})
}

/**
 * This preview passes a vector icon, so it shows the primary button with an icon, unlike the
 * preview above.
 */
@Preview(showBackground = true)
@Composable
fun SuccessApplyPreview() {
    SuccessResume(
        textPinkButton = "Postularme",
        icon = ImageVector.vectorResource(R.drawable.ic_bag_small),
        onClickPinkButton = {},
        textWhiteButton = "Crear mi cv",
        onClickWhiteButton = {})
}

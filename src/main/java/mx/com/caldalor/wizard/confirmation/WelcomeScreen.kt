/*
 * Shows the welcome step of a wizard in Compose. WelcomeScreen sends a screen-view analytics event
 * on its first composition and then hands off to WelcomeBody. WelcomeBody stacks a title, an
 * illustration, body text and a continue button in a centered column. Pressing the button first
 * sends a track event through the optional DraftViewModel and then calls onNextStep.
 */
package mx.com.caldalor.wizard.confirmation

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.component.LoadingButton
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.wizard.draft.DraftViewModel

/**
 * When viewModel is null, the safe call on it does nothing, so the button only advances the
 * wizard.
 */
@Composable
private fun WelcomeBody(
    modifier: Modifier = Modifier,
    onNextStep: () -> Unit,
    viewModel: DraftViewModel? = null
) {

    Column(
        modifier = modifier
            .background(TokenColor.colorBackground())
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            modifier = Modifier.wrapContentSize(),
            text = stringResource(id = R.string.occ_wizard_welcome_title),
            style = TokenTypography.h3Heading,
            color = TokenColor.mainTextColor()
        )
        Spacer(modifier = Modifier.height(44.dp))
        // size(144.dp) fixes the slot to 144dp, and requiredSize(261.dp) then measures the image
        // at 261dp anyway. The parent is told 144dp, and the image is centered, spilling (261 -
        // 144) / 2 = 58.5dp past each edge and over the neighbouring spacers.
        Image(
            painter = painterResource(id = R.drawable.occ_wizard_img_welcome),
            contentDescription = stringResource(id = R.string.occ_wizard_welcome_title),
            modifier = Modifier
                .size(144.dp)
                .requiredSize(261.dp)
                .wrapContentSize(align = Alignment.Center),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            modifier = Modifier.wrapContentSize(),
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.occ_wizard_welcome_body),
            style = TokenTypography.standardBody,
            color = TokenColor.mainTextColor()
        )
        Spacer(modifier = Modifier.height(24.dp))
        LoadingButton(
            title = stringResource(id = R.string.continue_button)
        ) {
            // Tracking runs before navigation, so the event is sent while this screen is still
            // active.
            viewModel?.sendTrackEvent()
            onNextStep()
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun WelcomeBodyPreview() {
    // No viewModel is passed, so the preview renders without sending any analytics.
    WelcomeBody(modifier = Modifier, onNextStep = {})
}

@Composable
fun WelcomeScreen(
    modifier: Modifier = Modifier,
    onNextStep: () -> Unit,
    viewModel: DraftViewModel
) {
    // Analytics *************************************
    var firstLoad by remember {
        mutableStateOf(true)
    }
    // Because remember keeps firstLoad across recompositions, the screen event fires once per time
    // this composable enters composition, and again if it leaves and re-enters.
    if (firstLoad) {
        // Writing this state during composition schedules a recomposition, and in that pass the
        // branch is skipped.
        firstLoad = false
        // The hosting context must be an Activity, since any other context type makes this cast
        // throw ClassCastException.
        val context = LocalContext.current as Activity
        viewModel.sendTrackScreen(activity = context, screenName = "create_resume_welcome")
    }
    // *************************************

    WelcomeBody(
        modifier = modifier,
        onNextStep = onNextStep,
        viewModel = viewModel
    )
}

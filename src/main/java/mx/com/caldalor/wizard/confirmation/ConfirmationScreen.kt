/*
 * Shows the end of the resume wizard: a success animation with a greeting title, which gives way
 * to a welcome screen once the animation calls its listener. ConfirmationScreen handles back
 * navigation, reads the name from the DraftViewModel's resume and sends the screen and Piano
 * tracking events once. ConfirmationBody keeps its own flag that switches from the animation to
 * WelcomeScreen, handing it the same viewModel and next-step callback.
 */
package mx.com.caldalor.wizard.confirmation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.ui.animations.SuccessAnimation
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.wizard.R
import mx.com.caldalor.wizard.draft.DraftViewModel

@Composable
fun ConfirmationScreen(
    modifier: Modifier = Modifier,
    viewModel: DraftViewModel,
    onNextStep: (Resume) -> Unit,
    onBackClick: () -> Unit
) {

    var showWelcomeScreen by remember { mutableStateOf(true) }

    // While this screen is composed, back presses go to onBackClick.
    BackHandler(onBack = onBackClick)
    ConfirmationBody(
        modifier = modifier,
        name = viewModel.resume.personalInformation.name.orEmpty(),
        onNextStep = { onNextStep(viewModel.resume) },
        viewModel = viewModel
    )

    // Analytics & Piano
    if (showWelcomeScreen) {
        // Cleared before the tracking calls, so the events go out only once while this remembered
        // state lives and later recompositions skip the block.
        showWelcomeScreen = false
        // LocalContext must be an Activity here, otherwise both casts throw.
        viewModel.sendTrackScreen(LocalContext.current as Activity, "create_resume_ready")
        viewModel.sendPianoEvent(LocalContext.current as Activity, "CVCreation_Step10")
    }
}


@Composable
@Suppress("LongMethod")
private fun ConfirmationBody(
    modifier: Modifier = Modifier,
    name: String,
    onNextStep: () -> Unit,
    viewModel: DraftViewModel? = null
) {
    // Only the first word of the name is shown in the title
    val nameCandidate: String = if ((name.isNotEmpty() || name.isNotBlank()) && name.contains(" ")) {
        // Example: "Laura Fuentes Ríos" splits on single spaces and yields "Laura".
        name.split(" ").first()
    } else {
        // A name with no space is used whole, and an empty name stays empty.
        name
    }

    // Starts false so the animation shows first. Only the animation listener sets it true, and it
    // stays true while remembered.
    var showWelcomeScreen: Boolean by remember { mutableStateOf(false) }

    if (showWelcomeScreen) {
        // The non-null assertion needs a viewModel here; ConfirmationScreen always passes one, but
        // the preview passes none.
        WelcomeScreen(modifier = modifier, onNextStep = onNextStep, viewModel = viewModel!!)
    } else {
        Column(
            modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Spacer(Modifier.size(144.dp))
            SuccessAnimation(
                modifier = Modifier
                    .padding(all = 0.dp)
                    .width(40.dp)
                    .size(40.dp),
                listener = { showWelcomeScreen = true }
            )
            Spacer(Modifier.size(32.dp))
            Text(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight(),
                text = stringResource(R.string.confirmation_title, nameCandidate),
                style = TokenTypography.h3Heading,
                color = TokenColor.mainTextColor(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/* ------ PREVIEWS ------ */
@Preview
@Composable
fun ConfirmationBodyPreview() {
    // The title shows "Laura", the first word of this name.
    ConfirmationBody(onNextStep = {}, name = "Laura Fuentes Ríos")
}

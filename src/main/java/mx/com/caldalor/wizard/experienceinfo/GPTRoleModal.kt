/*
 * Shows a top-anchored dialog, only while the caller's show state is true, that offers to generate
 * CV activity and achievement text with AI or to write it by hand. Dismissing, the close icon and
 * the manual button flip show, which hides the dialog on the next recomposition. The generate
 * button only records the preference and calls onGenerate, leaving show unchanged, so closing
 * after that falls to the callback or the caller. The body stacks the close icon, a looping
 * fireworks Lottie animation, a centered title and explanatory text.
 */
package mx.com.caldalor.wizard.experienceinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import mx.com.caldalor.R
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.ui.component.BodyText3
import mx.com.caldalor.ui.component.CustomDialogPosition
import mx.com.caldalor.ui.component.PinkButton
import mx.com.caldalor.ui.component.SmallTransparentButton
import mx.com.caldalor.ui.component.Title2
import mx.com.caldalor.ui.component.customDialogModifier
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.ui.theme.WizardTheme

/**
 * The caller owns show and reads it back. Dismissing, the close icon and both buttons write
 * "gpt_modal" = 1 through Utils.setPreference.
 */
@Composable
fun GPTRoleModal(
    show: MutableState<Boolean>,
    onGenerate : (() -> Unit)? = null
) {

    // Nothing is composed while show is false; setting it to true from outside recomposes and
    // opens the dialog.
    if (show.value) {
        // usePlatformDefaultWidth = false drops the platform's fixed dialog width, so fillMaxWidth
        // with the 12dp side padding sets the width. The 32dp top padding offsets the dialog from
        // the top position chosen through customDialogModifier.
        AlertDialog(
            modifier = Modifier
                .customDialogModifier(
                    pos = CustomDialogPosition.TOP
                ).padding(
                    top = 32.dp,
                    start = 12.dp,
                    end = 12.dp
                ).fillMaxWidth(),
            properties = DialogProperties(usePlatformDefaultWidth = false),
            shape = RoundedCornerShape(6.dp),
            containerColor = TokenColor.colorBackgroundSecondary(),
            onDismissRequest = {
                Utils.setPreference("gpt_modal",1)
                show.value = !show.value },
            confirmButton = {
                PinkButton(
                    text = "Generar con ia",
                    onClick = {
                        Utils.setPreference("gpt_modal",1)
                        onGenerate?.invoke()
                    })
            },
            dismissButton = {
                SmallTransparentButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "escribir manualmente",
                    onClick = {
                        Utils.setPreference("gpt_modal",1)
                        show.value = !show.value })
            },
            text = {
                Column {
                    // The weighted spacer takes all free width, which pushes the close icon to the
                    // row's end.
                    Row {

                        Spacer(modifier = Modifier.weight(1f))

                        Icon(
                            painter = painterResource(id = R.drawable.x_icon),
                            contentDescription = stringResource(id = R.string.close_),
                            modifier = Modifier
                                .clickable {
                                    // Writes the preference before toggling. The toggle only runs
                                    // while the dialog is visible, so show goes from true to
                                    // false.
                                    Utils.setPreference("gpt_modal",1)
                                    show.value = !show.value },
                        )
                    }

                    // Loads the raw Lottie resource asynchronously and keeps it across
                    // recompositions. The delegated value is null until loading ends, and the
                    // animation draws nothing until then.
                    val animationComposition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.fireworks_lottie)
                    )

                    // Int.MAX_VALUE iterations keep the animation looping for as long as the
                    // dialog stays up, inside a box 100dp high.
                    LottieAnimation(
                        composition = animationComposition,
                        modifier = Modifier.height(100.dp),
                        iterations = Int.MAX_VALUE
                    )

                    Title2(
                        text = "Sorprende a los reclutadores",
                        color = TokenColor.mainTextColor(),
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                    BodyText3(
                        text = AnnotatedString("Con ayuda de Inteligencia Artificial se creará una sugerencia atractiva para las actividades y logros de tu CV."),
                        color = TokenColor.mainTextColor(),
                    )
                }
            })
    }
}

@Preview
@Composable
@Suppress("UnusedPrivateMember")
private fun PreviewModal() {
    WizardTheme {
        Column {
            // remember keeps one state across preview recompositions, starting at true so the
            // dialog is visible. onGenerate stays null, so the generate button invokes nothing.
            GPTRoleModal(remember { mutableStateOf(true) })
        }
    }
}

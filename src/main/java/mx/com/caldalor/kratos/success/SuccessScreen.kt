/*
 * Renders a full-width padded column whose content is chosen by the SuccessState variant passed
 * in. Each variant reports a screen view to the TrackingListener once per state through
 * LaunchedEffect, and the two resume variants call resolveIntent before that report. Button taps
 * send a tracking event carrying the state's uuid and then call the matching callback, so the
 * caller decides what happens next. The previews pass fixed sample states with a mock listener.
 */
package mx.com.caldalor.kratos.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.kratos.DataMock
import mx.com.caldalor.kratos.R
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Only state and trackingListener are required; every other callback defaults to a no-op, so a
 * caller may wire just the branch it uses.
 */
@Composable
fun SuccessScreen(
    state: SuccessState?,
    successAnimationDismiss: () -> Unit = {},
    onClickACreateCV: (String, String) -> Unit = { _, _ -> },
    onClickSkip: () -> Unit = {},
    onClickPendingApply: () -> Unit = {},
    trackingListener: TrackingListener,
    resolveIntent: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(TokenColor.colorBackground())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (state) {
            is SuccessState.SuccessAnimation -> {
                // This call runs inside a LaunchedEffect, so it runs once per state change and not
                // on every recomposition of this branch. The same applies
                // to the other sendScreen and resolveIntent calls below.
                LaunchedEffect(state) {
                    trackingListener.sendScreen("verification_success")
                }
                // First word of the user name, or a generic label when it is blank
                val username = state.username.split(" ")[0].ifEmpty { "Usuario" }
                // The fixed 160dp gap sits above the animation only; the resume branches start at
                // the column's top padding.
                Spacer(modifier = Modifier.height(160.dp))
                // For example, "Natalia Perez" becomes "Natalia", while an empty name or one
                // starting with a space splits to an empty first word and shows "Usuario".
                SuccessAnimation(name = username, listener = { successAnimationDismiss() })
            }
            is SuccessState.CreateResume -> {
                LaunchedEffect(state) {
                    // Inside the effect, resolveIntent runs before the screen view is sent.
                    resolveIntent.invoke()
                    trackingListener.sendScreen("create_resume")
                }
                // The pink button sends create_cv_event and then passes the state's name and email
                // to onClickACreateCV. The white button sends the i_will_do_later string id as its
                // event and then calls onClickSkip.
                SuccessResume(
                    textPinkButton = stringResource(id = R.string.create_your_cv),
                    onClickPinkButton = {
                        trackingListener.sendEvent(
                            R.string.create_cv_event,
                            state.uuid
                        )
                        onClickACreateCV(state.name, state.email)
                    },
                    textWhiteButton = stringResource(id = R.string.i_will_do_later),
                    onClickWhiteButton = {
                        trackingListener.sendEvent(
                            R.string.i_will_do_later,
                            state.uuid
                        )
                        onClickSkip()
                    }
                )
            }
            is SuccessState.ApplyJobAd -> {
                LaunchedEffect(state) {
                    resolveIntent.invoke()
                    // This branch sends the same "create_resume" screen name as the CreateResume
                    // branch.
                    trackingListener.sendScreen("create_resume")
                }
                // Here the button roles are swapped. Pink sends the resume with a document icon
                // and calls onClickPendingApply. White creates a CV, logged under
                // apply_create_cv_event instead of create_cv_event.
                SuccessResume(
                    textPinkButton = stringResource(id = R.string.send_resume),
                    icon = ImageVector.vectorResource(id = R.drawable.ic_document),
                    onClickPinkButton = {
                        trackingListener.sendEvent(
                            R.string.send_resume,
                            state.uuid
                        )
                        onClickPendingApply()
                    },
                    textWhiteButton = stringResource(id = R.string.create_your_cv),
                    onClickWhiteButton = {
                        trackingListener.sendEvent(
                            R.string.apply_create_cv_event,
                            state.uuid
                        )
                        onClickACreateCV(state.name, state.email)
                    }
                )
            }
            // With a null state, the column still draws its background and padding but has no
            // children.
            null -> {}
        }
    }
}

@Composable
fun ScreenPreview() {
    SuccessScreen(
        state = SuccessState.SuccessAnimation(""),
        successAnimationDismiss = { },
        trackingListener = DataMock.trackingListener
    )
}

@Composable
@Preview(showBackground = true)
fun SuccessScreenPreview() {
    SuccessScreen(
        state = SuccessState.SuccessAnimation("Natalia"),
        successAnimationDismiss = { },
        trackingListener = DataMock.trackingListener
    )
}

/**
 * Shows the CreateResume branch with sample values; the callbacks keep their no-op defaults.
 */
@Composable
@Preview(showBackground = true)
fun CreateResumeScreenPreview() {
    SuccessScreen(
        state = SuccessState.CreateResume("Natalia", "", "123456789"),
        trackingListener = DataMock.trackingListener
    )
}

/**
 * Uses the same sample values as the CreateResume preview so the two button layouts can be
 * compared.
 */
@Composable
@Preview(showBackground = true)
fun ApplyJobAdScreenPreview() {
    SuccessScreen(
        state = SuccessState.ApplyJobAd("Natalia", "", "123456789"),
        trackingListener = DataMock.trackingListener
    )
}

/*
 * Builds the Google and Facebook sign-in buttons by passing IconCenterButton a brand drawable, two
 * string resources and the caller's click handler. Both buttons use the same HL180 string as their
 * second text argument. Only the icon and the last string differ between them.
 */
package mx.com.caldalor.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import mx.com.caldalor.R
import mx.com.caldalor.ui.theme.ComposeTheme

@Composable
fun GoogleButton(onClick: () -> Unit = {}) {
    IconCenterButton(
        ImageVector.vectorResource(R.drawable.ic_google),
        stringResource(R.string.HL180),
        stringResource(R.string.text_login_google),
        onClick
    )
}

@Composable
fun FacebookButton(onClick: () -> Unit = {}) {
    IconCenterButton(
        ImageVector.vectorResource(R.drawable.ic_facebook),
        stringResource(R.string.HL180),
        stringResource(R.string.HL76),
        onClick
    )
}

/**
 * Shows both buttons with their default no-op click handlers, stacked in a column inside
 * ComposeTheme.
 */
@Composable
fun PreviewForm() {
    ComposeTheme {
        Column {
            GoogleButton()
            FacebookButton()
        }
    }
}

package mx.com.caldalor.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import mx.com.caldalor.ui.theme.TokenColor

/**
 * A progress wheel centred in all the space it is given.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = TokenColor.progressIndicatorColor())
    }
}

/**
 * While [show] is true, a modal that cannot be dismissed shows a progress wheel on a white card.
 */
@Composable
fun ProgressDialog(show: Boolean) {
    if (show) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
            content = ComposableSingletonsLoadingKt.progressCard
        )
    }
}

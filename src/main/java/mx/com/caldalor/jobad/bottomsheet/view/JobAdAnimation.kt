/*
 * Shows an AlertDialog with empty buttons and icon on a transparent container. Both a dismiss
 * request and a tap on the dialog call onDismiss, so any interaction closes it through the caller.
 */
package mx.com.caldalor.jobad.bottomsheet.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.graphics.Color

@Composable
fun JobAdAnimation(
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        modifier = Modifier.clickable(
            onClick = { onDismiss.invoke() }
        ),
        dismissButton = {},
        icon = {},
        containerColor = Color.Transparent
    )

}

/**
 * Shows the dialog inside a full-width Surface with a no-op dismiss callback, for design-time
 * preview only.
 */
@Preview
@Composable
private fun JobAdAnimationPreview() {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        content = { JobAdAnimation(onDismiss = {}) },
    )
}

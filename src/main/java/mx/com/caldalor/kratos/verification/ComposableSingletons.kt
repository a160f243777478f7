/*
 * Preview content for the verification flow. lambda1 renders the navigation with mock continue
 * data, no activity and no-op callbacks, and lambda2 wraps it in a full-width surface.
 */
package mx.com.caldalor.kratos.verification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mx.com.caldalor.kratos.DataMock

// Preview content: the verification flow backed by mock data and no-op callbacks.
internal val lambda1: @Composable () -> Unit = {
    VerificationNav(
        null,
        DataMock.continueMethod,
        {},
        {}
    )
}

/**
 * Uses the theme background color, like the surface in VerificationActivity.
 */
internal val lambda2: @Composable () -> Unit = {
    Surface(
        Modifier.fillMaxWidth(1f),
        color = MaterialTheme.colorScheme.background,
        content = lambda1
    )
}

package mx.com.caldalor.wizard.experienceinfo

import androidx.compose.foundation.layout.p_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Role modal shown from the start, with its other arguments left at their defaults
internal val gptRoleModalContent: @Composable () -> Unit = {
    GPTRoleModal(
        show = remember { mutableStateOf(true) }
    )
}

// Role modal wrapped in a themed surface
internal val gptRoleModalSurface: @Composable () -> Unit = {
    Surface(
        modifier = p_2.e(Modifier, 1.0f),
        color = MaterialTheme.colorScheme.a(),
        content = gptRoleModalContent
    )
}

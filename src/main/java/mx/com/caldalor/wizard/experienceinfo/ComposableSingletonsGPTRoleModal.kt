package mx.com.caldalor.wizard.experienceinfo

import androidx.compose.foundation.layout.fillMaxSize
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
        modifier = Modifier.fillMaxSize(1.0f),
        color = MaterialTheme.colorScheme.background,
        content = gptRoleModalContent
    )
}

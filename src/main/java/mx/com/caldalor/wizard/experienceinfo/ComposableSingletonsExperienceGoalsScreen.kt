package mx.com.caldalor.wizard.experienceinfo

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Goals screen with only its first argument given (as null)
internal val experienceGoalsScreenContent: @Composable () -> Unit = {
    ExperienceGoalsScreen(null)
}

// Goals screen wrapped in a themed surface
internal val experienceGoalsScreenSurface: @Composable () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(1.0f),
        color = MaterialTheme.colorScheme.background,
        content = experienceGoalsScreenContent
    )
}

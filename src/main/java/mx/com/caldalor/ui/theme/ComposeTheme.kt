/*
 * Picks one of two Material 3 colour schemes from darkTheme, which follows the system setting by
 * default. It then wraps content in MaterialTheme with that scheme and the shared Typography.
 */
package mx.com.caldalor.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * The app's theme for its Compose screens: the token colours for the system's dark or light mode
 * and the type of [Typography].
 */
@Composable
fun ComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only these roles are set, and the others keep Material's defaults for the chosen mode. error
    // uses the same colour in both modes.
    val colorScheme = if (darkTheme) {
        darkColorScheme(
            primary = TokenColor.pinkSecondaryDark,
            secondary = TokenColor.linkInverse,
            background = TokenColor.backgroundInverse,
            surface = TokenColor.backgroundInverse,
            onBackground = TokenColor.inkWhite,
            onSurface = TokenColor.inkWhite,
            error = TokenColor.feedbackError
        )
    } else {
        lightColorScheme(
            primary = TokenColor.pinkSecondary,
            secondary = TokenColor.bluePrimary,
            background = TokenColor.backgroundWhite,
            surface = TokenColor.backgroundWhite,
            onBackground = TokenColor.inkGrey,
            onSurface = TokenColor.inkGrey,
            error = TokenColor.feedbackError
        )
    }
    // Everything inside content reads these colours and this typography through MaterialTheme.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}

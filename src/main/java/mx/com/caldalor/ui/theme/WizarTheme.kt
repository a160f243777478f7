/*
 * Picks a fixed dark or light Material color scheme from the darkTheme flag. It paints the hosting
 * Activity's status bar with the matching background token, then wraps content in MaterialTheme
 * with the shared Typography.
 */
package mx.com.caldalor.ui.theme

import android.app.Activity

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

private val DarkColorScheme = darkColorScheme(

    background = TokenColor.backgroundInverse,
    onBackground = TokenColor.inkWhite
)

private val LightColorScheme = lightColorScheme(
    background = TokenColor.backgroundWhite,
    onBackground = TokenColor.inkGrey
)

@Composable
fun WizardTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Not used; the color scheme depends only on darkTheme
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {

    val colorScheme = when {
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    // The status bar uses the same token as the chosen scheme's background, so dark mode gives
    // backgroundInverse and light mode gives backgroundWhite.
    val statusBarColor = when {
        darkTheme -> TokenColor.backgroundInverse
        else -> TokenColor.backgroundWhite
    }

    val view = LocalView.current
    // Skipped in edit mode, where the view's context may not be an Activity with a window.
    if (!view.isInEditMode) {
        SideEffect {
            // The context must be an Activity; any other context makes this cast throw when the
            // effect runs after composition.
            val window = (view.context as Activity).window
            window.statusBarColor = statusBarColor.toArgb()
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}

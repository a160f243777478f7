/*
 * Fades its content in or out over 250 ms as validation flips; AnimatedVisibility drops the
 * content once the exit finishes.
 */
package mx.com.caldalor.ui.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

@Composable
fun FadeComponent(
    validation: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = validation,
        enter = fadeIn(tween(250, 0, CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)), 0.4f),
        exit = fadeOut(tween(250, 0, CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)), 0.4f),
        content = content
    )
}

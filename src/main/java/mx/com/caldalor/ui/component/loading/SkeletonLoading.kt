/*
 * Draws a pulsing skeleton of stacked rounded grey bars. A single infinite transition animates an
 * alpha that is applied to the whole column, so all bars fade together. Bar draws each placeholder
 * at a fraction of the parent's width.
 */
package mx.com.caldalor.ui.component.loading

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Grey placeholder bars in the shape of a job ad (date, title, company, location, text) that
 * pulse while the ad loads.
 */
@Composable
fun SkeletonLoading() {
    val transition = rememberInfiniteTransition(label = "skeleton")
    // Alpha runs from 1 down to 0.4 over 800 ms and then back, because Reverse mirrors each cycle.
    val alpha by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "skeletonAlpha"
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .alpha(alpha)
    ) {
        Bar(0.3f, 14.dp)
        Bar(0.9f, 24.dp)
        Bar(0.6f, 16.dp)
        Bar(0.5f, 16.dp)
        Spacer(Modifier.height(16.dp))
        // Six text lines, where indexes 2 and 5 are 0.7 wide and the rest are full width.
        repeat(6) { Bar(if (it % 3 == 2) 0.7f else 1f, 14.dp) }
    }
}

@Composable
private fun Bar(fraction: Float, height: Dp) {
    // Each bar has 6 dp of padding above and below, so neighbouring bars sit 12 dp apart. The
    // width fraction applies to the parent's width.
    Box(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .fillMaxWidth(fraction)
            .height(height)
            .background(TokenColor.grey200, RoundedCornerShape(4.dp))
    )
}

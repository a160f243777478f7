/*
 * Provides Compose top bars and a dashed step-progress indicator. Each bar puts an icon button in
 * a row and passes taps straight to the caller's callback. The two titled bars share one layout: a
 * 72dp row holding the icon, a 4dp gap and the private Headline, with a 1dp divider beneath.
 * ProgressIndicatorSteps draws its dashes on a Canvas, with a grey base under every dash and the
 * indicator color over the first progress dashes. The previews render each component with fixed
 * titles and steps and empty callbacks.
 */
package mx.com.caldalor.ui.component

import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Top bar with back navigation action used in very basic screens.
 * @param modifier Optional modifier for the component
 * @param onBackClick Click back navigation action
 */
@Composable
fun NavigationBackBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so its settings apply before fillMaxWidth.
    Row(
        modifier = modifier.fillMaxWidth(),
    ) {

        IconButton(
            onClick = {
                onBackClick()
            },
        ) {
            // No tint is given, so the icon takes the IconButton's default content color.
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = stringResource(R.string.back_button_description))
        }
    }
}

/**
 * Top bar with back navigation action and screen title used in very basic screens.
 * @param title Title of the screen
 * @param backgroundColor Background color
 * @param textColor Text color
 * @param onBackClick Click back navigation action
 */
@Composable
fun NavigationBackBarWithTitle(
    @StringRes title: Int,
    backgroundColor: Color = TokenColor.colorBackgroundSecondary(),
    textColor: Color = TokenColor.mainTextColor(),
    onBackClick: () -> Unit
) {
    // The Column takes no modifier, so callers can't pad or size this bar; the background covers
    // only the row, not the divider.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(color = backgroundColor)
                .height(72.dp)
                .fillMaxWidth()
        ) {
            IconButton(
                onClick = {
                    onBackClick()
                }
            ) {
                // The icon is fixed at 24dp and tinted with textColor, so it always matches the
                // title color.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = stringResource(id = R.string.new_back_button_description),
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp),
                    tint = textColor
                )
            }

            // This gap sits between the IconButton's touch area and the title.
            Spacer(modifier = Modifier.width(4.dp))

            Headline(
                text = stringResource(id = title),
                color = textColor
            )
        }
        // The divider is outside the colored row, so backgroundColor never reaches it.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = TokenColor.inkGreyLighter
        )
    }
}

/**
 * Top bar with close navigation action and screen title used in very basic screens.
 * @param modifier Optional modifier for the component
 * @param title Title of the screen
 * @param onBackClick Click back navigation action
 */
@Composable
fun NavigationCloseBarWithTitle(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    onBackClick: () -> Unit
) {
    // Unlike NavigationBackBarWithTitle, the caller's modifier goes on the outer Column, so it
    // covers both the row and the divider.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // This row sets no background, so whatever lies behind the bar shows through.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(72.dp)
                .fillMaxWidth()
        ) {
            IconButton(
                onClick = {
                    onBackClick()
                }
            ) {
                // The close icon still calls onBackClick, so callers give it their back or dismiss
                // action.
                Icon(imageVector = Icons.Default.Clear, contentDescription = stringResource(R.string.close_button_description))
            }

            Spacer(modifier = Modifier.width(4.dp))

            Headline(
                text = stringResource(id = title),
                color = TokenColor.mainTextColor()
            )
        }
        Divider(
            Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = TokenColor.inkGreyLighter
        )
    }
}

/**
 * Row of [totalSteps] dashes; the first [progress] dashes are drawn in the indicator color.
 */
@Composable
fun ProgressIndicatorSteps(
    modifier: Modifier = Modifier,
    progress: Int = 0,
    totalSteps: Int = 4,
) {
    // remember keeps one Animatable across recompositions; the LaunchedEffect keyed on progress
    // reruns animateTo whenever progress changes, and the Canvas reads its value.
    val animatedProgress = remember { Animatable(1f) }
    LaunchedEffect(progress) {
        animatedProgress.animateTo(1f, animationSpec = tween(500))
    }
    val indicatorColor = TokenColor.progressIndicatorColor()

    Canvas(
        modifier = modifier
    ) {
        // toPx converts with the canvas density, so spacing is in the same pixel units as
        // size.width.
        val spacing = 8.dp.toPx()
        // Each dash gets an equal share of the width left after the gaps; for example, width
        // 328px, spacing 8px and 4 steps give (328 - 24) / 4 = 76px, with dashes starting at 0,
        // 84, 168 and 252.
        val barWidth = (size.width - (spacing * (totalSteps - 1))) / totalSteps
        var startX = 0f

        for (index in 0 until totalSteps) {
            // The dash length is barWidth scaled by the animated value, measured from this dash's
            // own start.
            val endX = animatedProgress.value * barWidth + startX
            // Every dash first gets the grey base, so an unfilled step still shows as a grey dash
            // and a filled one paints over the same span.
            drawLine(
                color = TokenColor.inkGreyLightest,
                start = Offset(startX, size.height / 2),
                end = Offset(endX, size.height / 2),
                strokeWidth = 4.dp.toPx(),
                cap = StrokeCap.Round
            )
            // With progress 2, indexes 0 and 1 are colored. Progress at or above totalSteps colors
            // every dash, and progress at or below 0 colors none.
            if (index < progress) {
                drawLine(
                    color = indicatorColor,
                    start = Offset(startX, size.height / 2),
                    end = Offset(endX, size.height / 2),
                    strokeWidth = 4.dp.toPx(),
                    cap = StrokeCap.Round
                )
            }
            // The next dash starts one dash width plus one gap later, so the last dash ends
            // exactly at size.width.
            startX += barWidth + spacing
        }
    }
}

@Preview
@Composable
fun NavigationBackBarPreview() {
    // The empty lambda makes the button do nothing in the preview.
    NavigationBackBar(onBackClick = {})
}

@Preview
@Composable
fun NavigationBackBarWithTitlePreview() {
    NavigationBackBarWithTitle(
        title = R.string.bar_title_home,
        onBackClick = {}
    )
}

@Preview
@Composable
fun NavigationCloseBarWithTitlePreview() {
    NavigationCloseBarWithTitle(
        title = R.string.bar_title_home,
        onBackClick = {}
    )
}

@Preview
@Composable
fun DashedProgressIndicatorPreview() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Progress 0 shows all four dashes in grey only.
        ProgressIndicatorSteps(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp),
            progress = 0,
            totalSteps = 4
        )
    }
}

@Preview
@Composable
fun DashedProgressIndicatorActionPreview() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // Progress 2 shows the first two of four dashes colored.
        ProgressIndicatorSteps(
            modifier = Modifier
                .fillMaxWidth()
                .height(24.dp),
            progress = 2,
            totalSteps = 4
        )
    }
}

// The top bars' title line, in the heading style's headline.
@Composable
private fun Headline(text: String, color: Color) {
    // A new TypographyStyle is built on every call, and only its heading headline style is used.
    Text(text = text, color = color, style = TypographyStyle().heading.headline)
}

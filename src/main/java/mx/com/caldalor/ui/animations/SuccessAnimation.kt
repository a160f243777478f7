/*
 * Wraps three raw Lottie animations as composables that play once. WelcomeAnimation and
 * SuccessAnimation track progress and call listener a single time when it reaches 1f, while
 * SuccessPhone plays with no callback. Two previews render the latter two at 40 dp square.
 */
package mx.com.caldalor.ui.animations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import mx.com.caldalor.R

@Composable
fun WelcomeAnimation(
    modifier: Modifier,
    listener: () -> Unit
) {
    // composition is null until the raw resource has loaded, so progress stays at 0 and nothing is
    // drawn until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.logo_welcome)
    )
    // progress only decides when listener fires; it is not passed to LottieAnimation, which plays
    // its own frames.
    val progress by animateLottieCompositionAsState(composition)

    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = 1
    )

    // Runs as an effect when progress reaches 1f, so recompositions do not call listener again.
    val finished = progress == 1f
    LaunchedEffect(finished) {
        if (finished) {
            listener()
        }
    }
}

@Composable
fun SuccessAnimation(
    modifier: Modifier,
    listener: () -> Unit
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.logo_success)
    )
    val progress by animateLottieCompositionAsState(composition)

    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = 1
    )

    // Exact float comparison: listener depends on progress landing on 1f at the end of its single
    // pass.
    val finished = progress == 1f
    // Same once-only guard as WelcomeAnimation; if finished went false and then true again,
    // listener would fire a second time.
    LaunchedEffect(finished) {
        if (finished) {
            listener()
        }
    }
}

@Composable
fun SuccessPhone(
    modifier: Modifier
) {
    // No progress is read here, so nothing signals when this one-shot check animation ends.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lav_check_sucess_verification)
    )

    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = 1
    )
}

@Composable
@Preview(showBackground = true)
fun PreviewLottieAnimation() {
    // Preview host on the app surface colour; SuccessAnimation gets a no-op listener, so finishing
    // it does nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(colorResource(R.color.app_surface))
    ) {
        SuccessAnimation(
            modifier = Modifier
                .padding(0.dp)
                .requiredWidth(40.dp)
                .requiredHeight(40.dp)
        ) {}
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewLottieAnimationPhone() {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(colorResource(R.color.app_surface))
    ) {
        SuccessPhone(
            modifier = Modifier
                .padding(0.dp)
                .requiredWidth(40.dp)
                .requiredHeight(40.dp)
        )
    }
}

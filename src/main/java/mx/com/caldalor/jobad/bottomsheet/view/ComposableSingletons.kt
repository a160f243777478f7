/*
 * Keeps composable lambdas in nested objects so each one is created once and the same instance is
 * reused wherever it is passed.
 */
package mx.com.caldalor.jobad.bottomsheet.view

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import mx.com.caldalor.R

object ComposableSingletons {
    object JobAdAnimationKt {

        /**
         * Passes an empty callback to JobAdAnimation, so any action it triggers does nothing.
         */
        internal val lambda4: @Composable () -> Unit = {
            JobAdAnimation({ })
        }

        internal val lambda1: @Composable () -> Unit = {}

        internal val lambda2: @Composable () -> Unit = {}

        /**
         * The composition is null until the raw resource is parsed, and is then drawn in a fixed
         * 300 dp square.
         */
        internal val lambda3: @Composable () -> Unit = {
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.lottie_identity)
            )
            // Loops the animation indefinitely
            LottieAnimation(
                composition,
                Modifier.size(300.dp),
                iterations = Int.MAX_VALUE
            )
        }
    }
}

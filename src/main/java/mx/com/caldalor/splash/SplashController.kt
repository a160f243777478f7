package mx.com.caldalor.splash

import android.app.Activity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

private const val SPLASH_DURATION = 800L

/**
 * The splash over a screen: the logo grows and fades away with the layout that holds it, which is
 * then hidden, and onEnd runs (unless the screen is closing).
 */
internal fun playSplash(activity: Activity, image: ImageView, layout: FrameLayout, onEnd: () -> Unit) {
    layout.visibility = View.VISIBLE
    image.animate()
        .scaleX(1.5f)
        .scaleY(1.5f)
        .alpha(0f)
        .setInterpolator(AccelerateInterpolator())
        .setDuration(SPLASH_DURATION)
        .start()
    layout.animate()
        .alpha(0f)
        .setDuration(SPLASH_DURATION)
        .withEndAction {
            layout.visibility = View.GONE
            if (!activity.isFinishing) onEnd()
        }
        .start()
}

/** Plays the splash over the onboarding screen, which then shows its buttons. */
class SplashController(private val view: OnboardingView) {

    fun play(activity: Activity, image: ImageView, layout: FrameLayout) {
        playSplash(activity, image, layout) { view.showButtons() }
    }
}

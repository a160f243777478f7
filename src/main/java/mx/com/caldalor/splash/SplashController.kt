package mx.com.caldalor.splash

import android.app.Activity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Plays the splash over the onboarding screen: the logo grows and fades away with the layout that
 * holds it, which is then hidden, and the screen shows its buttons.
 */
class SplashController(private val view: OnboardingView) {

    fun play(activity: Activity, image: ImageView, layout: FrameLayout) {
        layout.visibility = View.VISIBLE
        image.animate()
            .scaleX(1.5f)
            .scaleY(1.5f)
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(DURATION)
            .start()
        layout.animate()
            .alpha(0f)
            .setDuration(DURATION)
            .withEndAction {
                layout.visibility = View.GONE
                if (!activity.isFinishing) view.showButtons()
            }
            .start()
    }

    private companion object {
        const val DURATION = 800L
    }
}

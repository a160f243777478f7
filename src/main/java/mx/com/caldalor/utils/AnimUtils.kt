package mx.com.caldalor.utils

import android.animation.Animator
import android.app.Activity
import android.view.View
import mx.com.caldalor.utilities.KeyboardToggleListener

/** Animations of the older screens. */
object AnimUtils {

    /** Tells onToggle whether the keyboard is open, on each layout of the screen (see [KeyboardToggleListener]). */
    @JvmStatic
    fun observeKeyboard(activity: Activity, onToggle: (Boolean) -> Unit) {
        val root = activity.findViewById<View>(android.R.id.content)
        root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardToggleListener(root, onToggle))
    }

    /** Fades view to alpha and moves it to translationY over duration ms, then tells listener. */
    @JvmStatic
    fun animate(view: View, alpha: Float, duration: Long, translationY: Float, listener: Animator.AnimatorListener) {
        view.animate().alpha(alpha).translationY(translationY).setDuration(duration).setListener(listener).start()
    }
}

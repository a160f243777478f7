/*
 * Reports whether the soft keyboard looks open, on each global layout pass of the tree it is
 * registered on.
 */
package mx.com.caldalor.utilities

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.roundToInt

class KeyboardToggleListener(
    private val root: View?,
    private val onKeyboardToggleAction: (Boolean) -> Unit
): ViewTreeObserver.OnGlobalLayoutListener{

    private fun dpToPx(view: View, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            view.resources.displayMetrics
        ).roundToInt()
    }
    /**
     * Fires on every layout pass, not only when the state changes, and does nothing when root is
     * null.
     */
    override fun onGlobalLayout() {
        root?.let { safeRoot ->
            val heightDiff = safeRoot.rootView.height - safeRoot.height
            // Example at density 3.0: 200dp is 600px, so a rootView of 2400px and a root of 1500px
            // differ by 900 and report the keyboard as open.
            val isKeyboardOpen = heightDiff > dpToPx(safeRoot, 200f)
            onKeyboardToggleAction.invoke(isKeyboardOpen)
        }
    }
}

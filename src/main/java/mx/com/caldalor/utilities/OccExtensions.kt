package mx.com.caldalor.utilities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import mx.com.caldalor.R
import kotlin.math.roundToInt

private fun View.dpToPx(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).roundToInt()

/**
 * Runs [action] with the new text after every change of this field.
 */
fun TextView.onTextChanged(action: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = action(s)
        override fun afterTextChanged(s: Editable?) = Unit
    })
}

/**
 * Runs [action] when a tap ends on the drawable at the end of this field (its clear icon).
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.onDrawableEndClick(action: () -> Unit) {
    setOnTouchListener { view, event ->
        val drawable = compoundDrawablesRelative[2]
        if (event.action == MotionEvent.ACTION_UP && drawable != null) {
            val rtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val bounds = drawable.bounds.width() + compoundDrawablePadding + if (rtl) paddingLeft else paddingRight
            val onDrawable = if (rtl) event.x <= bounds else event.x >= view.width - bounds
            if (onDrawable) {
                action()
                return@setOnTouchListener true
            }
        }
        false
    }
}

/**
 * The field's border: the normal one, or the red one of a field in error.
 */
fun TextView.setValidState(valid: Boolean) {
    setBackgroundResource(if (valid) R.drawable.shape_edittext_valid else R.drawable.shape_edittext_invalid)
}

/**
 * Enables this button and shows it at full strength, or disables and dims it.
 */
fun View.setButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

/**
 * A long snackbar with [message] and an "Aceptar" action that closes it, raised [paddingBottom]
 * dp above the bottom of its parent.
 */
@JvmName("makeSnackBarOn")
fun View.makeSnackBar(message: String, paddingBottom: Int) {
    val snack = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snack.setActionTextColor(Color.WHITE)
    snack.setAction(R.string.snackBar_Accept) { snack.dismiss() }
    (snack.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin += dpToPx(paddingBottom)
        snack.view.layoutParams = it
    }
    snack.show()
}

fun makeSnackBar(view: View, message: String, paddingBottom: Int) = view.makeSnackBar(message, paddingBottom)

/**
 * The snackbar that asks for something to search.
 */
@JvmName("makeSnackBarOn")
fun View.makeSnackBar(paddingBottom: Int) = makeSnackBar(context.getString(R.string.empty_search), paddingBottom)

fun makeSnackBar(view: View, paddingBottom: Int) = view.makeSnackBar(paddingBottom)

/**
 * Hides the soft keyboard from the focused view of this activity (or its window).
 */
@JvmName("hideKeyboardOf")
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/**
 * Focuses [view] and shows the soft keyboard for it.
 */
@JvmName("showKeyboardOf")
fun Activity.showKeyboard(view: View) {
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun showKeyboard(activity: Activity, view: View) = activity.showKeyboard(view)

/**
 * Calls [onToggle] with whether the soft keyboard is open, on every layout of this activity.
 */
fun Activity.addKeyboardToggleListener(onToggle: (Boolean) -> Unit) {
    val root = findViewById<View>(android.R.id.content) ?: return
    root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardToggleListener(root, onToggle))
}

/**
 * Shows [message] in this toast, as white text on a dark rounded label, for [duration].
 */
@Suppress("DEPRECATION")
fun Toast.createToast(context: Context, message: String, duration: Int) {
    val text = TextView(context)
    text.text = message
    text.setTextColor(Color.WHITE)
    val padding = text.dpToPx(16)
    text.background = GradientDrawable().apply {
        setColor(Color.DKGRAY)
        cornerRadius = padding.toFloat()
    }
    text.setPadding(padding, padding / 2, padding, padding / 2)
    view = text
    this.duration = duration
    setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, text.dpToPx(64))
    show()
}

/**
 * Shows the tab menu of the main screen (the signed-in or the signed-out one) or hides both.
 */
@JvmName("configureTabOf")
fun Activity.configureTab(show: Boolean, isLoggedOut: Boolean = false) {
    findViewById<View>(R.id.main_tab_menu)?.isVisible = show && !isLoggedOut
    findViewById<View>(R.id.main_logout_tab_menu)?.isVisible = show && isLoggedOut
}

fun configureTab(activity: Activity, show: Boolean, isLoggedOut: Boolean = false) =
    activity.configureTab(show, isLoggedOut)

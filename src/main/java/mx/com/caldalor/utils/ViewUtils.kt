package mx.com.caldalor.utils

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.content.res.ColorStateList
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import mx.com.caldalor.helper.Utils
import androidx.core.widget.doOnTextChanged as onTextChanges

/** Field helpers of the older screens. */
object ViewUtils {

    /** Marks the field valid (its own look) or not (tinted in the error colour). */
    @JvmStatic
    fun setValidState(field: TextView, valid: Boolean) {
        val tint = if (valid) null else ColorStateList.valueOf(ContextCompat.getColor(field.context, android.R.color.holo_red_dark))
        ViewCompat.setBackgroundTintList(field, tint)
    }

    @JvmStatic
    fun setFieldValid(field: TextView, valid: Boolean) = setValidState(field, valid)

    /** Tells onChange the text after each change. */
    @JvmStatic
    fun onTextChanged(field: EditText, onChange: (CharSequence) -> Unit) = doOnTextChanged(field, onChange)

    /** A tap on the field's end (its clear icon) runs onClear. */
    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun setOnClearListener(field: EditText, onClear: () -> Unit) {
        field.setOnTouchListener { view, event ->
            val end = (view as EditText).compoundDrawablesRelative[2]
            if (event.action == MotionEvent.ACTION_UP && end != null && event.x >= view.width - view.totalPaddingEnd) {
                onClear()
                true
            } else {
                false
            }
        }
    }

    /**
     * Shows date (dd/MM/yyyy) in field; a tap on it offers a calendar set to that date, and the
     * date picked is shown and given to onPick.
     */
    @JvmStatic
    fun showDatePicker(field: TextView, activity: Activity, date: String, onPick: (Calendar) -> Unit) {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        field.text = date
        field.setOnClickListener {
            val current = Calendar.getInstance()
            runCatching { format.parse(field.text.toString()) }.getOrNull()?.let { current.time = it }
            DatePickerDialog(activity, { _, year, month, day ->
                val picked = Calendar.getInstance().apply { set(year, month, day) }
                field.text = format.format(picked.time)
                onPick(picked)
            }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    /** Shakes view sideways by distance px (a field that needs attention). */
    @JvmStatic
    fun shake(view: View, distance: Int) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, distance.toFloat(), -distance.toFloat(), distance / 2f, -distance / 2f, 0f)
            .setDuration(400)
            .start()
    }

    /** Closes the keyboard of the screen. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        activity.currentFocus?.let { Utils.hideKeyboard(it) }
    }

    /** Tells onChange the text after each change. */
    @JvmStatic
    fun doOnTextChanged(field: EditText, onChange: (CharSequence) -> Unit) {
        field.onTextChanges { text, _, _, _ -> onChange(text ?: "") }
    }
}

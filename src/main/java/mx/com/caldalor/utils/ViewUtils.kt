package mx.com.caldalor.utils

import android.content.res.ColorStateList
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.doOnTextChanged as onTextChanges

/** Field helpers of the older screens. */
object ViewUtils {

    /** Marks the field valid (its own look) or not (tinted in the error colour). */
    @JvmStatic
    fun setValidState(field: TextView, valid: Boolean) {
        val tint = if (valid) null else ColorStateList.valueOf(ContextCompat.getColor(field.context, android.R.color.holo_red_dark))
        ViewCompat.setBackgroundTintList(field, tint)
    }

    /** Tells onChange the text after each change. */
    @JvmStatic
    fun doOnTextChanged(field: EditText, onChange: (CharSequence) -> Unit) {
        field.onTextChanges { text, _, _, _ -> onChange(text ?: "") }
    }
}

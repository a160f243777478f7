package mx.com.caldalor.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

// Placeholder of EditTextBlank, drawn only when the placeholder text is not empty.
internal fun EditTextBlankPlaceholderContent(placeholder: String): @Composable () -> Unit = {
    if (placeholder.isNotEmpty()) {
        // Reached only for a non-empty placeholder; a new TypographyStyle is built on each run.
        val typographyStyle = TypographyStyle().paragraph.body3
        val colors = TokenColor.colorHintInput()
        // An empty placeholder skips this call entirely, so no empty text is emitted.
        Text(text = placeholder, color = colors, style = typographyStyle)
    }
}

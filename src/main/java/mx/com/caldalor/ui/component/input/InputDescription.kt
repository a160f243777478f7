/*
 * Renders a labeled description input: a label above a themed TextField whose supporting area
 * shows a character counter, or an error message next to that counter when one is given. The
 * caller owns the text, so each edit goes to onValueChange and the field shows only the value
 * passed back in.
 */
package mx.com.caldalor.ui.component.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.theme.TokenColor

@Composable
fun InputDescription(
    value: String,
    modifier: Modifier = Modifier,
    showError: String = "",
    label: String = "",
    onValueChange: (String) -> Unit,
) {
    Column {
        Text(text = label, color = TokenColor.inkSolid(), style = TokenTypography.strong2)
        Spacer(modifier = Modifier.height(8.dp))
        // The caller's modifier goes on the field rather than the column; widthIn before
        // fillMaxWidth makes the field fill the available width while staying between 200 and 300
        // dp.
        TextField(
            value = value,
            modifier = modifier
                .widthIn(min = 200.dp, max = 300.dp)
                .fillMaxWidth(),
            onValueChange = onValueChange,
            colors = TextFieldDefaults.colors(
                focusedTextColor = TokenColor.inkSolid(),
                unfocusedTextColor = TokenColor.inkSolid(),
                focusedIndicatorColor = TokenColor.inputBorder(),
                unfocusedIndicatorColor = TokenColor.unfocusedBorder()
            ),
            supportingText = {
                if (showError.isNotEmpty()) {
                    // A non-empty showError switches to the error row; with a 12-character value
                    // the counter reads 12/500.
                    ErrorTextWithCounter(showError, "${value.length}/500")
                } else {
                    CounterText("${value.length}/500")
                }
            },
        )
    }
}

@Composable
private fun CounterText(text: String) {
    Text(
        text = text,
        style = TokenTypography.strong2,
        modifier = Modifier
            .fillMaxWidth(),
        textAlign = TextAlign.End,
        color = TokenColor.inkSolid()
    )
}

@Composable
private fun ErrorTextWithCounter(error: String, counter: String) {
    // Both texts use the error color and sit side by side in order, without the end alignment that
    // CounterText uses.
    Row (modifier = Modifier
        .fillMaxWidth()
    ) {
        Text(text = error, color = TokenColor.feedbackError, style = TokenTypography.strong2)
        Text(text = counter, color = TokenColor.feedbackError, style = TokenTypography.strong2)
    }
}

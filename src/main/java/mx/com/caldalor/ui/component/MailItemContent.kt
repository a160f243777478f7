/*
 * Draws one mail chip inside a lazy list item. It passes the string at mails[index] to TagMail,
 * together with a MailTagCompleteHandler built from the current text, the array, that index and
 * the change callback.
 */
package mx.com.caldalor.ui.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class MailItemContent(
    private val mails: Array<String>,
    private val text: String,
    private val onTextChanged: (String) -> Unit
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        items: LazyItemScope,
        index: Int
    ) {
        // The LazyItemScope must be the receiver because animateItemPlacement is one of its
        // extensions. Position changes animate over 250 ms with FastOutSlowInEasing.
        with(items) {
            TagMail(
                Modifier.animateItemPlacement(
                    animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
                ), mails[index],
                MailTagCompleteHandler(text, mails, index, onTextChanged)
            )
        }
    }
}

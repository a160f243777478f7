/*
 * Holds one reusable label for a row-scoped slot, such as a button's content. It shows a fixed
 * uppercase text in the subheadline style and the pink secondary color.
 */
@file:Suppress("ClassName", "PSI_ELEMENT_AS_PSI_METHOD_CALL")

package mx.com.caldalor.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

internal object ComposableSingletonsButtonsKt {
  /**
   * The text fills the full row width, so center alignment centers it across the whole row and not
   * just within the text's own measured width.
   */
  @JvmField
  val applyLabel: @Composable RowScope.() -> Unit = {
    val subHeadline: TextStyle = TypographyStyle().heading.subHeadline
    Text(
      modifier = Modifier.fillMaxWidth(),
      text = "POSTULARME",
      style = subHeadline,
      color = TokenColor.pinkSecondary,
      textAlign = TextAlign.Center
    )
  }
}

/*
 * Holds two constant leading icons for chips, each sized to the assist chip's default icon size.
 * One is a settings icon in the main text color, and the other is a done icon in the selected tag
 * text color.
 */
@file:Suppress("ClassName", "PSI_ELEMENT_AS_PSI_METHOD_CALL")

package mx.com.caldalor.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mx.com.caldalor.ui.theme.TokenColor

internal object ComposableSingletonsTagsKt {
  /**
   * Both icons use a fixed literal as their description, not a string resource, so screen readers
   * announce the same text in every language.
   */
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Settings, contentDescription =
        "Localized description", modifier = Modifier.size(AssistChipDefaults.IconSize), tint =
        TokenColor.mainTextColor())
  }

  @JvmField
  val lambda_2: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Done, contentDescription =
        "Localized description", modifier = Modifier.size(AssistChipDefaults.IconSize), tint =
        TokenColor.tagTextItemSelected())
  }
}

/*
 * Keeps three reusable dialog pieces as constant composable lambdas: a title for a row-scoped slot
 * and two close icons. One close icon comes from the Material icon set and the other from an app
 * drawable. Each can be passed as content wherever a dialog needs it.
 */
@file:Suppress("ClassName", "PSI_ELEMENT_AS_PSI_METHOD_CALL")

package mx.com.caldalor.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import mx.com.caldalor.R

internal object ComposableSingletonsDialogsKt {
  /**
   * The title is uppercased with the device's default locale, so letters are mapped by that
   * locale's case rules.
   */
  @JvmField
  val lambda_1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.my_dialog_title).uppercase(Locale.getDefault()))
  }

  /**
   * Only the height is fixed at 24dp, and the width comes from the icon itself. The zero padding
   * adds no space.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = stringResource(R.string.serviceBackground_close_button),
      modifier =
          Modifier.height(24.dp).padding(0.dp)
    )
  }

  /**
   * Padding is applied before size, so the icon draws in 48dp inside a 56dp footprint, with 4dp on
   * each side.
   */
  @JvmField
  val lambda_3: @Composable () -> Unit = {
    Icon(
      imageVector = ImageVector.vectorResource(R.drawable.dialog_close_icon),
      contentDescription = stringResource(R.string.my_dialog_title),
      modifier =
          Modifier.padding(4.dp).size(48.dp)
    )
  }
}

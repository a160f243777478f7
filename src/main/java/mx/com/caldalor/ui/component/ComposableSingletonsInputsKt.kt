/*
 * Supplies two constant icons for input fields: a 24dp lock tinted with the main text color and a
 * 20dp info icon tinted with the info background token. Both read their spoken description from
 * the same string resource, so screen readers announce identical text for either icon.
 */
@file:Suppress("ClassName", "PSI_ELEMENT_AS_PSI_METHOD_CALL")

package mx.com.caldalor.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.theme.TokenColor

internal object ComposableSingletonsInputsKt {
  /**
   * Width and height are both set from one local value, which gives a square 24dp icon. Changing
   * that value resizes both sides together.
   */
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    val size = 24
    Icon(
      imageVector = Icons.Filled.Lock,
      contentDescription = stringResource(R.string.show_password_talkback),
      modifier = Modifier.width(size.dp).height(size.dp),
      tint = TokenColor.mainTextColor()
    )
  }

  @JvmField
  val lambda_2: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Info,
      contentDescription = stringResource(R.string.show_password_talkback),
      modifier =
          Modifier.size(20.dp),
      tint = TokenColor.iconInfoBackground()
    )
  }
}

/*
 * Provides one constant info icon, 20dp wide and tinted with the info background token, whose
 * spoken description comes from a string resource. It is built the same way as lambda_2 in the
 * inputs singleton, so any change to one has to be repeated in the other to keep them alike.
 */
package mx.com.caldalor.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.theme.TokenColor

internal object ComposableSingletonsEditTextKt {
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Info, contentDescription =
        stringResource(R.string.show_password_talkback),
        modifier = Modifier.size(20.dp),
        tint = TokenColor.iconInfoBackground())
  }
}

@file:Suppress("ClassName", "PSI_ELEMENT_AS_PSI_METHOD_CALL")

package mx.com.caldalor.ui.component

import H.b_2
import J.a_2
import J.d_2
import M.l_2
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mx.com.caldalor.ui.theme.TokenColor

internal object ComposableSingletonsTagsKt {
  /**
   * Both tag icons take their size from the same call, so changing it resizes both together.
   */
  @JvmField
  val lambda_1: @Composable () -> Unit = {
    Icon(imageVector = a_2.a(b_2.a.a()), contentDescription =
        "Localized description", modifier = Modifier.size(l_2.a.g()), tint =
        TokenColor.mainTextColor())
  }

  /**
   * Differs from lambda_1 only in its vector and tint.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit = {
    Icon(imageVector = d_2.a(b_2.a.a()), contentDescription =
        "Localized description", modifier = Modifier.size(l_2.a.g()), tint =
        TokenColor.tagTextItemSelected())
  }
}

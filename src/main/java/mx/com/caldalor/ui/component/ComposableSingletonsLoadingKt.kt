/*
 * Defines a single constant loading card: a 100dp white square with 8dp rounded corners and a
 * spinner centered in it.
 */
@file:Suppress("ClassName", "PSI_ELEMENT_AS_PSI_METHOD_CALL")

package mx.com.caldalor.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsLoadingKt {
  /**
   * The background comes after size, so the white rounded fill covers exactly the 100dp box. The
   * indicator is given no size and keeps its default.
   */
  @JvmField
  val progressCard: @Composable () -> Unit = {
    Box(
      modifier =
          Modifier.size(100.dp).background(color =
              Color.White, shape = RoundedCornerShape(8.dp)),
      contentAlignment = Alignment.Center
    ) {
      CircularProgressIndicator()
    }
  }
}

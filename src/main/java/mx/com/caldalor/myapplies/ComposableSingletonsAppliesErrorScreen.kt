/*
 * Holds a fixed composable lambda that shows the error screen with an empty-results title and
 * advice, and a second lambda that places that content in a full-width Surface.
 */
package mx.com.caldalor.myapplies

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsAppliesErrorScreenKt {
  internal val emptyResultsContent: @Composable () -> Unit = {
    AppliesErrorScreen(title = "No encontramos resultados",
        subtitle = "Intenta cambiar los filtros o replantear la b\u00fasqueda con t\u00e9rminos m\u00e1s generales.")
  }

  /**
   * Passes the stored lambda instead of a new one, so both values render the same content.
   */
  internal val emptyResultsSurface: @Composable () -> Unit = {
    Surface(Modifier.fillMaxWidth(1f), content = emptyResultsContent)
  }
}

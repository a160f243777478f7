/*
 * Holds composable lambdas for the apply-records screen as stored values. One wraps a Scaffold in
 * ComposeTheme and wires a remembered snackbar host into the screen. Another renders the screen
 * with zero padding and a null view model inside a full-width Surface.
 */
package mx.com.caldalor.myapplies

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.component.SnackbarInfo
import mx.com.caldalor.ui.theme.ComposeTheme

internal object ComposableSingletonsApplyRecordsActivityKt {
  /**
   * Only the message text of the snackbar visuals is shown, padded 16dp left and right and 14dp
   * top and bottom.
   */
  internal val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
    SnackbarInfo(Modifier.padding(16.dp, 14.dp, 16.dp, 14.dp), data.visuals.message)
  }

  internal val applyRecordsScaffold: @Composable () -> Unit = {
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        modifier = Modifier.fillMaxWidth(1f),
        snackbarHost = {
          SnackbarHost(snackbarHostState, snackbar = snackbarContent)
        }) {
      // The screen gets the Scaffold's inner padding and the same host state that SnackbarHost
      // displays.
      ApplyRecordsScreen(it, snackbarHostState)
    }
  }

  internal val applyRecordsThemedContent: @Composable () -> Unit = {
    ComposeTheme(content = applyRecordsScaffold)
  }

  internal val applyRecordsScreenContent: @Composable () -> Unit = {
    ApplyRecordsScreen(PaddingValues(0.dp, 0.dp), viewModel = null)
  }

  internal val applyRecordsSurface: @Composable () -> Unit = {
    Surface(Modifier.fillMaxWidth(1f), content = applyRecordsScreenContent)
  }
}

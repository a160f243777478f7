/*
 * Holds one composable lambda that shows a snackbar's message through SnackbarInfo, padded 16 dp
 * on the sides and 14 dp on top and bottom. As an object field it is created once and the same
 * instance is reused on every use.
 */
package mx.com.caldalor.wizard

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.component.SnackbarInfo

internal object ComposableSingletonsWizardActivity {

    // Snackbar content shown by the wizard screen
    val lambda1: @Composable (SnackbarData) -> Unit = { data ->
        SnackbarInfo(
            Modifier.padding(
                start = 16.dp,
                top = 14.dp,
                end = 16.dp,
                bottom = 14.dp
            ),
            data.visuals.message
        )
    }
}

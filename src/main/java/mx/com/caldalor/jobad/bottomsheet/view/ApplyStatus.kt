/*
 * Shows a divider over one of three states picked from the two flags, and writes its own measured
 * height back to the caller. The outer Column reports its size into customHeight each time it is
 * placed, so the caller can read the area's height in dp from shared state. Both action buttons
 * forward to the same onApply callback.
 */
package mx.com.caldalor.jobad.bottomsheet.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.component.LoadingPinkButton
import mx.com.caldalor.ui.component.PinkButtonIcon
import mx.com.caldalor.ui.component.notice.Notice
import mx.com.caldalor.ui.component.notice.NoticeStatus
import mx.com.caldalor.ui.styles.TokenTypography

@Composable
fun ApplyStatus(
    isApplied: Boolean,
    isRedirect: Boolean,
    onApply: () -> Unit,
    customHeight: MutableState<Dp>
) {

    // Read during composition because the positioning callback below is not composable and needs a
    // Density to convert pixels.
    val density = LocalDensity.current

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .onGloballyPositioned {
                with(density) {
                    // Pixels are divided by density, so a 144 px tall column at density 3.0 stores
                    // 48.dp.
                    customHeight.value = it.size.height.toDp()
                }
            }
    ) {
        Divider()

        // Checked before isRedirect, so when both flags are true the success notice is shown.
        if (isApplied) {
            Notice("Postulación exitosa", NoticeStatus.Success, Modifier.padding(12.dp))
        } else if (isRedirect) {
            Column(modifier = Modifier.padding(12.dp)) {
                // Icon and caption come from resource ids of the app module
                PinkButtonIcon(
                    "Postularme en el sitio",
                    ImageVector.vectorResource(id = R.drawable.ic_external_link_outline),
                    onClick = onApply
                )
                Text(
                    text = stringResource(id = R.string.external_caption),
                    style = TokenTypography.standardBody
                )
            }
        } else {
            // Reached only when neither flag is set.
            LoadingPinkButton(
                Modifier.padding(12.dp),
                "Postularme",
                height = 48.dp,
                onClick = onApply
            )
        }

    }

}

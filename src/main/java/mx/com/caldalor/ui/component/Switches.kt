/*
 * Draws a themed Material 3 switch whose on/off value lives in a MutableState that the caller can
 * share, read or set. Each user toggle first writes the new value into that state and then calls
 * the optional callback. The thumb icon and its tint are chosen from the same state, so they stay
 * in step with the track colors.
 */
package mx.com.caldalor.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.ui.theme.TokenColor

/**
 * When no state is passed, the default is remembered at the call site and starts as true. A bare
 * SlideToggle() therefore begins checked and keeps its own value across recompositions.
 */
@Composable
fun SlideToggle(
    checked: MutableState<Boolean> = remember { mutableStateOf(true) },
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    // Switch is controlled by the checked argument, so it only moves because the lambda below
    // writes the state, which triggers recomposition.
    Switch(
        checked = checked.value,
        onCheckedChange = {
            checked.value = it
            onCheckedChange?.invoke(it)
        },
        thumbContent = {
            Icon(
                painter = painterResource(if (checked.value) R.drawable.ic_check else R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
                tint = if (checked.value) TokenColor.bluePrimary else TokenColor.colorHintInput()
            )
        },
        colors = SwitchDefaults.colors(
            checkedThumbColor = TokenColor.backgroundWhite,
            checkedTrackColor = TokenColor.bluePrimary,
            uncheckedThumbColor = TokenColor.backgroundWhite,
            uncheckedTrackColor = TokenColor.colorButtonBorder(),
            uncheckedBorderColor = TokenColor.colorButtonBorder()
        )
    )
}

@Composable
private fun SwitchTextPreview() {
    // The shared state starts as false, so the preview shows one switch on (the default) and one
    // switch off.
    val checked = remember { mutableStateOf(false) }
    Column {
        SlideToggle()
        SlideToggle(checked)
    }
}

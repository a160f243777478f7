/*
 * Holds one composable lambda in an object field so every caller reuses the same instance instead
 * of building a new one. It has a ColumnScope receiver, so it can only run inside a column.
 */
package mx.com.caldalor.ui.component.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mx.com.caldalor.ui.theme.TokenColor

/**
 * Content of an elevated card: a full-width divider followed by a 1.dp spacer.
 */
internal object ComposableSingletonsSearchComponentScreenKt {
    /**
     * The divider is 1.dp thick and the spacer adds 1.dp more, so the block takes 2.dp of height
     * in the column.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = TokenColor.inkGreyLighter,
        )
        Spacer(modifier = Modifier.height(1.dp))
    }
}

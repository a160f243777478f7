/*
 * Gathers the pack's icons into one list, builds that list on first access and returns the same
 * cached list afterwards.
 */
package mx.com.caldalor.ui.styles

import androidx.compose.ui.graphics.vector.ImageVector
import mx.com.caldalor.ui.styles.iconpack.Edit

val OccIcons.allIcons: List<ImageVector>
    get() {
        if (allIconsCache != null) {
            return allIconsCache!!
        }
        return listOf(
            Edit,
        ).also {
            allIconsCache = it
        }
    }

private var allIconsCache: List<ImageVector>? = null

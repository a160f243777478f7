package mx.com.caldalor.ui.styles.iconpack

import androidx.compose.ui.graphics.vector.ImageVector
import mx.com.caldalor.ui.styles.OccIcons

/**
 * The edit icon under the name the résumé draft sections read.
 */
val OccIcons.edit: ImageVector
    get() = Edit

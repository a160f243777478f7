/*
 * Holds the resolved colors and icon that one notice status applies.
 */
package mx.com.caldalor.ui.component.notice

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

internal data class NoticeValues(
    val backColor: Color,
    val textColor: Color,
    val icon: Painter,
    val iconColor: Color,
    val borderColor: Color
)

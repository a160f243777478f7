/*
 * Normal-weight body and caption styles in groteskFamily. Each Paragraph instance builds its own
 * TextStyle values.
 */
package mx.com.caldalor.ui.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class Paragraph {
    /**
     * body1 to body3 share a 24 sp line height while the size steps 19, 17, 15 sp.
     */
    val body1 = TextStyle(
        fontSize = 19.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = groteskFamily,
        lineHeight = 24.sp
    )

    val body2 = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = groteskFamily,
        lineHeight = 24.sp
    )

    val body3 = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = groteskFamily,
        lineHeight = 24.sp
    )

    /**
     * Both captions use a 20 sp line height, at 13 and 12 sp.
     */
    val caption1 = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = groteskFamily,
        lineHeight = 20.sp
    )

    val caption2 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = groteskFamily,
        lineHeight = 20.sp
    )
}

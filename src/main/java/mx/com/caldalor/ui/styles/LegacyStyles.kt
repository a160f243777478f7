/*
 * A singleton of text styles in groteskFamily, each built once and shared by every caller.
 */
package mx.com.caldalor.ui.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object LegacyStyles {
    /**
     * fontWeight is left unset here, so the weight comes from any style merged in or from the
     * default.
     */
    val body1 = TextStyle(
        fontSize = 15.sp,
        fontFamily = groteskFamily
    )

    val body1Bold = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily
    )

    val alert = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = groteskFamily,
        lineHeight = 21.sp
    )

    val heading = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily,
        lineHeight = 24.sp
    )

    /**
     * A 26 sp line height on 24 sp text leaves little room between wrapped lines.
     */
    val headingH4 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily,
        lineHeight = 26.sp
    )

    val bodyTitle = TextStyle(
        fontSize = 19.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily,
    )
}

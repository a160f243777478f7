/*
 * Holds SemiBold heading text styles, all set in groteskFamily. Each property builds a new
 * TextStyle for each Heading instance, so callers need an instance before they can use any style.
 */
package mx.com.caldalor.ui.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

class Heading {
    /**
     * Only display sets letterSpacing, and it sets it explicitly to 0 sp.
     */
    val display = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily,
        letterSpacing = 0.sp,
        lineHeight = 40.sp,
    )

    /**
     * title1 through title3 share a 32 sp line height while the font size drops from 26 to 22 to
     * 19 sp.
     */
    val title1 = TextStyle(
        fontSize = 26.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily,
        lineHeight = 32.sp
    )

    val title2 = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily,
        lineHeight = 32.sp
    )

    val title3 = TextStyle(
        fontSize = 19.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily,
        lineHeight = 32.sp
    )

    /**
     * title4 is larger than display (36 sp against 32 sp) and is the only style here that centers
     * text.
     */
    val title4 = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily,
        lineHeight = 48.sp,
        textAlign = TextAlign.Center
    )

    /**
     * Matches LegacyStyles.heading in size, weight and line height.
     */
    val headline = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily,
        lineHeight = 24.sp
    )

    val subHeadline = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = groteskFamily,
        lineHeight = 24.sp
    )
}

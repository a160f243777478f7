/*
 * Holds fixed Compose text styles as constants. Each one is a TextStyle built from a font size, a
 * weight, a line height and the shared groteskFamily font family.
 */
package mx.com.caldalor.ui.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TokenTypography {
    /**
     * Line height is given in sp rather than as a multiple of the font size, so it stays at 32sp
     * if a caller changes fontSize through copy.
     */
    val h3Heading = TextStyle(fontSize =  22.sp, fontWeight = FontWeight.SemiBold, fontFamily = groteskFamily, lineHeight =  32.sp)
    val h4Heading = TextStyle(fontSize =  24.sp, fontWeight = FontWeight.SemiBold, fontFamily = groteskFamily, lineHeight =  26.sp)
    val h4SubHeading = TextStyle(fontSize =  17.sp, fontWeight = FontWeight.SemiBold, fontFamily = groteskFamily, lineHeight =  24.sp)
    val h5SubHeading = TextStyle(fontSize =  16.sp, fontWeight = FontWeight.Normal, fontFamily = groteskFamily, lineHeight =  24.sp)
    val strong = TextStyle(fontSize =  15.sp, fontWeight = FontWeight.Bold, fontFamily = groteskFamily, lineHeight =  24.sp)
    val strong2 = TextStyle(fontSize =  15.sp, fontWeight = FontWeight.SemiBold, fontFamily = groteskFamily, lineHeight =  24.sp)
    val headline2 = TextStyle(fontSize =  15.sp, fontWeight = FontWeight.SemiBold, fontFamily = groteskFamily, lineHeight =  20.sp)
    /**
     * valuePlaceholder and standardBody hold identical values, so they compare equal as TextStyle
     * values.
     */
    val valuePlaceholder = TextStyle(fontSize =  15.sp, fontWeight = FontWeight.Normal, fontFamily = groteskFamily, lineHeight =  24.sp)
    val standardBody = TextStyle(fontSize =  15.sp, fontWeight = FontWeight.Normal, fontFamily = groteskFamily, lineHeight =  24.sp)
    val valueInput = TextStyle(fontSize =  13.sp, fontWeight = FontWeight.Normal, fontFamily = groteskFamily, lineHeight =  20.sp)
    val assistiveText = TextStyle(fontSize =  12.sp, fontWeight = FontWeight.Normal, fontFamily = groteskFamily, lineHeight =  20.sp)
    /**
     * letterSpacing in em scales with the font size: 0.86em at 12sp gives about 10.3sp of extra
     * space between letters.
     */
    val defaultButtonSmall = TextStyle(fontSize =  12.sp, fontWeight = FontWeight.SemiBold, fontFamily = groteskFamily, lineHeight =  24.sp, letterSpacing = 0.86.em)

}

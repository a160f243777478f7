/*
 * Maps each of the nine standard FontWeight values, Thin through Black, to its own figtree font
 * resource. Every style in this package uses it, so any of those weights loads a real font file
 * instead of a synthesized weight.
 */
package mx.com.caldalor.ui.styles

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

val groteskFamily = FontFamily(
    Font(R.font.figtree_thin, FontWeight.Thin),
    Font(R.font.figtree_extralight, FontWeight.ExtraLight),
    Font(R.font.figtree_light, FontWeight.Light),
    Font(R.font.figtree_regular, FontWeight.Normal),
    Font(R.font.figtree_medium, FontWeight.Medium),
    Font(R.font.figtree_semibold, FontWeight.SemiBold),
    Font(R.font.figtree_bold, FontWeight.Bold),
    Font(R.font.figtree_extrabold, FontWeight.ExtraBold),
    Font(R.font.figtree_black, FontWeight.Black)
)

/*
 * Holds the app's fixed color palette and picks a light or dark value for each UI role at
 * composition time. The raw constants are plain Color values usable anywhere, while every role
 * function calls isDarkTheme and returns one of two palette entries, or Color.Transparent for
 * inputBorder. Because they go through isDarkTheme, the role functions are composable and can only
 * be called from composition. Several roles share one constant, so editing a constant changes
 * every role that reads it.
 */
package mx.com.caldalor.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object TokenColor {

    /**
     * The leading byte of each literal is alpha, so these two shadows are black with partial
     * transparency rather than opaque.
     */
    val shadow: Color = Color(0x1A000000)
    val shadow2: Color = Color(0x05000000)

    val backgroundWhite: Color = Color(0xFFFFFFFF)
    val backgroundGrey: Color = Color(0xFFF5F5F8)
    val backgroundInverse: Color = Color(0xFF000001)
    val backgroundInversePrimary: Color = Color(0xFF131313)
    /**
     * In dark mode this constant backs colorBackgroundSecondary, inputBackground,
     * inputDisabledBackground and bgDefault(), so enabled and disabled inputs share one dark
     * background.
     */
    val backgroundInverseSecondary: Color = Color(0xFF1C1C1C)
    val backgroundInverseTertiary: Color = Color(0xFF282828)

    /**
     * The grey ramp repeats values held elsewhere as separate constants, such as grey000 matching
     * backgroundWhite and inkWhite, and grey200 matching inkGreyLightest; they are independent, so
     * changing one does not change its twin.
     */
    val grey000: Color = Color(0xFFFFFFFF)
    val grey050: Color = Color(0xFFFAFAFA)
    val grey100: Color = Color(0xFFF5F5F5)
    val grey200: Color = Color(0xFFDDDDDD)
    val grey300: Color = Color(0xFFCCCCCC)
    val grey400: Color = Color(0xFFAAAAAA)
    val grey500: Color = Color(0xFF999999)
    val grey600: Color = Color(0xFF777777)
    val grey700: Color = Color(0xFF666666)
    val grey800: Color = Color(0xFF444444)
    val grey900: Color = Color(0xFF222222)

    val feedbackError10: Color = Color(0xFFFCEBEB)
    val feedbackError: Color = Color(0xFFDB3737)
    val feedbackWarning10: Color = Color(0xFFFFFAED)
    val feedbackWarning: Color = Color(0xFFFFC549)

    val feedbackInfo10: Color = Color(0xFFEFEBF7)
    val feedbackInfo: Color = Color(0xFF5736AB)

    val feedbackSuccess10: Color = Color(0xFFE6F5EB)
    val feedbackSuccess: Color = Color(0xFF009537)

    val inkWarning: Color = Color(0xFFE69000)
    val inkLink: Color = Color(0xFF0946CB)
    val inkBlack: Color = Color(0xFF000000)
    val inkWhite: Color = Color(0xFFFFFFFF)
    val inkGreyLightest: Color = Color(0xFFDDDDDD)
    val inkGreyLighter: Color = Color(0xFFAAAAAA)
    val inkGreyLight: Color = Color(0xFF777777)
    val inkGrey: Color = Color(0xFF222222)

    val pinkLighter: Color = Color(0xFFFEEFF3)
    val pinkLight: Color = Color(0xFFFA90AC)
    val pinkSecondary: Color = Color(0xFFF13465)
    val pinkSecondaryDark: Color = Color(0xFFFF375F)
    val pinkDark: Color = Color(0xFFCC1B4A)
    val pinkDarker: Color = Color(0xFF990932)

    val blueLighter: Color = Color(0xFFE4EDFF)
    val blueLight: Color = Color(0xFFC8D9FF)
    val bluePrimary: Color = Color(0xFF083CAE)
    val blueDark: Color = Color(0xFF002B99)
    val blueDarker: Color = Color(0xFF001D7C)

    val linkInverse: Color = Color(0xFF256AFF)
    val info: Color = Color(0xFF5000FF)
    val info10: Color = Color(0xFFEEE6FF)
    val textFieldBorderDefault: Color = Color(0xFFD3D4DC)
    val bgDefault: Color = Color(0xFFF8FAFD)

    // Follows the system dark mode setting
    @Composable
    fun isDarkTheme(): Boolean = isSystemInDarkTheme()

    /**
     * Each role below reads isDarkTheme in the caller's composition and returns the first palette
     * value when it is true, the second otherwise.
     */
    @Composable
    fun colorBackground(): Color = if (isDarkTheme()) backgroundInverse else backgroundWhite

    @Composable
    fun colorBackgroundSecondary(): Color = if (isDarkTheme()) backgroundInverseSecondary else backgroundWhite

    @Composable
    fun mainTextColor(): Color = if (isDarkTheme()) inkWhite else inkGrey

    @Composable
    fun inkSolid(): Color = if (isDarkTheme()) inkWhite else inkBlack

    @Composable
    fun colorHintSearch(): Color = if (isDarkTheme()) inkGreyLighter else inkGreyLight

    @Composable
    fun colorHintInput(): Color = if (isDarkTheme()) inkGreyLighter else grey400

    @Composable
    fun colorHintDropDown(): Color = if (isDarkTheme()) inkGreyLightest else grey400

    @Composable
    fun colorButtonBorder(): Color = if (isDarkTheme()) grey500 else grey200

    @Composable
    fun colorCheckMark(): Color = if (isDarkTheme()) linkInverse else inkLink

    /**
     * The dark error background reuses backgroundInversePrimary, the same constant as the dark
     * selected-tag background, so the two stay identical in dark mode.
     */
    @Composable
    fun inputErrorBackground(): Color = if (isDarkTheme()) backgroundInversePrimary else feedbackError10

    @Composable
    fun inputBackground(): Color = if (isDarkTheme()) backgroundInverseSecondary else backgroundWhite

    @Composable
    fun inputDisabledBackground(): Color = if (isDarkTheme()) backgroundInverseSecondary else grey100

    /**
     * The dark value comes from Color.Transparent, outside this palette, so editing these constants does
     * not affect it.
     */
    @Composable
    fun inputBorder(): Color = if (isDarkTheme()) Color.Transparent else grey200

    @Composable
    fun iconInfoBackground(): Color = if (isDarkTheme()) info else feedbackInfo

    /**
     * In dark mode tagItemBackground and tagItemBorder both return grey900, so an unselected tag's
     * border matches its fill there.
     */
    @Composable
    fun tagItemBackground(): Color = if (isDarkTheme()) grey900 else backgroundWhite

    @Composable
    fun tagItemBorder(): Color = if (isDarkTheme()) grey900 else grey200

    @Composable
    fun tagTextItemSelected(): Color = if (isDarkTheme()) inkWhite else inkLink

    @Composable
    fun tagItemBackgroundSelected(): Color = if (isDarkTheme()) backgroundInversePrimary else blueLighter

    @Composable
    fun tagItemBorderSelected(): Color = if (isDarkTheme()) inkGreyLightest else inkLink

    @Composable
    fun progressIndicatorColor(): Color = if (isDarkTheme()) linkInverse else blueDark

    @Composable
    fun topBarColor(): Color = if (isDarkTheme()) backgroundInverseTertiary else bluePrimary

    @Composable
    fun unfocusedBorder(): Color = if (isDarkTheme()) grey500 else textFieldBorderDefault

    /**
     * The unqualified bgDefault in the body resolves to the bgDefault property, not this function,
     * since only call syntax reaches the function; so the light branch returns the constant and
     * does not recurse.
     */
    @Composable
    fun bgDefault(): Color = if (isDarkTheme()) backgroundInverseSecondary else bgDefault

}

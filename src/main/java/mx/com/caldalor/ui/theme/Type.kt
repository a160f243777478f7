/*
 * Maps TypographyStyle heading and paragraph styles onto seven Material 3 Typography slots;
 * unnamed slots keep Material 3 defaults.
 */
package mx.com.caldalor.ui.theme

import androidx.compose.material3.Typography
import mx.com.caldalor.ui.styles.TypographyStyle

/**
 * Each argument builds its own TypographyStyle instance.
 */
val Typography = Typography(
    displayLarge = TypographyStyle().heading.display,
    titleLarge = TypographyStyle().heading.title1,
    titleMedium = TypographyStyle().heading.title2,
    titleSmall = TypographyStyle().heading.title3,
    bodyLarge = TypographyStyle().paragraph.body1,
    bodyMedium = TypographyStyle().paragraph.body2,
    bodySmall = TypographyStyle().paragraph.body3,
)

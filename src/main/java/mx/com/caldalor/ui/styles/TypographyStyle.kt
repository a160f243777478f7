/*
 * Groups a Heading and a Paragraph setting, and each one defaults to a no-argument instance.
 */
package mx.com.caldalor.ui.styles

data class TypographyStyle(
    val heading: Heading = Heading(),
    val paragraph: Paragraph = Paragraph()
)

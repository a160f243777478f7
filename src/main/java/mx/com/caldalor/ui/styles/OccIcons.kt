/*
 * An empty object namespace that declares no members at all.
 */
package mx.com.caldalor.ui.styles

object OccIcons

package mx.com.caldalor.ui.component

/**
 * Edge of the window that [customDialogModifier] pins a dialog to.
 */
enum class CustomDialogPosition {
    TOP,
    BOTTOM
}

/*
 * The alert is either hidden or shown with the given AlertValues.
 */
package mx.com.caldalor.wizard.experienceinfo

internal sealed interface AlertState {
    data object Hide: AlertState
    data class ShowInfo(val values: AlertValues):
        AlertState
}

/*
 * Icon, message and color for an alert, defaulting to ic_info, a Spanish notice and Blue_200.
 */
package mx.com.caldalor.wizard.experienceinfo

import mx.com.caldalor.R

internal data class AlertValues(
    val icon: Int = R.drawable.ic_info,
    val msj: String = "Esta funcionalidad es nueva, revisa el texto antes de agregarlo a tu CV.",
    val color: Int = R.color.Blue_200
)

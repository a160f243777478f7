/*
 * Holds the AI button's loading flag, enabled flag, label text and drawable icon.
 */
package mx.com.caldalor.wizard.experienceinfo

import mx.com.caldalor.R

internal data class AIButtonState(
    var isLoading: Boolean = false,
    val enabled: Boolean = true,
    var text: String = "generar con ia",
    var icon: Int = R.drawable.ai_icon
)

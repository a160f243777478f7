/*
 * Groups three optional Compose activity-result launchers for job title, specialty area and
 * specialty work, each null by default, so callers set only the ones they need.
 */
package mx.com.caldalor.wizard.professionalinterests

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

data class ProfessionalLauncher(
    val jobTitleLauncher:ManagedActivityResultLauncher<Intent,ActivityResult>? = null,
    val specialtyAreaLauncher:ManagedActivityResultLauncher<Intent,ActivityResult>? = null,
    val specialtyWorkLauncher:ManagedActivityResultLauncher<Intent,ActivityResult>? = null,
)

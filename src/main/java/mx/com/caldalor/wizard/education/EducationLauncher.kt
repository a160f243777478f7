/*
 * Groups three optional launchers that each take an Intent and return an ActivityResult. All three
 * default to null, so callers must check for null before launching.
 */
package mx.com.caldalor.wizard.education

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

data class EducationLauncher(
    val academicLevelLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null,
    val academicPlaceLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null,
    val academicCareerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null,
)

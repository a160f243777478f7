/*
 * Shows a Compose screen for editing the functions of one work experience. The Experience comes
 * from the "data" extra, and the draft flag from "extra_idt". The screen gets the experience's
 * functions as mutable state, plus the experience itself and the draft flag. Leaving with back
 * reports a cancelled result.
 */
package mx.com.caldalor.wizard.experienceinfo

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.ui.theme.WizardTheme

@AndroidEntryPoint
class ExperienceGoalsActivity : Hilt_ExperienceGoalsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back always reports RESULT_CANCELED and finishes, so any edits made here are not
        // returned through this path.
        onBackPressedDispatcher.addCallback {
            setResult(RESULT_CANCELED)
            finish()
        }

        // A missing extra falls back to a default Experience, so the screen still opens.
        val experience = intent.getParcelableExtra<Experience>("data") ?: Experience()
        val isDraft = intent.getBooleanExtra("extra_idt", false)

        setContent {
            WizardTheme {
                Surface(
                    modifier = Modifier
                        .fillMaxSize(fraction = 1f),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // The state is filled from experience.functions only once and kept across
                    // recompositions.
                    val popups = remember {
                        mutableStateOf(experience.functions)
                    }

                    ExperienceGoalsScreen(
                        goals = popups,
                        isDraft = isDraft,
                        experience = experience
                    )
                }
            }
        }
    }
}

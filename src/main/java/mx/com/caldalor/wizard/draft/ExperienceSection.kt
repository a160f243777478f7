/*
 * Renders the experience part of a resume draft: a header row with an edit icon, then either an
 * inline editing screen or a read-only summary of one employment. The draftEdit.isExperienceEdit
 * flag picks between the two. Clicking the icon sends a tracking event, gives the view model a
 * copy of the first employment (or a new Experience), and calls actions.onExperienceEdit. The
 * editing screen writes the resume it returns into the shared resume state, so the summary reads
 * the saved value when it recomposes. The model may be null outside edit mode, but it is
 * force-unwrapped once editing is on.
 */
package mx.com.caldalor.wizard.draft

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.getPeriodFormat
import mx.com.caldalor.ui.styles.OccIcons
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.styles.iconpack.edit
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel
import mx.com.caldalor.wizard.experienceinfo.ExperienceScreen

@Composable
fun ExperienceSection(
    model: ExperienceInfoViewModel?,
    draftEdit: DraftEdit,
    actions: DraftActions,
    resume: MutableState<Resume>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 24.dp)
            .wrapContentHeight(Alignment.CenterVertically)
    ) {
        Text(
            modifier = Modifier.wrapContentHeight(),
            text = stringResource(id = R.string.experience_title),
            color = TokenColor.mainTextColor(),
            textAlign = TextAlign.Start,
            style = TokenTypography.h4SubHeading
        )

        // The icon shows only while not editing, so the view model cannot be re-seeded while the
        // edit screen is open.
        if (draftEdit.isExperienceEdit.not()) {
            Icon(
                imageVector = OccIcons.edit,
                contentDescription = stringResource(id = R.string.cd_edit),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(16.dp)
                    .clickable {
                        // With a null model, tracking and seeding are both skipped, but
                        // onExperienceEdit still runs below.
                        model?.sendTrackEventEdit()
                        if (resume.value.professionalExperience.employments.isNotEmpty()) {
                            // The copy gives the view model its own Experience instance instead of
                            // the one held in the resume state.
                            val experience = resume.value.professionalExperience.employments.first().copy()
                            model?.updateExperience(experience)
                        } else {
                            // With no employments, the view model gets a new default Experience to
                            // edit.
                            model?.updateExperience(Experience())
                        }
                        actions.onExperienceEdit()
                    }
                    .wrapContentHeight(),
                tint = TokenColor.pinkSecondary
            )
        }
    }

    Spacer(modifier = Modifier.height(height = 16.dp))

    if (draftEdit.isExperienceEdit) {
        // The third argument is the first employment's id, or -1 when there is none. This is the
        // same -1 value the summary uses for "no job".
        ExperienceScreen(
            model!!,
            true,
            if (resume.value.professionalExperience.employments.isNotEmpty())
                resume.value.professionalExperience.employments.first().id else -1,
            { actions.onExperienceEdit() },
            { updatedResume, _ ->
                resume.value = updatedResume ?: resume.value
                // The second callback value is ignored. A null resume leaves the state unchanged,
                // then onExperienceEdit runs, just as in the cancel callback above.
                actions.onExperienceEdit()
            })
    } else {
        // Reads the same resume state that the edit callback assigns, so saved changes show here.
        ExperienceFormBody(resume)
    }
}

/**
 * Shows label and value pairs for position, company, period and activities. Missing values are
 * replaced by a spacer, or dropped.
 */
@Composable
private fun ExperienceFormBody(resume: MutableState<Resume>) {
    // The first employment is shown unless the "key_exp_card" preference is set to 1
    val forFirstJob = resume.value.professionalExperience.employments.isNotEmpty() && 1 != Utils.getPreferenceInt("key_exp_card")
    // Example: with two employments and the preference at 0, employments[0] is shown. With the
    // preference at 1, or an empty list, a new Experience() is used.
    val currentExperience = if (forFirstJob) resume.value.professionalExperience.employments[0] else Experience()

    Text(
        text = "\u00daltimo puesto",
        modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.standardBody
    )

    Spacer(modifier = Modifier.height(height = 8.dp))

    // A current experience with id -1 shows the first-job text instead of a job position.
    Text(
        modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
        text = if (currentExperience.id == -1) "Es mi primer empleo" else currentExperience.jobPosition,
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.headline2
    )

    Spacer(modifier = Modifier.height(height = 16.dp))

    Text(
        modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
        text = "Empresa",
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.standardBody
    )

    Spacer(modifier = Modifier.height(height = 8.dp))

    // An empty company adds 8dp here, so the gap before "Período" is still 16dp in total (8 + 8).
    if (currentExperience.company.isNotEmpty()) {
        val companyWithCategory = currentExperience.company

        Text(
            modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
            text = companyWithCategory,
            color = TokenColor.mainTextColor(),
            textAlign = TextAlign.Start,
            style = TokenTypography.headline2
        )

        Spacer(modifier = Modifier.height(height = 16.dp))
    } else {
        Spacer(modifier = Modifier.height(height = 8.dp))
    }

    Text(
        modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
        text = "Per\u00edodo",
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.standardBody
    )

    Spacer(modifier = Modifier.height(height = 8.dp))

    // This checks the id rather than any date field. A -1 id gives the same 8 + 8 = 16dp gap with
    // no period text.
    if (currentExperience.id != -1) {
        Text(
            modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
            text = currentExperience.getPeriodFormat(),
            color = TokenColor.mainTextColor(),
            textAlign = TextAlign.Start,
            style = TokenTypography.headline2
        )

        Spacer(modifier = Modifier.height(height = 16.dp))
    } else {
        Spacer(modifier = Modifier.height(height = 8.dp))
    }

    Text(
        modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
        text = "Actividades",
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.standardBody
    )

    // The 8dp spacer sits inside this branch, so empty functions leave the label followed directly
    // by the 24dp bottom spacer.
    if (currentExperience.functions.isNotEmpty()) {
        Spacer(modifier = Modifier.height(height = 8.dp))
        Text(
            modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
            text = currentExperience.functions,
            color = TokenColor.mainTextColor(),
            textAlign = TextAlign.Start,
            style = TokenTypography.headline2
        )
    }

    Spacer(modifier = Modifier.height(height = 24.dp))
}

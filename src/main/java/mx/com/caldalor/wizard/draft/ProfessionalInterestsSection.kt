/*
 * Draws the professional-interests part of a resume draft and switches it between a read-only view
 * and an embedded ProfessionalScreen form, driven by edit.isProfessionalInterestEdit. The resume
 * MutableState is shared: the form writes into it through updateResume and onNextStep, and the
 * read-only body reads it back when it is drawn again. The same actions.onProfessionalInterestEdit
 * call is used to enter edit mode from the icon and to leave it from the form's back and next
 * callbacks. Before entering, the icon copies the resume's current values into the shared view
 * model.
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
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.ui.styles.OccIcons
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.styles.iconpack.edit
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.wizard.professionalinterests.ProfessionalScreen
import mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel

/**
 * Header row plus body, like the other draft sections: the edit icon loads the resume's title,
 * salary and areas into the view model and opens the professional form; otherwise the saved values
 * are shown.
 */
@Composable
fun ProfessionalInterestsSection(
    edit: DraftEdit,
    actions: DraftActions,
    resume: MutableState<Resume>,
    professionalViewModel: ProfessionalViewModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 24.dp)
            .wrapContentHeight(Alignment.CenterVertically)
    ) {
        Text(
            modifier = Modifier.weight(1f).wrapContentHeight(),
            text = stringResource(id = R.string.description_professional),
            color = TokenColor.mainTextColor(),
            textAlign = TextAlign.Start,
            style = TokenTypography.h4SubHeading
        )

        // The edit icon is hidden while the form is open, so edit mode is left only through the
        // form's back or next callbacks.
        if (!edit.isProfessionalInterestEdit) {
            Icon(
                imageVector = OccIcons.edit,
                contentDescription = stringResource(id = R.string.cd_edit),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(16.dp)
                    .clickable {
                        professionalViewModel.sendTrackEventEdit()
                        // The view model gets the resume's current experience and required salary
                        // before edit mode is switched on below, so the form that opens works from
                        // the resume as it stands now.
                        professionalViewModel.updateProfessionalInterest(
                            resume.value.professionalExperience,
                            resume.value.professionalInterests.requiredSalary
                        )
                        actions.onProfessionalInterestEdit()
                    }
                    .wrapContentHeight(),
                tint = TokenColor.pinkSecondary
            )
        }
    }

    Spacer(modifier = Modifier.height(height = 16.dp))

    if (edit.isProfessionalInterestEdit) {
        // Back leaves edit mode and keeps only what updateResume has already written; next stores
        // the returned resume and then leaves edit mode.
        ProfessionalScreen(
            viewModel = professionalViewModel,
            draftMode = true,
            onInfoClick = {},
            onBackClick = { actions.onProfessionalInterestEdit() },
            onNextStep = {
                resume.value = it
                actions.onProfessionalInterestEdit()
            },
            updateResume = { resume.value = it }
        )
    } else {
        ProfessionalFormBody(resume.value)
    }
}

@Composable
private fun ProfessionalFormBody(resume: Resume) {
    val experience = resume.professionalExperience
    val salary = resume.professionalInterests.requiredSalary
    // Blank descriptions are dropped, so with only the first and third filled the areas value has
    // two lines.
    val areas = listOf(experience.description1, experience.description2, experience.description3)
        .filter { it.isNotBlank() }
    BodyLine(stringResource(id = R.string.title_job_draft), experience.resumeTitle)
    // A salary of 0 or less gives an empty value, which BodyLine leaves out; otherwise 12000
    // formats as $12,000 under a locale that groups with commas.
    BodyLine(stringResource(id = R.string.salary_draft), if (salary > 0) "$%,d".format(salary) else "")
    BodyLine(stringResource(id = R.string.specialty_area_draft), areas.joinToString("\n"))
}

@Composable
private fun BodyLine(label: String, value: String) {
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.standardBody
    )
    Spacer(modifier = Modifier.height(height = 8.dp))
    // The label is always drawn; with an empty value only the two spacers follow it, leaving 8 +
    // 16 = 24 dp before the next label.
    if (value.isNotEmpty()) {
        Text(
            text = value,
            modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
            color = TokenColor.mainTextColor(),
            textAlign = TextAlign.Start,
            style = TokenTypography.headline2
        )
    }
    Spacer(modifier = Modifier.height(height = 16.dp))
}

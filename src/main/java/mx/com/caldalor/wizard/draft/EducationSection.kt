/*
 * Renders the education part of a resume draft, either as a read-only summary or as the full
 * education editing screen. EducationSection picks the mode from draftEdit.isEducationEdit, and
 * the same actions.onEducationEdit callback is used both to enter and to leave edit mode. Data
 * flows from the shared resume state into EducationFormBody for display. On edit, the first entry
 * goes into the view model, and on completion the edited resume is written back into that same
 * state. Only the first academic entry is ever shown.
 */
package mx.com.caldalor.wizard.draft

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.Education
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.testData
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.ui.styles.OccIcons
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.styles.iconpack.Edit
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.wizard.education.EducationScreen
import mx.com.caldalor.wizard.education.EducationViewModel

/**
 * Draws a centred header row with the title and, outside edit mode, an edit icon, followed by
 * either the editor or the summary. Because resume is a MutableState shared with the caller,
 * writing it here updates the summary everywhere it is read.
 */
@Composable
fun EducationSection(
  draftEdit: DraftEdit,
  actions: DraftActions,
  resume: MutableState<Resume>,
  model: EducationViewModel?
) {
  Row(
    modifier = Modifier.fillMaxWidth(1f)
      .heightIn(min = 24.dp)
      .wrapContentWidth(Alignment.CenterHorizontally),
    horizontalArrangement = Arrangement.Center
  ) {
    Text(text = stringResource(R.string.education_title),
      modifier = Modifier.wrapContentWidth(),
      textAlign = TextAlign.Center,
      color = TokenColor.mainTextColor(),
      style = TokenTypography.h4SubHeading)

    // The icon is hidden while editing, so edit mode can only be entered from the summary view and
    // closed through the editor's own callbacks.
    if (!draftEdit.isEducationEdit) {
      Icon(
        imageVector = OccIcons.Edit,
        contentDescription = stringResource(id = R.string.edit),
        modifier = Modifier
          .align(Alignment.CenterVertically)
          .size(16.dp)
          .clickable {
            // Both view model calls use ?., so with a null model, as in the preview, a tap only
            // calls actions.onEducationEdit.
            model?.sendTrackEventEdit()
            // Hands the view model the first entry, or null when there are none, before edit mode
            // opens.
            model?.updateEducation(resume.value.education.academicExperience?.firstOrNull())
            actions.onEducationEdit()
          }
          .wrapContentWidth(),
        tint = TokenColor.pinkSecondary
      )
    }
  }

  Spacer(modifier = Modifier.height(16.dp))
  // Reading draftEdit.isEducationEdit again here keeps the header icon and the body in the same
  // mode on each recomposition.
  if (draftEdit.isEducationEdit) {
    EducationScreen(
      viewModel = model!!,
      draftMode = true,
      onBackClick = { actions.onEducationEdit() },
      onNextStep = {
        resume.value = it
        actions.onEducationEdit()
      })
  } else {
    EducationFormBody(education = resume.value.education)
  }
}

/**
 * Builds three labels from the first academicExperience entry and lays them out as centred heading
 * and value pairs. The level, school and details values fall back to defaults when data is
 * missing.
 */
@Composable
fun EducationFormBody(
    education: Education,
    context: Context = LocalContext.current
) {
    // The default level label stays in place when the list is null or empty, or when the catalog
    // returns an empty description.
    var labelStudy = "Secundaria"
    var labelSchool = ""
    var labelDetails = ""

    education.academicExperience?.let { academic ->
        if (academic.isNotEmpty()) {
            with(academic.first()) {
                // The catalog lookup needs a Context, which defaults to LocalContext.current so
                // callers inside a composition can omit it.
                val levelDescription = LookUpCatalogs.getAcademicLevelDescriptionCV(context, academicLevelId)
                if (levelDescription.isNotEmpty()) {
                    labelStudy = levelDescription
                }
                // Null school or description becomes an empty string, and the checks further down
                // treat an empty value as absent.
                labelSchool = schoolName ?: ""
                labelDetails = description ?: ""
                // Levels "100" and "200" show neither school nor details
                if (academicLevelId == "100" || academicLevelId == "200") {
                    labelSchool = ""
                    labelDetails = ""
                }
            }
        }
    }
    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentWidth(Alignment.CenterHorizontally),
        text = stringResource(R.string.activities_youlastGrade),
        color = TokenColor.mainTextColor(),
        style = TokenTypography.standardBody,
        textAlign = TextAlign.Center
    )

    Spacer(Modifier.height(8.dp))

    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentWidth(Alignment.CenterHorizontally),
        text = labelStudy,
        color = TokenColor.mainTextColor(),
        style = TokenTypography.headline2,
        textAlign = TextAlign.Center
    )

    Spacer(Modifier.height(16.dp))

    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentWidth(Alignment.CenterHorizontally),
        text = stringResource(R.string.activities_school),
        color = TokenColor.mainTextColor(),
        style = TokenTypography.standardBody,
        textAlign = TextAlign.Center
    )

    Spacer(Modifier.height(8.dp))

    // With a school name the gap below it is 16 dp. Without one, the 8 dp spacer above plus this 8
    // dp spacer leave 16 dp between the two headings.
    if (labelSchool.isNotEmpty()) {
        Text(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = labelSchool,
            color = TokenColor.mainTextColor(),
            style = TokenTypography.headline2,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(16.dp))
    } else {
        Spacer(Modifier.height(8.dp))
    }

    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentWidth(Alignment.CenterHorizontally),
        text = stringResource(R.string.activities_now),
        color = TokenColor.mainTextColor(),
        style = TokenTypography.standardBody,
        textAlign = TextAlign.Center
    )

    // The heading for the current activity is always drawn. The details line and its 8 dp spacer
    // appear only when a description survived the level check above.
    if (labelDetails.isNotEmpty()) {
        Spacer(Modifier.height(8.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text = labelDetails,
            color = TokenColor.mainTextColor(),
            style = TokenTypography.headline2,
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Previews the section with test resume data, mock actions and a null model, so no view model is
 * involved.
 */
@Preview(showBackground = true)
@Composable
fun EducationSectionPreview() {
  Column(
    modifier = Modifier
      .background(TokenColor.colorBackground())
      .padding(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    EducationSection(
      draftEdit = DraftEdit(),
      actions = mockActions,
      resume = remember {
        // remember keeps the same state object across recompositions of the preview, so changes
        // written into resume are not discarded.
        mutableStateOf(Resume().testData())
      },
      model = null
    )
  }
}

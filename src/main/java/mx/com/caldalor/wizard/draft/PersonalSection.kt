/*
 * Renders the personal-information block of a resume draft, switching between a read-only summary
 * and an embedded edit form. PersonalSection reads draftEdit.isPersonalEdit to choose the mode,
 * and both the edit icon and the form's callbacks go through actions.onPersonalEdit. The form's
 * result is written back into the shared resume state. The read-only body shows phone, location
 * and relocation text, and also stores the location text it builds on the resume.
 */
package mx.com.caldalor.wizard.draft

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.PersonalInformation
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.helper.catalogs.LookUpCatalogs
import mx.com.caldalor.helper.toPhoneFormat
import mx.com.caldalor.ui.styles.OccIcons
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.styles.iconpack.edit
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.wizard.personalinformation.PersonalScreen
import mx.com.caldalor.wizard.personalinformation.PersonalViewModel

/**
 * Muestra los datos personales del resume con un botón de edición inline;
 * en modo edición muestra el formulario de datos personales.
 */
@Composable
internal fun PersonalSection(
    draftEdit: DraftEdit,
    actions: DraftActions,
    resume: MutableState<Resume>,
    personalViewModel: PersonalViewModel?,
) {
    // The remembered value is a snapshot of personalInformation taken on first composition. It
    // changes only when onNextStep hands back an updated resume, so other writes to resume are not
    // reflected in the summary through this state.
    val personal = remember { mutableStateOf(resume.value.personalInformation) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .wrapContentHeight(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = stringResource(id = R.string.PersonalInfo),
            modifier = Modifier.wrapContentHeight(),
            color = TokenColor.mainTextColor(),
            textAlign = TextAlign.Start,
            style = TokenTypography.h4SubHeading,
        )

        // The edit icon exists only in read-only mode, so edit mode cannot be requested again
        // while the form is open.
        if (!draftEdit.isPersonalEdit) {
            Icon(
                imageVector = OccIcons.edit,
                contentDescription = stringResource(id = R.string.Edit),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(16.dp)
                    .clickable {
                        // The tracking event is skipped when no view model is supplied, but the
                        // edit callback still runs.
                        personalViewModel?.sendTrackEventEdit()
                        actions.onPersonalEdit()
                    }
                    .wrapContentHeight(),
                tint = TokenColor.pinkSecondary,
            )
        }
    }
    Spacer(Modifier.height(16.dp))

    // onCancel and onNextStep both call the same actions.onPersonalEdit that the icon calls.
    // Cancelling leaves resume untouched, while onNextStep first stores the returned resume and
    // its personal data, so the summary shows the new values once read-only mode returns.
    if (draftEdit.isPersonalEdit) {
        PersonalScreen(
            viewModel = personalViewModel!!,
            draftMode = true,
            onCancel = { actions.onPersonalEdit() },
            onNextStep = { updatedResume ->
                resume.value = updatedResume
                personal.value = updatedResume.personalInformation
                actions.onPersonalEdit()
            },
        )
    } else {
        PersonalInformationFormBody(
            information = personal.value,
            relocated = (resume.value.professionalInterests.relocateAvailability == 1),
            resume = resume,
        )
    }
}

/** Vista general personal information. */
@Composable
private fun PersonalInformationFormBody(
    information: PersonalInformation,
    relocated: Boolean,
    resume: MutableState<Resume>,
    context: Context = LocalContext.current,
) {
    // One modifier is shared by every label and value, so all rows span the full width and size to
    // their text.
    val labelModifier = Modifier
        .fillMaxWidth(1f)
        .wrapContentHeight()

    Text(
        text = "N\u00famero telef\u00f3nico",
        modifier = labelModifier,
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.standardBody,
    )
    Spacer(Modifier.height(8.dp))
    // A null contact channel is turned into an empty string before phone formatting.
    Text(
        text = information.contactChannel1.orEmpty().toPhoneFormat(),
        modifier = labelModifier,
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.headline2,
    )

    Spacer(Modifier.height(16.dp))

    Text(
        text = "Ubicaci\u00f3n",
        modifier = labelModifier,
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.standardBody,
    )
    Spacer(Modifier.height(8.dp))
    // The state id is resolved to a display name through the catalog lookup, using the
    // composition's context.
    var tvLocation = LookUpCatalogs.getStateName(
        context = context,
        stateId = information.stateId,
    )
    // When a city is present it is put before the state name, so a city of "Guadalajara" with
    // state "Jalisco" gives "Guadalajara, Jalisco". Without a city, the text is the state name
    // alone.
    if (!information.city.isNullOrEmpty()) {
        tvLocation = information.city.plus(", $tvLocation")
    }
    // Each composition writes the composed text into the resume's locationDescription, so the
    // resume carries the same location string shown here.
    resume.value.locationDescription = tvLocation!!
    Text(
        text = tvLocation,
        modifier = labelModifier,
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.headline2,
    )

    Spacer(Modifier.height(16.dp))

    val tvRelocationText =
        if (relocated) {
            "Dispuesto a reubicarme"
        } else {
            "No estoy dispuesto a reubicarme"
        }
    Text(
        text = tvRelocationText,
        modifier = labelModifier,
        color = TokenColor.mainTextColor(),
        textAlign = TextAlign.Start,
        style = TokenTypography.headline2,
    )
}

/*
 * Shows a review page of the Resume held by the draft view model: a title, the person's name and
 * email, four summary sections, and a next button. DraftScreen gathers the view model's edit flags
 * and the resume's name and email into a DraftVM, together with an actions object whose edit
 * callbacks go to the draft view model. DraftForm lays this out, giving every section the same
 * edit flags, actions and MutableState<Resume>. The next button is enabled only while no edit is
 * reported, and its click saves the current resume before handing control to the caller's
 * onNextStep.
 */
package mx.com.caldalor.wizard.draft

import android.app.Activity

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import androidx.lifecycle.compose.collectAsStateWithLifecycle

import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.ui.component.LoadingPinkButton
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.wizard.R
import mx.com.caldalor.wizard.ViewModels
import mx.com.caldalor.wizard.education.EducationViewModel
import mx.com.caldalor.wizard.experienceinfo.ExperienceInfoViewModel
import mx.com.caldalor.wizard.personalinformation.PersonalViewModel
import mx.com.caldalor.wizard.professionalinterests.ProfessionalViewModel

@Composable
fun DraftScreen(
    modifier: Modifier = Modifier,
    viewModels: ViewModels,
    onBackClick: () -> Unit,
    onNextStep: () -> Unit
) {
    // Collected with lifecycle awareness and passed to DraftForm as uiState, where none of the
    // branches act on it.
    val state by viewModels.draftViewModel.state.collectAsStateWithLifecycle()
    // Because remember keeps the same holder across recompositions, the resume is read from the
    // view model only on the first composition. The sections get this holder, and onNextStep saves
    // whatever value it holds at click time.
    val resume = remember { mutableStateOf(viewModels.draftViewModel.resume) }

    // System back presses are routed to the caller's onBackClick for as long as this screen is
    // composed.
    BackHandler(onBack = { onBackClick() })
    // DraftVM is rebuilt on each recomposition; orEmpty turns a null name or email address into
    // empty text, so the header lines still render.
    DraftForm(
        modifier = modifier,
        uiState = state,
        resume = resume,
        draftVM = DraftVM(
            dataForm = DraftDataForm(
                name = resume.value.personalInformation.name.orEmpty(),
                mail = resume.value.personalInformation.emailAddress.orEmpty()
            ),
            edit = DraftEdit(
                isPersonalEdit = viewModels.draftViewModel.isPersonalEdit,
                isEducationEdit = viewModels.draftViewModel.isEducationEdit,
                isExperienceEdit = viewModels.draftViewModel.isExperienceEdit,
                isProfessionalInterestEdit = viewModels.draftViewModel.isProfessionalInterestEdit
            ),
            actions = object : DraftActions {
                // The edit callbacks have no logic of their own and forward straight to the draft
                // view model.
                override fun onPersonalEdit() = viewModels.draftViewModel.onPersonalEdit()
                override fun onEducationEdit() = viewModels.draftViewModel.onEducationEdit()
                override fun onExperienceEdit() = viewModels.draftViewModel.onExperienceEdit()
                override fun onProfessionalInterestEdit() =
                    viewModels.draftViewModel.onProfessionalInterestEdit()

                // The save comes first, so saveSearchResume receives resume.value before the
                // caller's navigation callback runs.
                override fun onNextStep() {
                    viewModels.draftViewModel.saveSearchResume(resume.value)
                    onNextStep.invoke()
                }
            }
        ),
        personalViewModel = viewModels.personalViewModel,
        educationViewModel = viewModels.educationViewModel,
        experienceViewModel = viewModels.experienceViewModel,
        professionalViewModel = viewModels.professionalViewModel
    )
    // This call sits in the composable body rather than in an effect, so it runs again on every
    // recomposition of DraftScreen, not only once per visit.
    viewModels.draftViewModel.sendScreenTracking(
        LocalContext.current as Activity,
        "create_resume_review"
    )
}

/**
 * Lays out the whole review page in one scrolling column. The view-model parameters are nullable
 * with defaults, except that professionalViewModel is force-unwrapped below, so it must be
 * non-null.
 */
@Composable
private fun DraftForm(
    modifier: Modifier = Modifier,
    uiState: DraftState? = null,
    resume: MutableState<Resume>,
    draftVM: DraftVM,
    personalViewModel: PersonalViewModel? = null,
    educationViewModel: EducationViewModel? = null,
    experienceViewModel: ExperienceInfoViewModel? = null,
    professionalViewModel: ProfessionalViewModel? = null
) {
    val focusManager = LocalFocusManager.current
    val interactionSource = remember { MutableInteractionSource() }
    // One-shot flag: a background tap sets it to true, and the check after the column clears focus
    // and then resets it.
    var isKeyboardVisible by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // The when covers both sealed subclasses plus null, but every branch is empty, so the layout
    // is the same whatever the state.
    when (uiState) {
        DraftState.Error -> {}

        DraftState.Success -> {}

        null -> {}
    }

    Column(
        modifier = modifier
            .background(color = TokenColor.colorBackground())
            .padding(16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                isKeyboardVisible = true
            }
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            modifier = Modifier.Companion.fillMaxWidth(1f),
            text = stringResource(id = R.string.title_draft),
            color = TokenColor.mainTextColor(),
            style = TokenTypography.h3Heading,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier.Companion
                .fillMaxWidth(1f)
                .wrapContentWidth(),
            text = stringResource(id = R.string.subtitle_draft),
            color = TokenColor.mainTextColor(),
            style = TokenTypography.standardBody,
            textAlign = TextAlign.Companion.Start
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            modifier = Modifier.Companion
                .fillMaxWidth(1f)
                .wrapContentWidth(),
            text = draftVM.dataForm.name,
            color = TokenColor.mainTextColor(),
            style = TokenTypography.h4SubHeading,
            textAlign = TextAlign.Companion.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            modifier = Modifier.Companion
                .fillMaxWidth(1f)
                .wrapContentWidth(),
            text = draftVM.dataForm.mail,
            color = TokenColor.mainTextColor(),
            style = TokenTypography.strong,
            textAlign = TextAlign.Companion.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        HorizontalDivider(
            modifier = Modifier.Companion.fillMaxWidth(),
            thickness = 1.dp,
            color = TokenColor.blueLight
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Each section gets the shared edit flags and actions, plus the same resume holder that
        // onNextStep later saves.
        PersonalSection(
            draftEdit = draftVM.edit,
            actions = draftVM.actions,
            resume = resume,
            personalViewModel = personalViewModel
        )
        Spacer(modifier = Modifier.height(24.dp))

        HorizontalDivider(
            modifier = Modifier.Companion.fillMaxWidth(),
            thickness = 1.dp,
            color = TokenColor.blueLight
        )
        Spacer(modifier = Modifier.height(24.dp))
        EducationSection(
            draftEdit = draftVM.edit,
            actions = draftVM.actions,
            resume = resume,
            model = educationViewModel
        )
        Spacer(modifier = Modifier.height(24.dp))
        HorizontalDivider(
            modifier = Modifier.Companion.fillMaxWidth(),
            thickness = 1.dp,
            color = TokenColor.blueLight
        )
        Spacer(modifier = Modifier.height(24.dp))
        ExperienceSection(
            model = experienceViewModel,
            draftEdit = draftVM.edit,
            actions = draftVM.actions,
            resume = resume
        )
        HorizontalDivider(
            modifier = Modifier.Companion.fillMaxWidth(),
            thickness = 1.dp,
            color = TokenColor.blueLight
        )
        Spacer(modifier = Modifier.height(24.dp))
        ProfessionalInterestsSection(
            edit = draftVM.edit,
            actions = draftVM.actions,
            resume = resume,
            professionalViewModel = professionalViewModel!!
        )
        Spacer(modifier = Modifier.height(24.dp))
        LoadingPinkButton(
            text = stringResource(id = R.string.text_next_button),
            state = !draftVM.edit.isEdit(),
            isLoading = false,
            onClick = { draftVM.actions.onNextStep() }
        )
    }
    // A tap on the background clears the focus, which hides the keyboard
    if (isKeyboardVisible) {
        // This runs during the recomposition caused by the flag change. Resetting the flag right
        // after means focus is cleared once per tap instead of on every recomposition.
        focusManager.clearFocus()
        isKeyboardVisible = false
    }
}

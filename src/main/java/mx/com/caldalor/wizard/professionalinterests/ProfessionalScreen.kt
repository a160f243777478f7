/*
 * Builds the Compose form for a wizard step that gathers a job title, a salary expectation, a
 * specialty work and a specialty area, plus chips for interest areas and suggestions.
 * ProfessionalScreen reads values, error flags and the state flow from ProfessionalViewModel and
 * packs them into ProfessionalDataForm, ProfessionalValidation, ProfessionalLauncher and a
 * ProfessionalActions object. ProfessionalForm reacts to each ProfessionalState by opening a
 * dialog, showing a toast, toggling loading or calling those actions, and then lays out the
 * fields. Picker fields open other activities whose results come back through the launchers into
 * the view model. Draft mode drops the back bar, progress header, padding and scrolling, and swaps
 * Continue for Cancel and Save.
 */
package mx.com.caldalor.wizard.professionalinterests

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mx.com.caldalor.R
import mx.com.caldalor.core.model.categories.CategoriesItem
import mx.com.caldalor.core.model.categories.SubcategoriesItem
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.resume.wizard.InterestWizard
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.ui.component.AlertDialogSimple
import mx.com.caldalor.ui.component.ChipBlueItem
import mx.com.caldalor.ui.component.ChipItem
import mx.com.caldalor.ui.component.CheckRadius
import mx.com.caldalor.ui.component.EditText
import mx.com.caldalor.ui.component.EditTextClickeable
import mx.com.caldalor.ui.component.LoadingPinkButton
import mx.com.caldalor.ui.component.NavigationBackBar
import mx.com.caldalor.ui.component.ProgressIndicatorSteps
import mx.com.caldalor.ui.component.SmallPinkButton
import mx.com.caldalor.ui.component.SmallTransparentButton
import mx.com.caldalor.ui.component.Title2
import mx.com.caldalor.ui.component.BodyText3
import mx.com.caldalor.ui.component.search.SearchComponent
import mx.com.caldalor.ui.component.search.TypeSearch
import mx.com.caldalor.ui.component.selector.SelectorComponent
import mx.com.caldalor.ui.component.selector.TypeSelector
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.ui.transformation.salaryTransformation

// Acciones vacías para las vistas previas
val actions: ProfessionalActions = object : ProfessionalActions {
    override fun onBack() {}

    override fun onContinue() {}

    override fun onInfo(message: String) {}

    override fun onInterestClick(item: InterestWizard) {}

    override fun onNext(resume: Resume) {}

    override fun onResetState() {}

    override fun onSuggestionClick(item: InterestWizard) {}

    override fun update(resume: Resume) {}

    override fun updateSuggest(interestAreas: List<InterestWizard>, deletedItem: InterestWizard?) {}
}

/**
 * Sample chips for the previews, shown by Suggestions as selectable chips.
 */
val suggestions: List<InterestWizard> = listOf(
    InterestWizard("1", "1", "Auxiliar administrativo"),
    InterestWizard("2", "2", "Ventas"),
    InterestWizard("3", "3", "Administrativo"),
    InterestWizard("4", "4", "Contabilidad"),
    InterestWizard("5", "5", "Administrador")
)
/**
 * Sample interest areas for InterestAreasPreview, shown as blue chips that can be removed.
 */
val interests: List<InterestWizard> = listOf(
    InterestWizard("1", "1", "Auxiliar administrativo"),
    InterestWizard("2", "2", "Administración"),
    InterestWizard("3", "3", "Contabilidad")
)

/**
 * Shows a centered back-navigation bar 40dp tall, only outside draft mode, and sends its click to
 * actions.onBack.
 */
@Composable
private fun BackArrowBar(
    draftMode: Boolean, actions: ProfessionalActions
) {
    if (!draftMode) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            NavigationBackBar(onBackClick = {
                actions.onBack()
            })
        }
    }
}

/**
 * Draws the step indicator, title and description above the fields, only outside draft mode; step
 * is the current position out of a fixed total of 4.
 */
@Composable
private fun ProgressStepBar(draftMode: Boolean, step: Int) {
    if (!draftMode) {
        ProgressIndicatorSteps(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp), // Altura del Indicador Appbar
            progress = step,
            totalSteps = 4
        )
        Spacer(Modifier.height(32.dp))
        Title2(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.description_professional),
            color = TokenColor.mainTextColor()
        )
        Spacer(Modifier.height(24.dp))
        BodyText3(
            modifier = Modifier.fillMaxWidth(),
            text = AnnotatedString(stringResource(id = R.string.professional_description)),
            color = TokenColor.mainTextColor()
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shows the job title field, which opens a search activity when tapped rather than taking typed
 * input here; the picked value comes back through jobTitleLauncher.
 */
@Composable
private fun JobTitleEditText(
    context: Context,
    launchers: ProfessionalLauncher,
    validations: ProfessionalValidation,
    dataForm: ProfessionalDataForm,
    isDraft: Boolean
) {
    // Draft mode uses a different label string; the same pattern repeats in each field below.
    val label = if (!isDraft) {
        R.string.title_job
    } else {
        R.string.title_job_draft
    }
    val placeHolder = stringResource(id = R.string.word_placeholder)

    // The error is a boolean flag from the view model, and when it is true the field shows the
    // placeholder string as its error text.
    val errorMessage = validations.jobTitle

    // Sends the search type as its enum ordinal and the title and description as string resource
    // ids, not resolved text, so the opened activity must resolve them itself.
    fun openScreen() {
        val intent = Intent(context, SearchComponent::class.java)
        intent.putExtra("typeSearch", TypeSearch.JOB_TITLE.ordinal)
        intent.putExtra("title", R.string.title_job)
        intent.putExtra("description", R.string.description_job)
        // The launcher is nullable, so with no jobTitleLauncher set, as with the default
        // ProfessionalLauncher in previews, the tap does nothing.
        launchers.jobTitleLauncher?.launch(intent)
    }
    EditText(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openScreen() },
        label = stringResource(id = label),
        value = dataForm.jobTitle.first,
        onValueChange = { value ->
            dataForm.jobTitle.second(value)
        },
        errorLabel = placeHolder,
        showErrorLabel = errorMessage
    )
    Spacer(Modifier.height(16.dp))
}

/**
 * Shows the salary field, which checks its own range locally and keeps its error state in
 * remembered values instead of in ProfessionalValidation.
 */
@Composable
private fun SalaryEditText(
    focusManager: FocusManager, dataForm: ProfessionalDataForm, isDraft: Boolean
) {
    // Holds whether the error row is visible and which string it shows, both set only by
    // validateSalary.
    val showSalaryError = remember {
        mutableStateOf(false)
    }
    val errorLabel = remember {
        mutableIntStateOf(R.string.word_placeholder)
    }
    // Records whether the field had focus at the previous focus event, so validation runs when
    // focus leaves the field and not on the first focus.
    val wasFocusState = remember {
        mutableStateOf(false)
    }
    // Empty input shows the placeholder text as the error, under 1,000 shows the minimum error,
    // over 500,000 shows the maximum error, and anything else clears it; for example "850" gives
    // error_salary_min and "600000" gives error_salary_max.
    fun validateSalary(salary: String) {
        if (salary.isEmpty()) {
            errorLabel.intValue = R.string.word_placeholder
            showSalaryError.value = true
        } else if (salary.toInt() < 1_000) {
            errorLabel.intValue = R.string.error_salary_min
            showSalaryError.value = true
        } else if (salary.toInt() > 500_000) {
            errorLabel.intValue = R.string.error_salary_max
            showSalaryError.value = true
        } else {
            showSalaryError.value = false
        }
    }
    val label = if (!isDraft) {
        R.string.salary
    } else {
        R.string.salary_draft
    }
    // Input longer than 6 characters or holding a non-digit is dropped, so toInt in validateSalary
    // only sees 0 to 999999; an empty string passes the digit check, so the field can be cleared.
    EditText(
        modifier = Modifier.fillMaxWidth(),
        value = dataForm.salaryExpectation.first,
        onValueChange = { value ->
            if (value.length <= 6 && TextUtils.isDigitsOnly(value)) {
                dataForm.salaryExpectation.second(value)
            }
        },
        label = stringResource(id = label),
        showErrorLabel = showSalaryError.value,
        errorLabel = stringResource(errorLabel.intValue),
        onFocusChanged = { focusState ->
            if (wasFocusState.value) {
                // Reads the stored value rather than the text being typed, since validation is
                // triggered by focus changes only.
                validateSalary(dataForm.salaryExpectation.first)
            }
            wasFocusState.value = focusState.isFocused
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number, imeAction = ImeAction.Done
        ),
        visualTransformation = salaryTransformation,
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
    )
    Spacer(Modifier.height(16.dp))
}

/**
 * Shows the specialty area field, which opens a selector activity on tap and can show an info icon
 * whose message is passed to actions.onInfo.
 */
@Composable
private fun SpecialtyAreaEditText(
    context: Context,
    dataForm: ProfessionalDataForm,
    launchers: ProfessionalLauncher,
    validations: ProfessionalValidation,
    actions: ProfessionalActions,
    isDraft: Boolean,
    keyboardState: () -> Unit
) {
    val label = if (!isDraft) {
        R.string.specialty_area
    } else {
        R.string.specialty_area_draft
    }
    // Resolved here because stringResource can only be called during composition and not inside
    // the click lambda below.
    val infoMessage = stringResource(id = R.string.specialty_area_info)
    val placeHolder = stringResource(id = R.string.word_placeholder)

    val errorMessage = validations.specialtyArea

    fun openSelector() {
        val intent = Intent(context, SelectorComponent::class.java)
        intent.putExtra("typeSelector", TypeSelector.SPECIALTY_AREA.ordinal)
        intent.putExtra("title", R.string.title_specialty_area)
        // Passes the current specialtyWorkId under "id", so the area selector receives the
        // specialty work chosen in the other field.
        intent.putExtra("id", dataForm.specialtyWorkId)
        launchers.specialtyAreaLauncher?.launch(intent)
    }
    // keyboardState runs before the selector opens, so focus is cleared on the next recomposition
    // of ProfessionalForm.
    EditTextClickeable(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(id = label),
        value = dataForm.specialtyArea.first,
        onClick = {
            keyboardState()
            openSelector()
        },
        onValueChange = { value ->
            dataForm.specialtyArea.second(value)
        },
        errorLabel = placeHolder,
        showErrorLabel = errorMessage,
        labelIcon = {
            if (!isDraft) {
                // The info icon appears only outside draft mode.
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = stringResource(id = R.string.info_icon_description),
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { actions.onInfo(infoMessage) },
                    tint = TokenColor.iconInfoBackground()
                )
            }
        }
    )
    Spacer(Modifier.height(16.dp))
}

/**
 * Shows the specialty work field, which opens a selector whose result comes back through
 * specialtyWorkLauncher; unlike the area selector it sends no id.
 */
@Composable
private fun SpecialtyWorkEditText(
    context: Context,
    launchers: ProfessionalLauncher,
    validations: ProfessionalValidation,
    dataForm: ProfessionalDataForm,
    isDraft: Boolean,
    keyboardState: () -> Unit
) {
    val label = if (!isDraft) {
        R.string.specialty_work
    } else {
        R.string.specialty_work_draft
    }
    val placeHolder = stringResource(id = R.string.word_placeholder)

    val errorMessage = validations.specialtyWork

    fun openSelector() {
        val intent = Intent(context, SelectorComponent::class.java)
        intent.putExtra("typeSelector", TypeSelector.SPECIALTY_WORK.ordinal)
        intent.putExtra("title", R.string.title_specialty_work)
        launchers.specialtyWorkLauncher?.launch(intent)
    }
    EditTextClickeable(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(id = label),
        value = dataForm.specialtyWork.first,
        onClick = {
            keyboardState()
            openSelector()
        },
        onValueChange = { value ->
            dataForm.specialtyWork.second(value)
        },
        errorLabel = placeHolder,
        showErrorLabel = errorMessage
    )
    Spacer(Modifier.height(16.dp))
}

/**
 * Shows the checkbox for mail offers; the new value is sent as a tracking event before it is
 * stored through the form setter.
 */
@Composable
private fun MailOffersCheck(viewModel: ProfessionalViewModel?, dataForm: ProfessionalDataForm) {
    CheckRadius(
        modifier = Modifier, text = stringResource(id = R.string.mail_offers),
        checkedState = dataForm.wantMailOffers.first,
        onStateChange = { value ->
            viewModel?.sendTrackEvent(value)
            dataForm.wantMailOffers.second(value)
        }
    )
    Spacer(Modifier.height(24.dp))
}

/**
 * Shows suggested items as chips under a heading, hidden while not loading and the list is empty;
 * while loading, a small spinner replaces the chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Suggestions(loading: Boolean, list: List<InterestWizard>, actions: ProfessionalActions) {
    if (loading || list.isNotEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = stringResource(id = R.string.relevant_studies),
                    color = TokenColor.mainTextColor(),
                    style = TokenTypography.valueInput
                )
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                if (!loading) {
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Tapping a suggestion chip hands that item to actions.onSuggestionClick,
                        // which in ProfessionalScreen adds it through addSpecialtyArea.
                        for (index in list.indices) {
                            ChipItem(modifier = Modifier.wrapContentWidth(),
                                list[index].description,
                                onTagClick = {
                                    actions.onSuggestionClick(list[index])
                                })
                        }
                    }
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterHorizontally)
                            .wrapContentHeight(Alignment.CenterVertically),
                        color = TokenColor.bluePrimary,
                        strokeWidth = 4.dp,
                        trackColor = TokenColor.bluePrimary.copy(alpha = 0.5f),
                        strokeCap = StrokeCap.Round
                    )
                }
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }
        }
    }
}

/**
 * Shows the chosen interest areas as blue chips, or a spinner while loading, and shows nothing
 * when neither applies; unlike Suggestions it has no heading.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun InterestAreas(loading: Boolean, list: List<InterestWizard>, actions: ProfessionalActions) {
    if (loading || list.isNotEmpty()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                if (!loading) {
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Tapping a chip removes that item through actions.onInterestClick, which
                        // leads to the InterestAreas state handled in ProfessionalForm.
                        for (index in list.indices) {
                            ChipBlueItem(list[index].description, onTagClick = {
                                actions.onInterestClick(list[index])
                            })
                        }
                    }
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterHorizontally)
                            .wrapContentHeight(Alignment.CenterVertically),
                        color = TokenColor.bluePrimary,
                        strokeWidth = 4.dp,
                        trackColor = TokenColor.bluePrimary.copy(alpha = 0.5f),
                        strokeCap = StrokeCap.Round
                    )
                }
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
            }
        }
    }
}

/**
 * Lays out the input fields in a fixed order, then the interest and suggestion sections and a
 * shared note, and is public so it can be reused outside ProfessionalForm.
 */
@Composable
fun ProfessionalFields(
    context: Context,
    draftMode: Boolean = false,
    launchers: ProfessionalLauncher,
    validations: ProfessionalValidation,
    dataForm: ProfessionalDataForm,
    focusManager: FocusManager,
    setKeyboardState: (Boolean) -> Unit,
    actions: ProfessionalActions,
    loadingInterest: Boolean,
    interestAreas: List<InterestWizard>,
    loadingSuggestions: Boolean,
    suggestionList: List<InterestWizard>
) {
    JobTitleEditText(context, launchers, validations, dataForm, draftMode)
    SalaryEditText(focusManager, dataForm, draftMode)
    // Both selector fields ask to close the keyboard before they open, so the soft keyboard is not
    // left open behind the launched activity.
    SpecialtyWorkEditText(context, launchers, validations, dataForm, draftMode, {
        setKeyboardState(true)
    })
    SpecialtyAreaEditText(context, dataForm, launchers, validations, actions, draftMode, {
        setKeyboardState(true)
    })
    InterestAreas(loadingInterest, interestAreas, actions)
    Suggestions(loadingSuggestions, suggestionList, actions)
    // The note appears whenever either chip section is visible, using the same
    // loading-or-not-empty test those sections use.
    if (loadingInterest || loadingSuggestions || interestAreas.isNotEmpty() || suggestionList.isNotEmpty()) {
        Text(
            text = stringResource(id = R.string.section_description),
            color = TokenColor.mainTextColor(), style = TokenTypography.assistiveText
        )
        Spacer(
            modifier = Modifier.height(24.dp)
        )
    }
}

/**
 * Shows Cancel and Save in draft mode, and the mail offers checkbox with a Continue button
 * otherwise; Save and Continue both reach actions.onContinue.
 */
@Composable
private fun ButtonsBar(
    viewModel: ProfessionalViewModel?,
    draftMode: Boolean,
    actions: ProfessionalActions,
    loading: Boolean,
    dataForm: ProfessionalDataForm,
    buttonEnabled: Boolean
) {
    if (draftMode) {
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 24.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.End
        ) {
            SmallTransparentButton(
                modifier = Modifier
                    .heightIn(min = 40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                label = stringResource(id = R.string.word_cancel),
                isEnabled = true
            ) {
                // Tracks the cancel choice as false before leaving; Save below tracks true before
                // continuing.
                viewModel?.sendTrackEventSaveOrCancel(false)
                actions.onBack()
            }
            Spacer(modifier = Modifier.width(24.dp))
            SmallPinkButton(
                modifier = Modifier
                    .width(98.dp)
                    .heightIn(min = 40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                label = stringResource(id = R.string.word_save),
                isLoading = loading,
                isEnabled = buttonEnabled
            ) {
                viewModel?.sendTrackEventSaveOrCancel(true)
                actions.onContinue()
            }
        }
    } else {
        // The mail offers checkbox is only offered outside draft mode.
        MailOffersCheck(viewModel, dataForm)
        LoadingPinkButton(
            text = stringResource(id = R.string.word_continue),
            isEnabled = buttonEnabled,
            isLoading = loading
        ) {
            actions.onContinue()
        }
    }
}

/**
 * Renders the form and handles the incoming ProfessionalState during composition: errors open a
 * dialog, Loading turns on the button spinner, Success moves on, and InterestAreas pushes the new
 * resume and interests outward.
 */
@Composable
fun ProfessionalForm(
    viewModel: ProfessionalViewModel? = null,
    modifier: Modifier = Modifier,
    uiState: ProfessionalState?,
    dataForm: ProfessionalDataForm = ProfessionalDataForm(),
    draftMode: Boolean = false,
    launchers: ProfessionalLauncher = ProfessionalLauncher(),
    validations: ProfessionalValidation = ProfessionalValidation(),
    buttonEnabled: Boolean = false,
    actions: ProfessionalActions
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val progress = remember { mutableIntStateOf(3) }
    // The progress bar shows step 4 of 4 once the button is enabled and step 3 otherwise.
    progress.intValue = if (buttonEnabled) 4 else 3
    val openAlertDialog = remember { mutableStateOf(false) }
    val genericMessage = remember { mutableIntStateOf(R.string.an_error_occurred) }
    var loading = remember {
        mutableStateOf(false)
    }
    // A request flag rather than the real keyboard state: setting it true makes the check after
    // the layout clear focus and then reset it to false.
    val isKeyboardOpen = remember { mutableStateOf(false) }
    fun setKeyboardState(isOpen: Boolean) {
        isKeyboardOpen.value = isOpen
    }
    val scroll = rememberScrollState()
    // Keyed on Unit, so the form scrolls down by 100 pixels once when it first enters composition.
    LaunchedEffect(key1 = Unit) {
        scroll.animateScrollTo(100)
    }
    // Evento OnClick para forzar el cierre del teclado
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Both ways of closing the dialog reset the view model state first, so the same error state
    // does not reopen it on the next recomposition.
    AlertDialogSimple(
        text = stringResource(id = genericMessage.intValue),
        openDialog = openAlertDialog.value,
        onDismissRequest = {
            actions.onResetState()
            openAlertDialog.value = false
        },
        onClickAccept = {
            actions.onResetState()
            openAlertDialog.value = false
        }
    )
    // This runs on every recomposition while the state is unchanged, which is why most branches
    // end by calling actions.onResetState or wait for the dialog to do it.
    when (uiState) {
        ProfessionalState.Error -> {
            // A plain Error always shows the generic message, while ErrorMessage carries its own
            // string resource id.
            genericMessage.intValue = R.string.an_error_occurred
            loading.value = false
            openAlertDialog.value = true
        }

        is ProfessionalState.ErrorMessage -> {
            genericMessage.intValue = uiState.message
            loading.value = false
            openAlertDialog.value = true
        }

        is ProfessionalState.ErrorToast -> {
            // The toast is followed at once by a state reset so it is shown a single time.
            Toast.makeText(context, uiState.message, Toast.LENGTH_SHORT).show()
            actions.onResetState()
        }

        is ProfessionalState.Success -> {
            // The state is reset before navigating, so returning to this screen does not replay
            // Success.
            actions.onResetState()
            loading.value = false
            actions.onNext(uiState.resume)
        }

        ProfessionalState.Loading -> {
            // Loading only sets the flag; it goes back to false when an Error, ErrorMessage or
            // Success state arrives.
            loading.value = true
        }

        is ProfessionalState.InterestAreas -> {
            // Sends the updated resume out, then passes the current interest list and the removed
            // item, if any, to updateSuggest, which in ProfessionalScreen also resets the state.
            actions.update(uiState.resume)
            actions.updateSuggest(dataForm.interestAreas, uiState.deletedItem)
        }

        else -> {}
    }
    // Tapping empty space in the column asks for focus to be cleared; scrolling is only added
    // outside draft mode, where the form can grow past the screen.
    Column(
        modifier = modifier
            .background(TokenColor.colorBackground())
            .clickable(
                interactionSource = interactionSource, // Se requiere ese evento para que se ejecute el clickable vacio
                indication = null,
                enabled = true,
                onClick = {
                    setKeyboardState(true)
                }
            )
            .then(
                if (!draftMode) Modifier.verticalScroll(scroll) else Modifier
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BackArrowBar(draftMode, actions)
        Column(
            modifier = if (!draftMode) Modifier.padding(
                16.dp
            ) else Modifier
        ) {
            // In draft mode this draws nothing, and the column gets no padding, so the form can
            // sit inside another layout.
            ProgressStepBar(draftMode, progress.intValue)
            ProfessionalFields(
                context = context,
                draftMode = draftMode,
                launchers = launchers,
                validations = validations,
                dataForm = dataForm,
                focusManager = focusManager,
                setKeyboardState = ::setKeyboardState,
                actions = actions,
                loadingInterest = dataForm.loadingInterest,
                interestAreas = dataForm.interestAreas,
                loadingSuggestions = dataForm.loadingSuggestions,
                suggestionList = dataForm.suggestionList
            )
            ButtonsBar(viewModel, draftMode, actions, loading.value, dataForm, buttonEnabled)
        }
    }
    // Runs after the layout in the same composition, so a tap on the background or on a selector
    // field clears focus and hides the keyboard.
    if (isKeyboardOpen.value) {
        focusManager.clearFocus()
        setKeyboardState(false)
    }
}

/**
 * Connects ProfessionalViewModel to ProfessionalForm: it tracks the screen once, handles system
 * back outside draft mode, registers the three result launchers and routes every form action to
 * the view model or to the caller's callbacks.
 */
@Composable
fun ProfessionalScreen(
    modifier: Modifier = Modifier,
    viewModel: ProfessionalViewModel,
    draftMode: Boolean = false,
    onInfoClick: (String) -> Unit,
    onBackClick: () -> Unit,
    onNextStep: (Resume) -> Unit,
    updateResume: (Resume) -> Unit = {},
) {
    // Remembered flag so the screen is tracked once while this composable stays in composition,
    // not on every recomposition.
    var sendScreenTrack by remember { mutableStateOf(true) }

    // The tracking name depends on draft mode.
    val trackNameScreen = if (!draftMode) "profesion" else "create_resume_edit_profesion"

    if (sendScreenTrack) {
        sendScreenTrack = false
        // Casts the local context to Activity, so this screen must be hosted directly in an
        // Activity.
        viewModel.sendTrackScreen(LocalContext.current as Activity, trackNameScreen)
    }
    // Intercepta el botón de atrás del sistema
    if (!draftMode) {
        // Outside draft mode, system back goes to onBackClick; in draft mode back is left to the
        // enclosing host.
        BackHandler {
            onBackClick()
        }
    }

    // Collects the state only while the lifecycle is at least started, and every new value
    // recomposes ProfessionalForm.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // A non-OK result, such as a cancel, passes null to updateJobTitle; an OK result passes the
    // SuggestedItem stored under "selected_item", or null if it is missing or of another type.
    val jobTitleLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Recuperar el objeto Parcelable del Intent.
            val selected: SuggestedItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 on, the typed getParcelableExtra overload is used; older versions
                // read an untyped Parcelable and safe-cast it.
                val selectedItem = result.data?.getParcelableExtra("selected_item", SuggestedItem::class.java)
                selectedItem
            } else {
                val selectedItem = result.data?.getParcelableExtra<Parcelable>("selected_item") as? SuggestedItem
                selectedItem
            }
            viewModel.updateJobTitle(selected)
        } else {
            viewModel.updateJobTitle(null)
        }
    }
    // Same pattern as the job title launcher, reading a SubcategoriesItem and passing it, or null
    // on a non-OK result, to updateSpecialtyArea.
    val specialtyAreaLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Recuperar el objeto Parcelable del Intent.
            val selected: SubcategoriesItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val selectedItem = result.data?.getParcelableExtra("selected_item", SubcategoriesItem::class.java)
                selectedItem
            } else {
                val selectedItem = result.data?.getParcelableExtra<Parcelable>("selected_item") as? SubcategoriesItem
                selectedItem
            }
            viewModel.updateSpecialtyArea(selected)
        } else {
            viewModel.updateSpecialtyArea(null)
        }
    }
    // Same pattern again for the specialty work selector, reading a CategoriesItem for
    // updateSpecialtyWork.
    val specialtyWorkLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Recuperar el objeto Parcelable del Intent.
            val selected: CategoriesItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val selectedItem = result.data?.getParcelableExtra("selected_item", CategoriesItem::class.java)
                selectedItem
            } else {
                val selectedItem = result.data?.getParcelableExtra<Parcelable>("selected_item") as? CategoriesItem
                selectedItem
            }
            viewModel.updateSpecialtyWork(selected)
        } else {
            viewModel.updateSpecialtyWork(null)
        }
    }
    // Each Pair holds the current view model value and the setter that writes it back, so the
    // child fields stay stateless; the object is rebuilt on every recomposition from the latest
    // view model values.
    val dataForm = ProfessionalDataForm(
        jobTitle = Pair(first = viewModel.jobTitle, second = viewModel::onJobTitleChange),
        salaryExpectation = Pair(
            first = viewModel.salaryExpectation,
            second = viewModel::onSalaryExpectationChange
        ),
        specialtyWork = Pair(
            first = viewModel.specialtyWork,
            second = viewModel::onSpecialtyWorkChange
        ),
        specialtyWorkId = viewModel.specialtyWorkId,
        specialtyArea = Pair(
            first = viewModel.specialtyArea,
            second = viewModel::onSpecialtyAreaChange
        ),
        wantMailOffers = Pair(
            first = viewModel.wantMailOffers,
            second = viewModel::onWantMailOffersChange
        ),
        suggestionList = viewModel.suggestionList,
        loadingSuggestions = viewModel.loadingSuggestions,
        interestAreas = viewModel.interestAreas,
        loadingInterest = viewModel.loadingInterest,
    )
    val launcher = ProfessionalLauncher(
        jobTitleLauncher = jobTitleLauncher,
        specialtyAreaLauncher = specialtyAreaLauncher,
        specialtyWorkLauncher = specialtyWorkLauncher
    )
    // The three error flags come straight from the view model, so they change only when the view
    // model changes them.
    val validation = ProfessionalValidation(
        jobTitle = viewModel.showJobTitleError,
        specialtyArea = viewModel.showSpecialtyAreaError,
        specialtyWork = viewModel.showSpecialtyWorkError
    )
    // Routes UI events: chip taps change interest areas in the view model, while back, next, info
    // and resume updates go to the caller's lambdas.
    val actions = object : ProfessionalActions {
        override fun onContinue() {
            viewModel.onContinueClick()
        }

        override fun onBack() {
            onBackClick()
        }

        override fun onNext(resume: Resume) {
            onNextStep(resume)
        }

        override fun update(resume: Resume) {
            updateResume(resume)
        }

        override fun onInfo(message: String) {
            onInfoClick(message)
        }

        override fun onInterestClick(item: InterestWizard) {
            viewModel.deleteInterestArea(item)
        }

        override fun onSuggestionClick(item: InterestWizard) {
            viewModel.addSpecialtyArea(item)
        }

        // Resets the state right after updating interests, so the InterestAreas state is handled a
        // single time.
        override fun updateSuggest(interestAreas: List<InterestWizard>, deletedItem: InterestWizard?) {
            viewModel.updateInterestAreas(interestAreas, deletedItem)
            viewModel.onResetState()
        }

        override fun onResetState() {
            viewModel.onResetState()
        }
    }
    // The button is enabled according to the view model's isEnabledButton, read on each
    // recomposition.
    ProfessionalForm(
        viewModel,
        modifier = modifier,
        uiState = state,
        dataForm = dataForm,
        draftMode = draftMode,
        launchers = launcher,
        validations = validation,
        buttonEnabled = viewModel.isEnabledButton(),
        actions = actions
    )
}

/**
 * Previews the form with an InterestAreas state; with the no-op actions and default
 * ProfessionalDataForm, handling that state does nothing visible.
 */
@Preview(showBackground = true)
@Composable
fun InterestAreasPreview() {
    ProfessionalForm(
        uiState = ProfessionalState.InterestAreas(Resume(), interests, null),
        actions = actions
    )
}

/**
 * Previews the form with no state, so no state branch runs and only the default empty form is
 * drawn.
 */
@Preview(showBackground = true)
@Composable
fun ProfessionalFormPreview() {
    ProfessionalForm(uiState = null, actions = actions)
}

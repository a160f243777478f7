/*
 * Builds the education step of a resume wizard in Compose. EducationScreen wires a view model's
 * field values, error flags and state flow into EducationForm, which lays out three picker fields
 * and a continue or save button bar. Each field starts a selector or search activity, and the
 * chosen item comes back through one of three activity-result launchers, is read as a Parcelable
 * under "selected_item", and is handed to the matching view model update method. EducationForm
 * acts on the collected state during composition: Loading turns on the button spinner, Updated
 * passes the resume to onNext, and Error or ErrorMessage show a dialog or toast; each of these
 * three then resets the state. draftMode switches between the full wizard layout, with back bar,
 * progress bar and scrolling, and a compact layout with cancel and save buttons.
 */
package mx.com.caldalor.wizard.education

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mx.com.caldalor.R
import mx.com.caldalor.core.model.lookup.EducationLevelItem
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.suggest.CoursesItem
import mx.com.caldalor.core.model.suggest.EducationDataItem
import mx.com.caldalor.ui.animations.FadeComponent
import mx.com.caldalor.ui.component.AlertDialogSimple
import mx.com.caldalor.ui.component.EditText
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
import mx.com.caldalor.ui.theme.TokenColor

@Composable
fun EducationScreen(
    modifier: Modifier = Modifier,
    viewModel: EducationViewModel,
    draftMode: Boolean = false,
    onBackClick: () -> Unit,
    onNextStep: (Resume) -> Unit
) {
    // The system back press is only intercepted outside draft mode, and it routes to the screen's
    // onBackClick directly, so it skips the back tracking event that the actions object sends.
    if (!draftMode) {
        BackHandler {
            onBackClick()
        }
    }
    // The tracking name depends on whether the form is a wizard step or embedded in the resume
    // editor.
    val screenName = if (!draftMode) "education" else "create_resume_edit_education"
    // The cast throws ClassCastException unless the composition's context is an Activity.
    val activity = LocalContext.current as Activity
    viewModel.sendScreenTracking(activity, screenName)

    // The state is null until the flow first emits, and null falls into the idle branch of
    // EducationForm; collection pauses while the lifecycle is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle(null)

    // On any result code other than RESULT_OK, such as a cancelled picker, the selected item is
    // null, and that null is still passed to the view model.
    val academicLevelLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val selectedItem: EducationLevelItem? = if (result.resultCode == Activity.RESULT_OK) {
            // API 33 and newer use the typed getParcelableExtra; older versions use the deprecated
            // untyped call with a safe cast, so an extra of another type gives null instead of
            // throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra(
                    "selected_item",
                    EducationLevelItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Parcelable>("selected_item") as? EducationLevelItem
            }
        } else null

        viewModel.updateAcademicLevel(selectedItem)
    }

    // The institution picker follows the same result handling as the level picker, with
    // EducationDataItem as the result type.
    val academicPlaceLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val selectedItem: EducationDataItem? = if (result.resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("selected_item", EducationDataItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Parcelable>("selected_item") as? EducationDataItem
            }
        } else null

        viewModel.updateAcademicPlace(selectedItem)
    }

    // The career picker follows the same result handling, with CoursesItem as the result type.
    val academicCareerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val selectedItem: CoursesItem? = if (result.resultCode == Activity.RESULT_OK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("selected_item", CoursesItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Parcelable>("selected_item") as? CoursesItem
            }
        } else null

        viewModel.updateAcademicCareer(selectedItem)
    }

    // Groups the three launchers so EducationFields can hand each one to the field that starts its
    // picker.
    val educationLauncher = EducationLauncher(
        academicLevelLauncher = academicLevelLauncher,
        academicPlaceLauncher = academicPlaceLauncher,
        academicCareerLauncher = academicCareerLauncher
    )
    // Each pair holds a current value and its change handler, read positionally by the form. The
    // fourth value is read as a Boolean through university.first, and it gates the place and
    // career fields, the step number and the button enable rule.
    val educationDataForm = EducationDataForm(
        Pair(viewModel.academicLevel, viewModel::onAcademicLevelChange),
        Pair(viewModel.institutionName, viewModel::onInstitutionNameChange),
        Pair(viewModel.studies, viewModel::onStudiesChange),
        Pair(viewModel.university, viewModel::onUniversityChange)
    )
    // These flags feed each field's showErrorLabel, so the error labels appear only when the view
    // model sets them.
    val educationValidation = EducationValidation(
        level = viewModel.showLevelError,
        institution = viewModel.showInstitutionError,
        career = viewModel.showCareerError
    )

    // A new actions object is built on every recomposition and closes over draftMode and the
    // screen callbacks.
    val actions = object : EducationActions {
        override fun onBackClick() {
            // In draft mode the back tracking is skipped, because the cancel button sends its own
            // tracking event before calling onBackClick.
            if (!draftMode) {
                viewModel.sendTrackEventBack()
            }
            // the screen's callback, not this member
            onBackClick.invoke()
        }

        override fun onContinueClick() {
            viewModel.onContinueClick()
        }

        // The state is reset before navigating, so the Updated state is not handled again on the
        // next recomposition, which would call onNextStep a second time.
        override fun onNext(resume: Resume) {
            viewModel.onResetState()
            onNextStep(resume)
        }

        override fun onResetState() {
            viewModel.onResetState()
        }
    }
    // The button enable flag is computed here from the view model on each recomposition and passed
    // down as a plain Boolean.
    EducationForm(
        modifier = modifier,
        state = state,
        dataForm = educationDataForm,
        draftMode = draftMode,
        educationLauncher = educationLauncher,
        educationValidation = educationValidation,
        buttonEnabled = viewModel.isEnabledButton(),
        educationItem = viewModel.educationItem,
        actions = actions,
        viewModel = viewModel
    )
}

@Composable
fun EducationForm(
    modifier: Modifier = Modifier,
    state: EducationState? = null,
    dataForm: EducationDataForm,
    draftMode: Boolean = false,
    educationLauncher: EducationLauncher,
    educationValidation: EducationValidation,
    buttonEnabled: Boolean = false,
    educationItem: EducationDataItem = EducationDataItem(),
    actions: EducationActions,
    viewModel: EducationViewModel? = null
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // The remembered initial value is overwritten at once by the next line, which recomputes the
    // step on every composition.
    var step by remember { mutableIntStateOf(1) }
    // The step is 1 only when the button is disabled and university.first is true; otherwise it is
    // 2. For example, with buttonEnabled false and university.first false, the step is 2.
    step = if (!buttonEnabled && dataForm.university.first) 1 else 2
    // Only the state handling below changes this flag. It stays true from Loading until Error,
    // Updated or ErrorMessage arrives.
    var loading by remember { mutableStateOf(false) }
    var openAlertDialog by remember { mutableStateOf(false) }
    // The alert dialog's text comes from this resource id.
    var dialogTitle by remember { mutableIntStateOf(R.string.generic_alert_message) }
    // Used with a null indication so that taps on the background show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // A tap on the background sets this flag, and the end of EducationForm consumes it to clear
    // focus.
    var keyboardState by remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()

    // With the Unit key, the effect runs once when the form enters composition and animates the
    // scroll to 100 pixels.
    LaunchedEffect(Unit) {
        scrollState.animateScrollTo(100)
    }

    AlertDialogSimple(
        text = stringResource(dialogTitle),
        openDialog = openAlertDialog,
        onDismissRequest = { openAlertDialog = false },
        onClickAccept = { openAlertDialog = false }
    )

    // These branches run during composition, not in an effect. Each state has to be cleared or
    // stable, or its side effect repeats on every recomposition. Updated, ErrorMessage and Error
    // call onResetState for that reason.
    when (state) {
        // The dialog stays open until the user dismisses or accepts it, and the reset keeps this
        // branch from reopening it on each recomposition.
        EducationState.Error -> {
            loading = false
            openAlertDialog = true
            actions.onResetState()
        }
        EducationState.Loading -> {
            // Loading is not reset, so the spinner stays on until the view model emits another
            // state.
            loading = true
        }
        is EducationState.Updated -> {
            loading = false
            // In EducationScreen, onNext resets the state first and then calls onNextStep with
            // this resume.
            actions.onNext(state.resume)
        }
        is EducationState.ErrorMessage -> {
            loading = false
            // The toast shows the message carried by the state, and the reset that follows stops
            // it from repeating.
            Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
            actions.onResetState()
        }
        else -> {
            // idle case
        }
    }

    // The whole column is clickable so that a tap outside the fields can drop keyboard focus.
    Column(
        modifier = modifier
            .background(TokenColor.colorBackground())
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                keyboardState = true
            }
            .then(if (!draftMode) Modifier.verticalScroll(scrollState) else Modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BackArrowBar(draftMode = draftMode, actions = actions)
        Column(
            modifier = if (!draftMode) {
                // Padding is applied only in wizard mode; in draft mode the fields take the
                // spacing the caller gives them.
                Modifier.padding(16.dp)
            } else {
                Modifier
            }
        ) {
            ProgressStepBar(draftMode = draftMode, step = step)
            EducationFields(
                context = context,
                draftMode = draftMode,
                educationValidation = educationValidation,
                dataForm = dataForm,
                educationLauncher = educationLauncher,
                educationItem = educationItem
            )
            Spacer(modifier = Modifier.height(8.dp))
            ButtonsBar(
                draftMode = draftMode,
                loading = loading,
                actions = actions,
                buttonEnabled = buttonEnabled,
                dataForm = dataForm,
                viewModel = viewModel
            )
        }
    }

    // The focus is cleared in the composition body after a background tap has triggered a
    // recomposition, and the flag is reset so that it runs once per tap.
    if (keyboardState) {
        focusManager.clearFocus()
        keyboardState = false
    }
}

@Composable
private fun BackArrowBar(
    draftMode: Boolean,
    actions: EducationActions
) {
    // In draft mode there is no back arrow; the cancel button in ButtonsBar takes its place.
    if (!draftMode) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            NavigationBackBar(
                onBackClick = { actions.onBackClick() }
            )
        }
    }
}

@Composable
private fun ProgressStepBar(
    draftMode: Boolean,
    step: Int
) {
    if (!draftMode) {
        // The bar is drawn with four steps, and this form passes progress 1 or 2 as computed from
        // buttonEnabled and university.first.
        ProgressIndicatorSteps(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp),
            totalSteps = 4,
            progress = step
        )
        Spacer(modifier = Modifier.height(32.dp))
        Title2(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.education_title),
            color = TokenColor.mainTextColor(),
        )
        Spacer(modifier = Modifier.height(24.dp))
        BodyText3(
            modifier = Modifier.fillMaxWidth(),
            text = AnnotatedString(stringResource(R.string.resume_main_step_one)),
            color = TokenColor.mainTextColor(),
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun ButtonsBar(
    draftMode: Boolean,
    loading: Boolean,
    actions: EducationActions,
    buttonEnabled: Boolean,
    dataForm: EducationDataForm,
    viewModel: EducationViewModel?
) {
    // In draft mode, cancel first sends the tracking event with false and then calls
    // actions.onBackClick, which skips sendTrackEventBack in draft mode. The view model is
    // nullable, so previews skip the tracking.
    if (draftMode) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 24.dp)
                .wrapContentWidth(Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Cancel button
            SmallTransparentButton(
                modifier = Modifier
                    .heightIn(min = 40.dp)
                    .wrapContentWidth(Alignment.End),
                text = stringResource(R.string.label_cancel),
                enabled = true,
                onClick = {
                    viewModel?.sendTrackEventSaveOrCancel(false) // track
                    actions.onBackClick()
                }
            )
            // Save sends the tracking event with true and then runs the same continue action as
            // the wizard button. It is enabled when buttonEnabled is true or university.first is
            // false, so a false university flag enables saving even when the view model reports
            // the button as disabled.
            Spacer(modifier = Modifier.width(24.dp))
            // Save button
            SmallPinkButton(
                modifier = Modifier
                    .width(98.dp)
                    .heightIn(min = 40.dp)
                    .wrapContentWidth(Alignment.End),
                text = stringResource(R.string.label_save),
                loading = loading,
                enabled = buttonEnabled || !dataForm.university.first,
                onClick = {
                    viewModel?.sendTrackEventSaveOrCancel(true) // track
                    actions.onContinueClick()
                }
            )
        }
    } else {
        // The wizard button uses the same enable rule as save. For example, buttonEnabled false
        // with university.first true gives a disabled button.
        LoadingPinkButton(
            text = stringResource(R.string.CWMenu_add_gamifiedButton),
            enabled = buttonEnabled || !dataForm.university.first,
            loading = loading,
            onClick = { actions.onContinueClick() }
        )
    }
}

@Composable
fun EducationFields(
    context: Context,
    draftMode: Boolean = false,
    educationValidation: EducationValidation,
    dataForm: EducationDataForm,
    educationLauncher: EducationLauncher,
    educationItem: EducationDataItem
) {
    // The level field is always composed, whatever the university flag is.
    StudyLevelEditText(
        context = context,
        isDraft = draftMode,
        showError = educationValidation.level,
        dataForm = dataForm,
        launcher = educationLauncher.academicLevelLauncher
    )
    Spacer(modifier = Modifier.height(16.dp))
    // The place and career fields are wrapped in FadeComponent, with university.first passed as
    // its validation flag.
    FadeComponent(validation = dataForm.university.first) {
        Column {
            StudyPlaceEditText(
                context = context,
                isDraft = draftMode,
                showError = educationValidation.institution,
                dataForm = dataForm,
                launcher = educationLauncher.academicPlaceLauncher
            )
            Spacer(modifier = Modifier.height(16.dp))
            StudyCareerEditText(
                context = context,
                isDraft = draftMode,
                showError = educationValidation.career,
                dataForm = dataForm,
                launcher = educationLauncher.academicCareerLauncher,
                item = educationItem
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
private fun StudyLevelEditText(
    context: Context,
    isDraft: Boolean,
    showError: Boolean = false,
    dataForm: EducationDataForm,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
) {
    // The field is given enabled = false and a clickable modifier, and its value is changed
    // through the selector result handled in EducationScreen.
    EditText(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                val intent = Intent(context, SelectorComponent::class.java)
                // The enum is sent as its ordinal Int, so the receiving activity depends on
                // TypeSelector keeping the same order.
                intent.putExtra("typeSelector", TypeSelector.EDUCATION_LEVEL.ordinal)
                // The title is sent as a string resource id, not as resolved text.
                intent.putExtra("title", R.string.wizard_education_title)
                // With a null launcher the tap builds the intent but launches nothing.
                launcher?.launch(intent)
            },
        label = stringResource(if (isDraft) R.string.CWMenu_Academic_level else R.string.CWMenu_level),
        value = dataForm.level.first,
        onValueChange = { dataForm.level.second(it) },
        placeholder = stringResource(R.string.label_select_type_education),
        showErrorLabel = showError,
        enabled = false
    )
}

@Composable
private fun StudyPlaceEditText(
    context: Context,
    isDraft: Boolean,
    showError: Boolean = false,
    dataForm: EducationDataForm,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?
) {
    EditText(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // This field opens the search activity rather than the selector, with its place
                // type sent as an ordinal.
                val intent = Intent(context, SearchComponent::class.java)
                intent.putExtra("typeSearch", TypeSearch.EDUCATION_PLACE.ordinal)
                intent.putExtra("title", R.string.title_search_place)
                // The title and the description are both sent as string resource ids.
                intent.putExtra("description", R.string.hint_search_place)
                launcher?.launch(intent)
            },
        label = stringResource(id = if (isDraft) R.string.CWMenu_Academic_site else R.string.CWMenu_site),
        value = dataForm.institution.first,
        onValueChange = { dataForm.institution.second(it) },
        placeholder = stringResource(R.string.label_select_type_education),
        showErrorLabel = showError,
        enabled = false
    )
}

@Composable
private fun StudyCareerEditText(
    context: Context,
    isDraft: Boolean,
    showError: Boolean = false,
    dataForm: EducationDataForm,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    item: EducationDataItem
) {
    EditText(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The career search opens the same search activity as the place field, but with
                // the career type.
                val intent = Intent(context, SearchComponent::class.java)
                intent.putExtra(
                    "typeSearch",
                    TypeSearch.EDUCATION_CAREER.ordinal
                )
                intent.putExtra("title", R.string.title_search_courses)
                intent.putExtra("description", R.string.hint_search_courses)
                // Only the career search also receives the view model's educationItem.
                intent.putExtra("education_item", item)
                launcher?.launch(intent)
            },
        label = stringResource(id = if (isDraft) R.string.CWMenu_Academic_career else R.string.CWMenu_career),
        value = dataForm.career.first,
        onValueChange = { dataForm.career.second(it) },
        placeholder = stringResource(R.string.label_select_type_education),
        showErrorLabel = showError,
        enabled = false
    )
}

// data provided for preview methods
val educationDataFormEmpty = EducationDataForm(
    Pair("", {}), Pair("", {}), Pair("", {}), Pair(true, {})
)

/**
 * Sample form with all text filled in and the university flag set to true.
 */
val educationDataForm = EducationDataForm(
    Pair("Licenciatura", {}), Pair("Universidad", {}), Pair("Ingeniería en Sistemas", {}), Pair(true, {})
)

/**
 * Sample form with only the level filled in and the university flag set to false. With
 * buttonEnabled at its default of false, the form shows step 2 and enables the continue button.
 */
val educationDataFormSec = EducationDataForm(
    Pair("Secundaria", {}), Pair("", {}), Pair("", {}), Pair(false, {})
)

/**
 * These are no-op actions, so nothing in the previews navigates, tracks or resets state.
 */
val actions = object : EducationActions {
    override fun onBackClick() { }
    override fun onContinueClick() { }
    override fun onNext(resume: Resume) { }
    override fun onResetState() { }
}

@Preview
@Composable
fun EducationFormEmptyPreview() {
    // The defaults give buttonEnabled false, and together with university.first true this gives
    // step 1 and a disabled button. The default EducationLauncher() is used for the launchers.
    EducationForm(
        state = null,
        dataForm = educationDataFormEmpty,
        educationLauncher = EducationLauncher(),
        educationValidation = EducationValidation(),
        actions = actions
    )
}

@Preview
@Composable
fun EducationFormPreview() {
    // This preview uses the same defaults as the empty one, so it also renders step 1 with the
    // button disabled, here with filled values.
    EducationForm(
        state = null,
        dataForm = educationDataForm,
        educationLauncher = EducationLauncher(),
        educationValidation = EducationValidation(),
        actions = actions
    )
}

@Preview
@Composable
fun EducationFormSecPreview() {
    // Because university.first is false, this preview renders step 2 with the button enabled.
    EducationForm(
        state = null,
        dataForm = educationDataFormSec,
        educationLauncher = EducationLauncher(),
        educationValidation = EducationValidation(),
        actions = actions
    )
}

/*
 * Renders a Compose form for contact data (phone, postal code, location and a relocation checkbox)
 * and wires it to a PersonalViewModel. PersonalScreen bundles each view-model value with its
 * setter into a PersonalDataForm. It also registers a launcher for the location search activity
 * and passes everything to PersonalForm. PersonalForm reacts to the current PersonalState, lays
 * out the fields and shows the buttons only when a view model is present. Fields read `.first` and
 * write through `.second`. Draft mode hides the progress header and the postal code field and
 * swaps the single continue button for a back/save row. An Updated state calls onNextStep and then
 * resets the view-model state.
 */
package mx.com.caldalor.wizard.personalinformation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.widget.Toast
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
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
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult
import mx.com.caldalor.ui.component.AlertDialogSimple
import mx.com.caldalor.ui.component.BodyText3
import mx.com.caldalor.ui.component.CheckRadius
import mx.com.caldalor.ui.component.EditText
import mx.com.caldalor.ui.component.LoadingPinkButton
import mx.com.caldalor.ui.component.ProgressIndicatorSteps
import mx.com.caldalor.ui.component.SmallPinkButton
import mx.com.caldalor.ui.component.SmallTransparentButton
import mx.com.caldalor.ui.component.Title2
import mx.com.caldalor.ui.component.search.SearchComponent
import mx.com.caldalor.ui.component.search.TypeSearch
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.ui.transformation.phoneTransformation

/**
 * Entry composable that binds the view model to PersonalForm; onNextStep receives the saved Resume
 * once the view model reaches Updated.
 */
@Composable
fun PersonalScreen(
    viewModel: PersonalViewModel,
    draftMode: Boolean = false,
    onCancel: (() -> Unit)? = null,
    onNextStep: (Resume) -> Unit
) {
    // With initialValue null, PersonalForm gets a null state until the first emission, and that
    // falls into the empty else branch.
    val uiState by viewModel.state.collectAsStateWithLifecycle(initialValue = null)

    // Each pair holds the current value and the view-model setter for it; the field composables
    // show `.first` and call `.second` on edits.
    val form = PersonalDataForm(
        phone = viewModel.phone to viewModel::onPhoneChange,
        postalCode = viewModel.postalCode to viewModel::onPostalCodeChange,
        canRelocate = viewModel.canRelocate to viewModel::onRelocateChange,
        location = viewModel.location to viewModel::onLocationChange
    )

    // Remembered so the screen-tracking call runs only on the first composition; clearing it stops
    // later recompositions from sending again.
    var sendScreen by remember { mutableStateOf(true) }
    // For example, draftMode false sends "contact_data", while draftMode true sends
    // "create_resume_edit_contact_data".
    val screenName = if (!draftMode) "contact_data" else "create_resume_edit_contact_data"
    if (sendScreen) {
        // The cast requires the composition's context to be an Activity and throws if it is not.
        viewModel.sendTrackScreen(activity = LocalContext.current as Activity, screenName)
        sendScreen = false
    }

    // Handles the result of the location search activity; "displayText" is read before the result
    // code is checked, so a cancelled search still passes its text (or "") to updateLocation.
    val searchLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val textDisplay = result.data?.getStringExtra("displayText") ?: ""
        if (result.resultCode == Activity.RESULT_OK) {
            // API 33+ uses the typed getter; older versions use the deprecated untyped one with a
            // safe cast, so an extra of another type becomes null.
            val selectedItem: LocationSuggestResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("selected_item", LocationSuggestResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Parcelable>("selected_item") as? LocationSuggestResult
            }
            viewModel.updateLocation(selectedItem, textDisplay)
        } else {
            // A non-OK result clears the selected item but still forwards the display text.
            viewModel.updateLocation(null, textDisplay)
        }
    }

    // Links the buttons and state handling to the view model and the caller's navigation.
    val actions = object : PersonalActions {
        override fun onContinue() {
            viewModel.onContinueClick()
        }
        override fun onNext(resume: Resume) {
            // Navigation runs first and the reset comes after it, so the Updated state is not
            // handled again on the next recomposition.
            onNextStep(resume)
            viewModel.resetState()
        }
        override fun onReset() {
            viewModel.resetState()
        }
    }

    PersonalForm(
        viewModel = viewModel,
        state = uiState,
        personalForm = form,
        searchLauncher = searchLauncher,
        actions = actions,
        showLocationError = viewModel.showLocationError,
        buttonEnabled = viewModel.isEnabledButton(),
        draftMode = draftMode,
        onCancel = onCancel
    )
}

/**
 * No-op actions for previews, so no state reset or navigation happens there.
 */
val mockActions = object : PersonalActions {
    override fun onContinue() {}
    override fun onNext(resume: Resume) {}
    override fun onReset() {}
}

@Preview(showBackground = true)
@Composable
fun PersonalPreview() {
    // With no view model the buttons are hidden, relocation tracking is skipped, and the null
    // launcher makes the location field's tap do nothing.
    PersonalForm(
        actions = mockActions
    )
}

@Preview(showBackground = true)
@Composable
fun PersonalErrorPreview() {
    // The Error state opens the dialog, and the no-op onReset leaves it in place for the preview.
    PersonalForm(
        state = PersonalState.Error,
        actions = mockActions
    )
}

/**
 * Every dependency has a default so previews can render it; a null viewModel hides ButtonsBar, and
 * a null state shows the plain form.
 */
@Composable fun PersonalForm(
    viewModel: PersonalViewModel? = null,
    state: PersonalState? = null,
    personalForm: PersonalDataForm = PersonalDataForm(),
    searchLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null,
    actions: PersonalActions,
    showLocationError: Boolean = false,
    buttonEnabled: Boolean = false,
    draftMode: Boolean = false,
    onCancel: (() -> Unit)? = null
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    var currentStep by remember { mutableIntStateOf(0) }
    // Progress is derived, not tracked: 1 of 4 steps when the button is enabled, otherwise 0.
    currentStep = if(buttonEnabled) 1 else 0

    var openAlertDialog by remember { mutableStateOf(false) }
    // The alert dialog text comes from this resource, which starts as the generic server error
    // message.
    var errorLabel by remember { mutableIntStateOf(R.string.global_server_error_message) }
    var loading by remember { mutableStateOf(false) }

    // Destructured into value and setter. A background tap sets it true, and the check at the end
    // of the Column clears focus and sets it back.
    val (isKeyboardOpen, onKeyboardStateChange) = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    // Runs once on entry and scrolls 100 pixels; the scroll state is attached only outside draft
    // mode.
    LaunchedEffect(Unit) {
        scrollState.animateScrollTo(100)
    }
    var showErrorLabelPhone by remember { mutableStateOf(false) }
    // Set by the postal code field's focus callback and combined with the view model's
    // showLocationError to flag an empty location.
    var showErrorLabelPostal by remember { mutableStateOf(false) }

    AlertDialogSimple(text = stringResource(errorLabel), openDialog = openAlertDialog,  onDismissRequest = { openAlertDialog = false }, onClickAccept = { openAlertDialog = false })
    // This runs during composition, so the Toast, the dialog flag and the actions repeat on each
    // recomposition while the same state is held. ErrorMessage and Error reset the state right
    // after their Toast or dialog flag.
    when(state){
        PersonalState.Loading -> {
            // Only turns on the spinner; loading stays true until another handled state arrives.
            loading = true
        }
        is PersonalState.ErrorMessage -> {
            loading = false
            Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
            actions.onReset()
        }
        PersonalState.Error -> {
            loading = false
            openAlertDialog = true
            actions.onReset()
        }
        is PersonalState.Updated -> {
            loading = false
            // This branch does not reset; the reset happens inside onNext, after the caller has
            // received the resume.
            actions.onNext(state.resume)
        }

        is PersonalState.PostalCodeLoaded -> {
            // Pushes the location resolved from the postal code into the form. The state is not
            // reset here, so this runs on every recomposition while it is held.
            personalForm.location.second(state.location)
        }

        else -> {
        }
    }

    // Tapping outside the fields flags the keyboard to be dismissed
    Column(
        modifier = Modifier
            .background(color = TokenColor.colorBackground())
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = true,
                onClickLabel = null,
                role = null,
            ) {
                // Only raises the flag; the focus is cleared later in the same composition pass,
                // at the bottom of the Column.
                onKeyboardStateChange(true)
            }
            .then(if (draftMode) Modifier else Modifier.padding(16.dp).verticalScroll(scrollState)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The progress bar, title and intro text appear only in the normal flow, not in draft
        // editing.
        if (!draftMode) {
            Spacer(modifier = Modifier.height(40.dp))
            ProgressIndicatorSteps(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp),
                progress = currentStep,
                totalSteps = 4
            )
            Spacer(modifier = Modifier.height(32.dp))
            Title2(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.personal_title),
                color = TokenColor.mainTextColor()
            )
            Spacer(modifier = Modifier.height(24.dp))
            BodyText3(
                modifier = Modifier.fillMaxWidth(),
                text = AnnotatedString(stringResource(R.string.personal_texto_1)),
                color = TokenColor.mainTextColor()
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        PhoneEditText(
            focusManager = focusManager,
            personalForm = personalForm,
            isDraft = draftMode,
            showLocationError = { showErrorLabelPhone = it }
        )

        // In draft mode this field is absent, so showErrorLabelPostal stays false and the location
        // error depends only on showLocationError.
        if (!draftMode) {
            PostalCodeEditText(
                focusManager = focusManager,
                personalForm = personalForm,
                showLocationError = { showErrorLabelPostal = it }
            )
        }

        // The location error can be triggered by leaving the postal code field or by the view
        // model, and LocationEditText suppresses it once a location is filled.
        LocationEditText(
            context = context,
            showErrorLabel = showErrorLabelPostal || showLocationError,
            searchLauncher = searchLauncher,
            draftMode = draftMode,
            personalForm = personalForm
        )

        RelocateCheck(viewModel, personalForm)

        // ButtonsBar needs the view model for tracking, so it is skipped when none is given.
        viewModel?.let { ButtonsBar(draftMode, onCancel, loading, buttonEnabled, actions, it) }

        // Placed after the fields, so focus is cleared after they compose; resetting the flag lets
        // the next background tap work again.
        if (isKeyboardOpen) {
            focusManager.clearFocus()
            onKeyboardStateChange(false)
        }
    }
}

/**
 * Chooses the button layout by mode; both layouts submit through actions.onContinue and show the
 * loading spinner.
 */
@Composable
private fun ButtonsBar(
    draftMode: Boolean,
    onCancel: (() -> Unit)?,
    loading: Boolean,
    buttonEnabled: Boolean,
    actions: PersonalActions,
    viewModel: PersonalViewModel
) {
    // Draft mode: Back tracks false and calls onCancel if one is given; Save tracks true and then
    // submits.
    if (draftMode) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom,
        ) {
            SmallTransparentButton(
                text = stringResource(R.string.global_comun_volver),
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                enabled = true,
                onClick = {
                    viewModel.sendTrackEventSaveOrCancel(false)
                    onCancel?.invoke()
                }
            )

            Spacer(modifier = Modifier.width(24.dp))

            SmallPinkButton(
                text = stringResource(R.string.global_comun_guardar),
                modifier = Modifier
                    .width(98.dp)
                    .padding(horizontal = 40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                enabled = buttonEnabled,
                loading = loading,
                onClick = {
                    viewModel.sendTrackEventSaveOrCancel(true)
                    actions.onContinue()
                }
            )
        }
    } else {
        // Normal flow: a single continue button with no tracking event.
        LoadingPinkButton(
            text = stringResource(R.string.global_comun_continuar),
            loading = loading,
            enabled = buttonEnabled,
            onClick = { actions.onContinue() }
        )
    }
}

/**
 * Phone field that keeps up to 10 digits and shows its error only after the field has been left.
 */
@Composable
private fun PhoneEditText(
    focusManager: FocusManager,
    personalForm: PersonalDataForm,
    isDraft: Boolean,
    showLocationError: (Boolean) -> Unit
) {
    // Holds whether the field was focused before the current focus event, so errors appear on blur
    // and not on first focus.
    var wasFocusState by remember { mutableStateOf(false) }
    var errorLabel by remember { mutableIntStateOf(R.string.personal_telefono_error_1) }
    var showErrorLabel by remember { mutableStateOf(false) }

    EditText(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(
            if (isDraft) R.string.personal_telefono else R.string.personal_telefono_1
        ),
        value = personalForm.phone.first,
        onValueChange = { newValue ->
            if (newValue.length <= 10 && TextUtils.isDigitsOnly(newValue)) {
                personalForm.phone.second(newValue)
            }
        },
        errorLabel = stringResource(errorLabel),
        showErrorLabel = showErrorLabel,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = { focusManager.moveFocus(FocusDirection.Down) }
        ),
        visualTransformation = phoneTransformation,
        onFocusChanged = { focusState ->
            showErrorLabel =
                wasFocusState && (personalForm.phone.first.isEmpty() || personalForm.phone.first.length < 10)
            showLocationError(wasFocusState)
            errorLabel = when {
                // An empty value picks the first message; a partial number picks the second.
                personalForm.phone.first.isEmpty() -> R.string.personal_telefono_error_1
                else -> R.string.personal_telefono_error_2
            }
            wasFocusState = focusState.isFocused
        }
    )
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Postal code field limited to 5 digits; Done clears focus.
 */
@Composable
private fun PostalCodeEditText(
    focusManager: FocusManager,
    personalForm: PersonalDataForm,
    showLocationError: (Boolean) -> Unit
) {
    var wasFocusState by remember { mutableStateOf(false) }

    EditText(
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.personal_cp),
        value = personalForm.postalCode.first,
        onValueChange = { newValue ->
            if (newValue.length <= 5 && TextUtils.isDigitsOnly(newValue)) {
                personalForm.postalCode.second(newValue)
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
        ),
        onFocusChanged = { focusState ->
            showLocationError(wasFocusState)
            wasFocusState = focusState.isFocused
        }
    )
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun LocationEditText(
    context: Context,
    showErrorLabel: Boolean,
    searchLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>?,
    draftMode: Boolean,
    personalForm: PersonalDataForm
) {
    var showErrorLabelLocation by remember { mutableStateOf(false) }
    // A non-empty location always hides the error; otherwise the caller's flag decides.
    showErrorLabelLocation = if (personalForm.location.first.isNotEmpty()) false else showErrorLabel

    // The text field is disabled, so it cannot be typed into; a tap on it opens the search
    // activity, and the chosen value arrives through the launcher result.
    EditText(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable {
                    val intent = Intent(context, SearchComponent::class.java).apply {
                        // The extras are an enum ordinal and two string resource ids passed as
                        // Ints, not resolved text.
                        putExtra("typeSearch", TypeSearch.LOCATION.ordinal)
                        putExtra("title", R.string.create_resume_dialog_header_period_ccuc_2)
                        putExtra("description", R.string.create_resume_dialog_body_period_ccuc_3)
                    }
                    // With a null launcher, as in previews, the tap does nothing.
                    searchLauncher?.launch(intent)
                },
        label = stringResource(
            if (draftMode) R.string.personal_dialog_edit_location_label
            else R.string.global_home_comun_dialog_city
        ),
        value = personalForm.location.first,
        onValueChange = {
            personalForm.location.second(it)
            showErrorLabelLocation = false
        },
        placeholder = stringResource(R.string.global_home_comun_dialog_searcher),
        errorLabel = stringResource(R.string.personal_telefono_error_1),
        showErrorLabel = showErrorLabelLocation,
        enabled = false
    )
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Writes the checkbox value through the form setter, then sends a tracking event only when a view
 * model is present.
 */
@Composable
private fun RelocateCheck(viewModel: PersonalViewModel?, personalForm: PersonalDataForm) {
    CheckRadius(
        modifier = Modifier,
        text = stringResource(R.string.personal_cuestion),
        checkedState = personalForm.canRelocate.first
    ) { checked ->
        personalForm.canRelocate.second(checked)
        viewModel?.sendTrackEvent(checked)
    }
    Spacer(modifier = Modifier.height(24.dp))
}

/*
 * Renders the experience step of a resume wizard: a full page with back bar, progress and title,
 * or, when isDraft is true, a bare embedded editor. ExperienceScreen holds each field in
 * remembered state seeded from the view model. The child composables update that state and also
 * write the view model's experience object as the user edits. On each recomposition validateData
 * decides whether the continue or save button is enabled, and getProgress turns that into step 2
 * or 3. The button calls updateResume; the outcome returns through uiState, and each handled state
 * except Loading ends with resetState.
 */
package mx.com.caldalor.wizard.experienceinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.core.model.resume.Resume
import mx.com.caldalor.core.model.suggest.SuggestedItem
import mx.com.caldalor.helper.DateHelper
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.convertMonths
import mx.com.caldalor.helpers.parcelableCompat
import mx.com.caldalor.ui.component.AlertDialogSimple
import mx.com.caldalor.ui.component.BodyText3
import mx.com.caldalor.ui.component.EditText
import mx.com.caldalor.ui.component.LoadingPinkButton
import mx.com.caldalor.ui.component.NavigationBackBar
import mx.com.caldalor.ui.component.ProgressIndicatorSteps
import mx.com.caldalor.ui.component.SimpleDropDown
import mx.com.caldalor.ui.component.SlideToggle
import mx.com.caldalor.ui.component.SmallPinkButton
import mx.com.caldalor.ui.component.SmallTransparentButton
import mx.com.caldalor.ui.component.Title2
import mx.com.caldalor.ui.component.search.SearchComponent
import mx.com.caldalor.ui.component.search.TypeSearch
import mx.com.caldalor.ui.styles.TypographyStyle
import mx.com.caldalor.ui.theme.TokenColor

/**
 * isDraft switches between the wizard page and the embedded editor. It controls back handling,
 * scrolling, the tracked screen name, the header, the horizontal padding and which buttons appear.
 * experienceId defaults to -1 and is used only when the draft save button passes it to
 * updateResume.
 */
@Composable
fun ExperienceScreen(
    viewModel: ExperienceInfoViewModel,
    isDraft: Boolean = false,
    experienceId: Int = -1,
    onBackClick: () -> Unit,
    onNextStep: (Resume?, Boolean) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // The back press is intercepted only in the wizard; in draft mode this composable does not
    // register a BackHandler at all.
    if (!isDraft) {
        BackHandler {
            onBackClick()
        }
    }
    val screenName = if (!isDraft) {
        "experiencia"
    } else {
        "create_resume_edit_experiencia"
    }

    // Tracking is called directly in the composable body, so it runs on every recomposition rather
    // than once. The cast throws ClassCastException if LocalContext is not an Activity.
    viewModel.sendScreenTracking(LocalContext.current as Activity, screenName)

    // These field states use remember rather than rememberSaveable and read their first values
    // from the view model. The child callbacks keep the view model's copies current, so a new
    // composition starts from the latest values.
    val isFirstJob = remember { mutableStateOf(viewModel.firstJob) }
    val jobPosition = remember { mutableStateOf(viewModel.experience.jobPosition) }
    val companyName = remember { mutableStateOf(viewModel.experience.company) }
    val startMonth = remember { mutableStateOf(viewModel.startMonth) }
    val startYear = remember { mutableStateOf(viewModel.startYear) }
    val isActualJob = remember { mutableStateOf(viewModel.experience.isCurrentJob) }
    val endMonth = remember { mutableStateOf(viewModel.endMonth) }
    val endYear = remember { mutableStateOf(viewModel.endYear) }
    // Starts at step 2 and is overwritten on every recomposition from getProgress.
    val progress = remember { mutableIntStateOf(2) }
    val errorStartDate = remember { mutableStateOf(false) }
    val errorEndDate = remember { mutableStateOf(false) }
    val activities = remember { mutableStateOf(viewModel.experience.functions) }
    val loading = remember { mutableStateOf(false) }
    val buttonEnabled = remember { mutableStateOf(false) }
    val listOfYears = remember { mutableStateOf(DateHelper.getListOfYears()) }
    // A single interaction source with no indication, so tapping the background shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val showCompanyError = remember { mutableStateOf(false) }

    // The dates agree when compareDates passes and the given date is valid, as the selectors check.
    fun datesAgree(checked: String?) = DateHelper.compareDates(
        viewModel.experience.startDate ?: "",
        viewModel.experience.endDate ?: "",
    ) && DateHelper.isValidDate(checked ?: "")

    // A set end-date error is cleared once a start-date change makes the dates agree.
    LaunchedEffect(startMonth.value, startYear.value) {
        // The end string is checked here because this error belongs to the end date, even though a
        // start field changed.
        if (errorEndDate.value && datesAgree(viewModel.experience.endDate)) {
            errorEndDate.value = false
        }
    }

    // Likewise a set start-date error is cleared once an end-date change makes the dates agree.
    LaunchedEffect(endMonth.value, endYear.value) {
        if (errorStartDate.value && datesAgree(viewModel.experience.startDate)) {
            errorStartDate.value = false
        }
    }

    // Each branch of this when runs as a side effect during composition, so it fires again on
    // every recomposition until the state changes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    when (uiState) {
        is ExperienceInfoState.Loading -> {
            // Only the error dialog's callbacks set loading back to false.
            loading.value = true
        }

        is ExperienceInfoState.NoChanges -> {
            // In wizard mode NoChanges is not acted on here; only the draft editor closes and
            // resets.
            if (isDraft) {
                onBackClick()
                viewModel.resetState()
            }
        }

        is ExperienceInfoState.ResumeUpdated -> {
            // resetState follows the call so that the next recomposition does not see
            // ResumeUpdated again and call onNextStep a second time with the same resume.
            onNextStep((uiState as ExperienceInfoState.ResumeUpdated).resume, isFirstJob.value)
            viewModel.resetState()
        }

        is ExperienceInfoState.ResumeError -> {
            // Dismiss and confirm do the same thing: they stop the loading indicator and reset the
            // state, so the dialog leaves composition on the next pass.
            AlertDialogSimple(
                (uiState as ExperienceInfoState.ResumeError).message ?: "",
                true,
                {
                    loading.value = false
                    viewModel.resetState()
                },
                {
                    loading.value = false
                    viewModel.resetState()
                },
            )
        }

        else -> {}
    }

    // Validation has no memoisation and is recomputed from the current field states on every
    // recomposition, so any field change is reflected at once.
    buttonEnabled.value = validateData(
        isFirstJob,
        jobPosition,
        companyName,
        startYear,
        startMonth,
        isActualJob,
        endMonth,
        endYear,
        errorEndDate,
        activities,
        errorStartDate,
    )
    progress.intValue = getProgress(buttonEnabled)

    // Tapping outside the fields clears focus and validates the company name
    val modifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = true,
        onClickLabel = null,
        role = null,
        onClick = {
            focusManager.clearFocus()
            if (companyName.value.replace(" ", "").isEmpty()) {
                // A name made only of spaces is blanked, so the field is empty while the required
                // error shows. For example, "   " becomes "".
                showCompanyError.value = true
                companyName.value = ""
            }
        },
    )

    // Only wizard mode adds the top padding and vertical scrolling; in draft mode the column gets
    // just the tap-to-clear modifier.
    Column(
        modifier = if (!isDraft) {
            modifier
                .padding(top = 16.dp)
                .verticalScroll(rememberScrollState())
        } else {
            modifier
        },
    ) {
        // In draft mode the padding is zero, so the children span the full width given by the
        // host.
        val padding = if (isDraft) 0.dp else 16.dp

        if (!isDraft) {
            NavigationBackBar {
                viewModel.sendTrackEventBack()
                onBackClick()
            }
            // The bar spans 4 steps, and this screen shows step 2 or 3.
            ProgressIndicatorSteps(
                Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 16.dp)
                    .height(4.dp),
                progress.intValue,
                4,
            )
            TitleAndSubtitle()
        }

        // The first-job toggle is always shown. When it is on, every experience field is removed
        // and validateData passes without looking at them.
        LookingFirstJob(viewModel, padding, isFirstJob)

        if (!isFirstJob.value) {
            LastJobPositionInput(viewModel, jobPosition, isDraft, padding)
            LastCompanyInput(viewModel, companyName, isDraft, padding, showCompanyError)
            CurrentJobSelector(isActualJob, padding)
            StartDateSelector(viewModel, padding, listOfYears.value, startMonth, startYear, errorStartDate)
            // When the current-job toggle is on, ActualJob shows no end-date selector.
            ActualJob(isActualJob, viewModel, padding, listOfYears, endMonth, endYear, errorEndDate)
            ActivitiesInput(viewModel, padding, activities, isDraft)
        }

        // Buttons receives the same buttonEnabled and loading states the screen updates above.
        Buttons(
            isDraft,
            onBackClick,
            loading,
            buttonEnabled,
            viewModel,
            experienceId,
            isFirstJob,
            onNextStep,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

// Wizard step shown in the progress bar: 3 once the form is valid
@Composable
private fun getProgress(buttonEnabled: MutableState<Boolean>): Int {
    // This is marked @Composable, but it only reads the state's value.
    return if (buttonEnabled.value) 3 else 2
}

@Composable
private fun TitleAndSubtitle() {
    Spacer(modifier = Modifier.height(32.dp))
    Title2(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        stringResource(id = R.string.experiencia_profesional),
        TokenColor.mainTextColor(),
    )
    Spacer(modifier = Modifier.height(24.dp))
    BodyText3(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        AnnotatedString(stringResource(id = R.string.wizard_experience_label_1)),
        TokenColor.mainTextColor(),
    )
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun LookingFirstJob(
    viewModel: ExperienceInfoViewModel?,
    padding: Dp,
    isFirstJob: MutableState<Boolean>,
) {
    Row(
        modifier = Modifier.padding(horizontal = padding),
    ) {
        // The callback copies the toggled value into viewModel.firstJob. With a null view model
        // nothing is copied.
        SlideToggle(isFirstJob) {
            viewModel?.firstJob = it
        }

        Text(
            text = AnnotatedString(stringResource(id = R.string.looking_first_job)),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = 8.dp),
            color = TokenColor.mainTextColor(),
            style = TypographyStyle().paragraph.caption1,
        )
    }

    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun LastJobPositionInput(
    viewModel: ExperienceInfoViewModel?,
    value: MutableState<String>,
    isDraft: Boolean,
    padding: Dp,
    context: Context = LocalContext.current,
) {
    // This error flag is local to the field and is set only by the search result handler.
    val showError = remember { mutableStateOf(false) }

    // The result code is not checked here. A result carrying a "selected_item" parcelable puts its
    // role into both the field and the view model's jobPosition. Any other result only updates the
    // error from the current value.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            if (it.data != null && it.data!!.hasExtra("selected_item")) {
                val item = it.data?.parcelableCompat("selected_item", SuggestedItem::class.java) as SuggestedItem?
                item?.role?.let { role ->
                    value.value = role
                    // A role made only of spaces, such as "  ", is still stored but shows the
                    // required error.
                    showError.value = role.replace(" ", "").isEmpty()
                    viewModel?.experience?.jobPosition = role
                }
            } else {
                showError.value = value.value.replace(" ", "").isEmpty()
            }
        }

    Column(
        modifier = Modifier.padding(horizontal = padding),
    ) {
        // Direct input is disabled. The value changes through the search result handler, which is
        // reached by clicking the field.
        EditText(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    launcher.launch(
                        Intent(context, SearchComponent::class.java).apply {
                            // The search type is passed as the enum's ordinal, and the title and
                            // description as resource ids. The receiver therefore reads all three
                            // as ints, not strings.
                            putExtra("typeSearch", TypeSearch.JOB_TITLE.ordinal)
                            putExtra("title", R.string.last_job_title_placeholder)
                            putExtra("description", R.string.last_job_title_placeholder2)
                        },
                    )
                },
            label = stringResource(id = if (isDraft) R.string.draft_last_job else R.string.last_job_title),
            value = value.value,
            errorLabel = stringResource(id = R.string.required),
            showErrorLabel = showError.value,
            onValueChange = {
                value.value = it
            },
            enabled = false,
        )
    }
}

@Composable
private fun LastCompanyInput(
    viewModel: ExperienceInfoViewModel?,
    value: MutableState<String>,
    isDraft: Boolean,
    padding: Dp,
    showError: MutableState<Boolean>,
    focusManager: FocusManager = LocalFocusManager.current,
) {
    // This stays false until the first focus event, which only arms the check.
    var firstFocus by remember { mutableStateOf(false) }

    Spacer(modifier = Modifier.height(24.dp))
    Column(
        modifier = Modifier.padding(horizontal = padding),
    ) {
        EditText(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = if (isDraft) R.string.text_company else R.string.last_company_label),
            value = value.value,
            errorLabel = stringResource(id = R.string.required),
            showErrorLabel = showError.value,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    if (value.value.replace(" ", "").isEmpty()) {
                        showError.value = true
                        value.value = ""
                    }
                },
            ),
            onValueChange = {
                value.value = Regex("[^A-Za-z0-9áéíóúñÑ ¿¡.,;:?!]").replace(it, "")
                if (it.isNotEmpty()) {
                    showError.value = false
                }
                viewModel?.experience?.company = value.value
            },
            onFocusChanged = { focus: FocusState ->
                // The first focus event only arms the check, so the error isn't shown before any interaction
                if (!focus.isFocused && firstFocus) {
                    // Once the check is armed, losing focus shows the error when the name is empty
                    // or only spaces.
                    showError.value = value.value.replace(" ", "").isEmpty()
                } else {
                    firstFocus = true
                }
            },
        )
    }
}

@Composable
private fun CurrentJobSelector(isActualJob: MutableState<Boolean>, padding: Dp) {
    Spacer(modifier = Modifier.height(24.dp))
    Row(
        modifier = Modifier
            .padding(horizontal = padding),
    ) {
        // No callback is passed here; ActualJob copies isActualJob into the view model's
        // isCurrentJob.
        SlideToggle(isActualJob)

        Text(
            text = AnnotatedString(stringResource(id = R.string.trabajo_actual)),
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(
                    start = 8.dp,
                ),
            color = TokenColor.mainTextColor(),
            style = TypographyStyle().paragraph.caption1,
        )
    }

    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun StartDateSelector(
    viewModel: ExperienceInfoViewModel?,
    padding: Dp,
    years: List<String>,
    month: MutableState<String>,
    year: MutableState<String>,
    error: MutableState<Boolean>,
) {
    // The "Año" and "Mes" placeholders mean nothing is selected, so these flags start true only
    // when a real value is already chosen. Being saveable, they survive configuration changes,
    // unlike the parent's field states.
    val isSelectedYear =
        rememberSaveable {
            mutableStateOf(year.value != "Año")
        }
    val isSelectedMonth =
        rememberSaveable {
            mutableStateOf(month.value != "Mes")
        }
    // These are set by the first lambda given to SimpleDropDown, only while the field still holds
    // its placeholder, and cleared on selection.
    val yearRequired = remember { mutableStateOf(false) }
    val monthRequired = remember { mutableStateOf(false) }

    Text(
        "¿Cuándo entraste?*",
        modifier = Modifier.padding(horizontal = padding),
        color = TokenColor.mainTextColor(),
        style = TypographyStyle().paragraph.caption1,
    )
    Row(
        modifier = Modifier.padding(horizontal = padding),
    ) {
        SimpleDropDown(
            stringArrayResource(id = R.array.months).toList(),
            Modifier.weight(0.5f),
            month.value,
            error.value || monthRequired.value,
            isSelectedMonth,
            {
                monthRequired.value = month.value == "Mes"
            },
            {
                monthRequired.value = false
                month.value = it
                // The string is rebuilt from the current year and month, with day 01. If the year
                // is still the "Año" placeholder, the string contains it and the validity check
                // decides the error. With year "2020" it reads "2020-<converted month>-01
                // 00:00:00".
                viewModel?.experience?.startDate =
                    "${year.value}-${convertMonths(month.value)}-01 00:00:00"
                viewModel?.startMonth = it
                // The error is set unless compareDates passes for the start and end strings and
                // the start string is valid. A null view model compares empty strings. Only the
                // start date's error flag changes here. The end date's flag is cleared by the
                // screen once the dates agree.
                error.value = if (DateHelper.compareDates(
                        viewModel?.experience?.startDate ?: "",
                        viewModel?.experience?.endDate ?: "",
                    )
                ) {
                    !DateHelper.isValidDate(viewModel?.experience?.startDate ?: "")
                } else {
                    true
                }
            },
        )
        Spacer(
            modifier = Modifier.width(12.dp),
        )
        SimpleDropDown(
            years,
            Modifier.weight(0.5f),
            year.value,
            error.value || yearRequired.value,
            isSelectedYear,
            {
                yearRequired.value = year.value == "Año"
            },
            {
                yearRequired.value = false
                year.value = it
                // The year selection rebuilds the same string from the stored month, which may
                // still be the "Mes" placeholder.
                viewModel?.experience?.startDate =
                    "${year.value}-${convertMonths(month.value)}-01 00:00:00"
                viewModel?.startYear = it
                error.value = if (DateHelper.compareDates(
                        viewModel?.experience?.startDate ?: "",
                        viewModel?.experience?.endDate ?: "",
                    )
                ) {
                    !DateHelper.isValidDate(viewModel?.experience?.startDate ?: "")
                } else {
                    true
                }
            },
        )
    }
    // The required message wins whenever either part is still unselected; invalid_date shows only
    // for a date error alone. For example, error true with both required flags false shows
    // invalid_date, while monthRequired true shows required.
    if (error.value || monthRequired.value || yearRequired.value) {
        Text(
            text = if (!monthRequired.value && !yearRequired.value) {
                stringResource(id = R.string.invalid_date)
            } else {
                stringResource(id = R.string.required)
            },
            modifier = Modifier.padding(horizontal = padding),
            color = TokenColor.feedbackError,
            style = TypographyStyle().paragraph.caption1,
        )
    }

    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun ActualJob(
    isActualJob: MutableState<Boolean>,
    viewModel: ExperienceInfoViewModel?,
    padding: Dp,
    listOfYears: MutableState<List<String>>,
    endMonth: MutableState<String>,
    endYear: MutableState<String>,
    errorEndDate: MutableState<Boolean>,
) {
    // isCurrentJob is written to the view model on every recomposition. When the job is current,
    // the end selector leaves composition, so its remembered and saveable flags start over when it
    // returns. endMonth, endYear and errorEndDate keep their values because they belong to the
    // parent.
    if (!isActualJob.value) {
        EndDateSelector(
            viewModel,
            padding,
            listOfYears.value,
            endMonth,
            endYear,
            errorEndDate,
        )
        viewModel?.experience?.isCurrentJob = false
    } else {
        viewModel?.experience?.isCurrentJob = true
    }
}

@Composable
private fun EndDateSelector(
    viewModel: ExperienceInfoViewModel?,
    padding: Dp,
    years: List<String>,
    month: MutableState<String>,
    year: MutableState<String>,
    error: MutableState<Boolean>,
) {
    // As in the start selector, these start true only when the parent's end month or year is
    // already off its placeholder.
    val isSelectedYear =
        rememberSaveable {
            mutableStateOf(year.value != "Año")
        }
    val isSelectedMonth =
        rememberSaveable {
            mutableStateOf(month.value != "Mes")
        }
    val yearRequired = remember { mutableStateOf(false) }
    val monthRequired = remember { mutableStateOf(false) }

    Text(
        "¿Cuándo saliste?*",
        modifier = Modifier
            .padding(horizontal = padding),
        color = TokenColor.mainTextColor(),
        style = TypographyStyle().paragraph.caption1,
    )
    Row(
        modifier = Modifier.padding(horizontal = padding),
    ) {
        SimpleDropDown(
            stringArrayResource(id = R.array.months).toList(),
            Modifier.weight(0.5f),
            month.value,
            error.value || monthRequired.value,
            isSelectedMonth,
            {
                monthRequired.value = month.value == "Mes"
            },
            {
                monthRequired.value = false
                month.value = it
                // endDate is built the same way as startDate, from whatever the year state holds
                // at this moment.
                viewModel?.experience?.endDate =
                    "${year.value}-${convertMonths(month.value)}-01 00:00:00"
                viewModel?.endMonth = it
                // The check is the same as for the start date, but validity is tested on the end
                // string. Only the end date's error flag is updated here; the start date's flag is
                // cleared by the screen once the dates agree.
                error.value = if (DateHelper.compareDates(
                        viewModel?.experience?.startDate ?: "",
                        viewModel?.experience?.endDate ?: "",
                    )
                ) {
                    !DateHelper.isValidDate(viewModel?.experience?.endDate ?: "")
                } else {
                    true
                }
            },
        )
        Spacer(
            modifier = Modifier.width(12.dp),
        )
        SimpleDropDown(
            years,
            Modifier.weight(0.5f),
            year.value,
            error.value || yearRequired.value,
            isSelectedYear,
            {
                yearRequired.value = year.value == "Año"
            },
            {
                yearRequired.value = false
                year.value = it
                viewModel?.experience?.endDate =
                    "${year.value}-${convertMonths(month.value)}-01 00:00:00"
                viewModel?.endYear = it
                error.value = if (DateHelper.compareDates(
                        viewModel?.experience?.startDate ?: "",
                        viewModel?.experience?.endDate ?: "",
                    )
                ) {
                    !DateHelper.isValidDate(viewModel?.experience?.endDate ?: "")
                } else {
                    true
                }
            },
        )
    }
    // Message choice follows the same rule as the start selector: required if either part is
    // unselected, otherwise invalid_date.
    if (error.value || monthRequired.value || yearRequired.value) {
        Text(
            text = if (!monthRequired.value && !yearRequired.value) {
                stringResource(id = R.string.invalid_date)
            } else {
                stringResource(id = R.string.required)
            },
            modifier = Modifier.padding(horizontal = padding),
            color = TokenColor.feedbackError,
            style = TypographyStyle().paragraph.caption1,
        )
    }

    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun ActivitiesInput(
    viewModel: ExperienceInfoViewModel?,
    padding: Dp,
    value: MutableState<String>,
    isDraft: Boolean,
    context: Context = LocalContext.current,
) {
    val showError = remember { mutableStateOf(false) }

    // Only RESULT_OK with a "data" string replaces the activities and the view model's functions.
    // Any other result code just recomputes the error from the current text.
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.getStringExtra("data")?.let { result ->
                    value.value = result
                    // A result made only of spaces, such as "  ", is stored but flagged as
                    // required.
                    showError.value = result.isEmpty() || value.value.replace(" ", "").isEmpty()
                    viewModel?.experience?.functions = result
                }
            } else {
                showError.value = value.value.replace(" ", "").isEmpty()
            }
        }

    Column(
        modifier = Modifier
            .padding(horizontal = padding),
    ) {
        EditText(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    launcher.launch(
                        Intent(
                            context,
                            ExperienceGoalsActivity::class.java,
                        ).apply {
                            // The whole experience is passed as an extra, or a new Experience when
                            // the view model is null, together with isDraft under "extra_idt".
                            putExtra(
                                "data",
                                viewModel?.experience ?: Experience(),
                            )
                            putExtra(
                                "extra_idt",
                                isDraft,
                            )
                        },
                    )
                },
            placeholder = stringResource(id = R.string.goals_placeholder),
            label = stringResource(id = R.string.goals_label),
            value = value.value,
            errorLabel = stringResource(id = R.string.required),
            showErrorLabel = showError.value,
            maxLines = if (value.value.isEmpty()) 1 else 6,
            onValueChange = {
                value.value = it
            },
            enabled = false,
        )
    }

    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun Buttons(
    isDraft: Boolean,
    onBackClick: () -> Unit,
    loading: MutableState<Boolean>,
    buttonEnabled: MutableState<Boolean>,
    viewModel: ExperienceInfoViewModel?,
    experienceId: Int,
    isFirstJob: MutableState<Boolean>,
    onNextStep: (Resume?, Boolean) -> Unit,
) {
    // The draft editor gets Cancel and Save. Cancel only tracks the event and calls onBackClick,
    // leaving the view model's edited experience as it is.
    if (isDraft) {
        Row(
            modifier =
            Modifier
                .fillMaxWidth(1f)
                .heightIn(min = 24.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.Center,
        ) {
            SmallTransparentButton(
                modifier =
                Modifier
                    .heightIn(min = 40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = stringResource(id = R.string.btn_cancelar),
                buttonEnabled = true,
                onClick = {
                    viewModel?.sendTrackEventSaveOrCancel(false)
                    onBackClick()
                },
            )

            Spacer(modifier = Modifier.width(24.dp))

            SmallPinkButton(
                Modifier
                    .width(98.dp)
                    .heightIn(min = 40.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                stringResource(id = R.string.text_save),
                loading.value,
                buttonEnabled.value,
                {
                    viewModel?.sendTrackEventSaveOrCancel(true)
                    // The wizard's first-job path stores 1 under this key; every path that calls
                    // updateResume stores 0 first.
                    Utils.setPreference("key_exp_card", 0)
                    // Saves with the experience id. The outcome arrives through uiState and is
                    // handled by the when block in ExperienceScreen.
                    viewModel?.updateResume("", experienceId)
                },
            )
        }
    } else {
        // LoadingPinkButton takes enabled and then loading, the reverse of SmallPinkButton's
        // argument order above.
        LoadingPinkButton(
            Modifier
                .padding(horizontal = 16.dp),
            stringResource(id = R.string.account_next_info),
            buttonEnabled.value,
            loading.value,
            onClick = {
                if (isFirstJob.value) {
                    // The first-job path skips updateResume and the uiState flow entirely. It
                    // passes an empty Resume and true straight to onNextStep.
                    Utils.setPreference("key_exp_card", 1)
                    onNextStep(Resume(), true)
                } else {
                    Utils.setPreference("key_exp_card", 0)
                    // The wizard path calls updateResume without an id and continues only once
                    // ResumeUpdated arrives in uiState.
                    viewModel?.updateResume("")
                }
            },
        )
    }
}

/**
 * The form is valid if the first-job toggle is on. Otherwise every one of these must hold:
 * position and company are not blank, the start month and year are off their placeholders, the job
 * is current or the end date is chosen with no error, activities are not blank, and there is no
 * start error. For example, a current job whose end month is still "Mes" passes. Removing spaces
 * misses other whitespace, so isBlank also rejects a position of only "\t".
 */
private fun validateData(
    isFirstJob: MutableState<Boolean>,
    jobPosition: MutableState<String>,
    companyName: MutableState<String>,
    startYear: MutableState<String>,
    startMonth: MutableState<String>,
    isActualJob: MutableState<Boolean>,
    endMonth: MutableState<String>,
    endYear: MutableState<String>,
    errorEndDate: MutableState<Boolean>,
    activities: MutableState<String>,
    errorStartDate: MutableState<Boolean>,
): Boolean {
    return isFirstJob.value || (
        jobPosition.value.replace(" ", "").isNotEmpty() &&
            !jobPosition.value.isBlank() &&
            companyName.value.replace(" ", "").isNotEmpty() &&
            startYear.value != "Año" &&
            startMonth.value != "Mes" &&
            (isActualJob.value || (endMonth.value != "Mes" && endYear.value != "Año" && !errorEndDate.value)) &&
            activities.value.replace(" ", "").isNotEmpty() &&
            !activities.value.isBlank() &&
            !errorStartDate.value
        )
}

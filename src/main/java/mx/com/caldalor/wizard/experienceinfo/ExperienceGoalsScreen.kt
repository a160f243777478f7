/*
 * Shows a screen where the user writes up to 700 characters of activities and achievements for an
 * Experience, and returns the text to the calling Activity as the "data" extra with RESULT_OK. An
 * optional AI action copies the experience fields and the current text into the view model's
 * request, then calls generateByAI. UIState collects the model's uiState on each recomposition and
 * turns it into button and alert state. When text is generated, UIState writes it into goals and
 * resets the model. The shared MutableStates goals, alertState and aiButtonState link the screen,
 * AIButton, UIState and InfoText.
 */
package mx.com.caldalor.wizard.experienceinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mx.com.caldalor.R
import mx.com.caldalor.core.model.resume.Experience
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.ui.component.BodyText3
import mx.com.caldalor.ui.component.EditTextBlank
import mx.com.caldalor.ui.component.InfoLabel
import mx.com.caldalor.ui.component.LoadingPinkButton
import mx.com.caldalor.ui.component.NavigationBackBar
import mx.com.caldalor.ui.component.SecondaryIconTextButton
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.theme.TokenColor
import mx.com.caldalor.ui.theme.WizardTheme

const val GPT_REQUEST_NUM = "gpt_request"
/**
 * Preference key read by showModal: when the stored int is 1, the first-run AI modal is not shown.
 */
const val KEY_GPT_MODAL = "gpt_modal"

/**
 * Every parameter has a default, so the preview can call this with no arguments. When model is
 * null, UIState is skipped and generateByIA does nothing.
 */
@Composable
fun ExperienceGoalsScreen(
    model: ExperienceGoalsViewModel? = viewModel(),
    goals: MutableState<String> = remember { mutableStateOf("") },
    experience: Experience = Experience(),
    isDraft: Boolean = false,
    context: Context = LocalContext.current,
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) {
    // Starts as Hide, so InfoText draws nothing until validation or a model state sets an alert.
    val alertState = remember{ mutableStateOf<AlertState>(AlertState.Hide) }
    val aiButtonState = remember { mutableStateOf(AIButtonState()) }

    // Runs inside composition, so uiState changes rewrite the alert and button states during the
    // same recomposition.
    model?.let {
        UIState(
            model = model,
            goals = goals,
            alertState = alertState,
            aiButtonState = aiButtonState
        )
    }

    // Evaluated once, because remember has no keys. Later changes to experience or to the
    // preference do not reopen the modal.
    val showAIModal = remember { mutableStateOf(showModal(experience)) }

    val focusRequester = remember { FocusRequester() }
    val scrollState = rememberScrollState()

    // Keyed on Unit, so focus is requested only on the first composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Column(
        Modifier
            .padding(vertical = 12.dp)
    ) {
        // Finishes without calling setResult, so the caller gets RESULT_CANCELED and no text. The
        // context must be an Activity for this cast.
        NavigationBackBar(onBackClick = {
            (context as Activity).finish()
        })
        Row(
            Modifier
                .padding(16.dp)) {
            BodyText3(
                Modifier.weight(1f),
                AnnotatedString("Actividades y logros"),
                TokenColor.mainTextColor()
            )
            // Drafts get no AI button; the modal below is gated by the same flag.
            if (!isDraft) {
                AIButton(model, aiButtonState, alertState, experience, goals)
            }
        }
        // The shadowed divider appears only after the text field has scrolled away from its top
        // (scroll value above 0).
        if (scrollState.value > 0) {
            Divider(
                modifier = Modifier.shadow(
                    elevation = 12.dp,
                    ambientColor = TokenColor.shadow,
                    spotColor = TokenColor.shadow
                )
            )
        }
        // Edits that would exceed 700 characters are dropped whole, not truncated. For example, a
        // paste that brings the length to 705 leaves the previous text unchanged. Each accepted
        // edit then scrolls the field to its end.
        EditTextBlank(
            modifier = Modifier
                .fillMaxWidth()
                .weight(.1f),
            value = goals.value,
            onValueChange = {
                if(it.length > 700) return@EditTextBlank
                goals.value = it
                coroutineScope.launch {
                    // maxValue is read when the coroutine runs, after the new text has been laid
                    // out.
                    scrollState.scrollTo(scrollState.maxValue)
                }
            },
            placeholder = "Cuéntanos sobre tu experiencia",
            maxLines = Int.MAX_VALUE,
            isSingleLine = false,
            scrollState = scrollState,
            focusRequester = focusRequester,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        )
        // Counter such as "42/700", matching the limit enforced in onValueChange.
        BodyText3(
            Modifier
                .align(Alignment.End)
                .padding(horizontal = 16.dp),
            AnnotatedString("${goals.value.length}/700"),
            TokenColor.inkGreyLighter
        )

        Spacer(modifier = Modifier.height(8.dp))

        InfoText(alertState)

        Spacer(modifier = Modifier.height(16.dp))

        // Disabled while the text is empty, so an empty result is never returned.
        LoadingPinkButton(
            text = "Agregar",
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = goals.value.isNotEmpty(),
            onButtonPress = {
                with((context as Activity)) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("data",goals.value)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        )
    }

    // Confirming starts generation with the current fields and text, then flips showAIModal from
    // true to false to close the modal.
    if (showAIModal.value && !isDraft) {
        GPTRoleModal(showAIModal) {
            generateByIA(model, experience, goals)
            showAIModal.value = !showAIModal.value
        }
    }
}


@Composable
private fun AIButton(
    model: ExperienceGoalsViewModel?,
    aiButtonState: MutableState<AIButtonState>,
    alertState: MutableState<AlertState>,
    experience: Experience,
    goals: MutableState<String>
){
    // Label, icon, enabled flag and spinner all come from aiButtonState, which UIState rewrites as
    // the model's state changes.
    SecondaryIconTextButton(
        icon = aiButtonState.value.icon,
        text = aiButtonState.value.text,
        enabled = aiButtonState.value.enabled,
        isLoading = aiButtonState.value.isLoading,
        onButtonPress = {
            if(experience.company.isEmpty() || experience.jobPosition.isEmpty() ||
                experience.startDate.isEmpty() || (experience.endDate.isEmpty() && !experience.isCurrentJob)){
                alertState.value = AlertState.ShowInfo(
                    AlertValues(
                        msj = "Para usar esta funcionalidad, debes completar los campos anteriores. "
                    )
                )
                return@SecondaryIconTextButton
            }

            if(model != null && model.numOfRequest <= 5){
                generateByIA(model, experience, goals)
            }else{
                aiButtonState.value = AIButtonState(
                    isLoading = false,
                    text = "Mejorar con ia",
                    icon = R.drawable.ic_improve_ia
                )
                alertState.value = AlertState.ShowInfo(
                    AlertValues(
                        msj = "Superaste el límite de mejoras, puedes escribir manualmente tu experiencia.",
                        icon = R.drawable.button_no_handle,
                        color = R.color.occ_color_text_label
                    )
                )
            }
        }
    )
}

/**
 * Uses the same required-field rule as AIButton, stated positively, plus the KEY_GPT_MODAL
 * preference check.
 */
private fun showModal(experience: Experience): Boolean {
    return experience.company.isNotEmpty() && experience.jobPosition.isNotEmpty()
            && experience.startDate.isNotEmpty() && (experience.endDate.isNotEmpty()
            || experience.isCurrentJob) && Utils.getPreferenceInt(KEY_GPT_MODAL) != 1
}

@Composable
private fun UIState(
    model: ExperienceGoalsViewModel,
    goals: MutableState<String>,
    alertState: MutableState<AlertState>,
    aiButtonState: MutableState<AIButtonState>
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so states
    // emitted in the background are applied on return.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Loading and GettingBetter differ only in their labels. In both, the button is disabled with
    // a spinner.
    when (uiState) {
        is GoalsState.Loading -> {
            aiButtonState.value = AIButtonState(
                text = "Generando",
                enabled = false,
                isLoading = true
            )

            alertState.value = AlertState.ShowInfo(
                AlertValues(
                    msj = "El texto se está generando con IA, espera un momento..."
                )
            )
        }

        is GoalsState.GettingBetter -> {
            aiButtonState.value = AIButtonState(
                text = "Mejorando",
                enabled = false,
                isLoading = true
            )

            alertState.value = AlertState.ShowInfo(
                AlertValues(
                    msj = "El texto se está mejorando con IA, espera un momento..."
                )
            )
        }

        is GoalsState.TextGenerated -> {
            // After generation the button shows "Mejorar con IA" but stays disabled (enabled =
            // false).
            aiButtonState.value = AIButtonState(
                icon = R.drawable.ic_improve_ia,
                text = "Mejorar con IA",
                enabled = false
            )

            // Replaces whatever the user had typed with the generated text.
            goals.value = (uiState as GoalsState.TextGenerated).value

            alertState.value = AlertState.ShowInfo(
                AlertValues(
                    msj = "Esta funcionalidad es nueva, revisa el texto antes de " +
                            "agregarlo a tu CV."
                )
            )

            // Called after the text and alert are applied, so this branch's writes run before the
            // model's state is reset.
            model.resetState()
        }

        is GoalsState.Error -> {
            // Re-enables the button so the user can retry.
            aiButtonState.value = AIButtonState(
                icon = R.drawable.ic_improve_ia,
                text = "Mejorar con IA",
                enabled = true
            )

            alertState.value = AlertState.ShowInfo(
                AlertValues(
                    color = R.color.occ_color_text_label,
                    icon = R.drawable.button_no_handle,
                    msj = "¡Algo sucedió! Por favor vuelve a intentarlo. "
                )
            )

            model.resetState()
        }

        is GoalsState.Nonce -> {
            // Nonce clears the alert; None leaves every state as it is.
            alertState.value = AlertState.Hide
        }

        is GoalsState.None -> { }
    }
}

/**
 * Request fields are set only when request is non-null, but generateByAI is still called either
 * way. Dates lose the "-01 00:00:00" suffix, so "2021-03-01 00:00:00" becomes "2021-03".
 */
private fun generateByIA(
    viewModel: ExperienceGoalsViewModel?,
    experience: Experience,
    goals: MutableState<String>
) {
    viewModel?.let {
        it.request?.companyName = experience.company
        it.request?.roleName = experience.jobPosition
        it.request?.startDate = experience.startDate.replace("-01 00:00:00", "")
        it.request?.endDate = getEndDate(experience)
        it.request?.currentDescription = goals.value
    }
    viewModel?.generateByAI()
}

/**
 * A present end date is trimmed like the start date. Without one, the current year and month are
 * used: Calendar.MONTH is zero-based, so index 2 becomes 3 and is padded to "03".
 */
private fun getEndDate(experience: Experience): String {
    return if (experience.endDate.isNotEmpty()) {
        experience.endDate.replace("-01 00:00:00", "")
    } else {
        val cal = Calendar.getInstance()

        val month = (cal.get(Calendar.MONTH) + 1).toString()
        "${cal.get(Calendar.YEAR)}-${if(month.length == 1) "0" else ""}$month"
    }
}

@Composable
private fun InfoText(alertState: MutableState<AlertState>){
    val visible = alertState.value !is AlertState.Hide
    // When the alert is Hide, values falls back to a default AlertValues, but nothing is drawn
    // because visible is false.
    val values = (alertState.value as? AlertState.ShowInfo)?.values ?: AlertValues()

    if(visible){
        InfoLabel(
            modifier = Modifier.padding(horizontal = 16.dp),
            backgroundColor = if(values.color == AlertValues().color)
                                    TokenColor.iconInfoBackground()
                                 else
                                     colorResource(id = R.color.occ_color_text_label),
            text = values.msj,
            iconSize = 24.dp,
            textAlign = TextAlign.Start,
            textStyle = TokenTypography.strong2,
            icon = values.icon,
            iconAlignment = Alignment.Top,
        )
    }
}


/**
 * Preview renders the screen with default arguments, including a viewModel() instance and an empty
 * Experience.
 */
@Composable
@Preview
private fun ExperienceGoalsPreview(){
    WizardTheme {
        ExperienceGoalsScreen()
    }
}

/*
 * Shows a job application's screening questions, collects one answer per question and returns them
 * through onResult. KillerQuestionsView seeds a shared list of KillerQuestionResult whose entries
 * line up with killerQuestions by index. It passes that list to KillerForm, which shows a text
 * input for types 0 and 1 and a dropdown for any other type, and writes each edit into the
 * matching entry. After each edit the form calls back so the parent can recompute whether the
 * submit button is enabled. Tapping the button area sets a shared flag that makes every field show
 * its validateKiller message, and the back arrow reports an empty list.
 */
package mx.com.caldalor.apply.killerquestions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mx.com.caldalor.R
import mx.com.caldalor.core.model.killerquestions.KillerQuestion
import mx.com.caldalor.core.model.killerquestions.KillerQuestionResult
import mx.com.caldalor.ui.component.PinkButton
import mx.com.caldalor.ui.component.SimpleDropDown
import mx.com.caldalor.ui.component.header.HeaderDefault
import mx.com.caldalor.ui.component.input.InputDescription
import mx.com.caldalor.ui.styles.TokenTypography
import mx.com.caldalor.ui.theme.TokenColor

@Composable
fun KillerQuestionsView(
    title: String,
    killerQuestions: List<KillerQuestion>,
    onResult: (List<KillerQuestionResult>) -> Unit = {}
) {
    // KillerForm reads and writes result[index], so this list must keep the same order and size as
    // killerQuestions.
    val result = remember {
        mutableStateListOf<KillerQuestionResult>()
    }
    var buttonEnabled by remember {
        mutableStateOf(false)
    }
    val validateForm = remember {
        mutableStateOf(false)
    }
    var initializing by remember {
        mutableStateOf(true)
    }
    // Setting initializing to false before seeding runs the seeding only on the first composition,
    // so later recompositions add no duplicate entries. A later change to killerQuestions does not
    // rebuild the list.
    if (initializing) {
        initializing = false
        killerQuestions.forEach {
            it.apply {
                // Each entry starts with an empty answer, so the button starts disabled and every
                // field fails validation until it is answered.
                result.add(KillerQuestionResult(type, score, id, id, ""))
            }
        }
    }
    Column {
        // Pressing the back arrow reports an empty list instead of the collected answers.
        HeaderDefault(
            // icon resource id
            leadingIcon = R.drawable.ic_arrow_back,
            leadingIconColor = TokenColor.inkSolid()
        ) { onResult(emptyList()) }
        // The column height is the screen height minus 325 dp. For example, an 800 dp screen gives
        // a 475 dp column.
        Column(modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 24.dp)
            .height((LocalConfiguration.current.screenHeightDp - 325).dp)) {
            Text(
                text = "Responde las siguientes preguntas",
                style = TokenTypography.strong,
                color = TokenColor.inkSolid()
            )
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = "Se requieren para enviar tu información al reclutador que solicita $title",
                style = TokenTypography.standardBody,
                color = TokenColor.inkSolid()
            )
            Spacer(modifier = Modifier.height(24.dp))
            KillerForm(killerQuestions = killerQuestions, result = result, validateForm) {
                // The button is enabled only when every answer is 1 to 500 characters long, which
                // are the bounds validateKiller checks. For example, answers "Sí" and "" give
                // false.
                buttonEnabled = result.all { it.answer.isNotEmpty() && it.answer.length <= 500 }
            }
        }
        PinkButton(
            modifier = Modifier
                .padding(12.dp)
                .clickable { validateForm.value = true },
            text = "Postularme",
            enabled = buttonEnabled
        ) {
            // This passes the live state list itself.
            onResult(result)
        }
    }
}

@Composable
private fun KillerForm(
    killerQuestions: List<KillerQuestion>,
    result: List<KillerQuestionResult>,
    validate: MutableState<Boolean>,
    onValidate: () -> Unit = {}
) {
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        killerQuestions.forEachIndexed { index, question ->
            item {
                when (question.type) {
                    0, 1 -> {
                        // The answer is seeded from result only once per item. After that the
                        // local state and result[index] are updated together in onValueChange.
                        var answer by remember { mutableStateOf(result[index].answer) }
                        var error by remember { mutableStateOf("") }
                        if (validate.value) {
                            // While validation is on, the error is recomputed from the current
                            // answer on every recomposition, so untouched empty fields show "Campo
                            // obligatorio".
                            error = validateKiller(answer)
                        }
                        InputDescription(
                            value = answer,
                            showError = error,
                            label = question.title,
                            onValueChange = { text ->
                                result[index].answer = text
                                answer = text
                                error = validateKiller(text)
                                onValidate()
                            }
                        )
                    }
                    else -> {
                        Text(
                            text = question.title,
                            style = TokenTypography.strong2
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        val value = remember { mutableStateOf(result[index].answer) }
                        var error by remember { mutableStateOf("") }
                        if (validate.value) {
                            error = validateKiller(value.value)
                        }
                        SimpleDropDown(
                            itemList = question.options.map { it.answer },
                            value = value.value
                        ) { answer ->
                            value.value = answer
                            result[index].apply {
                                this.answer = answer
                                // questionDataId takes the id of the first option whose text
                                // matches the chosen answer, or 0 if none matches. If two options
                                // share the same text, both resolve to the first one's id.
                                this.questionDataId = question.options.firstOrNull { option -> option.answer == answer }?.id ?: 0
                            }
                            error = validateKiller(answer)
                            onValidate()
                        }
                        // The dropdown shows its error as separate text, while the text input
                        // shows its error through showError.
                        if (error.isNotEmpty()) {
                            Text(
                                modifier = Modifier.padding(top = 8.dp),
                                text = error,
                                style = TokenTypography.strong2
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The function returns an error message, or an empty string when the answer is valid. Length is
 * checked first, so a 501-character answer gets the limit message.
 */
private fun validateKiller(answer: String): String {
    return if (answer.length > 500) "Alcanzaste el límite de caracteres"
    else if (answer.isEmpty()) "Campo obligatorio"
    else ""
}

@Preview
@Composable
private fun KillerQuestionsViewPreview() {
    // The preview shows one dropdown question (type 2) and one text question (type 0).
    KillerQuestionsView("Java Developer", listOf(
        KillerQuestion(title = "Pregunta 1", type = 2),
        KillerQuestion(title = "Pregunta 2", type = 0)
    ))
}

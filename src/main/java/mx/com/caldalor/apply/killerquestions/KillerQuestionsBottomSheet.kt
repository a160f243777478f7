/*
 * Shows killer questions for one job in a full-height modal sheet and reports the outcome once:
 * null when the sheet is dismissed, or the answers serialized to JSON and packaged with the job id
 * and title.
 */
package mx.com.caldalor.apply.killerquestions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.killerquestions.KillerQuestion
import mx.com.caldalor.ui.theme.TokenColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KillerQuestionsBottomSheet(
    jobId: Int,
    jobTitle: String = "",
    killerQuestions: List<KillerQuestion>,
    onResult: (ApplyData?) -> Unit = {}
) {

    // Skipping the partial state makes show() open the sheet straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Keyed on sheetState, so the opening animation runs once per sheet instance when it enters
    // composition.
    LaunchedEffect(sheetState) {
        scope.launch {
            sheetState.show()
        }
    }

    // A swipe-down or scrim tap reports null.
    ModalBottomSheet(
        onDismissRequest = { onResult(null) },
        sheetState = sheetState,
        containerColor = TokenColor.colorBackground()
    ) {
        KillerQuestionsView(jobTitle, killerQuestions){ result ->
            val killerQuestionsData = Gson().toJson(result)
            val applyData = ApplyData(
                jobid = jobId,
                jobAdTitle = jobTitle,
                killerQuestions = killerQuestionsData
            )
            // The sheet is not hidden here, so it stays shown until the caller stops composing it.
            onResult(applyData)
        }
    }

}

/*
 * Turns the survey repository's result flows into one observable feedback state for a UI. load and
 * loadInBackground each launch a coroutine in the view model scope and reset the shared state to
 * null when collection starts. They then pass each emitted SurveyResult to collectResult, which
 * maps it to a success, token success or error state. Both methods write the same state, so
 * whichever emits last sets what observers see.
 */
package mx.com.caldalor.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.HttpURLConnection
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mx.com.caldalor.core.data.survey.SurveyRepository
import mx.com.caldalor.core.data.survey.SurveyResult

class SMFeedbackViewModel(
    private val repository: SurveyRepository
) : ViewModel() {

    /**
     * Null means no result yet, because each load resets it before the flow starts.
     */
    private val _state: MutableStateFlow<SMFeedbackState?> = MutableStateFlow(null)

    val state: StateFlow<SMFeedbackState?> = _state

    /**
     * Only the listed results change the state; any other SurveyResult value leaves the previous
     * state in place.
     */
    internal fun collectResult(result: SurveyResult) {
        when {
            result is SurveyResult.Error -> {
                _state.value = SMFeedbackState.Error(smError = handleResponseCode(result.statusCode))
            }
            result is SurveyResult.Success -> {
                _state.value = SMFeedbackState.Success(json = result.json)
            }
            result == SurveyResult.EXITED_SURVEY -> {
                _state.value = SMFeedbackState.Error(
                    smError = SMError.sdkServerErrorFromCode(SMError.ErrorType.ERROR_CODE_RESPONDENT_EXITED_SURVEY, null)
                )
            }
            result is SurveyResult.SuccessToken -> {
                _state.value = SMFeedbackState.SuccessToken(json = result.json)
            }
            result == SurveyResult.TOKEN_ERROR -> {
                _state.value = SMFeedbackState.Error(
                    smError = SMError.sdkServerErrorFromCode(SMError.ErrorType.ERROR_CODE_TOKEN, null)
                )
            }
        }
    }

    /**
     * Maps HTTP codes 403, 404 and 410 to their own error types, and any other code, such as 500,
     * to an internal server error.
     */
    private fun handleResponseCode(statusCode: Int): SMError =
        when (statusCode) {
            HttpURLConnection.HTTP_FORBIDDEN -> SMError.sdkServerErrorFromCode(SMError.ErrorType.ERROR_CODE_RESPONSE_LIMIT_HIT, null)
            HttpURLConnection.HTTP_NOT_FOUND -> SMError.sdkServerErrorFromCode(SMError.ErrorType.ERROR_CODE_SURVEY_DELETED, null)
            HttpURLConnection.HTTP_GONE -> SMError.sdkServerErrorFromCode(SMError.ErrorType.ERROR_CODE_NONEXISTENT_LINK, null)
            else -> SMError.sdkServerErrorFromCode(SMError.ErrorType.ERROR_CODE_INTERNAL_SERVER_ERROR, null)
        }

    /**
     * Returns the launched Job, so the caller can cancel or await the load.
     */
    fun load(masheryApiKey: String, token: String): Job = viewModelScope.launch {
        repository.getSurvey(masheryApiKey = masheryApiKey, token = token)
            .onStart {
            _state.value = null
        }.catch {
            _state.value = SMFeedbackState.Error(
                smError = SMError.sdkServerErrorFromCode(SMError.ErrorType.ERROR_CODE_RETRIEVING_RESPONSE, null)
            )
        }
        .collect {
            collectResult(it)
        }
    }

    fun loadInBackground(url: String): Job = viewModelScope.launch {
        repository.retrieveRespondentToken(inputURL = url)
            .onStart {
            _state.value = null
        }.catch {
            _state.value = SMFeedbackState.Error(
                smError = SMError.sdkServerErrorFromCode(SMError.ErrorType.ERROR_CODE_BAD_CONNECTION, null)
            )
        }.collect {
            collectResult(it)
        }
    }

}

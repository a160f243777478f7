/*
 * Possible states of the survey banner; Open carries the id of the survey to show.
 */
package mx.com.caldalor.survey

sealed class SurveyUiState {
    object Loading : SurveyUiState()
    object Enabled : SurveyUiState()
    object Disabled : SurveyUiState()
    data class Open(val id: String) : SurveyUiState()
}

/*
 * Closed set of survey outcomes: two successes carrying a JSONObject, a token failure, an exit,
 * and a status-code error.
 */
package mx.com.caldalor.core.data.survey

import org.json.JSONObject

sealed class SurveyResult {
    data class Success(val json: JSONObject) : SurveyResult()
    data class SuccessToken(val json: JSONObject) : SurveyResult()
    data object TOKEN_ERROR : SurveyResult()

    data object EXITED_SURVEY : SurveyResult()
    data class Error(val statusCode: Int) : SurveyResult()


}

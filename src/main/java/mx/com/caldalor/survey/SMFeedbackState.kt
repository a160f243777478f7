package mx.com.caldalor.survey

import org.json.JSONObject

/**
 * What the feedback screen has got: the respondent's token, the response, or an error.
 */
sealed class SMFeedbackState {
    data class SuccessToken(val json: JSONObject) : SMFeedbackState()
    data class Success(val json: JSONObject) : SMFeedbackState()
    data class Error(val smError: SMError) : SMFeedbackState()
}

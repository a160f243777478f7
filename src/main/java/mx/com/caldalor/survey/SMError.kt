/*
 * Pairs one error kind with the exception behind it, if any; instances come only from
 * sdkServerErrorFromCode because the constructor is private. It is Serializable so it can travel
 * as an Intent extra back to the survey's caller.
 */
package mx.com.caldalor.survey

import java.io.Serializable

/**
 * Why the feedback survey did not give a response.
 */
class SMError private constructor(
    val errorType: ErrorType,
    val exception: Exception?
) : Serializable {

    enum class ErrorType(val description: String) {
        ERROR_CODE_TOKEN("The respondent token could not be read"),
        ERROR_CODE_BAD_CONNECTION("No connection to the survey service"),
        ERROR_CODE_RESPONSE_LIMIT_HIT("The survey takes no more responses"),
        ERROR_CODE_SURVEY_DELETED("The survey no longer exists"),
        ERROR_CODE_NONEXISTENT_LINK("The survey link does not exist"),
        ERROR_CODE_INTERNAL_SERVER_ERROR("The survey service failed"),
        ERROR_CODE_RETRIEVING_RESPONSE("The response could not be retrieved"),
        ERROR_CODE_RESPONDENT_EXITED_SURVEY("The respondent left the survey")
    }

    /**
     * Reads the text of the error kind, so it is never null.
     */
    val description: String
        get() = errorType.description

    companion object {
        fun sdkServerErrorFromCode(errorType: ErrorType, exception: Exception?): SMError =
            SMError(errorType, exception)
    }
}

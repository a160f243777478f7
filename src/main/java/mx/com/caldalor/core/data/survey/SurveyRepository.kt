/*
 * Contract for survey access: get a respondent token, load a survey from an API key and token, and
 * check whether a survey is open, all as flows.
 */
package mx.com.caldalor.core.data.survey

import kotlinx.coroutines.flow.Flow

interface SurveyRepository {
    fun retrieveRespondentToken(inputURL: String): Flow<SurveyResult>
    fun getSurvey(masheryApiKey: String, token: String): Flow<SurveyResult>
    fun checkSurveyState(id: String): Flow<Boolean>
}

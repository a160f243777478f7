/*
 * Models the screen states of the fraud-report flow. Three states carry no data: loading and two
 * failures. Success holds the categories and the report, and Created holds the report with a label
 * string.
 */
package mx.com.caldalor.fraudulent

import mx.com.caldalor.core.model.jobad.FraudulentCategory
import mx.com.caldalor.core.model.jobad.ReportFraudulent

sealed class FraudulentJobState {

    object Loading : FraudulentJobState()
    object Error : FraudulentJobState()
    object BarRequestError : FraudulentJobState()

    data class Success(
        val categories: List<FraudulentCategory>,
        val report: ReportFraudulent
    ) : FraudulentJobState()

    data class Created(
        val report: ReportFraudulent,
        val label: String
    ) : FraudulentJobState()
}

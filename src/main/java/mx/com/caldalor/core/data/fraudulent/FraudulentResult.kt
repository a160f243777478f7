/*
 * Outcomes of the report operations: Success carries the grouped categories and a prefilled report
 * after loading; Created and ErrorRequest come from submission status codes; Error covers the
 * other failures.
 */
package mx.com.caldalor.core.data.fraudulent

import mx.com.caldalor.core.model.jobad.FraudulentCategory
import mx.com.caldalor.core.model.jobad.ReportFraudulent

sealed class FraudulentResult {
    data class Success (
        val categories : List<FraudulentCategory>,
        val report : ReportFraudulent
    ) : FraudulentResult()

    data object Error : FraudulentResult()

    data object Created : FraudulentResult()

    data object ErrorRequest : FraudulentResult()
}

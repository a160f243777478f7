/*
 * Contract for fetching report categories and submitting a fraudulent-job report, each returned as
 * a flow of results.
 */
package mx.com.caldalor.core.data.fraudulent

import kotlinx.coroutines.flow.Flow

import mx.com.caldalor.core.model.jobad.ReportFraudulent

interface FraudulentRepository {
    fun loadFraudulentCategories() : Flow<FraudulentResult>
    fun sendFraudulentReport(report : ReportFraudulent, fromExternal : Boolean) : Flow<FraudulentResult>
}

/*
 * Contract for loading a recruiter's job ads as a flow of CompanyJobAdsState values; Hilt binds it
 * to its implementation.
 */
package mx.com.caldalor.core.data.companyjobs

import kotlinx.coroutines.flow.Flow
import mx.com.caldalor.core.model.companyjobs.CompanyJobAdsState

interface CompanyJobAdsRepository {
    fun loadJobAds(recruiterId: String, parameterService: String): Flow<CompanyJobAdsState>
}

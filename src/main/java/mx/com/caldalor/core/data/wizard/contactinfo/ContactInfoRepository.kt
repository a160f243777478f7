/*
 * Contract for address catalog lookups: countries, states, cities by state, postal code details
 * and postal code equivalences, each emitted as a ContactInfoResult flow.
 */
package mx.com.caldalor.core.data.wizard.contactinfo

import kotlinx.coroutines.flow.Flow

interface ContactInfoRepository {
    fun getCountries(): Flow<ContactInfoResult>
    fun getStates(): Flow<ContactInfoResult>
    fun getPostalCode(postalCode: String): Flow<ContactInfoResult>
    fun getCitiesByState(stateId: String): Flow<ContactInfoResult>
    fun getPostalCodeEquivalences(countryId: String, stateId: String): Flow<ContactInfoResult>
}

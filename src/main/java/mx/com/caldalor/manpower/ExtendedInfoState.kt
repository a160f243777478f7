/*
 * Sealed set of states for catalog lookups and a send action, where each catalog result carries a
 * nullable list of CatalogItem, so a consumer can match them exhaustively.
 */
package mx.com.caldalor.manpower

import mx.com.caldalor.core.model.lookup.CatalogItem

sealed class ExtendedInfoState {
    /**
     * The only catalog result with a second field, a birthOrResident String stored beside the
     * states list.
     */
    data class SuccessGetStates(val states: List<CatalogItem>?, val birthOrResident: String) : ExtendedInfoState()
    data class SuccessGetCities(val cities: List<CatalogItem>?) : ExtendedInfoState()
    data class SuccessGetCareers(val careers: List<CatalogItem>?) : ExtendedInfoState()
    data class SuccessGetInstitutions(val institutions: List<CatalogItem>?) : ExtendedInfoState()
    data class SuccessGetAcademicLevels(val academicLevels: List<CatalogItem>?) : ExtendedInfoState()
    data class SuccessGetImpairments(val impairments: List<CatalogItem>?) : ExtendedInfoState()
    data class SuccessGetCountries(val countries: List<CatalogItem>?) : ExtendedInfoState()
    /**
     * Data objects, so each has one instance with a readable toString.
     */
    data object SuccessSend : ExtendedInfoState()
    data object Loading : ExtendedInfoState()
    /**
     * Code and message are plain strings, and neither is checked here.
     */
    data class Error(val code: String, val message: String) : ExtendedInfoState()
    data object Stopped : ExtendedInfoState()
}

/*
 * Result type shared by every ContactInfoRepository lookup. It has one success case per lookup
 * kind plus an Error carrying a ServiceError, and callers match on the subclass to see which
 * lookup answered.
 */
package mx.com.caldalor.core.data.wizard.contactinfo

import mx.com.caldalor.core.model.error.ServiceError
import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.core.model.lookup.PostalCode

sealed class ContactInfoResult {
    /**
     * Each payload is nullable, so a success can still carry no data, and callers must handle
     * null.
     */
    data class SuccessCountries(val countries: List<CatalogItem>?) : ContactInfoResult()
    data class SuccessStates(val states: List<CatalogItem>?) : ContactInfoResult()
    data class SuccessPostalCode(val postalCode: PostalCode?) : ContactInfoResult()
    data class SuccessPostalCodeEquivalences(val postalCodeEquivalences: List<CatalogItem>?) :
        ContactInfoResult()

    data class SuccessCities(val cities: List<CatalogItem>?) : ContactInfoResult()
    data class Error(val errors: ServiceError) : ContactInfoResult()
}

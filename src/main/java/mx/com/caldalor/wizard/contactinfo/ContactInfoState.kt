/*
 * Represents the outcomes the contact info code can report as a closed set of cases, so a `when`
 * over them can be exhaustive without an else branch. The cases with no payload are singletons.
 * The rest carry catalog lists, personal data, a resume or postal code fields.
 */
package mx.com.caldalor.wizard.contactinfo

import mx.com.caldalor.core.model.lookup.CatalogItem
import mx.com.caldalor.resume20.Resume
import mx.com.caldalor.resume20.personaldata.PersonalData

sealed class ContactInfoState {
    data object NoSuggestion: ContactInfoState()
    data object Loading: ContactInfoState()
    data object ResumeUpdatedError : ContactInfoState()
    data class Error(val message: String): ContactInfoState()
    data class States(val states: List<CatalogItem>): ContactInfoState()
    data class Cities(val cities: List<CatalogItem>): ContactInfoState()
    data class PostalCodeEquivalences(val personalData: PersonalData): ContactInfoState()
    data class Countries(val countries: List<CatalogItem>): ContactInfoState()
    data class ResumeUpdated(val resume: Resume): ContactInfoState()
    data class PostalCode(val state: String, val city: String, val country: String, val idState: String): ContactInfoState()
}

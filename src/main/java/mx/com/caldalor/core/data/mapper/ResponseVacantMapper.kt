/*
 * Builds a Vacant from a suggestion item by position. Only the id (converted with toInt), job
 * type, confidentiality, verification, salary bounds, company, title, dates, logo and locations
 * come from the item; every other position gets a fixed value such as 0, false, "", an empty list,
 * null or -1. Salary bounds stay plain digit strings, without the grouping and dollar signs that
 * ResponseJobAdMapper adds. A null tags block counts as unverified, and null locations become an
 * empty list.
 */
package mx.com.caldalor.core.data.mapper

import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.suggestions.SuggestionItem

object ResponseVacantMapper : JobAdMapper<Vacant, SuggestionItem> {
        override fun asDomain(service: SuggestionItem): Vacant {
                // The state name comes from the first location, or "" when there is none or its name is null.
                return Vacant(
                        service.id.toInt(),
                        0,
                        service.jobType,
                        false,
                        false,
                        service.confidential,
                        service.tags?.isVerified ?: false,
                        service.showSalary,
                        service.salaryTo.toString(),
                        service.salaryFrom.toString(),
                        "",
                        service.companyName,
                        service.companyId,
                        service.title,
                        service.datePublish,
                        service.dateExpires,
                        service.logoUrl,
                        service.location.orEmpty(),
                        service.location?.firstOrNull()?.stateName ?: "",
                        "",
                        "",
                        0,
                        false,
                        0,
                        false,
                        false,
                        listOf(),
                        0,
                        null,
                        -1,
                        "",
                        "",
                )
        }
}

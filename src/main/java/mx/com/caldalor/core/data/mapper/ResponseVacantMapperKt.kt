/*
 * Extensions that send a single suggestion item, or each item of a list in order, through
 * ResponseVacantMapper.
 */
@file:JvmName("ResponseVacantMapperKt")

package mx.com.caldalor.core.data.mapper

import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.suggestions.SuggestionItem

fun SuggestionItem.asDomain(): Vacant = ResponseVacantMapper.asDomain(this)

fun List<SuggestionItem>.asDomain(): List<Vacant> = this.map { service ->
        service.asDomain()
}

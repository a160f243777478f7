/*
 * Extensions that delegate to LocationSuggestMapper; the list form accepts a null receiver and
 * returns an empty list for it instead of failing.
 */
@file:JvmName("LocationSuggestMapperKt")

package mx.com.caldalor.core.data.mapper

import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult

fun LocationSuggest.asDomain(): LocationSuggestResult {
        return LocationSuggestMapper.asDomain(this)
}

fun List<LocationSuggest>?.asDomain(): List<LocationSuggestResult> {
        if (this == null) return listOf()
        return this.map {
                it.asDomain()
        }
}

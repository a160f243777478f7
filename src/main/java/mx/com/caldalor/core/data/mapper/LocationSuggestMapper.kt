/*
 * Copies a location suggestion's id, type, city name and state name, in that order, positionally
 * into a LocationSuggestResult, with no defaults or changes applied.
 */
package mx.com.caldalor.core.data.mapper

import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.core.model.suggestions.LocationSuggestResult

object LocationSuggestMapper : JobAdMapper<LocationSuggestResult, LocationSuggest> {
        override fun asDomain(service: LocationSuggest): LocationSuggestResult {
                return LocationSuggestResult(
                        service.id,
                        service.type,
                        service.cityName,
                        service.stateName
                )
        }
}

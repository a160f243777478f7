/*
 * The outcome of looking up locations by id: either nothing found or the matching location items.
 */
package mx.com.caldalor.core.data.suggest

import mx.com.caldalor.core.model.savedsearch.LocationsItem

sealed class LocationIdResult {
    data object NoFound : LocationIdResult()
    data class Success(val locations: List<LocationsItem>) : LocationIdResult()
}

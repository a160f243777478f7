/*
 * Hands a tapped location suggestion straight to the activity's clickLocation, as a function
 * value.
 */
package mx.com.caldalor.search

import mx.com.caldalor.core.model.suggestions.LocationSuggest

class LocationClickListener(private val activity: JobAdsResultActivity) : (LocationSuggest) -> Unit {
    override fun invoke(location: LocationSuggest) {
        activity.clickLocation(location)
    }
}

/*
 * Function object that forwards each clicked location suggestion to the fragment's locationClick,
 * for use as an adapter click callback.
 */
package mx.com.caldalor.search.controller

import mx.com.caldalor.core.model.suggestions.LocationSuggest

class LocationSuggestClickListener(
    private val fragment: JobSearchFragment
) : Function1<LocationSuggest, Unit> {
    override fun invoke(location: LocationSuggest) {
        fragment.locationClick(location)
    }
}

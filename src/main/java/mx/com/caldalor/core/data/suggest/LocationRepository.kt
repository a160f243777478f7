package mx.com.caldalor.core.data.suggest

import flow.Flow2

interface LocationRepository {
    fun requestSuggestions(query: String): Flow2<SuggestLocationResult>
    /**
     * Ids arrive as one string; both id lookups share LocationIdResult.
     */
    fun getLocationsByIds(ids: String, header: String): Flow2<LocationIdResult>
    fun getLocationId(id: String, header: String): Flow2<LocationIdResult>
}

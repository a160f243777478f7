/*
 * Location lookups as flows: text suggestions, plus resolving one id or a string of ids, each with
 * a header.
 */
package mx.com.caldalor.core.data.suggest

import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun requestSuggestions(query: String): Flow<SuggestLocationResult>
    fun getLocationsByIds(ids: String, header: String): Flow<LocationIdResult>
    fun getLocationId(id: String, header: String): Flow<LocationIdResult>
}

/*
 * Converts a Search into the base query parameters for the job search request: fixed body, paging
 * and premium settings, plus only those search fields that are non-empty.
 */
@file:JvmName("JobSearchRepositoryKt")

package mx.com.caldalor.core.data.search

import mx.com.caldalor.core.model.search.Search
import mx.com.caldalor.core.network.sources.Parameters

fun Search.toMap(page: String): Map<String, String> {
    val basicMap = mutableMapOf(
        "bdtype" to Parameters.SEARCH_BODY_VALUE,
        "hits" to "30",
        "page" to page,
        "tr" to Parameters.SEARCH_TR_VALUE,
        "showpremium" to Parameters.PREMIUM_JOB_ADS_BOOLEAN,
    )

    basicMap.addIfNotEmpty("q", keyword)
    basicMap.addIfNotEmpty("sort", sort)
    basicMap.addIfNotEmpty("loc", location)

    // Coordinates replace a text location: lat and lon must both be non-empty, ratio falls back to
    // the default value, and loc is dropped.
    if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
        basicMap["expand"] = "true"
        basicMap["lat"] = latitude
        basicMap["lon"] = longitude
        basicMap["ratio"] = ratio.ifEmpty { Parameters.SEARCH_RATIO_VALUE }
        basicMap.remove("placeid")
        basicMap.remove("loc")
    }
    // A place id also drops loc; when coordinates and a place id are both set, the map keeps lat,
    // lon, ratio and placeid together.
    if (placeId.isNotEmpty()) {
        basicMap["placeid"] = placeId
        basicMap["expand"] = "true"
        basicMap.remove("loc")
    }
    return basicMap
}

/**
 * Empty values leave the key absent instead of sending an empty parameter.
 */
private fun MutableMap<String, String>.addIfNotEmpty(key: String, value: String) {
    if (value.isNotEmpty()) {
        this[key] = value
    }
}

/*
 * Builds the query parameters for one page of a legacy job search from a SearchArguments instance.
 * A few fixed values are set first. Each optional filter is added only when its string is
 * non-empty. Location is then reduced to a single form: coordinates, or a place id, or a plain
 * location name.
 */
package mx.com.caldalor.core.data.search.legacysearch

import java.util.TreeMap

import mx.com.caldalor.core.model.jobadslegacy.SearchArguments
import mx.com.caldalor.core.network.sources.Parameters

fun SearchArguments.getMap(page: String): Map<String, String> {
    // A TreeMap keeps its keys sorted, so the returned map iterates in alphabetical key order
    // whatever the insertion order.
    val map: MutableMap<String, String> = TreeMap()
    map["hits"] = "30"
    map["bdtype"] = Parameters.SEARCH_BODY_VALUE
    map["tr"] = Parameters.SEARCH_TR_VALUE
    map["page"] = page
    if (category.isNotEmpty()) {
        map["categoria"] = category
    }
    if (subCategory.isNotEmpty()) {
        map["fn"] = subCategory
    }
    if (time.isNotEmpty()) {
        map["tm"] = time
    }
    if (salaryMin.isNotEmpty()) {
        map["smin"] = salaryMin
    }
    if (salaryMax.isNotEmpty()) {
        map["smax"] = salaryMax
    }
    if (query.isNotEmpty()) {
        map["q"] = query
    }
    if (typeContract.isNotEmpty()) {
        map["tc"] = typeContract
    }
    if (typeFullTime.isNotEmpty()) {
        map["tft"] = typeFullTime
    }
    if (typePartTime.isNotEmpty()) {
        map["tpt"] = typePartTime
    }
    if (typePermanent.isNotEmpty()) {
        map["tp"] = typePermanent
    }
    if (sort.isNotEmpty()) {
        map["sort"] = sort
    }
    if (location.isNotEmpty()) {
        map["loc"] = location
    }
    // Coordinates take precedence over a named location or place id
    if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
        map["lat"] = latitude
        map["lon"] = longitude
        // An empty ratio falls back to the default in Parameters, so coordinates are always sent
        // with a ratio.
        if (ratio.isEmpty()) {
            map["ratio"] = Parameters.SEARCH_RATIO_VALUE
        } else {
            map["ratio"] = ratio
        }
        map.remove("placeid")
        map.remove("loc")
    }
    // This tests for the lat key rather than the raw fields, so a place id is dropped only when
    // both coordinates were set. For example, a set latitude with an empty longitude still sends
    // placeid with expand=true, and loc is removed.
    if (placeId.isNotEmpty() && !map.containsKey("lat")) {
        map["placeid"] = placeId
        map["expand"] = "true"
        map.remove("loc")
    }
    if (workSpace.isNotEmpty()) {
        map["filtros"] = workSpace
    }
    map["showpremium"] = Parameters.PREMIUM_JOB_ADS_BOOLEAN
    return map
}

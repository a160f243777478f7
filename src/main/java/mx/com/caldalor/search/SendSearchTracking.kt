/*
 * Builds a search tracking event from the search's keyword and location and sends it through the
 * map-based sendCTREvent, which leaves out entries with a null key or value.
 */
package mx.com.caldalor.search

import java.util.TreeMap
import mx.com.caldalor.core.model.search.Search

fun SearchResultViewModel.sendSearchTracking(
    label: String,
    search: Search,
    origin: String,
    abTest: String?,
    abSide: String?
) {
    // Nullable keys and values match the map-based sendCTREvent overload.
    val data: MutableMap<String?, String?> = TreeMap<String?, String?>()
    data["type"] = "job"
    data["k_action"] = "search"
    data["k_label"] = label
    data["s_searchInput"] = search.keyword
    // Only one location form is sent: a location name first, then a place id, then coordinates.
    // For example, an empty location with placeId "abc" gives "placeid=abc|".
    val location = when {
        search.location.isNotEmpty() -> {
            "loc=${search.location}|"
        }

        search.placeId.isNotEmpty() -> {
            "placeid=${search.placeId}|"
        }

        search.latitude.isNotEmpty() -> {
            "lat=${search.latitude}|lon=${search.longitude}|"
        }

        else -> ""
    }
    data["s_qParams"] = location
    data["origin"] = origin
    // Null or empty A/B fields are left out rather than sent empty.
    if (abTest != null && abTest.isNotEmpty()) {
        data["s_testname"] = abTest
    }
    if (abSide != null && abSide.isNotEmpty()) {
        data["s_testdescription"] = abSide
    }
    sendCTREvent(data)
}

/*
 * Sends a search click-through tracking event labelled as a new search, carrying the A/B test
 * fields.
 */
package mx.com.caldalor.search

import java.util.TreeMap
import mx.com.caldalor.utils.tagManager.AWSTracking

fun sendCleanFacetTracking(
    abName: String,
    abDescription: String
) {
    // TreeMap keeps the keys in sorted order.
    val data = TreeMap<String, String>()

    data["type"] = "job"
    data["k_action"] = "search"
    data["k_label"] = "new_search"

    data["s_testname"] = abName
    data["s_testdescription"] = abDescription

    AWSTracking.sendCTREvent(data)
}

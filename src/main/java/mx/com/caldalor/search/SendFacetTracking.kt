/*
 * Sends a click-through tracking event for a search facet being switched on or off, with the
 * facet's id, value, description and the A/B test fields.
 */
package mx.com.caldalor.search

import java.util.TreeMap
import mx.com.caldalor.core.model.search.FacetItem
import mx.com.caldalor.utils.tagManager.AWSTracking

fun SearchResultViewModel.sendFacetTracking(
    facet: FacetItem,
    isOn: Boolean,
    abName: String,
    abDescription: String
) {
    // TreeMap keeps the keys in sorted order.
    val data = TreeMap<String, String>()
    data["type"] = "job"
    data["k_action"] = "search"
    data["k_label"] = "facets"
    data["k_face_type"] = facet.id
    data["id_facet"] = facet.value
    data["facet_text"] = facet.description
    // The status is the string "on" when isOn is true, otherwise "off".
    data["facet_status"] = if (isOn) "on" else "off"
    data["s_testname"] = abName
    data["s_testdescription"] = abDescription
    AWSTracking.sendCTREvent(data)
}

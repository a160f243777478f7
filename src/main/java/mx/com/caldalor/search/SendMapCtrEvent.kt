package mx.com.caldalor.search

import mx.com.caldalor.utils.tagManager.AWSTracking

/**
 * Forwards the map's entries in their order; entries with a null key or value are left out, and a
 * null map sends nothing.
 */
@Suppress("UNCHECKED_CAST")
fun sendCTREvent(data: Map<String?, String?>?) {
    AWSTracking.sendCTREvent(data.orEmpty().filter { it.key != null && it.value != null }.toMutableMap() as MutableMap<String, String>)
}

package mx.com.caldalor.search

import mx.com.caldalor.utils.tagManager.AWSTracking

/**
 * Forwards the map as given, null included.
 */
fun sendCTREvent(data: Map<String?, String?>?) {
    AWSTracking.sendCTREvent(data)
}

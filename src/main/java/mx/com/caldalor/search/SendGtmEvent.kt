/*
 * Sends a job set_favorite GTM event with the given label, with the pixel enabled.
 */
package mx.com.caldalor.search

import mx.com.caldalor.utils.tagManager.AWSTracking

fun sendGTMEvent(label: String) {
    AWSTracking.sendGTMEvent(
        category = "job",
        action = "set_favorite",
        label = label,
        sendPixel = true
    )
}

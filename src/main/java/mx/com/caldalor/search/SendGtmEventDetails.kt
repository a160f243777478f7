/*
 * Sends a GTM event with caller-chosen category, action and label, always with the pixel flag set.
 */
package mx.com.caldalor.search

import mx.com.caldalor.utils.tagManager.AWSTracking

fun sendGTMEvent(
    category: String,
    action: String,
    label: String
) {
    AWSTracking.sendGTMEvent(
        category = category,
        action = action,
        label = label,
        sendPixel = true
    )
}

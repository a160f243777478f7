/*
 * Defines a listener contract that reports a selected JobAds item with its position and an action
 * code.
 */
package mx.com.caldalor.suggestions.view

import mx.com.caldalor.jobads.model.JobAds

interface SuggestionCallback {

    interface OnAds {
        fun onJobItemSelected(job: JobAds, position: Int, action: Int)
    }

}

package mx.com.caldalor.suggestions.adapter

import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.jobads.model.JobAds

/**
 * OnAds is a fun interface and accepts a lambda. OnVacant needs an object implementation.
 */
interface SuggestionCallback {
    interface OnVacant {
        fun onVacantItemSelected(data: Vacant, position: Int, actionClick: ActionClick)
    }

    fun interface OnAds {
        fun onJobItemSelected(data: JobAds, position: Int, actionClick: ActionClick)
    }
}

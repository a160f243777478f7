package mx.com.caldalor.suggestions.adapter

import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.jobads.model.JobAds

/**
 * OnAds and OnVacant are fun interfaces and accept a lambda.
 */
interface SuggestionCallback {
    fun interface OnVacant {
        fun onVacantItemSelected(data: Vacant, position: Int, actionClick: ActionClick)
    }

    fun interface OnAds {
        fun onJobItemSelected(data: JobAds, position: Int, actionClick: ActionClick)
    }
}

/*
 * Callback contract for reporting a job ad search result or an error message.
 */
package mx.com.caldalor.jobads.view

import mx.com.caldalor.jobads.model.ModelResultJobAd

interface JobAdView {
    fun onJobAdSearch(jobAdResult: ModelResultJobAd)
    fun onJobAdError(message: String)
}

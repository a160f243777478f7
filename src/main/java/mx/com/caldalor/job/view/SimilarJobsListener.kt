/*
 * Receives the result of a similar-jobs load, which may be null.
 */
package mx.com.caldalor.job.view

import mx.com.caldalor.helper.modelresult.ModelResult

interface SimilarJobsListener {
    fun onComplete(result: ModelResult?)
}

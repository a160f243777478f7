/*
 * Reports a selected job, with its list position and an action code.
 */
package mx.com.caldalor.notifications.detailmatch

import mx.com.caldalor.job.model.Job

interface JobAdapterCallback {
    fun onJobItemSelected(job: Job, position: Int, action: Int)
}

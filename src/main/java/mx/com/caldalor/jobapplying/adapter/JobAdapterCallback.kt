/*
 * Lets a list row report which job was picked, its position and action code.
 */
package mx.com.caldalor.jobapplying.adapter

import mx.com.caldalor.jobapplying.model.SimilarJobData

interface JobAdapterCallback {
    fun onJobSelected(vacant: SimilarJobData, position: Int, action: Int)
}

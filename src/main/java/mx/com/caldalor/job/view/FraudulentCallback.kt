/*
 * Callbacks for a job ad report flow: step forward, finish, and complete with a label.
 */
package mx.com.caldalor.job.view

import mx.com.caldalor.core.model.jobad.ReportFraudulent

interface FraudulentCallback {
    fun next(report: ReportFraudulent)
    fun onFinish()
    fun onComplete(report: ReportFraudulent, label: String)
}

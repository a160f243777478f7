/*
 * Receives a possibly null ArrayList of Vacant items through addItems.
 */
package mx.com.caldalor.resumevisits.view

import mx.com.caldalor.core.model.jobad.Vacant

interface CompanyJobsView {
    fun addItems(items: ArrayList<Vacant>?)
}

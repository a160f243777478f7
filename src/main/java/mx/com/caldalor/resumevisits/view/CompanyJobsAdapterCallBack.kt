/*
 * Lets a listener receive a selected Vacant, its position and an integer action.
 */
package mx.com.caldalor.resumevisits.view

import mx.com.caldalor.core.model.jobad.Vacant

interface CompanyJobsAdapterCallBack {
    fun onCompanyJobsItemSelected(vacant: Vacant, position: Int, action: Int)
}

package mx.com.caldalor.resumevisits.view

import mx.com.caldalor.core.model.jobad.Vacant

interface CompanyJobsAdapterCallBack {
    /**
     * vacant is nullable, so implementers must handle a null item.
     */
    fun onCompanyJobsItemSelected(vacant: Vacant?, position: Int, action: Int)
}

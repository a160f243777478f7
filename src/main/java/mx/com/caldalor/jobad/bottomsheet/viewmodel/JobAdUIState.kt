/*
 * These are the states of a job ad view, tagged with its list position. Only Expired and Loaded
 * carry the full detail, while Error, Loading and Nonce carry just the id.
 */
package mx.com.caldalor.jobad.bottomsheet.viewmodel

import mx.com.caldalor.core.model.jobad.JobAdDetail

sealed class JobAdUIState {
    data class Error(val jobAdId: Int, val listPosition: Int) : JobAdUIState()

    data class Expired(val jobAd: JobAdDetail, val listPosition: Int) : JobAdUIState()

    data class Loaded(val jobAd: JobAdDetail, val listPosition: Int) : JobAdUIState()

    data class Loading(val jobAdId: Int, val listPosition: Int) : JobAdUIState()

    data class Nonce(val jobAdId: Int, val listPosition: Int) : JobAdUIState()

    data object ShowViewMore : JobAdUIState()

    data object FinalView : JobAdUIState()
}

/*
 * Sealed set of states for a job ad detail screen: loading, loaded detail or error, plus favorite
 * status, loaded email and favorite insert, delete or error results, so a when over it can be
 * exhaustive.
 */
package mx.com.caldalor.jobad.viewmodel

import mx.com.caldalor.core.model.jobad.JobAdDetail

sealed class JobAdDetailUIState {
    data object Loading : JobAdDetailUIState()
    data class Success(val jobAdDetail: JobAdDetail) : JobAdDetailUIState()
    data class Error(val message: String) : JobAdDetailUIState()

    data class IsFavorite(val isFavorite:Boolean) : JobAdDetailUIState()

    data class EmailLoaded(val email : String) : JobAdDetailUIState()

    data object Inserted : JobAdDetailUIState()
    data object Deleted : JobAdDetailUIState()
    data class ErrorFavorite(val errorCode:String) : JobAdDetailUIState()
}

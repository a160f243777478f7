/*
 * A ViewModel exposes one StateFlow of CompanyJobAdsState that the screen observes. Loading job
 * ads, accepting terms and adding or removing a favorite each launch a coroutine in viewModelScope
 * that collects a repository flow and writes each result into that one state. Favorite changes
 * first set Loading, then on success mirror the change in FavoritePersistence and emit
 * FavoriteUpdated carrying the list position. Tracking calls run on the injected IO dispatcher.
 */
package mx.com.caldalor.companyjobs.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import android.app.Activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import mx.com.caldalor.App
import mx.com.caldalor.core.data.account.AccountRepository
import mx.com.caldalor.core.data.account.AccountResponse
import mx.com.caldalor.core.data.companyjobs.CompanyJobAdsRepository
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.companyjobs.CompanyJobAdsState
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CompanyJobsViewModel(
    private val companyJobAdsRepository: CompanyJobAdsRepository,
    private val favoriteRepository: FavoriteRepository,
    private val accountRepository: AccountRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Starts at Nonce, and every action overwrites this single value, so a newer result replaces
     * an older one the observer has not read yet.
     */
    private val _jobAdsState = MutableStateFlow<CompanyJobAdsState>(CompanyJobAdsState.Nonce)
    val jobAdsState: StateFlow<CompanyJobAdsState> = _jobAdsState

    fun acceptTerms(updater: String) = viewModelScope.launch {
        // Any response other than Success maps to TermsError, and one state is set for each
        // emitted item.
        accountRepository.updateAccount(updater).collect {
            if (it is AccountResponse.Success) {
                _jobAdsState.value = CompanyJobAdsState.TermsAccepted
            } else {
                _jobAdsState.value = CompanyJobAdsState.TermsError
            }
        }
    }

    fun loadJobAds(companyId: String, parameterService : String) = viewModelScope.launch {
        // Repository states pass straight through, so the loading and error states for this call
        // come from the repository, not from this class.
        companyJobAdsRepository.loadJobAds(recruiterId = companyId, parameterService).collect {
            _jobAdsState.value = it
        }
    }

    fun removeFavorite(id: Int, position: Int) = viewModelScope.launch {
        // Loading is replaced by FavoriteUpdated or FavoriteError for each result collected from
        // the remove request.
        _jobAdsState.value = CompanyJobAdsState.Loading
        favoriteRepository.removeFavorite(id).collect {
            if (it is FavoriteJobAdsResult.Deleted) {
                // The local copy is changed only after the server reports the deletion.
                val persistence = FavoritePersistence(App.appContext)
                persistence.removeFavorite(id)
                // position is not checked here; it is passed back so the observer knows which item
                // changed, e.g. 3 for the fourth row.
                _jobAdsState.value = CompanyJobAdsState.FavoriteUpdated(position)
            } else {
                _jobAdsState.value = CompanyJobAdsState.FavoriteError
            }
        }
    }

    fun resetState() = viewModelScope.launch {
        _jobAdsState.value = CompanyJobAdsState.Nonce
    }

    /**
     * Runs on the injected IO dispatcher, so the tracking call stays off the main thread.
     */
    fun sendGTMEvent(category: String, action: String, label: String) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(category, action, label, true)
    }

    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        val screenName = activity.javaClass.simpleName
        // The user id is read inside the IO coroutine, not on the caller's thread.
        val userId =  localData.getUserId()
        val params = GTMScreenParams(
            screenName = "job_resume_views",
            userId  = userId,
            sendPixl = true,
            sendPiano = true
        )
        AWSTracking.sendGTMScreen(screenName, params)
    }

    fun setFavorite(id: Int, position: Int) = viewModelScope.launch {
        _jobAdsState.value = CompanyJobAdsState.Loading
        favoriteRepository.addFavorite(id).collect {
            // Only Inserted counts as success, and the tracking event is sent once per successful
            // add, before the local copy is updated.
            if (it is FavoriteJobAdsResult.Inserted) {
                sendGTMEvent("job", "set_favorite", "direct_resume_view")
                val persistence = FavoritePersistence(App.appContext)
                persistence.addFavorite(id)
                _jobAdsState.value = CompanyJobAdsState.FavoriteUpdated(position)
            } else {
                _jobAdsState.value = CompanyJobAdsState.FavoriteError
            }
        }
    }

}

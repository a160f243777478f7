/*
 * Drives a screen of the user's job applications. It loads pages from the applies repository into
 * a Compose-observable list and reports each outcome through one state flow. The same flow also
 * carries the results of adding and removing favorites, so one stream covers loading, list, error
 * and favorite states. A favorite change is saved to local persistence only after the repository
 * confirms it. Analytics calls run on the injected IO dispatcher, while state updates run on the
 * view model scope.
 */
package mx.com.caldalor.myapplies.viewmodel

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import android.app.Activity

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.data.myapplies.AppliesRepository
import mx.com.caldalor.core.data.myapplies.JobAppliesResponse
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

class MyAppliesViewModel(
    private val appliesRepository: AppliesRepository,
    private val favoriteRepository: FavoriteRepository,
    internal val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {
    private val _appliesState = MutableStateFlow<AppliesState>(AppliesState.Loading)
    val appliesState: StateFlow<AppliesState> = _appliesState
    val jobAds = mutableStateListOf<JobAd>()
    val isRefreshing = mutableStateOf(false)
    /**
     * Cursor passed to fetchApplies. An empty value marks a first load, which makes loadApplies
     * replace jobAds instead of appending to it. This class only assigns it in init.
     */
    var sinceId: String

    init {
        // Set before loadApplies so the first fetch reads an empty cursor.
        sinceId = ""
        loadApplies()
    }

    // The default message is a string resource id
    fun showSnack(snackbarHostState: SnackbarHostState?, message: Int = R.string.error_request_timeout) =
        viewModelScope.launch {
            // With a null host nothing is shown and no error is raised.
            snackbarHostState?.showSnackbar(App.appContext.getString(message))
        }

    fun loadApplies() = viewModelScope.launch {
        // Loading is published before the fetch, so any previous list or error state is replaced
        // until a response arrives.
        _appliesState.value = AppliesState.Loading
        appliesRepository.fetchApplies(sinceId).collect { response ->
            when (response) {
                is JobAppliesResponse.Applies -> {
                    // With an empty cursor the old items are dropped first. With a non-empty
                    // cursor the page is appended, so 10 loaded items plus a 5-item page gives 15.
                    if (sinceId.isEmpty()) {
                        jobAds.clear()
                    }
                    jobAds.addAll(response.list)
                    // The state holds only this page, while jobAds holds the accumulated list.
                    _appliesState.value = AppliesState.AppliesList(response.list)
                }

                is JobAppliesResponse.Error -> {
                    val message = ErrorConvert.getErrorCode(response.error.code, sinceId)
                    _appliesState.value = AppliesState.Error(message)
                }
                else -> {}
            }
        }
    }

    fun removeFavorite(id: Int, position: Int) = viewModelScope.launch {
        _appliesState.value = AppliesState.Loading
        favoriteRepository.removeFavorite(id).collect { result ->
            when (result) {
                is FavoriteJobAdsResult.Deleted -> {
                    // Local persistence changes only after the remote delete succeeds. Any other
                    // result leaves it untouched and reports FavoriteError.
                    val persistence = FavoritePersistence(App.appContext)
                    persistence.removeFavorite(id)
                    // The caller's position is passed back unchanged, so the consumer can tell
                    // which row changed.
                    _appliesState.value = AppliesState.Favorite(position)
                }

                else -> {
                    _appliesState.value = AppliesState.FavoriteError
                }
            }
        }
    }

    /**
     * Nonce is a neutral state that lets a consumer clear a result it has already handled.
     */
    fun resetState() = viewModelScope.launch {
        _appliesState.value = AppliesState.Nonce
    }

    fun sendGTMEvent(category: String, action: String, label: String) =
        viewModelScope.launch(dispatcherIO) {
            // Runs on the IO dispatcher so tracking work stays off the main thread.
            AWSTracking.sendGTMEvent(category, action, label, true)
        }

    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendGTMScreen(
            activity.javaClass.simpleName,
            GTMScreenParams(
                screenName = "applications",
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true
            )
        )
    }

    fun setFavorite(id: Int, position: Int) = viewModelScope.launch {
        _appliesState.value = AppliesState.Loading
        favoriteRepository.addFavorite(id).collect { result ->
            when (result) {
                is FavoriteJobAdsResult.Inserted -> {
                    // Launched as a separate coroutine and not awaited, so the state update below
                    // does not wait for tracking.
                    sendGTMEvent("job", "set_favorite", "direct_applications")
                    val persistence = FavoritePersistence(App.appContext)
                    persistence.addFavorite(id)
                    _appliesState.value = AppliesState.Favorite(position)
                }

                else -> {
                    _appliesState.value = AppliesState.FavoriteError
                }
            }
        }
    }
}

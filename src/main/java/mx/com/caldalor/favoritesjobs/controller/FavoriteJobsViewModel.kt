/*
 * Keeps the favorites screen state in one StateFlow that every operation writes to, so observers
 * see only the latest outcome. Listing and batch removal collect repository flows: they set
 * Loading first, then map each FavoriteJobAdsResult to a screen state through one shared
 * converter. Exceptions thrown by those flows become a generic unavailable error. A local
 * preference check turns an id that is no longer saved into a Deleted state carrying the caller's
 * position. Tracking calls run on the injected IO dispatcher and never touch the state.
 */
package mx.com.caldalor.favoritesjobs.controller

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.preferences.FavoritesPreferences
import mx.com.caldalor.core.model.favorite.FavoriteJobAd
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.modelresult.ModelResult
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

/** ViewModel for favorite jobs */
internal class FavoriteJobsViewModel(
    private val context: Context,
    private val repository: FavoriteRepository,
    private val preferences: FavoritesPreferences,
    private val localData: LocalData,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO)
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts as None, and resetState puts it back there; because a StateFlow keeps its last value,
     * a new collector otherwise receives the previous result again.
     */
    private val _uiState: MutableStateFlow<FavoriteJobsState> = MutableStateFlow(FavoriteJobsState.None)
    val uiState: StateFlow<FavoriteJobsState> = _uiState

    /**
     * Generic error from a string resource, used for thrown exceptions and for any result subtype
     * the converter does not match.
     */
    private fun unavailableError(): FavoriteJobsState.Error = FavoriteJobsState.Error(
        ModelResult.unavailableError(context, R.string.msg_error_generico_occ),
    )

    fun resetState() {
        _uiState.value = FavoriteJobsState.None
    }

    /** Gets the current user saved favorite jobs. */
    fun getFavoritesList(page: Int): Job = viewModelScope.launch {
        // Position -1 marks that no list row is tied to these results.
        repository
            .getFavoriteList(page)
            .catch { _uiState.value = unavailableError() }
            .onStart { _uiState.value = FavoriteJobsState.Loading }
            .collect { _uiState.value = collectedResult(result = it, position = -1) }
    }

    /** Send a request to delete a favorite list of favorite job ad. */
    fun batchRemoveFavorites(deleteList: Array<FavoriteJobAd>, position: Int): Job = viewModelScope.launch {
        // The position is passed through so a Deleted result tells the screen which row went away;
        // catch covers only exceptions from the repository flow, not from the collector.
        repository
            .removeFavorites(deleteList)
            .onStart { _uiState.value = FavoriteJobsState.Loading }
            .catch { _uiState.value = unavailableError() }
            .collect { _uiState.value = collectedResult(result = it, position) }
    }

    /** Checks the current status of a saved favorite. */
    fun check(id: Int?, extraPosition: Int): Job = viewModelScope.launch {
        // A null id leaves the state untouched, without even a Loading step.
        if (id == null) return@launch

        _uiState.value = FavoriteJobsState.Loading

        // A failed lookup counts as not favorite through getOrDefault(false), so it also yields
        // Deleted(extraPosition); only a confirmed favorite resets to None.
        if (!preferences.isFavorite(id.toLong()).getOrDefault(false)) _uiState.value = FavoriteJobsState.Deleted(extraPosition)
        else _uiState.value = FavoriteJobsState.None
    }

    /**
     * Lets results obtained elsewhere go through the same mapping, with no row position.
     */
    internal fun applyResult(result: FavoriteJobAdsResult) {
        _uiState.value = collectedResult(result, -1)
    }

    /**
     * Error results become a converted code plus a localized message.
     */
    private fun collectedResult(result: FavoriteJobAdsResult, position: Int): FavoriteJobsState = when (result) {
        is FavoriteJobAdsResult.Success -> FavoriteJobsState.Success(result.favoriteJobAdList)
        is FavoriteJobAdsResult.Error -> {
            val code = ErrorConvert.getErrorCode(result.error.code)
            FavoriteJobsState.Error(
                error = ModelResult().also { model ->
                    model.resultCode = code
                    model.resultMessage = Utils.findResultMessage(code, context)
                },
            )
        }

        FavoriteJobAdsResult.Deleted -> FavoriteJobsState.Deleted(position)
        else -> unavailableError()
    }

    /**
     * Runs on the injected dispatcher rather than the main thread.
     */
    fun sendGTMEvent(category: String, action: String, label: String): Job = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(
            category,
            action,
            label,
            true,
        )
    }

    /**
     * Reports the screen under the activity's simple class name and reads the user id on the
     * background dispatcher.
     */
    fun sendGTMScreen(activity: Activity): Job = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMScreen(
            activity = activity::class.java.simpleName,
            GTMScreenParams(
                screenName = "favorites_list",
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true,
            ),
        )
    }
}

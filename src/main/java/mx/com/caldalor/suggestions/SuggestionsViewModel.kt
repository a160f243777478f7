/*
 * Keeps the suggestions screen's state in one StateFlow and updates it from repository flows.
 * getSuggestions and updateState map each SuggestionsResult to Loading, Success, Error carrying an
 * HTTP status code, or Sunset. removeAddFavorite toggles a vacancy's favorite status and emits
 * LoadingCard, then FavoriteUpdated with the card position. Each flow sets its own loading state
 * in onStart and turns a thrown exception into Error(500). Because each call launches a separate
 * coroutine, calls can overlap, and the latest write to the state wins.
 */
package mx.com.caldalor.suggestions

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.data.suggestions.SuggestionsRepository
import mx.com.caldalor.core.data.suggestions.SuggestionsResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.utils.tagManager.AWSTracking
import java.net.HttpURLConnection

class SuggestionsViewModel(
    private val suggestionsRepository: SuggestionsRepository,
    private val favoritesRepository: FavoriteRepository,
    private val localData: LocalData,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO)
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {
    /**
     * Starts as Loading, so a collector sees a loading state before getSuggestions has been
     * called.
     */
    private val _uiState: MutableStateFlow<SuggestionsState> =
        MutableStateFlow(SuggestionsState.Loading)
    /**
     * Read-only view of the state; only this class writes it.
     */
    val uiState: StateFlow<SuggestionsState> = _uiState

    /**
     * Only Deleted, Inserted or JobAd become FavoriteUpdated(position). Any other result leaves
     * the state unchanged, so it can stay on LoadingCard.
     */
    private fun collectResult(result: FavoriteJobAdsResult, position: Int) {
        when (result) {
            FavoriteJobAdsResult.Deleted,
            FavoriteJobAdsResult.Inserted,
            is FavoriteJobAdsResult.JobAd -> _uiState.value =
                SuggestionsState.FavoriteUpdated(position)

            else -> {}
        }
    }

    fun getSuggestions() = viewModelScope.launch {
        suggestionsRepository
            .getSuggestionsList()
            .onStart { _uiState.value = SuggestionsState.Loading }
            .catch { _uiState.value = SuggestionsState.Error(HttpURLConnection.HTTP_INTERNAL_ERROR) }
            .collect { state ->
                when (state) {
                    // A repository-reported error and a thrown exception both become Error(500),
                    // so the UI cannot tell them apart.
                    SuggestionsResult.Error -> _uiState.value = SuggestionsState.Error(HttpURLConnection.HTTP_INTERNAL_ERROR)

                    // NoContent is also sent as an Error state, but with code 204, so the UI can
                    // tell "no suggestions" apart from a failure (500).
                    SuggestionsResult.NoContent -> _uiState.value = SuggestionsState.Error(HttpURLConnection.HTTP_NO_CONTENT)
                    is SuggestionsResult.SuccessList -> _uiState.value =
                        SuggestionsState.Success(
                            state.suggestions,
                            state.algorithm
                        )

                    is SuggestionsResult.Sunset -> _uiState.value = SuggestionsState.Sunset
                }
            }
    }

    /**
     * The choice between adding and removing rests only on the Vacant passed in, not on stored
     * data. For example, isFavorite 0 calls addFavorite, and any other value, such as 1, calls
     * removeFavorite.
     */
    fun removeAddFavorite(vacant: Vacant, position: Int) = viewModelScope.launch {
        // 0 means the vacancy is not yet a favorite
        if (vacant.isFavorite == 0) {
            favoritesRepository.addFavorite(vacant.id)
                .onStart { _uiState.value = SuggestionsState.LoadingCard }
                .catch { _uiState.value = SuggestionsState.Error(HttpURLConnection.HTTP_INTERNAL_ERROR) }
                .collect { collectResult(it, position) }
        } else {
            favoritesRepository.removeFavorite(vacant.id)
                .onStart { _uiState.value = SuggestionsState.LoadingCard }
                .catch { _uiState.value = SuggestionsState.Error(HttpURLConnection.HTTP_INTERNAL_ERROR) }
                .collect { collectResult(it, position) }
        }
    }

    /**
     * Runs on dispatcherIO rather than the ViewModel's default dispatcher, and always passes true
     * as the fourth argument.
     */
    fun sendGTMEvent(category: String, action: String, label: String) =
        viewModelScope.launch(dispatcherIO) {
            AWSTracking.sendGTMEvent(category, action, label, true)
        }

    fun sendGTMScreen(activity: Activity, origin: String) = viewModelScope.launch(dispatcherIO) {
        // The reported screen name is the activity's class name, so renaming the activity changes
        // it. sendPixl and sendPiano are always true.
        AWSTracking.sendGTMScreen(activity = activity.javaClass.simpleName,
            params = GTMScreenParams(
                screenName = origin,
                userId = localData.getUserId(),
                sendPixl = true,
                sendPiano = true
            )
        )
    }

    /**
     * A non-empty list is shown directly as Success, with no repository call. An empty list
     * fetches suggestions for the given algorithm: emptyList() with algorithm A calls
     * getSuggestions(A), which emits Loading and then the mapped result.
     */
    fun updateState(suggestions: List<Vacant>, algorithm: Algorithm) = viewModelScope.launch {
        if (suggestions.isNotEmpty())
            _uiState.value = SuggestionsState.Success(suggestions, algorithm)
        else {
            suggestionsRepository
                .getSuggestions(algorithm)
                .onStart { _uiState.value = SuggestionsState.Loading }
                .catch { _uiState.value = SuggestionsState.Error(HttpURLConnection.HTTP_INTERNAL_ERROR) }
                .collect { state ->
                    when (state) {
                        // Maps results the same way as getSuggestions, so a change to one mapping
                        // should be made in both places.
                        SuggestionsResult.Error -> _uiState.value = SuggestionsState.Error(HttpURLConnection.HTTP_INTERNAL_ERROR)

                        SuggestionsResult.NoContent -> _uiState.value = SuggestionsState.Error(HttpURLConnection.HTTP_NO_CONTENT)
                        is SuggestionsResult.SuccessList -> _uiState.value =
                            SuggestionsState.Success(
                                state.suggestions,
                                state.algorithm
                            )

                        is SuggestionsResult.Sunset -> _uiState.value = SuggestionsState.Sunset
                    }
                }
        }
    }
}

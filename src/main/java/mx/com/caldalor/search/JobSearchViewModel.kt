/*
 * Holds the job search screen's state as one nullable StateFlow that most public methods overwrite
 * from a coroutine in viewModelScope. Each method collects a repository flow and maps what it
 * emits to a JobSearchState, so whichever result arrives last is what observers see. Null means
 * there is nothing to show, and errors and not-found results often reset to it. Location and
 * keyword lookups keep a handle to their running job, so a new lookup of the same kind cancels the
 * one before it. Applying a recent search writes the search fields to preferences first and then
 * rebuilds the facets from the saved strings.
 */
package mx.com.caldalor.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.util.TreeMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import mx.com.caldalor.core.data.account.AccountRepository
import mx.com.caldalor.core.data.account.AccountResponse
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepository
import mx.com.caldalor.core.data.recentsearch.RecentSearchResult
import mx.com.caldalor.core.data.search.facets.FacetsRepository
import mx.com.caldalor.core.data.suggest.KeywordRepository
import mx.com.caldalor.core.data.suggest.LocationRepository
import mx.com.caldalor.core.data.suggest.SuggestKeywordResult
import mx.com.caldalor.core.data.suggest.SuggestLocationResult
import mx.com.caldalor.core.data.suggestions.SuggestionsRepository
import mx.com.caldalor.core.data.suggestions.SuggestionsResult
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.search.FacetItem
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utils.tagManager.AWSTracking

class JobSearchViewModel(
    private val suggestionsRepository: SuggestionsRepository,
    private val recentSearchRepository: RecentSearchRepository,
    internal val facetsRepository: FacetsRepository,
    internal val favoriteRepository: FavoriteRepository,
    private val locationRepository: LocationRepository,
    private val keywordRepository: KeywordRepository,
    private val accountRepository: AccountRepository,
    private val gson: Gson,
    @Dispatcher(applicationDispatcher = AppDispatcher.IO) private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * Shared by every operation below, so results of different kinds replace one another instead
     * of queuing.
     */
    private val _uiState = MutableStateFlow<JobSearchState?>(null)
    val uiState: StateFlow<JobSearchState?> = _uiState

    /**
     * Keeps only the latest location lookup alive; keyword lookups are tracked separately, so the
     * two kinds never cancel each other.
     */
    private var locationSuggestJob: Job? = null
    private var keywordSuggestJob: Job? = null

    fun resetState() = viewModelScope.launch {
        _uiState.value = null
    }

    /**
     * A thrown flow error and a SuggestionsResult.Error both give ErrorSuggestions tagged with the
     * algorithm, so the UI can tell which section failed. Results other than these three leave the
     * state as it is.
     */
    fun getSuggestions(algorithm: Algorithm) = viewModelScope.launch {
        suggestionsRepository.getSuggestions(algorithm).catch {
            _uiState.value = JobSearchState.ErrorSuggestions(algorithm)
        }.collect { result ->
            when (result) {
                is SuggestionsResult.Error -> {
                    _uiState.value = JobSearchState.ErrorSuggestions(algorithm)
                }
                is SuggestionsResult.SuccessList -> {
                    _uiState.value =
                        JobSearchState.SuccessSuggestions(result.suggestions, algorithm)
                }
                SuggestionsResult.Sunset -> {
                    _uiState.value = JobSearchState.Sunset
                }

                else -> {}
            }
        }
    }

    fun loadRecentSearches() = viewModelScope.launch {
        recentSearchRepository.loadRecentSearches().collect { result ->
            if (result is RecentSearchResult.Success) {
                // An empty list or a non-Success result keeps the previous state rather than
                // showing an empty recent-search section.
                if (result.recentSearches.isNotEmpty()) {
                    _uiState.value =
                        JobSearchState.RecentSearchesLoaded(result.recentSearches)
                }
            }
        }
    }

    /**
     * Stores each field of the recent search under its preference key, then replaces the facets.
     * Every emission of the facet update sets RecentSearchReady.
     */
    fun applyRecentSearch(recentSearch: RecentSearch) = viewModelScope.launch {
        Utils.setPreference("arg_q", recentSearch.keyWord)
        Utils.setPreference("arg_loc", recentSearch.location)
        Utils.setPreference("arg_place", recentSearch.placeId)
        Utils.setPreference("arg_lat", recentSearch.latitude)
        Utils.setPreference("arg_lon", recentSearch.longitude)
        Utils.setPreference("current_location", recentSearch.ratio)
        Utils.setPreference("place_desc", recentSearch.locationDescription)
        facetsRepository.updateFacetsByString(
            recentSearch.facets ?: "",
            recentSearch.facetsDescription ?: ""
        )
            .collect {
                _uiState.value = JobSearchState.RecentSearchReady
            }
    }

    fun cleanFacets() = viewModelScope.launch {
        facetsRepository.cleanAllFacets().collect {
            // Tracking runs in a separate child coroutine, so sending it does not hold up
            // collection of the clean flow.
            viewModelScope.launch {
                sendFacetTracking()
            }
        }
    }

    fun setRatioFacet() = viewModelScope.launch {
        val currentRatio = Utils.getPreferenceString("current_location")
        val ratioFacet = FacetItem(
            "RATIO",
            if (currentRatio.isEmpty()) currentRatio else "Distancia ${currentRatio}km",
            currentRatio
        )
        // The collector does nothing with the result; collecting is only what makes the update
        // run.
        facetsRepository.updateFacet(ratioFacet).collect {
        }
    }

    private suspend fun sendFacetTracking() {
        withContext(Dispatchers.IO) {
            // TreeMap keeps the keys sorted. This work runs on Dispatchers.IO, not on the injected
            // dispatcher.
            val trackingMap: MutableMap<String, String> = TreeMap()
            trackingMap["type"] = "job"
            trackingMap["k_action"] = "search"
            trackingMap["k_label"] = "aceptar_borrar"
            AWSTracking.sendCTREvent(trackingMap)
        }
    }

    fun getLocationSuggests(text: String) = viewModelScope.launch {
        locationRepository.requestSuggestions(text)
            .catch {
                _uiState.value = null
            }.collect { result ->
                when (result) {
                    // No match clears the state, so stale suggestions disappear.
                    SuggestLocationResult.NoFound -> _uiState.value = null
                    is SuggestLocationResult.Success -> {
                        _uiState.value = JobSearchState.LocationSuggestions(result.suggests)
                    }

                    else -> {}
                }
            }
    }.also { job ->
        locationSuggestJob?.cancel()
        locationSuggestJob = job
    }

    fun searchKeywordSuggest(keyword: String) = viewModelScope.launch {
        keywordRepository.requestSuggestions(keyword)
            .catch {
                _uiState.value = null
            }.collect { result ->
                when (result) {
                    SuggestKeywordResult.NoFound -> _uiState.value = null
                    is SuggestKeywordResult.Success -> {
                        _uiState.value = JobSearchState.KeywordSuggestion(result.suggests)
                    }

                    else -> {}
                }
            }
    }.also { job ->
        keywordSuggestJob?.cancel()
        keywordSuggestJob = job
    }

    fun removeAddFavorite(
        vacant: Vacant,
        position: Int,
        algorithm: Algorithm
    ) = viewModelScope.launch {
        // Zero means the ad is not yet a favorite, so it is added. Any other value removes it.
        if (vacant.isFavorite == 0) {
            favoriteRepository.addFavorite(vacant.id)
                .onStart {
                    // Clearing the state on start means the FavoriteUpdated that follows is always
                    // a change from null.
                    _uiState.value = null
                }
                .catch {
                    // A failure leaves the state null and does not restore any earlier state.
                    _uiState.value = null
                }
                .collect { result ->
                    collectFavoriteResult(
                        result,
                        position,
                        algorithm
                    )
                }
        } else {
            favoriteRepository.removeFavorite(vacant.id)
                .onStart {
                    _uiState.value = null
                }
                .catch {
                    _uiState.value = null
                }
                .collect { result ->
                    collectFavoriteResult(
                        result,
                        position,
                        algorithm
                    )
                }
        }
    }

    /**
     * Serializes the whole list with the injected Gson.
     */
    fun toJson(list: List<Vacant>): String = gson.toJson(list)

    private fun collectFavoriteResult(
        result: FavoriteJobAdsResult,
        position: Int,
        algorithm: Algorithm
    ) {
        // Deleted, Inserted and JobAd all give FavoriteUpdated with the caller's position and
        // algorithm, so the UI can refresh that one item. Any other result leaves the null set on
        // start.
        when (result) {
            is FavoriteJobAdsResult.Deleted,
            FavoriteJobAdsResult.Inserted,
            is FavoriteJobAdsResult.JobAd -> {
                _uiState.value = JobSearchState.FavoriteUpdated(
                    position, algorithm
                )
            }
            else -> {}
        }
    }

    fun sendConfirmEmail() = viewModelScope.launch {
        // Every emission sets a state. Any response other than Success, whatever its kind, is
        // shown as ConfirmEmailError.
        accountRepository.sendActivationEmail().collect { response ->
            if (response is AccountResponse.Success) {
                _uiState.value = JobSearchState.ConfirmEmailSent
            } else {
                _uiState.value = JobSearchState.ConfirmEmailError
            }
        }
    }

    fun sendGTMEvent(
        category: String,
        action: String,
        label: String
    ) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendGTMEvent(category, action, label, true)
    }
}

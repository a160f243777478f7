/*
 * Runs the saved-search detail screen through one StateFlow of SavedSearchDetailState. Every
 * loader launches in viewModelScope and writes its outcome there, so the last write wins. The
 * category, subcategory, keyword and location lookups only write on success; runCatching swallows
 * their throws without any state. requestLocationId, addSearch and deleteSearch turn failures into
 * error states. A new keyword or location query cancels the previous request of its kind. Tracking
 * runs on the injected IO dispatcher, and granularity is a separate int flow that the screen sets
 * and reads.
 */
package mx.com.caldalor.savedsearch

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.core.data.categories.CategoriesRepository
import mx.com.caldalor.core.data.categories.CategoriesResult
import mx.com.caldalor.core.data.categories.SubCategoriesResult
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository
import mx.com.caldalor.core.data.suggest.KeywordRepository
import mx.com.caldalor.core.data.suggest.LocationIdResult
import mx.com.caldalor.core.data.suggest.LocationRepository
import mx.com.caldalor.core.data.suggest.SuggestKeywordResult
import mx.com.caldalor.core.data.suggest.SuggestLocationResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.savedsearch.SavedSearch
import mx.com.caldalor.core.model.savedsearch.SavedSearchResult
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.savedsearches.controller.SavedSearchDetailActivity
import mx.com.caldalor.savedsearches.controller.observeUiState
import mx.com.caldalor.utils.tagManager.AWSTracking

class SavedSearchDetailViewModel(
    private val categoriesRepository: CategoriesRepository,
    private val locationRepository: LocationRepository,
    private val keywordRepository: KeywordRepository,
    private val savedSearchRepository: SavedSearchRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Stays Loading until the first loader writes. StateFlow keeps only the latest value and skips
     * a value equal to the current one, so an identical state written twice is delivered once.
     */
    private val _uiState = MutableStateFlow<SavedSearchDetailState>(SavedSearchDetailState.Loading)
    val uiState: StateFlow<SavedSearchDetailState> = _uiState

    /**
     * These hold the running suggestion requests so that the next query can cancel them.
     */
    private var keywordSuggestJob: Job? = null
    private var locationSuggestJob: Job? = null

    /**
     * Starts at 0 and holds whatever value setGranularity last wrote; getGranularity exposes it
     * typed as a read-only StateFlow.
     */
    private val granularity = MutableStateFlow(0)

    fun getGranularity(): StateFlow<Int> = granularity

    fun setGranularity(value: Int) {
        granularity.value = value
    }

    /**
     * Delegates to the activity's observeUiState extension, so it must be called from a coroutine.
     */
    suspend fun collectStates(activity: SavedSearchDetailActivity) = activity.observeUiState()

    /**
     * Brings the local category catalog up to date; the lists are read by getListOfCategories.
     */
    fun getCategories() = viewModelScope.launch {
        // The empty collect only drives the flow to its end. A throw is absorbed by runCatching
        // and no state is written.
        runCatching { categoriesRepository.getCategoriesFromLKP().collect { } }
    }

    fun getSubCategories() = viewModelScope.launch {
        runCatching { categoriesRepository.getSubCategoriesFromLKP().collect { } }
    }

    fun getListOfCategories(search: SavedSearch) = viewModelScope.launch {
        runCatching {
            // Only SuccessList changes the state; any other result keeps the previous one. The
            // search is carried back with the list so the screen can restore its selections.
            categoriesRepository.getCategories().collect {
                if (it is CategoriesResult.SuccessList) {
                    _uiState.value = SavedSearchDetailState.SuccessCategories(it.categoriesList, search)
                }
            }
        }
    }

    fun getListOfSubCategories(categoryId: String, search: SavedSearch) = viewModelScope.launch {
        runCatching {
            categoriesRepository.getListOfSubCategories(categoryId).collect {
                if (it is SubCategoriesResult.SuccessList) {
                    _uiState.value = SavedSearchDetailState.SuccessSubCategories(it.subCategoriesList, search)
                }
            }
        }
    }

    /**
     * Each call replaces the previous keyword request: .also cancels the job still running and
     * stores the new one, so only the newest query writes KeywordSuggestion. Non-Success results
     * and throws write nothing.
     */
    fun searchKeywordSuggest(keyword: String) = viewModelScope.launch {
        runCatching {
            keywordRepository.requestSuggestions(keyword).collect {
                if (it is SuggestKeywordResult.Success) {
                    _uiState.value = SavedSearchDetailState.KeywordSuggestion(it.suggests)
                }
            }
        }
    }.also { job ->
        keywordSuggestJob?.cancel()
        keywordSuggestJob = job
    }

    fun getLocationSuggests(query: String) = viewModelScope.launch {
        runCatching {
            locationRepository.requestSuggestions(query).collect {
                // Unlike keyword suggestions, a non-Success answer writes an empty list, so a
                // query with no match clears the shown locations.
                _uiState.value = SavedSearchDetailState.LocationSuggestions(
                    if (it is SuggestLocationResult.Success) it.suggests else emptyList()
                )
            }
        }
    }.also { job ->
        locationSuggestJob?.cancel()
        locationSuggestJob = job
    }

    /**
     * Resolves the chosen suggestion to the location service's entries; without them the
     * suggestion alone is kept.
     */
    fun requestLocationId(location: LocationSuggest) = viewModelScope.launch {
        // first() takes only the first result. Any throw, including the NoSuchElementException of
        // an empty flow, becomes NoFound, so the state ends as either LocationSuccess or
        // LocationError.
        val result = try {
            locationRepository.getLocationId(location.id, localData.getToken()).first()
        } catch (e: Throwable) {
            LocationIdResult.NoFound
        }
        _uiState.value = when (result) {
            is LocationIdResult.Success -> SavedSearchDetailState.LocationSuccess(location, result.locations)
            LocationIdResult.NoFound -> SavedSearchDetailState.LocationError(location)
        }
    }

    fun addSearch(searchId: String, updater: String) = viewModelScope.launch {
        // Loading is written before the request, and each result of the flow then replaces it
        // through collectResult.
        _uiState.value = SavedSearchDetailState.Loading
        try {
            savedSearchRepository.setSearch(searchId, updater).collect { collectResult(it, SavedSearchDetailState.Added) }
        } catch (e: Throwable) {
            // Any throw from the request or the flow falls back to code UNV and its message.
            _uiState.value = searchError("UNV")
        }
    }

    fun deleteSearch(searchId: String) = viewModelScope.launch {
        _uiState.value = SavedSearchDetailState.Loading
        try {
            savedSearchRepository.deleteSearch(searchId).collect { collectResult(it, SavedSearchDetailState.Deleted) }
        } catch (e: Throwable) {
            _uiState.value = searchError("UNV")
        }
    }

    /**
     * success is the state to show on Success (Added or Deleted); on Error, the service's code is
     * looked up for its message.
     */
    private fun collectResult(result: SavedSearchResult, success: SavedSearchDetailState) {
        _uiState.value = when (result) {
            is SavedSearchResult.Success -> success
            is SavedSearchResult.Error -> searchError(result.errors.code)
        }
    }

    private fun searchError(code: String): SavedSearchDetailState {
        // An empty code is looked up as UNV, while the state keeps the original code. For example,
        // code "" gives SearchError("", the UNV message). A missing message becomes "" and the
        // text is trimmed.
        val message = Utils.findResultMessage(code.ifEmpty { "UNV" }, App.appContext).orEmpty().trim()
        return SavedSearchDetailState.SearchError(code, message)
    }

    /**
     * Runs on the injected IO dispatcher; the activity only supplies its simple class name as the
     * screen's source.
     */
    fun sendGTMScreen(activity: Activity, screen: String) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMScreen(
            activity.javaClass.simpleName,
            GTMScreenParams(screenName = screen, userId = localData.getUserId(), sendPixl = true)
        )
    }

    /**
     * The fields go to the tracker as given, on the IO dispatcher.
     */
    fun sendCTREvent(fields: MutableMap<String, String>) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendCTREvent(fields)
    }
}

/*
 * Drives the job search results screen. It reads the search parameters from preferences, checks
 * them, fetches job ads through SearchRepository and turns each outcome into a
 * SearchResultActivityState on uiState. When a search returns zero results, it first retries a
 * narrowed saved search, dropping the location and then the salary. It may then set the distance
 * to "200" before it reports an error. Successful results also store the category facet and start
 * affinity loading. Paging state (page, jobIdList, hasMoreResults) is shared by getJobAds and the
 * result handlers, and page 1 resets the accumulated id list. Filter, favorite, suggestion and
 * recent-search actions each launch their own coroutine in viewModelScope, and tracking calls run
 * on the injected IO dispatcher.
 */
package mx.com.caldalor.search

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.data.recentsearch.RecentSearchRepository
import mx.com.caldalor.core.data.search.SearchRepository
import mx.com.caldalor.core.data.search.SearchResult
import mx.com.caldalor.core.data.search.affinity.AffinityRepository
import mx.com.caldalor.core.data.search.facets.FacetsRepository
import mx.com.caldalor.core.data.suggest.KeywordRepository
import mx.com.caldalor.core.data.suggest.LocationRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.database.dao.FacetsDao
import mx.com.caldalor.core.database.preferences.CatalogPreferencesRepository
import mx.com.caldalor.core.model.favorite.FavoriteJobAd
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.search.Element
import mx.com.caldalor.core.model.search.Facet
import mx.com.caldalor.core.model.search.FacetItem
import mx.com.caldalor.core.model.search.Search
import mx.com.caldalor.core.model.search.SearchResume
import mx.com.caldalor.core.model.search.Summary
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.catalogs.CategoriesRepository
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.utils.tagManager.model.IseOccPianoParams
import mx.com.caldalor.utils.tagManager.model.UtmParams
import java.util.TreeMap
import mx.com.caldalor.search.sendCTREvent as sendCtrEventTracking
import mx.com.caldalor.search.sendCTREvent as sendCtrMapTracking
import mx.com.caldalor.search.sendCleanFacetTracking as sendCleanFacetTrackingEvent
import mx.com.caldalor.search.sendFacetTracking as sendFacetTrackingEvent
import mx.com.caldalor.search.sendGTMEvent as sendGtmEventTracking
import mx.com.caldalor.search.sendGTMEvent as sendGtmFullTracking
import mx.com.caldalor.search.sendScreenTracking as sendScreenTrackingEvent
import mx.com.caldalor.search.sendSearchTracking as sendSearchTrackingEvent

@HiltViewModel class SearchResultViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    internal val facetsRepository: FacetsRepository,
    private val favoriteJobsRepository: FavoriteRepository,
    private val keywordRepository: KeywordRepository,
    private val locationRepository: LocationRepository,
    private val recentSearchRepository: RecentSearchRepository,
    private val affinityRepository: AffinityRepository,
    internal val localData: LocalData,
    private val facetsDao: FacetsDao,
    private val catalogsRepository: CatalogPreferencesRepository,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher,
    @ApplicationContext internal val context: Context,
    private val gson: Gson
): ViewModel() {

    /**
     * Internal, so other code in the module can set states too, while uiState exposes it
     * read-only. It starts at Loading until a result or error replaces it.
     */
    internal val _uiState = MutableStateFlow<SearchResultActivityState>(SearchResultActivityState.Loading)
    val uiState: StateFlow<SearchResultActivityState> = _uiState
    /**
     * Saved search that searchResume parses once. isSearchResume clears its location and then its
     * salary between retries.
     */
    private val _searchResume = MutableStateFlow<SearchResume?>(null)
    /**
     * These two jobs hold the latest suggestion requests, so a new query cancels the one still
     * running.
     */
    private var keywordSuggestJob: Job? = null
    private var locationSuggestJob: Job? = null
    /**
     * Page number starting at 1. setJobIdList clears jobIdList when it is 1, and Piano tracking
     * reports it as page - 1.
     */
    internal var page: Int = 1
    /**
     * Retry budget for zero-result searches from a saved resume. It counts down from 3 and is
     * never reset, so at most two narrowed retries happen per ViewModel.
     */
    private val filtersCountResume = MutableStateFlow(3)
    internal var lasCategories: Facet? = null
    /**
     * Ids of every job ad loaded so far across pages, in load order. It is a Compose snapshot
     * list, so composables that read it recompose when it changes.
     */
    var jobIdList: SnapshotStateList<Int> = mutableStateListOf()
    /**
     * Starts true. setJobIdList sets it after each page from whether that page held at least 30
     * ads.
     */
    private var hasMoreResults = true

    fun getPage(): Int = page
    fun setPage(index: Int) {
        page = index
    }
    fun getLasCategories(): Facet? = lasCategories
    fun setLasCategories(facet: Facet?) {
        lasCategories = facet
    }

    /**
     * Runs one search for newPage. It checks the network, rebuilds Search from preferences, sends
     * the radius and Piano events, then collects the repository flow and passes every emission to
     * handleSearchResponse. origin is passed on as the previous screen for tracking.
     */
    fun getJobAds(
        newPage :Int,
        origin: String,
        fromMail: Boolean = false,
    ) = viewModelScope.launch {
        // With no connection the state becomes Error with err_2 and the repository is never
        // called.
        val validConnection = NetworkHelper.checkNetworkConnection(context)
        if (validConnection) {
            val search = search()
            // isEmptySearch is true when keyword, place, location and latitude are all empty.
            // Such a search is rejected unless it came from mail.
            if (isEmptySearch(search) && !fromMail) {
                _uiState.value = SearchResultActivityState.InvalidSearchParams
            } else {
                checkRadio(search)
                // The page is set before the Piano event and the request, so both use the new
                // page.
                setPage(newPage)
                sendPianoSearchEvent(search, getPage())
                // onEach only maps Sunset. Every other result keeps the current state
                // until handleSearchResponse sets it.
                searchRepository.getJobAds(search, getPage()).onEach {
                    _uiState.value = when (it) {
                        is SearchResult.Sunset -> SearchResultActivityState.Sunset
                        else -> _uiState.value
                    }
                }.catch {
                    // Any exception thrown upstream of catch becomes Error with the generic
                    // message, and collect receives nothing more after it.
                    val error = context.getString(R.string.generic_error)
                    _uiState.value = SearchResultActivityState.Error(error)
                }.collect { result ->
                    handleSearchResponse(result, search, origin)
                }
            }
        } else {
            val error = context.getString(R.string.err_2)
            _uiState.value = SearchResultActivityState.Error(error)
        }
    }

    private fun isEmptySearch(search: Search): Boolean {
        return search.keyword.isEmpty() &&
                search.placeId.isEmpty() &&
                search.location.isEmpty() &&
                search.latitude.isEmpty()
    }

    /**
     * Sends a location GTM event only when a radius is set. For example, ratio "50" gives the
     * label "location_50".
     */
    private fun checkRadio(search: Search) = with(search.ratio) {
        if (isNotEmpty()) {
            sendGTMEvent(
                "job",
                "search",
                "location_?".replace("?", this),
            )
        }
    }

    /**
     * Runs on the IO dispatcher because it reads the facet tables through facetsDao. It is
     * launched and not awaited, so the search request starts without waiting for it.
     */
    private fun sendPianoSearchEvent(search: Search, page: Int) = viewModelScope.launch(dispatcher) {
        val searchDomains = facetsDao.getSearchFacets()
        val domainsDescription = facetsDao.getFacetsDescription()
        // Pairs each search facet with the description at the same index. zip stops at the shorter
        // list, and toMap keeps the last value for a repeated key.
        val searchFilters = searchDomains.zip(domainsDescription).toMap()
        // A place id wins over coordinates. Coordinates are used only when both latitude and
        // longitude are set, for example "19.4,-99.1"; otherwise a fixed label is sent.
        val location = when {
            search.placeId.isNotEmpty() -> search.placeId
            search.latitude.isNotEmpty() && search.longitude.isNotEmpty() -> "${search.latitude},${search.longitude}"
            else -> "Todas las localidades"
        }
        // Each lookup takes the description of the first facet, in zip order, whose id starts with
        // the prefix and whose value is not null. It gives "" when none matches.
        val domainSalMap = searchFilters.firstNotNullOfOrNull { (key, value) ->
            if (key?.startsWith("SAL-") == true) value else null
        } ?: ""
        val domainTMMap = searchFilters.firstNotNullOfOrNull { (key, value) ->
            if (key?.startsWith("TM-") == true) value else null
        } ?: ""
        val domainWMMap = searchFilters.firstNotNullOfOrNull { (key, value) ->
            if (key?.startsWith("WM-") == true) value else null
        } ?: ""
        val domainJTMap = searchFilters.firstNotNullOfOrNull { (key, value) ->
            if (key?.startsWith("JT-") == true) value else null
        } ?: ""
        val domainELMap = searchFilters.firstNotNullOfOrNull { (key, value) ->
            if (key?.startsWith("EL-") == true) value else null
        } ?: ""

        // The page is sent counting from 0, so page 1 is reported as 0.
        AWSTracking.sendPianoSearchEvent(
            params = IseOccPianoParams(
                userId = localData.getUserId(),
                keyword = search.keyword,
                page = page - 1,
                location = location,
                salary = domainSalMap,
                date = domainTMMap,
                situation = domainWMMap,
                hiring = domainJTMap,
                education = domainELMap,
            ),
        )
    }

    /**
     * Maps one repository emission to tracking and state. Only the error code "JOBSS-1" is handled
     * as zero results; every other error code ends in Error(err_0).
     */
    internal fun handleSearchResponse(
        result: SearchResult,
        search: Search,
        previousScreen: String
    ) {
        when (result) {
            is SearchResult.Error -> {
                val errorMessage = context.getString(R.string.err_0)
                if (result.error.code != "JOBSS-1") {
                    _uiState.value = SearchResultActivityState.Error(errorMessage)
                    return
                }
                // Zero results are tracked with the action "ZeroJobs" before any retry.
                sendSearchTracking(
                    search,
                    previousScreen,
                    abTest = result.summary?.xApiAbtest,
                    abSide = result.summary?.xApiAbside,
                    "ZeroJobs",
                )
                // A saved-resume retry comes first. Only when none applies does validateNotFound
                // widen the distance or show search_not_result.
                if (!isSearchResume()) {
                    validateNotFound(context.getString(R.string.search_not_result))
                }
            }

            is SearchResult.Success -> {
                sendSearchTracking(
                    search,
                    previousScreen,
                    abTest = result.summary?.xApiAbtest,
                    abSide = result.summary?.xApiAbside,
                    "search",
                )
                // A success ends the resume retry chain, so a later zero-result search does not
                // narrow the saved resume again.
                Utils.setPreference("search_resume", "")
                // Both calls launch coroutines, so this method returns before the categories are
                // stored or affinity loading finishes.
                setupLastCategories(result)
                loadAffinity(result, search)
            }
            is SearchResult.Sunset -> {
                _uiState.value = SearchResultActivityState.Sunset
            }
            else -> Unit
        }
    }

    /**
     * Trace with "search_resume" set. The first call moves the counter from 3 to 2 and drops the
     * location. The second moves it from 2 to 1, drops the salary and clears the preference. The
     * third returns false. Each call that returns true sets SearchFromResume instead of an error.
     */
    private fun isSearchResume(): Boolean {
        val searchResume = Utils.getPreferenceString("search_resume")
        if (searchResume.isNotEmpty() && filtersCountResume.value > 1) {
            filtersCountResume.value -= 1
            if (filtersCountResume.value == 2) { // Eliminamos los filtros de ubicación
                _searchResume.value?.locationId = ""
                _searchResume.value?.location = ""
            }
            if (filtersCountResume.value == 1) { // Eliminamos los filtros de salario
                _searchResume.value?.salary = 0
                Utils.setPreference("search_resume", "")
            }
            _uiState.value = SearchResultActivityState.SearchFromResume
            return true
        }
        return false
    }

    /**
     * Widens the radius once. Any set distance other than "200" is replaced by "200", stored as
     * the RATIO facet and reported as NewFacet. When the distance is empty or already "200", the
     * error is shown. For example, "50" gives NewFacet, and a second empty result with "200" gives
     * Error.
     */
    private fun validateNotFound(errorMessage: String) {
        val location = Utils.getPreferenceString("current_location")
        if (location.isNotEmpty() && location != "200") {
            Utils.setPreference("current_location", "200")
            setDistanceFacet()
            _uiState.value = SearchResultActivityState.NewFacet
        } else {
            _uiState.value = SearchResultActivityState.Error(errorMessage)
        }
    }

    /**
     * isFavorite is the current state, so true removes the favorite and false adds it. position is
     * passed on to FavoriteUpdated.
     */
    fun updateFavorite(isFavorite: Boolean, jobAdId: Int, position: Int, origin: String) {
        viewModelScope.launch {
            if (isFavorite) {
                // Removal needs only the id, so a blank JobAd carries it.
                val favoriteJobAd = FavoriteJobAd(false, false, JobAd())
                favoriteJobAd.jobAd.id = jobAdId
                removeFavorite(favoriteJobAd, position)
            } else {
                addFavorite(jobAdId, origin, position)
            }
        }
    }

    private suspend fun addFavorite(
        jobAdId: Int,
        previousScreen: String,
        position: Int,
    ) {
        favoriteJobsRepository.addFavorite(jobAdId).collect(SearchResultViewModelAddFavoriteCollector(previousScreen, this, position))
    }

    private suspend fun removeFavorite(favoriteJobAd: FavoriteJobAd, position: Int) {
        // Runs once per emission: Deleted gives FavoriteUpdated(position), and any other result
        // gives FavoriteError.
        favoriteJobsRepository.removeFavorites(arrayOf(favoriteJobAd)).collect { result ->
            if (result is FavoriteJobAdsResult.Deleted) {
                _uiState.value = SearchResultActivityState.FavoriteUpdated(position)
            } else {
                _uiState.value = SearchResultActivityState.FavoriteError
            }
        }
    }

    private fun loadAffinity(searchResult: SearchResult.Success, search: Search) = viewModelScope.launch {
        // A null result list is sent to affinity loading as an empty list.
        affinityRepository.loadAffinity(searchResult.list.orEmpty())
            .collect(SearchResultViewModelAffinityCollector(searchResult, this@SearchResultViewModel, search))
    }

    /**
     * Every field comes from preferences, and ratio is read from "current_location". The arguments
     * are positional, so their order has to match the Search constructor.
     */
    private fun search(): Search {
        val keyword = Utils.getPreferenceString("arg_q")
        val placeId = Utils.getPreferenceString("arg_place")
        val latitude = Utils.getPreferenceString("arg_lat")
        val longitude = Utils.getPreferenceString("arg_lon")
        val location = Utils.getPreferenceString("arg_loc")
        val ratio = Utils.getPreferenceString("current_location")
        val order = Utils.getPreferenceString("arg_order")
        return Search(keyword,
            location,
            order,
            placeId,
            latitude,
            longitude,
            ratio)
    }

    fun resetStatus() {
        _uiState.value = SearchResultActivityState.None
    }

    /**
     * Writes the current radius as the RATIO facet. An empty ratio keeps an empty description, and
     * "50" gives "Distancia 50km". collect() is what runs the update flow.
     */
    fun setDistanceFacet() = viewModelScope.launch {
        val ratio = Utils.getPreferenceString("current_location")
        val description = if (ratio.isEmpty()) ratio else "Distancia ${ratio}km"
        facetsRepository.updateFacet(
            FacetItem(
                "RATIO",
                description,
                ratio
            )
        ).collect()
    }

    /**
     * Fills in defaults for missing data. A null list becomes an empty list, and a null summary
     * gives empty strings and expanded false. totaldocs 120 becomes "120".
     */
    private fun handleResponse(
        list: List<JobAd>?,
        summary: Summary?,
        search: Search
    ): ModelResultJobAd = ModelResultJobAd(search).apply {
        jobAdList = list?.toMutableList() ?: arrayListOf()
        totalDocs = summary?.totaldocs?.toString() ?: ""
        abTestName = summary?.xApiAbtest ?: ""
        abTestDescription = summary?.xApiAbside ?: ""
        expanded = summary?.expanded ?: false
    }

    //  lastCategories search

    private fun setupLastCategories(searchResult: SearchResult.Success) {
        // Keeps a category facet for later searches. The last facet of type "CAT" is stored only
        // when it has more than 3 elements, so 4 are stored and 3 are not. Otherwise the JSON
        // saved by an earlier search is reloaded.
        viewModelScope.launch {
            try {
                var catFacet: Facet? = null
                var cFacets = searchResult.facets
                if (cFacets != null) {
                    for (f in cFacets) {
                        if (f.type == "CAT") {
                            catFacet = f
                        }
                    }
                }
                if (catFacet != null) {
                    // elements!! throws when the facet has no element list. The catch below logs
                    // this, and the stored categories are not reloaded.
                    var ncat = catFacet.elements!!.size
                    if (ncat > 3) {
                        Utils.setPreference("lastCategories", gson.toJson(catFacet))
                        setLasCategories(catFacet)
                        return@launch
                    }
                }
                // Fall back to the categories stored from a previous search
                val jSonCat = Utils.getPreferenceString("lastCategories")
                // An empty stored string leaves lasCategories as it was.
                if (jSonCat!!.length > 0) {
                    setLasCategories(gson.fromJson(jSonCat, Facet::class.java))
                }
            } catch (e: Exception) {
                // Any failure, including stored JSON that cannot be parsed, is only logged, and
                // uiState is not changed.
                Print.e("SEARCHFlow", e.message ?: "", e.cause)
            }
        }
    }

    fun applyFilter(
        facet: Facet,
        element: Element,
        abName: String,
        abDesc: String,
    ) =
        viewModelScope.launch {
            applyFilterUpdate(this@SearchResultViewModel, facet, element, abName, abDesc)
    }

    fun cleanFacet(
        facet: Facet,
        value: String,
        abName: String,
        abDesc: String,
    ) =
        viewModelScope.launch {
            cleanFacetUpdate(this@SearchResultViewModel, facet, value, abName, abDesc)
    }

    fun cleanFacetById(facet: FacetItem, abName: String, abDesc: String) =
        viewModelScope.launch {
            facetsRepository.cleanFacetById(facet.id).collect(SearchResultViewModelCleanFacetByIdCollector(this@SearchResultViewModel, facet, abName, abDesc))
        }

    /**
     * Clears the keyword and launches cleanLocation as a separate job. Tracking is sent once per
     * emission of cleanAllFacets.
     */
    fun cleanAllFacets(abName: String, abDescription: String) = viewModelScope.launch {
        Utils.setPreference("arg_q", "")
        cleanLocation()
        facetsRepository.cleanAllFacets().collect {
            sendCleanFacetTracking(abName, abDescription)
        }
    }

    /**
     * The JSON is parsed only while no resume is held. Later calls ignore the argument and reuse
     * the held resume, including the fields isSearchResume cleared. With no resume at all, every
     * preference becomes "" and all facets are cleared.
     */
    fun searchResume(searchResumeJson: String = "") = viewModelScope.launch {
        if (_searchResume.value == null) {
            if (searchResumeJson.isNotEmpty()) {
                _searchResume.value = gson.fromJson(searchResumeJson, SearchResume::class.java)
            }
        }
        Utils.setPreference("arg_q", _searchResume.value?.query ?: "")
        Utils.setPreference(
            "place_desc",
            _searchResume.value?.location ?: "",
        )
        Utils.setPreference("arg_loc", _searchResume.value?.location ?: "")
        Utils.setPreference("arg_place", _searchResume.value?.locationId ?: "")
        if ((_searchResume.value?.salary ?: 0) > 0) {
            // The place is stored above, before this wait, as callers read it at once. The job
            // ends once the salary facet is stored, so a search run after it has the facet.
            setSalaryFacet(_searchResume.value?.salary ?: 0).join()
        } else {
            // cleanSalaryFacet clears all facets through cleanAllFacets, not only the salary
            // facet.
            cleanSalaryFacet()
        }
    }

    fun cleanLocation() = viewModelScope.launch {
        Utils.setPreference("arg_lat", "")
        Utils.setPreference("arg_lon", "")
        Utils.setPreference("arg_loc", "")
        Utils.setPreference("arg_place", "")
        // Clearing "current_location" also removes the radius that search() and validateNotFound
        // read.
        Utils.setPreference("current_location", "")
    }

    fun initSalaryRanges() = viewModelScope.launch {
        catalogsRepository.initSalaryRanges()
    }

    private val _categoriesState = MutableLiveData<CategoriesState>()
    fun getCategoriesState(): LiveData<CategoriesState> = _categoriesState

    /**
     * Loading is set at once with value. The callback's result is posted with postValue because it
     * may run off the main thread, and a null list becomes Error.
     */
    fun loadCategories() {
        _categoriesState.value = CategoriesState.Loading
        viewModelScope.launch(dispatcher) {
            CategoriesRepository(context).getCategories { list ->
                _categoriesState.postValue(if (list != null) CategoriesState.Success(list) else CategoriesState.Error)
            }
        }
    }

    /**
     * Does nothing when the salary catalog fails to load or no range contains the salary.
     * Otherwise it stores the matching range as the SAL facet, with the range value as the
     * description and its id as the value.
     */
    private fun setSalaryFacet(salary: Int) = viewModelScope.launch {
        catalogsRepository.getSalaryRanges().getOrNull()?.let { salaryRanges ->
            findSalaryRange(salary, salaryRanges)?.let { salaryRange ->
                facetsRepository.updateFacet(
                    FacetItem(
                        "SAL",
                        salaryRange.value,
                        salaryRange.id,
                    )
                ).collect()
            }
        }
    }

    private fun cleanSalaryFacet() = viewModelScope.launch {
        facetsRepository.cleanAllFacets().collect()
    }

    private fun findSalaryRange(
        salary: Int,
        ranges: List<Element>
    ): Element? {
        // Returns the first range, in catalog order, that contains the salary. Bounds are
        // inclusive, so with "Hasta $10,000" listed before "$10,000 - $15,000", a salary of 10000
        // matches the first.
        return ranges.find { range ->
            salary in parseSalaryRange(range.value)
        }
    }

    /**
     * Keeps only the digits of each bound. "Hasta $8,000" gives 0..8000, "$30,000 o más" gives
     * 30000..Int.MAX_VALUE, and "$8,000 - $10,000" gives 8000..10000. A bound with no digits, or a
     * middle form without "-", makes toInt or numbers[1] throw.
     */
    private fun parseSalaryRange(rangeString: String): IntRange {
        return when {
            rangeString.contains("Hasta") -> {
                val cleanStr = rangeString.replace("[^\\d]".toRegex(), "")
                IntRange(0, cleanStr.toInt())
            }

            rangeString.contains("o más") -> {
                val cleanStr = rangeString.replace("[^\\d]".toRegex(), "")
                IntRange(cleanStr.toInt(), Int.MAX_VALUE)
            }

            else -> {
                val parts = rangeString.split("-")
                val numbers = parts.map { part ->
                    part.trim().replace("[^\\d]".toRegex(), "").toInt()
                }
                IntRange(numbers[0], numbers[1])
            }
        }
    }

    /**
     * Only the newest request keeps running, because the previous job is cancelled once the new
     * one is launched. A failing request shows empty suggestions through the helper.
     */
    fun getKeywordSuggestions(q: String) =
        viewModelScope.launch {
            keywordRepository.requestSuggestions(q)
                .catch {
                    showEmptyKeywordSuggestions(this@SearchResultViewModel)
                }.collect(SearchResultViewModelKeywordSuggestCollector(this@SearchResultViewModel))
        }.also { job ->
            keywordSuggestJob?.cancel()
            keywordSuggestJob = job
        }

    /**
     * Uses the same cancel-the-previous pattern as keyword suggestions, with its own job slot.
     */
    fun getLocationSuggestions(q: String) =
        viewModelScope.launch {
            locationRepository.requestSuggestions(q)
                .catch {
                    showEmptyLocationSuggestions(this@SearchResultViewModel)
                }.collect(SearchResultViewModelLocationSuggestCollector(this@SearchResultViewModel))
        }.also { job ->
            locationSuggestJob?.cancel()
            locationSuggestJob = job
        }

    /**
     * The tracking helpers run on the IO dispatcher and return their Job, and the callers here do
     * not wait for them.
     */
    internal fun sendGTMEvent(label: String): Job = viewModelScope.launch(dispatcher) {
        sendGtmEventTracking(label)
    }

    fun sendCTREvent(
        jobAd: JobAd,
        position: Int,
        abName: String,
        abDescription: String,
        expanded: Boolean
    ): Job = viewModelScope.launch(dispatcher) {
        sendCtrEventTracking(
            jobAd,
            position,
            abName,
            abDescription,
            expanded
        )
    }

    fun sendGTMEvent(category: String, action: String, label: String) =
        viewModelScope.launch(dispatcher) {
            sendGtmFullTracking(category, action, label)
        }

    fun sendCTREvent(map: Map<String, String?>) = viewModelScope.launch(dispatcher) {
        // Copies the map into one with nullable keys to match the helper's parameter type.
        sendCtrMapTracking(map.toMap<String?, String?>())
    }

    private fun sendSearchTracking(
        search: Search,
        previousScreen: String,
        abTest: String?,
        abSide: String?,
        action: String
    ) = viewModelScope.launch(dispatcher) {
        sendSearchTrackingEvent(
            action,
            search,
            previousScreen,
            abTest,
            abSide,
        )
    }

    internal fun sendCleanFacetTracking(abName: String, abDescription: String) = viewModelScope.launch(dispatcher) {
        sendCleanFacetTrackingEvent(abName, abDescription)
    }

    internal fun sendFacetTracking(facet: FacetItem, isOn: Boolean, abName: String, abDescription: String) =
        viewModelScope.launch(dispatcher) {
            sendFacetTrackingEvent(facet, isOn, abName, abDescription)
        }

    fun sendScreenTracking(activity: Activity, utmParams: UtmParams) = viewModelScope.launch(dispatcher) {
        sendScreenTrackingEvent(
            activity,
            utmParams,
        )
    }

    /**
     * page is captured before launching, so the emitted state names the page this result was asked
     * for even if setPage runs in the meantime.
     */
    internal fun setLoadedJobAds(
        result: SearchResult.Success,
        search: Search
    ) {
        val currentPage = page
        viewModelScope.launch {
            // The state is set only after setJobIdList finishes, so jobIdList already holds this
            // page's ids.
            setJobIdList(result).join()
            _uiState.value = SearchResultActivityState.JobAdsLoaded(
                summary = result.summary,
                result = handleResponse(
                    list = result.list,
                    summary = result.summary,
                    search = search
                ),
                facets = result.facets,
                page = currentPage
            )
        }
    }

    private fun setJobIdList(result: SearchResult.Success) =
        viewModelScope.launch(dispatcher) {
            // Page 1 starts a new search, so earlier ids are dropped; later pages append to the
            // list.
            if (getPage() == 1) {
                jobIdList.clear()
            }
            // A full page is 30 ads. 30 or more means more may follow, while 12 ads or a null list
            // ends paging.
            setHasMoreResults((result.list?.size ?: 0) >= 30)
            result.list?.let { list ->
                list.forEach { jobAd ->
                    jobIdList.add(jobAd.id)
                }
            }

        }

    fun getHasMoreResults(): Boolean {
        return hasMoreResults
    }

    fun setHasMoreResults(value: Boolean) {
        hasMoreResults =value
    }

    /**
     * Takes a snapshot of the current search preferences and stores it as pending once per
     * emission of the insert flow.
     */
    fun saveRecentSearch() =
        viewModelScope.launch {
            val recentSearch = RecentSearch()
            recentSearch.keyWord = Utils.getPreferenceString("arg_q")
            recentSearch.location = Utils.getPreferenceString("arg_loc")
            recentSearch.placeId = Utils.getPreferenceString("arg_place")
            recentSearch.latitude = Utils.getPreferenceString("arg_lat")
            recentSearch.longitude = Utils.getPreferenceString("arg_lon")
            recentSearch.locationDescription =
                Utils.getPreferenceString(
                    "place_desc",
                )
            recentSearch.ratio = Utils.getPreferenceString("current_location")

            recentSearchRepository.insertRecentSearch(recentSearch)
                .collect {
                    savePendingSearch(recentSearch)
                }
        }

    internal fun savePendingSearch(recentSearch: RecentSearch) =
        viewModelScope.launch {
            // The search is kept as JSON under "pending_search" only without an active session;
            // with a session nothing is written.
            if (localData.isActiveSession().not()) {
                Utils.setPreference("pending_search", gson.toJson(recentSearch))
            }
        }

    companion object {
        private const val SALARY_NOT_SHOWN = "No mostrado"
    }

    internal fun addSalaryTrackingParams(map: TreeMap<String, String>, job: JobAd) {
        // showSalary false or null both give the fixed "No mostrado" text.
        map["k_jobSalary"] = if (job.showSalary == true)
            job.salary
        else SALARY_NOT_SHOWN
    }

    internal fun validateRedirectToTracking(map: TreeMap<String, String>, isRedirect: Boolean, redirectType: Int) {
        // Both redirect keys are added only for redirects, so non-redirects leave the map
        // unchanged. For example, type 2 gives "RedirectionType: 2".
        if (isRedirect) {
            map["k_res_job_type"] =
                "redirect"
            map["k_res_job_info"] =
                "RedirectionType: " + redirectType
        }
    }
}

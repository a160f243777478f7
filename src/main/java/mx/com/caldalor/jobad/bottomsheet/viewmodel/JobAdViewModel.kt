/*
 * Drives a swipeable bottom sheet of job ads. setIdList seeds one Nonce placeholder per id plus a
 * trailing ShowViewMore or FinalView entry. loadJobAd turns a Nonce into Loading, then Loaded or
 * Error, as the detail repository's flow emits. currentIndex indexes both idList and jobAds, and
 * the Compose state fields are refreshed for the page at that index. Tracking calls build event
 * maps and hand them to AWSTracking on the injected dispatcher.
 */
package mx.com.caldalor.jobad.bottomsheet.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.TreeMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import mx.com.caldalor.App
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.data.jobad.JobAdDetailRepository
import mx.com.caldalor.core.data.jobad.JobAdDetailResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.affinity.AffinityItem
import mx.com.caldalor.core.model.affinity.ScoresItem
import mx.com.caldalor.core.model.favorite.FavoriteJobAd
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.jobad.QueryParameters
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.otel.controller.GRPCClient
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.models.GMTEvent
import mx.com.caldalor.jobad.affinityList
import mx.com.caldalor.jobad.toGTMScreenParams
import mx.com.caldalor.jobad.toViewTrackingParams
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.utils.tagManager.AWSTracking

class JobAdViewModel(
    private val jobAdDetailRepository: JobAdDetailRepository,
    internal val favoriteRepository: FavoriteRepository,
    internal val localData: LocalData,
    @Dispatcher(AppDispatcher.IO)
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * One UI state per id at the same index, then one trailing entry; after setIdList on an empty
     * list its size is idList.size + 1.
     */
    var jobAds: SnapshotStateList<JobAdUIState> = mutableStateListOf()
    /**
     * Ad ids in display order; an index equal to its size refers to the trailing entry of jobAds.
     */
    var idList: MutableList<Int> = mutableListOf()
    var isLogged = mutableStateOf(false)
    var isFavorite = mutableStateOf(false)
    var isApplied = mutableStateOf(false)
    var isRedirect = mutableStateOf(false)
    /**
     * True while the shown page is the trailing entry rather than an ad.
     */
    var hideApplyStatus = mutableStateOf(false)

    /**
     * Reads currentIndex, not a parameter; the idList bound check keeps the trailing entry out,
     * and any ad not yet Loaded gives false.
     */
    private fun hasRedirectedCurrentJobAd(): Boolean {
        return if (currentIndex < idList.size && jobAds[currentIndex] is JobAdUIState.Loaded) {
            (jobAds[currentIndex] as JobAdUIState.Loaded).jobAd.isRedirected
        } else {
            false
        }
    }

    fun sendGTMEvent(category: String, action: String, label: String) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(category, action, label, true)
    }

    /**
     * The parameter shadows currentIndex. On the trailing entry isFavorite keeps its value; a flow
     * error or any result other than FavoriteJobAdsResult.JobAd sets it to false.
     */
    fun isFavorite(currentIndex: Int) = viewModelScope.launch {
        if (currentIndex >= idList.size) return@launch
        favoriteRepository.isFavorite(idList[currentIndex])
            .catch { isFavorite.value = false }
            .collect { result ->
                isFavorite.value = if(result is FavoriteJobAdsResult.JobAd) {
                    result.isFavorite
                } else false
            }
    }

    fun sendGTMEvent(
        event: GMTEvent,
    ) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(true, event)
    }

    var startIndex: Int = 0
    /**
     * Page shown now; hasRedirectedCurrentJobAd, getCurrentJobAd, getListAffinity and
     * addOrRemoveFavorite all read it, so it must be set before they run.
     */
    var currentIndex: Int = 0
    private var isFromPendingApply: Boolean = false

    /**
     * Appends to jobAds without clearing it. Example: 30 ids give 30 Nonce entries, then
     * ShowViewMore because the size reaches 30; 5 ids give 5 Nonce entries and FinalView.
     */
    fun setIdList(list: List<Int>, startIndex: Int) {
        this.startIndex = startIndex
        isFromPendingApply = Utils.getPreferenceInt("pending_apply") > 0
        currentIndex = startIndex
        idList.apply {
            clear()
            addAll(list)
        }
        list.forEachIndexed { index, jobAdId ->
            jobAds.add(
                JobAdUIState.Nonce(jobAdId, index)
            )
        }

        // Trailing item: a "view more" entry for a full page, otherwise the end of the list
        jobAds.add(
            if (jobAds.size >= 30) {
                JobAdUIState.ShowViewMore
            } else JobAdUIState.FinalView
        )
    }

    /**
     * Called only on the add path of addOrRemoveFavorite, so removals send no set_favorite event.
     */
    private suspend fun sendGMTEvent(origin: String) {
        withContext(dispatcher) {
            AWSTracking.sendGTMEvent("job", "set_favorite", origin, true)
        }
    }

    /**
     * Does nothing for null extras. The screen event and gRPC metric are sent even before the ad
     * loads, but the CTR view event only once the current ad is Loaded; isFromBottom is set on the
     * caller's extras object.
     */
    fun sendScreenTracking(extras: JobAdExtraInfo?) = viewModelScope.launch(dispatcher) {
        val jobAdExtraInfo = extras ?: return@launch
        val userId = localData.getUserId()
        val gtmScreenParams = jobAdExtraInfo.toGTMScreenParams("job", userId)
            .apply { isFromBottom = true }
        AWSTracking.sendGTMScreen("JobAdDetailActivity", gtmScreenParams)

        GRPCClient.instance().sendMetricsJobDetail()

        val jobAd = getCurrentJobAd() ?: return@launch
        jobAdExtraInfo.apply { isFromBottom = true }
        AWSTracking.sendCTREvent(
            jobAdExtraInfo.toViewTrackingParams(jobAd)
        )
    }

    /**
     * Does nothing without an active session; currentIndex must point at an ad. The current
     * isFavorite value picks the branch: removal builds a FavoriteJobAd carrying only the id. Only
     * an Inserted result sets true, so a successful removal and any error both leave false.
     */
    fun addOrRemoveFavorite(origin: String) = viewModelScope.launch {
        if (!localData.isActiveSession()) return@launch
        val resultFlow = if (isFavorite.value) {
            val favoriteJobAd = FavoriteJobAd(false, false, JobAd())
                .apply { jobAd.id = idList[currentIndex] }
            favoriteRepository.removeFavorites(arrayOf(favoriteJobAd))
        } else {
            sendGMTEvent(origin)
            favoriteRepository.addFavorite(idList[currentIndex])
        }
        resultFlow.catch { isFavorite.value = false }
            .collect { result ->
                when(result){
                    is FavoriteJobAdsResult.Inserted -> isFavorite.value = true
                    else -> isFavorite.value = false
                }
            }
    }

    /**
     * Null for every state other than Loaded, including the trailing entry.
     */
    fun getCurrentJobAd(): JobAdDetail? {
        if (jobAds[currentIndex] !is JobAdUIState.Loaded) return null
        return (jobAds[currentIndex] as JobAdUIState.Loaded).jobAd
    }

    /**
     * Returns no score and an empty list on the trailing entry.
     */
    fun getListAffinity(jobAdExtras: JobAdExtraInfo): Pair<ScoresItem?, List<AffinityItem>> {
        if (currentIndex >= idList.size) return Pair(null, emptyList())
        val id = idList[currentIndex]
        return jobAdExtras.affinityList(id)
    }

    /**
     * hideApplyStatus uses index, but the guard and hasRedirectedCurrentJobAd use currentIndex, so
     * callers pass index equal to currentIndex.
     */
    fun loadJobAd(index: Int, jobAdExtras: JobAdExtraInfo? = null) = viewModelScope.launch {
        hideApplyStatus.value = (jobAds[index] is JobAdUIState.FinalView ||
                jobAds[index] is JobAdUIState.ShowViewMore)

        if (currentIndex >= idList.size){
            return@launch
        }
        // Applied status comes from local persistence, not from the loaded detail.
        isApplied.value = MyApplicationsPersistence(App.appContext).isApplied(idList[index])
        isRedirect.value = hasRedirectedCurrentJobAd()
        // Entries already Loading, Loaded or Error are not requested again; only screen tracking
        // is re-sent.
        val currentItem = jobAds[index] as? JobAdUIState.Nonce ?: run {
            sendScreenTracking(jobAdExtras)
            return@launch
        }
        val position = currentItem.listPosition
        val jobAdId = currentItem.jobAdId
        // Marked Loading before collecting, so a repeat call for the same index takes the branch
        // above instead of starting a second load.
        jobAds[index] = JobAdUIState.Loading(jobAdId, position)
        jobAdDetailRepository.loadJobAdDetail(QueryParameters(jobAdId)).collect { jobAdDetailResult ->
            if(jobAds.size == 0) return@collect
            when(jobAdDetailResult) {
                is JobAdDetailResult.Success -> {
                    jobAds[index] = JobAdUIState.Loaded(jobAdDetailResult.jobAdDetail!!, position)
                    isLogged.value = jobAdDetailResult.isLogged
                    isRedirect.value = jobAdDetailResult.jobAdDetail?.isRedirected ?: false
                    sendScreenTracking(jobAdExtras)
                }
                else -> {
                    // A failed load keeps its position so the page can show an error in place.
                    jobAds[index] = JobAdUIState.Error(idList[index], position)
                }
            }
        }
    }

    /**
     * TreeMap keeps the keys sorted; fields that may be absent are sent as empty strings rather
     * than left out.
     */
    fun sendApplyAttempt(jobAdDetail: JobAdDetail, jobAdExtras: JobAdExtraInfo) = viewModelScope.launch(dispatcher) {
        val event: MutableMap<String, String> = TreeMap()
        event["type"] = "apply_attempt"
        event["k_action"] = "click"
        event["k_label"] = "search"
        event["k_scrn"] = "JobDetail"
        event["k_jobid"] = jobAdDetail.id.toString()
        event["k_recruiter"] = jobAdDetail.companyId ?: ""
        event["k_autoinclusionsource"] = ""
        event["k_isConfidential"] = jobAdDetail.isConfidential.toString()
        event["k_is_verify"] = jobAdDetail.isVerified.toString()
        event["k_jobType"] = jobAdDetail.jobType.toString()

        if (jobAdDetail.skills.isNotEmpty()) {
            // Sends the number of skills, not their names, and only when there is at least one.
            event["k_jobskills"] = jobAdDetail.skills.size.toString()
        }

        if (!jobAdExtras.utmCampaign.isNullOrEmpty()){
            event["utm_campaign"] = jobAdExtras.utmCampaign!!
        }
        if (!jobAdExtras.utmMedium.isNullOrEmpty()){
            event["utm_medium"] = jobAdExtras.utmMedium!!
        }
        if (!jobAdExtras.utmSource.isNullOrEmpty()){
            event["utm_source"] = jobAdExtras.utmSource!!
        }

        // Only redirect types 1 and 2 count; for example type 2 yields k_res_job_info
        // "RedirectionType: 2".
        if (jobAdDetail.redirectType == 1 || jobAdDetail.redirectType == 2){
            event["k_res_job_type"] = "redirect"
            event["k_res_job_info"] = "RedirectionType: ${jobAdDetail.redirectType}"
        }

        event["k_bottom"] = "true"
        event["k_extended_search"] = ""

        AWSTracking.sendCTREvent(
            event
        )
    }

    fun sendCTREvent(map: Map<String, String>) = viewModelScope.launch(dispatcher) {
        // Copied because AWSTracking.sendCTREvent takes a mutable map.
        AWSTracking.sendCTREvent(map.toMutableMap())
    }

    fun sendSwipeEvent(side: String) = viewModelScope.launch(dispatcher) {
        val event: MutableMap<String, String> = TreeMap()
        event["type"] = "Jobad_Navegacion"
        event["k_res"] = "srp"
        event["k_res_info"] = side
        AWSTracking.sendCTREvent(event)
    }

    /**
     * The cast assumes the entry is Loaded; the flag is set on the detail object itself, so later
     * reads of that entry see it.
     */
    fun setIsApplied(currentIndex: Int) {
        (jobAds[currentIndex] as JobAdUIState.Loaded).jobAd.isApplied = true
    }

    /**
     * Replaces idList with a copy and resets the current entry to Nonce so it reloads. Example: 30
     * ads with ShowViewMore at 30 and currentIndex 30; 45 new ids turn entry 30 into Nonce, append
     * Nonce entries for positions 31 to 44, then add a new trailing entry, giving 46 entries.
     */
    fun updateIdList(list: List<Int>, hasMore: Boolean) {
        idList = list.toMutableList()
        jobAds[currentIndex] = JobAdUIState.Nonce(idList[currentIndex], currentIndex)
        var positionListIndex = currentIndex + 1
        list.forEachIndexed { index, jobAdId ->
            if (index > currentIndex) {
                jobAds.add(
                    JobAdUIState.Nonce(jobAdId, positionListIndex)
                )
                positionListIndex++
            }
        }
        // Starts the load before the new trailing entry is appended.
        loadJobAd(currentIndex)
        jobAds.add(
            if (hasMore) {
                JobAdUIState.ShowViewMore
            } else JobAdUIState.FinalView
        )
    }

    fun updateIndexAndLoadJobAd(index: Int, jobAdExtras: JobAdExtraInfo) {
        // Set first because loadJobAd and isFavorite both depend on currentIndex.
        currentIndex = index
        loadJobAd(index, jobAdExtras)
        isFavorite(index)
    }
}

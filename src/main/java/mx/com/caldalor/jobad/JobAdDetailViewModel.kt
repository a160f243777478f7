/*
 * Backs the job ad detail screen by loading the ad, tracking and toggling its favorite status,
 * building the affinity breakdown and sending analytics events. Every user-visible result goes
 * through the single nullable StateFlow, so each operation replaces whatever state the previous
 * one left. The cached isFavorite flag is filled only from repository results, so
 * isFavorite(jobId) should run before addOrRemoveFavorite, which picks remove or add from that
 * flag. Tracking and local-data reads are launched on the injected IO dispatcher, while repository
 * flows are collected in viewModelScope's default context.
 */
package mx.com.caldalor.jobad

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.util.TreeMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import mx.com.caldalor.App
import mx.com.caldalor.R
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
import mx.com.caldalor.core.model.jobad.SkillsItem
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.otel.controller.GRPCClient
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.models.GMTEvent
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking

class JobAdDetailViewModel(
    private val favoriteRepository: FavoriteRepository,
    private val jobAdDetailRepository: JobAdDetailRepository,
    private val localData: LocalData,
    private val gson: Gson,
    @Dispatcher(AppDispatcher.IO)
    private val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    /**
     * One shared state for detail loading, favorites and email, where null means nothing pending;
     * a collector only sees the latest value, so a quick second call can overwrite a state before
     * it is observed.
     */
    private val _uiState: MutableStateFlow<JobAdDetailUIState?> =
        MutableStateFlow(null)
    val uiState: StateFlow<JobAdDetailUIState?> = _uiState
    /**
     * Written only in collectedResult; stays false until the repository reports, and
     * addOrRemoveFavorite trusts it to decide between removing and adding.
     */
    var isFavorite = false

    /**
     * Taken from the last successful detail load; it is left unchanged when the load fails.
     */
    var isLogged = false

    /**
     * Fire-and-forget: the returned Job is the only handle, and the tracking call runs on IO so
     * the caller's thread never waits.
     */
    fun sendGTMEvent(category: String, action: String, label: String) =
        viewModelScope.launch(dispatcherIO) {
            AWSTracking.sendGTMEvent(category, action, label, true)
        }

    // Checks whether the job ad is a favorite
    fun isFavorite(jobId: String) = viewModelScope.launch {
        // An empty id is rejected before toInt, which would otherwise throw on the empty string.
        if (jobId.isEmpty()) {
            _uiState.value = unavailableError()
            return@launch
        }
        // A failure in the flow is shown as "not a favorite" instead of an error, and the catch
        // does not touch the isFavorite field.
        favoriteRepository.isFavorite(jobId.toInt())
            .catch {
                _uiState.value = JobAdDetailUIState.IsFavorite(false)
            }.collect {
                collectedResult(it)
            }
    }

    fun sendGTMEvent(event: GMTEvent) =
        viewModelScope.launch(dispatcherIO) {
            AWSTracking.sendGTMEvent(true, event)
        }

    /**
     * Builds the fixed apply_attempt event from the detail's id, type and flags before adding
     * campaign data.
     */
    fun sendGTMEvent(jobAdDetail: JobAdDetail, jobAdExtras: JobAdExtraInfo) =
        viewModelScope.launch(dispatcherIO) {
            val event = GMTEvent(
                "apply_attempt",
                "click",
                "bottom",
                jobAdDetail.id.toString(),
                jobAdDetail.jobType.toString(),
                jobAdDetail.isConfidential.toString(),
                jobAdDetail.isVerified.toString()
            )
            // Only non-null UTM values replace the event's own values; null ones leave them as
            // constructed.
            jobAdExtras.utmCampaign?.let { event.utmCampaign = it }
            jobAdExtras.utmMedium?.let { event.utmMedium = it }
            jobAdExtras.utmSource?.let { event.utmSource = it }
            AWSTracking.sendGTMEvent(true, true, event)
        }

    /**
     * Maps a repository result to UI state and keeps isFavorite in step with it: Deleted and
     * Inserted set the flag directly, while a JobAd result copies its own flag. Any other subtype
     * becomes the unavailable error.
     */
    private fun collectedResult(favoriteJobAdsResult: FavoriteJobAdsResult) {
        when (favoriteJobAdsResult) {
            is FavoriteJobAdsResult.Error -> {
                val message = ErrorConvert.getErrorCode(favoriteJobAdsResult.error.code)
                _uiState.value = JobAdDetailUIState.ErrorFavorite(message)
            }
            FavoriteJobAdsResult.Deleted -> {
                isFavorite = false
                _uiState.value = JobAdDetailUIState.Deleted
            }
            FavoriteJobAdsResult.Inserted -> {
                isFavorite = true
                _uiState.value = JobAdDetailUIState.Inserted
            }
            is FavoriteJobAdsResult.JobAd -> {
                isFavorite = favoriteJobAdsResult.isFavorite
                _uiState.value =
                    JobAdDetailUIState.IsFavorite(favoriteJobAdsResult.isFavorite)
            }
            else -> {
                _uiState.value = unavailableError()
            }
        }
    }

    // Removes the job ad from favorites when it is one, otherwise adds it
    fun addOrRemoveFavorite(jobAdId: String, origin: String) = viewModelScope.launch {
        if (jobAdId.isEmpty()) {
            _uiState.value = unavailableError()
            return@launch
        }
        // The choice depends on the cached flag; for removal, a default JobAd is given the parsed
        // id and wrapped into an array of one.
        val action =
            if (isFavorite) {
                favoriteRepository.removeFavorites(
                    listOf(
                        FavoriteJobAd(false, false, JobAd()).apply {
                            jobAd.id = jobAdId.toInt()
                        }
                    ).toTypedArray()
                )
            } else {
                // The favorite analytics event is sent only on the add path, and because
                // sendGMTEvent suspends, it finishes before the add request starts.
                sendGMTEvent(origin)
                favoriteRepository.addFavorite(jobAdId.toInt())
            }
        // Loading is published when collection starts; an exception becomes the unavailable error,
        // and each emitted result is handled by collectedResult.
        action.onStart {
            _uiState.value = JobAdDetailUIState.Loading
        }.catch {
            _uiState.value = unavailableError()
        }.collect {
            collectedResult(it)
        }
    }

    /**
     * Uses withContext, so the calling coroutine waits until the tracking call on IO returns.
     */
    private suspend fun sendGMTEvent(origin: String) {
        withContext(dispatcherIO) {
            AWSTracking.sendGTMEvent(
                "job",
                "set_favorite",
                origin,
                true
            )
        }
    }

    /**
     * Favorite error carrying the fixed code from the companion object.
     */
    private fun unavailableError() =
        JobAdDetailUIState.ErrorFavorite(UNVAILABLE_ERROR)

    /**
     * Parses the JSON affinity string into a ScoresItem and compares each score with its maximum
     * in meta. A null affinity, a null parse or a missing meta all yield (null, empty list). For
     * example, scoreSalary 3 against salary 3 marks salary as matched, while 2 would not. The five
     * items always come in the same order, and the last two share their description strings and
     * icon.
     */
    fun getListAffinity(jobAdExtras: JobAdExtraInfo): Pair<ScoresItem?, List<AffinityItem>> {
        val affinityItem = jobAdExtras.affinity ?: return Pair(null, emptyList())
        val scores = affinityItem.let {
            gson.fromJson(it, ScoresItem::class.java)
        } ?: return Pair(null, emptyList())
        val maxs = scores.meta ?: return Pair(null, emptyList())

        val affinityList: MutableList<AffinityItem> = arrayListOf(
            AffinityItem(
                R.string.affinity_salary,
                scores.scoreSalary >= maxs.salary,
                R.string.affinity_salary_descr,
                R.string.affinity_salary_descr_no_match,
                R.drawable.ic_job_detail_affinity_wallet,
            ),
            AffinityItem(
                R.string.affinity_location,
                scores.scoreLocation >= maxs.location,
                R.string.affinity_location_descr,
                R.string.affinity_location_descr_no_match,
                R.drawable.icon_location_12,
            ),
            AffinityItem(
                R.string.affinity_studies,
                scores.scoreEducation >= maxs.education,
                R.string.affinity_studies_descr,
                R.string.affinity_studies_descr_no_match,
                R.drawable.certificate_icon_small,
            ),
            AffinityItem(
                R.string.affinity_experience,
                scores.scoreCategory >= maxs.category,
                R.string.affinity_experience_descr,
                R.string.affinity_experience_descr_no_match,
                R.drawable.essential_puzzle,
            ),
            AffinityItem(
                R.string.affinity_experience_sec,
                scores.scoreSubcategory >= maxs.subcategory,
                R.string.affinity_experience_descr,
                R.string.affinity_experience_descr_no_match,
                R.drawable.essential_puzzle,
            )
        )
        return Pair(scores, affinityList)
    }

    /**
     * The state is set from the IO thread, which MutableStateFlow permits.
     */
    fun loadEmail() = viewModelScope.launch(dispatcherIO) {
        val email = localData.getMail()
        _uiState.value = JobAdDetailUIState.EmailLoaded(email)
    }

    /**
     * Reads job_uuid from the "utilities" preferences, with "" if it is absent, and the session id
     * from local data on IO. Both are written into the caller's QueryParameters object before the
     * request.
     */
    fun loadJobAdDetail(queryParameters: QueryParameters) = viewModelScope.launch {
        val sharedPreferences =
            App.appContext.getSharedPreferences("utilities", Context.MODE_PRIVATE)
        val uuid: String =
            sharedPreferences?.getString("job_uuid", "") ?: ""
        val sessionId: String = withContext(dispatcherIO) { localData.getAndroidId() }
        queryParameters.uuid = uuid
        queryParameters.sessionId = sessionId
        jobAdDetailRepository.loadJobAdDetail(
            queryParameters
        )
            .onStart { _uiState.value = JobAdDetailUIState.Loading }
            .collect { jobAdDetailResult ->
                if (jobAdDetailResult is JobAdDetailResult.Success) {
                    isLogged = jobAdDetailResult.isLogged
                    // A Success without a detail is still shown as an error. Result types that are
                    // neither Success nor Error leave the state at Loading.
                    _uiState.value = jobAdDetailResult.jobAdDetail?.let {
                        JobAdDetailUIState.Success(it)
                    } ?: JobAdDetailUIState.Error("JobAdDetail is null")

                } else if (jobAdDetailResult is JobAdDetailResult.Error) {
                    // The error code is turned into a display message using the application
                    // context.
                    val message =
                        Utils.findResultMessage(jobAdDetailResult.errors.code, App.appContext)
                    _uiState.value = JobAdDetailUIState.Error(message)
                }
            }
    }

    /**
     * Clearing to null lets the UI tell "nothing new" apart from a state it has already handled.
     */
    fun resetUIState() {
        _uiState.value = null
    }

    /**
     * Serializes the skills list to a JSON string with the injected Gson.
     */
    fun skillsToJson(skills: List<SkillsItem>): String = gson.toJson(skills)


    fun sendCTREvent(map: Map<String, String>) = viewModelScope.launch(dispatcherIO) {
        AWSTracking.sendCTREvent(map)
    }

    /**
     * The user id is read on IO before the screen event; the job-detail metric is then sent
     * through the gRPC client.
     */
    fun sendScreenTracking(activity: JobAdDetailActivity, extras: JobAdExtraInfo) =
        viewModelScope.launch(dispatcherIO) {
            val id: String? = localData.getUserId()
            AWSTracking.sendGTMScreen(activity, extras.toGTMScreenParams("job", id))
            GRPCClient.instance().sendMetricsJobDetail()
        }

    fun sendViewAWSTracking(
        redirectType: Int,
        redirected: Boolean,
        affinity: ScoresItem?,
        jobAdExtras: JobAdExtraInfo,
        testName: String?,
        testDescription: String?,
        confidential: Boolean,
        verified: Boolean
    ) = viewModelScope.launch(dispatcherIO) {
        // TreeMap keeps the keys in sorted order, so the parameters are always sent in the same
        // key order.
        val kParams: MutableMap<String, String> = TreeMap()
        kParams["type"] = "job"
        kParams["k_action"] = "view"
        kParams["k_label"] = jobAdExtras.origin
        kParams["k_jobid"] = jobAdExtras.jobAdId
        kParams["k_isConfidential"] = confidential.toString()
        kParams["k_is_verify"] = verified.toString()

        // Badge and score fields are added only when affinity scores were computed.
        affinity?.let {
            kParams["srp_badge"] = "affinity badge"
            kParams["score"] = "${it.score}"
            kParams["subscore"] = it.subScores
        }

        // Optional values are added only when they are non-empty, so missing data leaves the key
        // absent instead of sending an empty string.
        jobAdExtras.jobType?.let {
            if (it.isNotEmpty()) {
                kParams["k_jobType"] = it.toString()
            }
        }
        if (!testName.isNullOrEmpty()) {
            kParams["s_testname"] = testName
        }
        if (!testDescription.isNullOrEmpty()) {
            kParams["s_testdescription"] = testDescription
        }
        jobAdExtras.utmCampaign?.let {
            if (it.isNotEmpty()) {
                kParams["utm_campaign"] = it.toString()
            }
        }
        jobAdExtras.utmMedium?.let {
            if (it.isNotEmpty()) {
                kParams["utm_medium"] = it.toString()
            }
        }
        jobAdExtras.utmSource?.let {
            if (it.isNotEmpty()) {
                kParams["utm_source"] = it.toString()
            }
        }
        jobAdExtras.simval?.let {
            if (it.isNotEmpty()) {
                kParams["s_label"] = "simval=$it"
            }
        }

        // Redirect fields appear only for redirected views; for example, redirectType 2 gives
        // "RedirectionType: 2".
        if (redirected) {
            kParams["k_res_job_type"] = "redirect"
            kParams["k_res_job_info"] = "RedirectionType: $redirectType"
        }
        AWSTracking.sendCTREvent(kParams)
    }

    companion object {
        /**
         * Error code used by unavailableError for empty ids and failed favorite flows.
         */
        private const val UNVAILABLE_ERROR = "UNV"
    }

}

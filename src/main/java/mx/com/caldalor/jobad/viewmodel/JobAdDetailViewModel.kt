/*
 * Drives the job ad detail screen: it loads the ad's detail, tracks and toggles its favorite
 * status, builds the affinity badge list and sends analytics events. Every screen-facing outcome
 * goes through one nullable StateFlow, so each new state replaces the last and null means nothing
 * is pending. The isFavorite property is written only by favorite results and decides whether a
 * toggle adds or removes, so the status check should complete before a toggle. Tracking methods
 * run on the injected IO dispatcher, while loading and favorites collect in the main
 * viewModelScope.
 */
package mx.com.caldalor.jobad.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobad.toGTMScreenParams
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking
import java.util.TreeMap

class JobAdDetailViewModel(
    internal val favoriteRepository: FavoriteRepository,
    private val jobAdDetailRepository: JobAdDetailRepository,
    internal val localData: LocalData,
    private val gson: Gson,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Single channel for loading, detail, favorite, email and error states; it starts as null and
     * resetUIState returns it there.
     */
    internal val _uiState = MutableStateFlow<JobAdDetailUIState?>(null)
    val uiState: StateFlow<JobAdDetailUIState?> = _uiState
    /**
     * Starts false, so a toggle made before any favorite result arrives takes the add path.
     */
    var isFavorite = false
    /**
     * Filled from a successful detail load; nothing in this class reads it.
     */
    var isLogged = false
    fun loadJobAdDetail(queryParameters: QueryParameters) = viewModelScope.launch {
        // The job uuid comes from the "utilities" preferences; a missing key or null preferences
        // object gives an empty string rather than null.
        val pref = App.appContext.getSharedPreferences("utilities", Context.MODE_PRIVATE)
        val uuid = pref?.getString("job_uuid", "").orEmpty()
        // The device's android id is sent as the session id
        val sessionId = withContext(dispatcher) { localData.getAndroidId() }
        // Both values are written into the caller's QueryParameters object in place before the
        // request is made.
        queryParameters.uuid = uuid
        queryParameters.sessionId = sessionId
        // onStart publishes Loading before the repository's first emission.
        jobAdDetailRepository.loadJobAdDetail(queryParameters).onStart {
            _uiState.value = JobAdDetailUIState.Loading
        }.collect {
            when (it) {
                is JobAdDetailResult.Success -> {
                    isLogged = it.isLogged
                    // A success carrying no detail becomes an Error state, so the UI never
                    // receives Success with null.
                    _uiState.value = if (it.jobAdDetail != null) {
                        JobAdDetailUIState.Success(it.jobAdDetail)
                    } else {
                        JobAdDetailUIState.Error("JobAdDetail is null")
                    }
                }

                is JobAdDetailResult.Error -> {
                    // The error code is turned into a user-facing message through Utils and the
                    // app context.
                    val message = Utils.findResultMessage(it.errors.code, App.appContext)
                    _uiState.value = JobAdDetailUIState.Error(message)
                }
            }
        }
    }

    /**
     * An empty id publishes the "UNV" favorite error without calling the repository.
     */
    fun isFavorite(jobId: String) = viewModelScope.launch {
        if (jobId.isEmpty()) {
            _uiState.value = unavailableError()
            return@launch
        }
        // The id must be numeric, because toInt throws on other text. A failed flow shows the ad
        // as not favorite but leaves the isFavorite property unchanged.
        favoriteRepository.isFavorite(jobId.toInt()).catch {
            _uiState.value = JobAdDetailUIState.IsFavorite(false)
        }.collect(::collectedResult)
    }

    fun addOrRemoveFavorite(jobAdId: String, origin: String) = viewModelScope.launch {
        if (jobAdId.isEmpty()) {
            _uiState.value = unavailableError()
            return@launch
        }

        // The cached flag picks the operation: true removes the ad, false adds it.
        val flow = if (isFavorite) {
            // The removal call takes an array of FavoriteJobAd, so a one-element array is built
            // from a default JobAd whose id is then overwritten with the parsed id.
            favoriteRepository.removeFavorites(
                arrayListOf(FavoriteJobAd(false, false, JobAd())).apply {
                    get(0).jobAd.id = jobAdId.toInt()
                }.toTypedArray()
            )
        } else {
            // The tracking event is sent only when adding, and it finishes before the add flow is
            // created.
            sendGMTEvent(origin)
            favoriteRepository.addFavorite(jobAdId.toInt())
        }

        // Both paths show Loading first, and any exception in the flow becomes the "UNV" favorite
        // error.
        flow.onStart {
            _uiState.value = JobAdDetailUIState.Loading
        }.catch {
            _uiState.value = unavailableError()
        }.collect(::collectedResult)
    }

    private suspend fun sendGMTEvent(origin: String) {
        withContext(dispatcher) {
            AWSTracking.sendGTMEvent(
                category = "job",
                action = "set_favorite",
                label = origin,
                sendPixel = true
            )
        }
    }

    /**
     * "UNV" is the code used here whenever a favorite request cannot be made or fails
     * unexpectedly.
     */
    private fun unavailableError() = JobAdDetailUIState.ErrorFavorite("UNV")

    /**
     * Turns any favorite result into a UI state and keeps the flag in sync. For example, Inserted
     * sets isFavorite to true, so the next toggle removes the ad. Any unmatched result type falls
     * back to the "UNV" error.
     */
    private fun collectedResult(result: FavoriteJobAdsResult) {
        if (result is FavoriteJobAdsResult.Error) {
            _uiState.value = JobAdDetailUIState.ErrorFavorite(
                ErrorConvert.getErrorCode(result.error.code)
            )
        } else if (result == FavoriteJobAdsResult.Deleted) {
            isFavorite = false
            _uiState.value = JobAdDetailUIState.Deleted
        } else if (result == FavoriteJobAdsResult.Inserted) {
            isFavorite = true
            _uiState.value = JobAdDetailUIState.Inserted
        } else if (result is FavoriteJobAdsResult.JobAd) {
            isFavorite = result.isFavorite
            _uiState.value = JobAdDetailUIState.IsFavorite(result.isFavorite)
        } else {
            _uiState.value = unavailableError()
        }
    }

    /**
     * Runs on the IO dispatcher; setting a MutableStateFlow value from a background thread is
     * allowed.
     */
    fun loadEmail() = viewModelScope.launch(dispatcher) {
        val result = localData.getMail()
        _uiState.value = JobAdDetailUIState.EmailLoaded(result)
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
    ) = viewModelScope.launch(dispatcher) {
        // A TreeMap sends the event keys in sorted order.
        val event = TreeMap<String, String>().apply {
            put("type", "job")
            put("k_action", "view")
            put("k_label", jobAdExtras.origin)
            put("k_jobid", jobAdExtras.jobAdId)
            put("k_isConfidential", "$confidential")
            put("k_is_verify", "$verified")
            // Badge, score and subscore keys are added only when affinity scores exist.
            affinity?.let {
                put("srp_badge", "affinity badge")
                put("score", "${it.score}")
                put("subscore", it.subScores)
            }
            // Each optional field is left out when it is null or empty, not sent as a blank value.
            jobAdExtras.jobType.takeIf { type ->
                type.isNullOrEmpty().not()
            }?.let { jobType ->
                put("k_jobType", jobType)
            }
            testName.takeIf { name ->
                name.isNullOrEmpty().not()
            }?.let { name ->
                put("s_testname", name)
            }
            testDescription.takeIf { description ->
                description.isNullOrEmpty().not()
            }?.let { description ->
                put("s_testdescription", description)
            }
            jobAdExtras.utmCampaign.takeIf { campaign ->
                campaign.isNullOrEmpty().not()
            }?.let { campaign ->
                put("utm_campaign", campaign)
            }
            jobAdExtras.utmMedium.takeIf { medium ->
                medium.isNullOrEmpty().not()
            }?.let { medium ->
                put("utm_medium", medium)
            }
            jobAdExtras.utmSource.takeIf { source ->
                source.isNullOrEmpty().not()
            }?.let { source ->
                put("utm_source", source)
            }
            jobAdExtras.simval.takeIf { simval ->
                simval.isNullOrEmpty().not()
            }?.let {
                // The simval value is sent under s_label with a "simval=" prefix.
                put("s_label", "simval=$it")
            }

            // Redirect keys appear only for redirected views; for example, redirectType 2 gives
            // "RedirectionType: 2".
            if (redirected) {
                put("k_res_job_type", "redirect")
                put("k_res_job_info", "RedirectionType: $redirectType")
            }
        }
        AWSTracking.sendCTREvent(event)
    }

    fun sendGTMEvent(
        jobAdDetail: JobAdDetail,
        jobAdExtras: JobAdExtraInfo
    ) = viewModelScope.launch(dispatcher) {
        // Apply-attempt click event for the bottom button; a null companyId is sent as an empty
        // string.
        AWSTracking.sendGTMEvent(
            sendAnalytics = true,
            sendPixel = true,
            event = GMTEvent(
                category = "apply_attempt",
                action = "click",
                label = "bottom",
                jobId = "${jobAdDetail.id}",
                jobType = "${jobAdDetail.jobType}",
                isConfidential = "${jobAdDetail.isConfidential}",
                isVerified = "${jobAdDetail.isVerified}",
                companyId = jobAdDetail.companyId ?: ""
            ).apply {
                // Unlike the view event, these fields are overwritten whenever they are non-null,
                // so empty strings are still copied.
                jobAdExtras.utmCampaign?.let { utmCampaign -> this.utmCampaign = utmCampaign }
                jobAdExtras.utmMedium?.let { utmMedium -> this.utmMedium = utmMedium }
                jobAdExtras.utmSource?.let { utmSource -> this.utmSource = utmSource }
            }
        )
    }

    /**
     * Shortcut overload that passes true as the fourth argument to AWSTracking.
     */
    fun sendGTMEvent(category: String, action: String, label: String) =
        viewModelScope.launch(dispatcher) {
            AWSTracking.sendGTMEvent(category, action, label, true)
        }

    fun sendGTMEvent(event: GMTEvent) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(true, event)
    }

    fun sendScreenTracking(
        activity: JobAdDetailActivity,
        extras: JobAdExtraInfo
    ) = viewModelScope.launch(dispatcher) {
        // The screen name is the runtime simple class name of the activity passed in.
        val className = activity.javaClass.simpleName
        val userId = localData.getUserId()
        AWSTracking.sendGTMScreen(className, extras.toGTMScreenParams("job", userId))
        // Job-detail metrics go out over gRPC after the screen event.
        GRPCClient.instance().sendMetricsJobDetail()
    }

    /**
     * Returns (null, empty list) when the affinity JSON is absent, parses to null, or has no meta
     * thresholds.
     */
    fun getListAffinity(jobAdExtras: JobAdExtraInfo): Pair<ScoresItem?, List<AffinityItem>> {
        val scoresJson = jobAdExtras.affinity ?: return Pair(
            null,
            emptyList()
        )
        val scoreItem = gson.fromJson(
            scoresJson,
            ScoresItem::class.java
        ) ?: return Pair(
            null,
            emptyList()
        )

        val meta = scoreItem.meta ?: return Pair(
            null,
            emptyList()
        )
        // Builds five badges, each positive when its score reaches the matching meta threshold.
        // For example, a salary score of 80 against a threshold of 70 is positive, and 60 is
        // neutral. The subcategory badge reuses the category texts and icon.
        val listAffinity = arrayListOf(
            AffinityItem(
                R.string.affinity_message_salary,
                scoreItem.scoreSalary >= meta.salary,
                R.string.positive_salary,
                R.string.neutral_salary,
                R.drawable.ic_badge_salary
            ),
            AffinityItem(
                R.string.affinity_message_locationGeo,
                scoreItem.scoreLocation >= meta.location,
                R.string.positive_location,
                R.string.neutral_location,
                R.drawable.ic_badge_location
            ),
            AffinityItem(
                R.string.affinity_message_studies,
                scoreItem.scoreEducation >= meta.education,
                R.string.positive_studies,
                R.string.neutral_studies,
                R.drawable.ic_badge_studies
            ),
            AffinityItem(
                R.string.affinity_message_category,
                scoreItem.scoreCategory >= meta.category,
                R.string.positive_category,
                R.string.neutral_category,
                R.drawable.ic_badge_category
            ),
            AffinityItem(
                R.string.affinity_message_subcategory,
                scoreItem.scoreSubcategory >= meta.subcategory,
                R.string.positive_category,
                R.string.neutral_category,
                R.drawable.ic_badge_category
            ),
        )
        return Pair(scoreItem, listAffinity)
    }

    fun skillsToJson(skills: List<SkillsItem>): String {
        // Serializes the skill list to JSON with the injected Gson instance.
        return gson.toJson(skills)
    }

    fun resetUIState() {
        // StateFlow drops a value equal to its current one, so resetting to null lets an identical
        // later state, such as a second Inserted, reach collectors again.
        _uiState.value = null
    }

    fun sendCTREvent(
        map: Map<String, String>
    ) = viewModelScope.launch(dispatcher) {
        // A mutable copy is passed on, so the caller's map is never handed to AWSTracking itself.
        AWSTracking.sendCTREvent(map.toMutableMap())
    }
}

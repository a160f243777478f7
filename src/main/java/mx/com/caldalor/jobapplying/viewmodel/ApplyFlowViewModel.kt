/*
 * Backs the job-apply screen: it loads one job ad detail into its own StateFlow and reports apply,
 * terms, favorite and similar-job outcomes through a second StateFlow of ApplyUIState. Each public
 * action launches a coroutine in viewModelScope, collects a repository flow and writes each
 * emitted result into one of these flows, so observers see only the latest value. Tracking methods
 * run on the injected dispatcher and forward analytics payloads to AWSTracking. A created apply
 * stores the job id locally, and when a JobAdDetail is given it also fires the apply tracking,
 * Piano and screen events.
 */
package mx.com.caldalor.jobapplying.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.HttpURLConnection
import java.util.TreeMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.core.data.account.AccountRepository
import mx.com.caldalor.core.data.account.AccountResponse
import mx.com.caldalor.core.data.apply.ApplyRepository
import mx.com.caldalor.core.data.apply.ApplyResult
import mx.com.caldalor.core.data.favorite.FavoriteJobAdsResult
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.data.jobad.JobAdDetailRepository
import mx.com.caldalor.core.data.jobad.JobAdDetailResult
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdDetail
import mx.com.caldalor.core.model.jobad.QueryParameters
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.localNotification.LocalNotificationHelper
import mx.com.caldalor.jobapplying.model.LeadsSimilarJobRepository
import mx.com.caldalor.myapplications.model.MyApplicationsPersistence
import mx.com.caldalor.utilities.ErrorConvert
import mx.com.caldalor.utils.tagManager.AWSTracking
import mx.com.caldalor.utils.tagManager.model.PianoEvent

/**
 * The injected dispatcher is used only by the tracking methods; apply runs on Dispatchers.IO and
 * the remaining actions on the viewModelScope default.
 */
class ApplyFlowViewModel(
    private val jobAdDetailRepository: JobAdDetailRepository,
    private val favoriteRepository: FavoriteRepository,
    private val accountRepository: AccountRepository,
    private val applyRepository: ApplyRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Stays null until loadJobAdDetail emits, and returns to null after resetState.
     */
    private val _jobDetailState = MutableStateFlow<JobAdDetailResult?>(null)
    val jobAdDetailState: StateFlow<JobAdDetailResult?>
        get() = _jobDetailState

    /**
     * Shared by apply, terms, favorite and similar-job results, so a newer event overwrites an
     * unconsumed older one; null means nothing to show.
     */
    private val _uiState = MutableStateFlow<ApplyUIState?>(null)
    val uiState: StateFlow<ApplyUIState?>
        get() = _uiState

    fun resetState() = viewModelScope.launch {
        _jobDetailState.value = null
    }

    fun loadJobAdDetail(jobAdId: String, isTesting: Boolean = false) = viewModelScope.launch {
        // A non-numeric id such as "abc" throws NumberFormatException inside the launched
        // coroutine before any request is made.
        val intJobAdId = jobAdId.toInt()
        // Testing mode skips all context access; otherwise an unsaved job_uuid falls back to the
        // empty default.
        val uuid = if (isTesting) "" else App.appContext.getSharedPreferences("utilities", Context.MODE_PRIVATE).getString("job_uuid", "")
        val deviceId = if (isTesting) "" else Utils.getAndroidId(App.appContext)
        val queryParameters = QueryParameters(intJobAdId, "", "", "", "", "", uuid, "", deviceId)
        // Every emission replaces the previous detail, so observers receive each result in turn
        // and end on the last one.
        jobAdDetailRepository.loadJobAdDetail(queryParameters).collect { result ->
            _jobDetailState.value = result
        }
    }


    fun apply(applyData: ApplyData, origin: String, companyId: String = "", jobAdDetail: JobAdDetail? = null) =
        viewModelScope.launch(Dispatchers.IO) {
        // Runs on Dispatchers.IO rather than the injected dispatcher; MutableStateFlow accepts
        // writes from that thread.
        applyRepository.jobAdApply(applyData, origin).collect { result ->
            val localPushHelper = LocalNotificationHelper()
            // For every emitted result, success or error, any scheduled local push is cancelled
            // and a new one is set, so the reminder is rescheduled each time.
            localPushHelper.cancelLocalPush(App.appContext)
            localPushHelper.setLocalPush(App.appContext)
            when (result) {
                is ApplyResult.Success -> {
                    // Only HTTP 201 counts as a finished apply; any other success code, for
                    // example 200, is treated as a redirect to result.url.
                    if (result.code == HttpURLConnection.HTTP_CREATED) {
                        MyApplicationsPersistence(App.appContext).addApplication(applyData.jobid)
                        _uiState.value =
                            ApplyUIState.ApplySuccess
                        // The tracking calls need job ad fields, so they run only when the caller
                        // passes jobAdDetail.
                        if (jobAdDetail != null) {
                            sendApplyAWSTracking("successful", "search", jobAdDetail)
                            sendPianoEvent(
                                null,
                                PianoEvent.OFFER_APPLIED,
                                jobAdDetail.id.toString(),
                                companyId,
                                "ScreenSuccessfulApply",
                                "JobAdsResultActivity")
                            sendGTMScreen(null, "successful_apply", companyId, "JobAdDetailActivity")
                        }
                    } else {
                        _uiState.value =
                            ApplyUIState.ApplyRedirect(result.url)
                    }
                }

                is ApplyResult.Error -> {
                    // An empty error code is replaced with "UNV" before conversion, and the plain
                    // message is passed along unchanged.
                    _uiState.value =
                        ApplyUIState.ApplyError(
                            ErrorConvert.getErrorCode(if (result.error.code.isEmpty()) "UNV" else result.error.code),
                            result.plain
                        )
                }
            }
        }
    }

    /**
     * Every response other than AccountResponse.Success, whatever its kind, becomes TermsError.
     */
    fun acceptTerms(updater: String) = viewModelScope.launch {
        accountRepository.updateAccount(updater).collect { result ->
            when (result) {
                is AccountResponse.Success -> _uiState.value =
                    ApplyUIState.TermsAccepted

                else -> _uiState.value =
                    ApplyUIState.TermsError
            }
        }
    }

    /**
     * The position is carried back in the state so the screen can update that item.
     */
    fun addFavorite(jobAdId: Int, position: Int) = viewModelScope.launch {
        favoriteRepository.addFavorite(jobAdId).collect { result ->
            when (result) {
                is FavoriteJobAdsResult.Inserted -> _uiState.value =
                    ApplyUIState.FavoriteInserted(
                        position
                    ).apply {
                        // The apply block runs while building the state object, so the local
                        // favorite is stored before observers see FavoriteInserted.
                        FavoritePersistence(App.appContext).addFavorite(
                            jobAdId
                        )
                    }

                else -> _uiState.value =
                    ApplyUIState.FavoriteError("UNV", "")
            }
        }
    }

    fun removeFavorite(jobAdId: Int, position: Int) = viewModelScope.launch {
        favoriteRepository.removeFavorite(jobAdId).collect { result ->
            when (result) {
                is FavoriteJobAdsResult.Deleted -> _uiState.value =
                    ApplyUIState.FavoriteRemoved(
                        position
                    ).apply {
                        // As in addFavorite, the local record is removed before FavoriteRemoved is
                        // published.
                        FavoritePersistence(App.appContext).removeFavorite(
                            jobAdId
                        )
                    }

                else -> _uiState.value =
                    ApplyUIState.FavoriteError("UNV", "")
            }
        }
    }

    /**
     * Each emission from the shared repository instance is wrapped in ApplyUIState.Success.
     */
    fun loadSimilarJobs(jobAdId: String) = viewModelScope.launch {
        LeadsSimilarJobRepository.getInstance().flowSimilarJob(jobAdId).collect { result ->
            _uiState.value = ApplyUIState.Success(result)
        }
    }

    /**
     * Clears the whole shared uiState, so any pending apply, terms or favorite result is dropped
     * too.
     */
    fun resetSimilarState() = viewModelScope.launch {
        _uiState.value = null
    }

    fun sendCTREvent(map: Map<String, String>) = viewModelScope.launch(dispatcher) {
        // Passes a mutable copy, so the caller's map is not handed over directly.
        AWSTracking.sendCTREvent(map.toMutableMap())
    }

    fun sendGTMEvent(category: String, action: String, label: String) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(category, action, label, true)
    }

    fun sendGTMScreen(activity: Activity?, screen: String, companyId: String?, name: String = "") = viewModelScope.launch(dispatcher) {
        // The activity's simple class name is preferred; name is used only when activity is null.
        AWSTracking.sendGTMScreen(activity?.javaClass?.simpleName ?: name, GTMScreenParams(screen, userId = localData.getUserId(), companyId = companyId, sendPixl = true, sendPiano = true))
    }

    fun sendPianoEvent(
        activity: Activity?,
        event: PianoEvent,
        jobId: String,
        companyId: String,
        screen: String,
        activityName: String = ""
    ) = viewModelScope.launch(dispatcher) {
        // Builds the same params as sendGTMScreen plus the job id, with the same activity-name
        // fallback.
        AWSTracking.sendPianoEvent(
            event,
            GTMScreenParams(
                screen,
                jobId = jobId,
                userId = localData.getUserId(),
                companyId = companyId,
                activityName = activity?.javaClass?.simpleName ?: activityName,
                sendPixl = true,
                sendPiano = true
            )
        )
    }

    fun sendApplyAWSTracking(
        action: String,
        label: String,
        jobAdDetail: JobAdDetail,
        testName: String = "",
        testDescription: String = ""
    ) = viewModelScope.launch(dispatcher) {
        // TreeMap keeps the keys in sorted order when the payload is iterated.
        val mapTrack: MutableMap<String, String> = TreeMap()
        mapTrack["type"] = "apply"
        mapTrack["k_action"] = action
        mapTrack["k_label"] = label
        mapTrack["k_scrn"] = "JobDetail"
        mapTrack["k_jobid"] = jobAdDetail.id.toString()
        // A null companyId is sent as an empty string so every key keeps a String value.
        mapTrack["k_recruiter"] = jobAdDetail.companyId ?: ""
        mapTrack["k_autoinclusionsource"] = ""
        mapTrack["k_isConfidential"] = jobAdDetail.isConfidential.toString()
        mapTrack["k_is_verify"] = jobAdDetail.isVerified.toString()
        mapTrack["k_jobType"] = jobAdDetail.jobType.toString()
        // The skills count is added only when there is at least one skill; with no skills the key
        // is omitted.
        if (jobAdDetail.skills.isNotEmpty()) {
            mapTrack["k_jobskills"] = jobAdDetail.skills.size.toString()
        }
        // Optional test fields are left out entirely when blank instead of being sent empty.
        if (testName.isNotEmpty()) {
            mapTrack["s_testname"] = testName
        }
        if (testDescription.isNotEmpty()) {
            mapTrack["s_testdescription"] = testDescription
        }
        // Example: action "redirect_type_2" adds k_res_job_type "redirect" and k_res_job_info
        // "RedirectionType: 2"; an action such as "successful" adds neither key.
        if (action == "redirect_type_1") {
            mapTrack["k_res_job_type"] = "redirect"
            mapTrack["k_res_job_info"] = "RedirectionType: 1"
        } else if (action == "redirect_type_2") {
            mapTrack["k_res_job_type"] = "redirect"
            mapTrack["k_res_job_info"] = "RedirectionType: 2"
        }
        mapTrack["k_extended_search"] = ""
        mapTrack["k_bottom"] = "true"
        // sendCTREvent starts its own coroutine on the dispatcher, so this launch ends without
        // waiting for the send.
        sendCTREvent(mapTrack)
    }
}

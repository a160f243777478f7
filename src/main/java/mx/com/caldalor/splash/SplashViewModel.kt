/*
 * Drives the splash screen: one state flow starts at Loading, and session checks and token lookups
 * overwrite it with the result they receive. Each public method starts its own coroutine in
 * viewModelScope and returns that Job, so calls run independently and no call order is enforced.
 * Repository syncs are collected only for their side effects. Tracking calls go to AWSTracking on
 * the IO dispatcher. A random sample of sessions starts UXCam recording, whose session link or
 * failure message is stored in Crashlytics.
 */
package mx.com.caldalor.splash

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uxcam.OnVerificationListener
import com.uxcam.UXCam
import com.uxcam.datamodel.UXConfig
import java.net.URLDecoder
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mx.com.caldalor.core.data.account.AccountRepository
import mx.com.caldalor.core.data.account.SessionRepository
import mx.com.caldalor.core.data.favorite.FavoriteRepository
import mx.com.caldalor.core.data.myapplies.AppliesRepository
import mx.com.caldalor.core.data.savedsearch.SavedSearchRepository
import mx.com.caldalor.core.database.candidate.LocalData
import mx.com.caldalor.core.network.AppDispatcher
import mx.com.caldalor.core.network.Dispatcher
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.helper.GTMScreenParams
import mx.com.caldalor.helper.models.GMTEvent
import mx.com.caldalor.utils.tagManager.AWSTracking

class SplashViewModel(
    private val sessionRepository: SessionRepository,
    private val favoriteRepository: FavoriteRepository,
    private val appliesRepository: AppliesRepository,
    @Dispatcher(AppDispatcher.UNCONFINED) private val unconfinedDispatcher: CoroutineDispatcher,
    private val savedSearchRepository: SavedSearchRepository,
    private val accountRepository: AccountRepository,
    private val localData: LocalData,
    @Dispatcher(AppDispatcher.IO) private val dispatcher: CoroutineDispatcher
) : ViewModel() {


    /**
     * Whichever coroutine emits last decides the state, because session and token results write
     * the same flow.
     */
    private val _uiState : MutableStateFlow<SplashState> = MutableStateFlow(SplashState.Loading)
    val uiState : StateFlow<SplashState> = _uiState


    /**
     * The tracking call runs on the IO dispatcher, with true passed as its fourth argument.
     */
    fun sendGTMEvent(category : String, action : String, label : String) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(
            category,
            action,
            label,
            true
        )
    }

    fun sendGTMEvent(event : GMTEvent) = viewModelScope.launch(dispatcher) {
        AWSTracking.sendGTMEvent(
            true,
            true,
            event
        )
    }


    /**
     * Collects for as long as the repository flow keeps emitting, and each emission replaces the
     * current state. A later session value can therefore overwrite ConfirmData or ConfirmError.
     */
    fun checkSession() = viewModelScope.launch {
        sessionRepository.isSessionActive().collect { session ->
            _uiState.value = SplashState.Session(session)
        }
    }


    /**
     * The empty collect is what runs the flow, and every emitted value is dropped.
     */
    fun getApplies() = viewModelScope.launch {
        appliesRepository.getAppliesAndInsert().collect { }
    }

    fun getDataFromToken(data: String) = viewModelScope.launch {
        // A plus sign decodes to a space, so "%3Fabc+" becomes "?abc ", and the next line turns it
        // into "abc". Malformed escapes such as "%zz" make URLDecoder throw, which ends this
        // coroutine.
        val decoded = URLDecoder.decode(data, "UTF-8")
        // This removes every question mark in the string, not only a leading one.
        val token = decoded.replace("?", "").trim()
        // The first value of the pair selects success, and the second carries the data for
        // ConfirmData.
        accountRepository.getDataFromToken(token).collect { result ->
            if (result.first) {
                _uiState.value = SplashState.ConfirmData(result.second)
            } else {
                _uiState.value = SplashState.ConfirmError
            }
        }
    }



    fun getFavorites() = viewModelScope.launch {
        favoriteRepository.getFavoritesAndInsert().collect { }
    }

    fun saveSearch(loginId: String) = viewModelScope.launch {
        savedSearchRepository.saveSearch(loginId).collect { saved ->
            if (saved) {
                // Each true emission starts a separate IO-dispatched tracking launch through the
                // overload.
                sendGTMEvent(GMTEvent("saved_searches", "successful", "saved_search_from_wizard"))
            }
        }
    }

    fun sendGTMScreen(activity: Activity) = viewModelScope.launch(dispatcher) {
        val screenClass = activity.javaClass.simpleName
        // The user id is read on the IO dispatcher before the screen event is built.
        val userId = localData.getUserId()
        AWSTracking.sendGTMScreen(
            screenClass,
            GTMScreenParams(
                screenName = "splash",
                userId = userId,
                sendPixl = true,
                sendPiano = true
            )
        )

    }

    fun sendInstallationTracking(map: Map<String, String>) = viewModelScope.launch(dispatcher) {
        // toMutableMap makes a new map, so the caller's map is not what gets handed on.
        AWSTracking.sendCTREvent(map.toMutableMap())
    }

    fun startUXCam() = viewModelScope.launch {
        // Sampling is rolled on every call, so calling this twice gives two independent chances to
        // start.
        if (uxCamSampling()) {
            initUXCam()
        } else {
            Print.i("UXCam", "UXCam does not initialize")
        }
    }

    // Only about 20% of sessions are recorded
    fun uxCamSampling(): Boolean {
        // nextDouble returns a value in the range from 0 up to but not including 1. A roll of 0.15
        // starts UXCam, while 0.35 only logs.
        return (Random.nextDouble() <= 0.20)
    }

    /**
     * Any Exception thrown while building the configuration or starting UXCam is logged with its
     * message and cause, and is not rethrown.
     */
    private suspend fun initUXCam() = withContext(unconfinedDispatcher) {
        try {
            val configuration =
                UXConfig.Builder("YOUR_UXCAM_APP_KEY")
                    .enableAutomaticScreenNameTagging(false)
                    .enableMultiSessionRecord(true)
                    .build()

            UXCam.startWithConfiguration(configuration)
            UXCam.addVerificationListener(object :
                OnVerificationListener {
                override fun onVerificationSuccess() {
                    // Both callbacks write the same Crashlytics key: the session URL on success or
                    // the failure message, with an empty string when either is null.
                    val currentSessionURL = UXCam.urlForCurrentSession()
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("UXCam: Session Recording link", currentSessionURL ?: "")
                }

                override fun onVerificationFailed(message: String?) {
                    FirebaseCrashlytics.getInstance()
                        .setCustomKey("UXCam: Session Recording link", message ?: "")
                }
            })
        } catch (e: Exception) {
            Print.d("UXCam", "Error: ${e.message}", e.cause)
        }
    }
}

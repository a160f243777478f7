/*
 * Launch screen that decides where the user goes next, from an incoming link, the stored session
 * or a push or notification intent. On start it checks for a VIEW intent carrying a URL. If there
 * is one and the device is online, LinkAdmin resolves it and reports back through onLinkResult or
 * onLinkError; otherwise the view model checks the session. View-model results arrive through
 * uiState, collected while STARTED, and end in validateSession or goToStartActivity, which set
 * destinationActivity and call the overridden finish. The accountData LinkBean is shared state:
 * the link paths fill it in, and finish forwards it to the next screen.
 */
package mx.com.caldalor.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.piano.android.analytics.PianoAnalytics
import java.util.TreeMap
import kotlinx.coroutines.launch
import mx.com.caldalor.App
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.account.AccountData
import mx.com.caldalor.account.model.Candidate
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivitySplashBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.localNotification.LocalNotificationHelper
import mx.com.caldalor.helper.notifications.OCCFirebaseMessagingService
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.link.admin.ACTION_ERROR_LINK
import mx.com.caldalor.link.admin.ACTION_ERROR_LOGOUT
import mx.com.caldalor.link.admin.ACTION_LOGIN_WITH_TOKEN
import mx.com.caldalor.link.admin.ACTION_NO_INTERNET
import mx.com.caldalor.link.admin.ACTION_OPEN_JOB
import mx.com.caldalor.link.admin.ACTION_SET_SEARCH
import mx.com.caldalor.link.admin.ACTION_VALIDATE_CHELL_URL
import mx.com.caldalor.link.admin.LinkAdmin
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.link.admin.LinkCallback
import mx.com.caldalor.notifications.push.NotificationHandler
import mx.com.caldalor.push.PushAdmin
import mx.com.caldalor.start.StartActivity
import mx.com.caldalor.utils.tagManager.model.getConfig

/**
 * Implements LinkCallback so LinkAdmin can hand link results back to this activity; Hilt supplies
 * the view model.
 */
@AndroidEntryPoint
class Splash: Hilt_Splash(), LinkCallback {
    private val tag = "Splash"
    /**
     * Only set when a deep link, link callback or confirmation produced a bean; isInitialized
     * checks in initView and finish tell a plain launch from a link launch.
     */
    private lateinit var accountData: LinkBean
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    internal val viewModel: SplashViewModel by viewModels()

    /**
     * Target of the overridden finish; onStart sets it to StartActivity and validateSession may
     * replace it with MainActivity.
     */
    private var destinationActivity: Class<*>? = null
    /**
     * Filled from the utm query parameters of the link data, left empty when a parameter is
     * absent.
     */
    private var utmSource = ""
    private var utmMedium = ""
    private var utmCampaign = ""

    private val notificationHandler by lazy { NotificationHandler(this@Splash) }

    /**
     * The observer is registered before anything can trigger a state, so no result is missed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        startObserver()

        viewModel.startUXCam()

        startPiano()

        val sharedPref = App.sharedPreferences
        // If App.sharedPreferences is null this check is not true, so tracking runs, but the flag
        // cannot be saved.
        if (sharedPref?.getBoolean("USER_INSTALLATION", false) == true)
            return

        userInstallation()
    }

    /**
     * Runs on every return to the foreground, so link parsing and the session check repeat each
     * time.
     */
    override fun onStart() {
        super.onStart()
        Utils.setupStatusBarColor(this, R.color.colorSplash,
            false)
        // Must run before initView, which branches on whether this call set accountData.
        intentDeepLink(intent)
        initView()
        destinationActivity = StartActivity::class.java
        // The localLastJob extra marks a launch from the local inactivity notification, which is
        // logged as a GTM event.
        intent.extras?.let{
            if(it.containsKey("localLastJob")){
                viewModel.sendGTMEvent("notification_local", "open", "new_user_inactivity")
            }
        }
    }

    /**
     * Every normal exit goes through here. When the notification handler takes the intent,
     * click_action and jobId are removed and the method returns without starting an activity or
     * calling super.finish.
     */
    override fun finish() {
        if(notificationHandler.handleNotifications(intent)) {
            intent.removeExtra("click_action")
            intent.removeExtra("jobId")
            return
        }

        // Otherwise it builds the forward intent, adding the link bean, push type and message ID
        // only when present.
        val intentMain = Intent(this, destinationActivity)
        if (::accountData.isInitialized)
            intentMain.putExtra("extra_link_bean", accountData)
        intentMain.putExtra("show_anim", 1)
        val typeContent = PushAdmin.getPushType(intent)
        if (!typeContent.isNullOrEmpty())
            intentMain.putExtra("typeContent", typeContent)

        if (intent.hasExtra("messageID"))
            intentMain.putExtra("messageID", intent.getStringExtra("messageID"))

        // IS_LOGGED is added only when validateSession chose MainActivity.
        if (destinationActivity == MainActivity::class.java) {
            intentMain.putExtra("IS_LOGGED", true)
        }

        overridePendingTransition(0, 0)
        startActivity(intentMain)
        super.finish()
    }


    /**
     * Action codes from LinkAdmin: 1 asks the view model to load token data, 2 opens a job, 3
     * applies a search, and any other code falls back to the session check.
     */
    override fun onLinkResult(data: String, action: Int) {
        when(action) {
            1 -> viewModel.getDataFromToken(data)
            2 -> isJobSearch(data)
            3 -> setSearch(data)
            else -> viewModel.checkSession()
        }
    }

    /**
     * Code 1 means no connection (initView and accountConfirmation also raise it themselves) and 5
     * a rejected link (raised for ConfirmError). Other codes leave accountData unchanged, and
     * every error still ends in a session check, so the user is always routed somewhere.
     */
    override fun onLinkError(data: String, action: Int) {
        when(action) {
            1 -> accountData = LinkBean(ACTION_NO_INTERNET)
            5 -> accountData = LinkBean(ACTION_ERROR_LINK)
        }
        viewModel.checkSession()
    }

    private fun intentDeepLink(intent: Intent) {
        try {
            /*Get the optional action from this intent, or null if no action has been explicitly
             specified.*/
            /*Retrieve the data this intent is operating on. This URI specifies the name of the data.*/
            val action = intent.action
            val dataString = intent.dataString
            /*Entra al if si el valor de action es android.intent.action.VIEW y
             datastring (contener el link que se quiere accesar) sea diferente de null*/if (Intent.ACTION_VIEW == action && dataString != null) {
                accountData = LinkBean(ACTION_VALIDATE_CHELL_URL, dataString, "", "", "", "", false)
                return
            }
        } catch (exception: Exception) {
            Log.e(tag, exception.message, exception.cause)
        }
    }

    /**
     * Schedules the local login-or-register push before finishing toward StartActivity.
     */
    private fun goToStartActivity() {
        destinationActivity = StartActivity::class.java
        val localNotificationHelper = LocalNotificationHelper()
        localNotificationHelper.setLocalPushLoginOrCreate(this)
        finish()
    }

    /**
     * With a link and a connection, LinkAdmin.exec resolves it asynchronously through the
     * callbacks. Offline, error code 1 is raised directly. With no link, the view model checks the
     * session.
     */
    private fun initView() {
        if (::accountData.isInitialized) {
            if (NetworkHelper.checkNetworkConnection(this)) {
                LinkAdmin(this).exec(accountData.urlChell!!)
            } else {
                onLinkError("", 1)
            }
        } else {
            viewModel.checkSession()
        }
    }

    /**
     * Parses the confirmation data into a Candidate and handles three cases. If the same login ID
     * is already logged in, local data is refreshed. If another account is logged in, it is either
     * a no-connection error (offline) or ACTION_ERROR_LOGOUT followed by a session check. If
     * nobody is logged in, the candidate is saved as logged and refreshed. A parse failure falls
     * back to the session check.
     */
    private fun accountConfirmation(data: String) {
        try {
            val candidate = Candidate(data)
            val loggedLoginId = Candidates.getLoginId(this)

            accountData = LinkBean(
                ACTION_LOGIN_WITH_TOKEN,
                "",
                data,
                candidate.token,
                "",
                candidate.emailAddress,
                true
            )

            // Runs before branching, so the search is saved in every case where parsing succeeded.
            viewModel.saveSearch(candidate.loginId)

            if (checkSession()) {
                if (candidate.loginId == loggedLoginId)
                    updateLocalDataAndLoginWithToken()
                else if (!NetworkHelper.checkNetworkConnection(this))
                    onLinkError("", 1)
                else {
                    accountData = LinkBean(
                        ACTION_ERROR_LOGOUT,
                        data,
                        candidate.token,
                        candidate.emailAddress,
                        true
                    )

                    viewModel.checkSession()
                }
            } else {
                candidate.logeado = 1

                Candidates.saveLocalData(candidate, this)
                updateLocalDataAndLoginWithToken()
            }
        } catch (e: Exception) {
            Log.e(tag, e.message, e.cause)
            viewModel.checkSession()
        }
    }

    /**
     * Besides answering, it resets the push counter when logged in, or unregisters from FCM when
     * not.
     */
    private fun checkSession(): Boolean {
        return if (Candidates.isLogged()) {
            Utils.resetPushCount(this@Splash)
            true
        } else {
            OCCFirebaseMessagingService.fcmUnregister()
            false
        }
    }

    private fun updateLocalDataAndLoginWithToken() {
        // This local AccountData shadows the LinkBean field, which stays untouched here.
        val accountData = AccountData(App.appContext)
        accountData.updateLocalAccountData()

        viewModel.checkSession()
    }

    /**
     * The data string is kept as the bean's jobId and parsed for utm values; a link ending in
     * ?utm_source=mail gives utmSource "mail" and empty medium and campaign.
     */
    private fun isJobSearch(data: String) {
        accountData = LinkBean(ACTION_OPEN_JOB, "", "", "", data, "", false)

        val param = Uri.parse(accountData.jobId)
        utmSource = param.getQueryParameter("utm_source") ?: ""
        utmMedium = param.getQueryParameter("utm_medium") ?: ""
        utmCampaign = param.getQueryParameter("utm_campaign") ?: ""

        val intent = Intent(this, JobAdDetailActivity::class.java)

        intent.putExtra(
            "data",
            JobAdExtraInfo(
                "",
                "",
                utmSource = utmSource,
                utmMedium = utmMedium,
                utmCampaign = utmCampaign
            )
        )
        intent.data = Uri.parse(accountData.jobId)
        intent.action = Intent.ACTION_VIEW
        startActivity(intent)
        // super.finish skips the overridden finish, so no second activity is started.
        super.finish()
    }

    /**
     * Same utm extraction as isJobSearch, but it opens MainActivity with the utm values and the
     * bean as extras.
     */
    private fun setSearch(data: String) {
        accountData = LinkBean(ACTION_SET_SEARCH, "", "", "", data, "", false)

        val param = Uri.parse(accountData.jobId)
        utmSource = param.getQueryParameter("utm_source") ?: ""
        utmMedium = param.getQueryParameter("utm_medium") ?: ""
        utmCampaign = param.getQueryParameter("utm_campaign") ?: ""

        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("utm_source", utmSource)
        intent.putExtra("utm_medium", utmMedium)
        intent.putExtra("utm_campaign", utmCampaign)
        intent.putExtra("extra_link_bean", accountData)
        startActivity(intent)
        super.finish()
    }

    private fun startPiano() {
        PianoAnalytics.init(applicationContext, getConfig())
    }

    /**
     * Collects only while STARTED, so states are handled while the activity is visible; Loading
     * needs no action.
     */
    private fun startObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is SplashState.Loading -> {}
                        is SplashState.Error -> goToStartActivity()
                        is SplashState.ConfirmError -> onLinkError("", 5)
                        is SplashState.ConfirmData -> accountConfirmation(state.data)
                        is SplashState.Session -> validateSession(state.isActive)
                    }
                }
            }
        }
    }

    /**
     * Writes the once-only flag first, then reports whether any app external directory sits on
     * removable storage.
     */
    private fun userInstallation() {
        var type = "internal"
        val sharedPref = App.sharedPreferences
        sharedPref?.edit()?.apply {
            putBoolean("USER_INSTALLATION", true)
            apply()
        }

        val storages = getExternalFilesDirs(null)
        try {
            // getExternalFilesDirs may contain nulls for unavailable volumes, and a path not on a
            // storage device throws IllegalArgumentException, caught so type stays internal.
            val externalStorage = storages.firstOrNull { it != null && Environment.isExternalStorageRemovable(it) }
            if (externalStorage != null) {
                type = "external"
            }
        } catch (exception: IllegalArgumentException) {
            Print.e(tag, exception.message, exception.cause)
        }

        // A TreeMap keeps keys sorted: deviceID, k_label, type.
        val tagsMap: MutableMap<String, String> = TreeMap()
        tagsMap["type"] = "user_installation"
        tagsMap["k_label"] = type
        tagsMap["deviceID"] = Utils.getAndroidId(this)

        viewModel.sendInstallationTracking(tagsMap)
    }

    /**
     * An active session routes to MainActivity after requesting favorites and applications and
     * marking localLoginLaunched; any other result goes to StartActivity.
     */
    private fun validateSession(isActive: Boolean) {
        if (isActive) {
            destinationActivity = MainActivity::class.java
            viewModel.getFavorites()
            viewModel.getApplies()
            Utils.setPreference("localLoginLaunched", 1)
            finish()
        } else {
            goToStartActivity()
        }
    }
}

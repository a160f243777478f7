/*
 * Runs the app's main tabbed screen: a ViewPager2 driven by a TabLayout, with only the search page
 * when signed out and search, notifications, resume and options pages when signed in. onCreate
 * settles the signed-in state, builds the tabs, acts on any LinkBean or tracking extras in the
 * launch intent, and passes push intents to NotificationHandler. Push broadcasts reach
 * PushReceiver, which is registered in onResume and unregistered in onPause or finish, and are
 * routed through evaluateIntent and refreshOnPush to the notifications fragment. Profile photos go
 * from selectPicture or takePicture through a permission launcher, then the gallery or camera,
 * then uCrop, and end in viewModel.loadUCropPhoto. searchFrag, notificationFrag and resumeFrag are
 * shared by all of these flows and are re-read from the fragment manager after recreation.
 */
package mx.com.caldalor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.uxcam.UXCam
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import java.util.TreeMap
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.chat.socket.SocketManagerOcc
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivityMainBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.animation.AnimationCallback
import mx.com.caldalor.helper.localNotification.LocalNotificationHelper
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.link.ConfirmActivity
import mx.com.caldalor.link.admin.ACTION_ERROR_LINK
import mx.com.caldalor.link.admin.ACTION_ERROR_LOGOUT
import mx.com.caldalor.link.admin.ACTION_NO_INTERNET
import mx.com.caldalor.link.admin.ACTION_OPEN_JOB
import mx.com.caldalor.link.admin.ACTION_SET_RESUME
import mx.com.caldalor.link.admin.ACTION_SET_SEARCH
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.main.MainViewModel
import mx.com.caldalor.main.ViewPageAdapter
import mx.com.caldalor.notifications.notificationlist.NotificationsFragment
import mx.com.caldalor.notifications.push.NotificationHandler
import mx.com.caldalor.optionsmenu.OptionsFragment
import mx.com.caldalor.resume20.photography.model.PhotographyHandler
import mx.com.caldalor.resume20.resumeui.ResumeFragment
import mx.com.caldalor.resumevisits.controller.ResumeVisitsActivity
import mx.com.caldalor.search.JobAdsResultActivity
import mx.com.caldalor.search.controller.JobSearchFragment
import mx.com.caldalor.start.StartActivity
import mx.com.caldalor.utilities.NotificationsCallback
import mx.com.caldalor.utils.inAppReviewStep1
import mx.com.caldalor.utils.inAppReviewStep3
import mx.com.caldalor.utils.tagManager.model.UtmParams

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(),AnimationCallback,
    NotificationsCallback {

    /**
     * Activity-scoped view model that receives tracking events and photo load and delete requests;
     * setupObserver collects its uiStateFlow to hide the progress indicator.
     */
    internal val viewModel : MainViewModel by viewModels()
    /**
     * Set by setupTabMenu or selectSupportFragment and null until then; the file and photo
     * launchers forward their results to it, so most calls use a safe call.
     */
    var resumeFrag :ResumeFragment? = null
    /**
     * Decided once in onCreate and never changed after that here; it chooses the tab set, the
     * options menu, whether pushes are handled and what back does.
     */
    var isLogged = false
        internal set
    private var optionsFragment : OptionsFragment? = null
    /**
     * A private main-thread scope whose SupervisorJob keeps one failed child from cancelling the
     * others. It is cancelled only in onDestroy, so its DataStore collectors keep running while
     * the activity is stopped.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    lateinit var binding : ActivityMainBinding
    /**
     * Lazy, so the handler is built on first use in onCreate, when the activity is already
     * attached.
     */
    private val notificationHandler by lazy { NotificationHandler(this) }
    internal var searchFrag :JobSearchFragment? = null
    private var notificationFrag :NotificationsFragment? = null
    /**
     * Holds the receiver registered most recently; onResume replaces it with a new instance each
     * time.
     */
    private var mReceiver :BroadcastReceiver? = null
    /**
     * Title extra of the last push handled by refreshNotificationChat; loadNotificationPush copies
     * it onto the Notification it opens.
     */
    private var pushTitle : String? = null
    /**
     * Content URI of the temporary camera file. displayTakerPhoto sets it and the camera result
     * reads it, because the camera writes into this file and returns no URI.
     */
    internal var photoUri : Uri? = null
    private var mPhotoHandler : PhotographyHandler? = null
    /**
     * Found inside the notifications tab's custom view by setupTabMenu; it stays null when signed
     * out, so the badge updates do nothing then.
     */
    private var notificationBadge : TextView? = null
    private var chatBadge : TextViewOcc? = null
    /**
     * Built from the application context; inAppReview uses it to request and launch the review
     * flow.
     */
    val manager : ReviewManager = ReviewManagerFactory.create(App.appContext)

    /**
     * Every launcher is registered while the activity is being constructed, because
     * registerForActivityResult must run before the activity is started. Each permission callback
     * acts only on a grant, and a denial does nothing. Here a grant lets the search fragment read
     * the last location.
     */
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                searchFrag?.getLastLocation()
            }
        }

    /**
     * Second half of selectPicture: once the image-read permission is granted, the gallery chooser
     * opens.
     */
    private val photoPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                displayChooserPhoto()
            }
        }

    /**
     * Second half of takePicture: once the camera permission is granted, the capture intent
     * starts.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                displayTakerPhoto()
            }
        }

    /**
     * Public so the resume fragment can request its file permission through the activity and be
     * called back on grant.
     */
    val filePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                resumeFrag?.onFilePermissionsGranted()
            }
        }

    /**
     * Forwards result.data whatever the result code, so on cancel the fragment can receive null
     * and must handle it.
     */
    val resumeRequestFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
           resumeFrag?.requestFileResult(result.data)
        }

    val searchRequestFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            searchFrag?.requestFileResult(result.data)
        }

    /**
     * On RESULT_OK the file behind photoUri holds the capture and goes to cropping. If photoUri is
     * null, because displayTakerPhoto failed before setting it, nothing happens.
     */
    private val requestTakePictureResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                photoUri?.let { uri ->
                    startCropActivity(uri)
                }
            }
        }

    /**
     * The picked image's URI comes in result.data.data; a missing URI or a non-OK result skips
     * cropping.
     */
    private val requestSelectPictureResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data?.data != null) {
                result.data?.data?.let { uri ->
                    startCropActivity(uri)
                }
            }
        }

    /**
     * Hands the whole uCrop result intent to the view model. The cropped JPEG itself is written to
     * the destination chosen in startCropActivity.
     */
    private val uCropResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                result.data?.let {
                    viewModel.loadUCropPhoto(it)
               }
            }
        }

    // Tipos de push que refrescan la lista de notificaciones
    private fun checkPush(typeContent: String) : Boolean {
        // Exact, case-sensitive match against 14 fixed typeContent values; an empty or unknown
        // type returns false. PushReceiver, evaluateIntent and refreshNotificationChat all use it
        // to decide whether a push refreshes the notifications tab.
        return (
                typeContent == "match_v001" ||
                typeContent == "ContactarCandidatoPostulacion" ||
                typeContent == "ContactarCandidatoCita" ||
                typeContent == "ContactarCandidatoRecomendacion" ||
                typeContent == "VacanteExpirada" ||
                typeContent == "ContactarCandidadoBusqueda" ||
                typeContent == "Vacio" ||
                typeContent == "Bienvenida" ||
                typeContent == "Mensaje" ||
                typeContent == "VacanteCerrada" ||
                typeContent == "ComunicadoContratado" ||
                typeContent == "AvisoAutopostulacion" ||
                typeContent == "ComunicadoRechazo" ||
                typeContent == "ComunicadoEnProceso"
                )
    }


    /**
     * Overwrites the five UTM extras on the activity's own intent with empty strings. Each
     * getUtmParams call after the first therefore reads empty values, so campaign data is
     * attributed to just one screen-tracking event.
     */
    private fun cleanUtmParams() {
        intent.apply {
            putExtra("utm_source", "")
            putExtra("utm_medium", "")
            putExtra("utm_campaign", "")
            putExtra("utm_content", "")
            putExtra("utm_term", "")
        }
    }

    /**
     * Wraps PhotographyHandler's gallery intent in a chooser. An OutOfMemoryError shows an error
     * alert, while any other exception is only logged and the user sees nothing.
     */
    private fun displayChooserPhoto() {
        var errorMessage = ""
        try {
            val intent = mPhotoHandler?.getGalleryIntent()
            val chooseIntent = Intent.createChooser(intent, getString(R.string.errors_chooser))
            requestSelectPictureResultLauncher.launch(chooseIntent)
        } catch (om : OutOfMemoryError) {
            Print.e(TAG, "___selectPicture " + om.message, om.cause)
            errorMessage = getString(R.string.errors_general_unexpected)
        } catch (ex: Exception) {
            Print.e(TAG, "___selectPicture " + ex.message, ex.cause)
        }

        if ( errorMessage.isNotEmpty() ) {
            val dialog = AlertOcc(this, "Error", errorMessage, AlertOcc.Buttons.ACCEPT_ONLY)
            dialog.setPositiveButton(null)
            dialog.create().show()
        }
    }

    private fun displayTakerPhoto() {
        // Cleared first so a failure below leaves it null, and a stale URI from an earlier capture
        // never reaches the crop step.
        photoUri = null
        var errorMessage = ""
        try {
            // The file in externalCacheDir is shared through the FileProvider authority string;
            // its name is fixed, so each capture overwrites the last temporary photo.
            photoUri = FileProvider.getUriForFile(this, "mx.com.caldalor.provider", File(externalCacheDir, PHOTO_FILE_NAME_TEMP))
            // mPhotoHandler is created only in setViewLogged; if it is null the exception is
            // caught by the general branch below and only logged.
            val cameraIntent = mPhotoHandler!!.getCameraIntent(photoUri)
            requestTakePictureResultLauncher.launch(cameraIntent)
        } catch (om : OutOfMemoryError) {
            Print.e(TAG, "___takePicture " + om.message, om.cause)
            errorMessage = getString(R.string.errors_general_unexpected)
        } catch (e: Exception) {
            Print.e(TAG, "takePicture: Continuar con el flujo message: ${e.message}", e.cause)
        }

        if ( errorMessage.isNotEmpty() ) {
            val dialog = AlertOcc(this, "Error", errorMessage, AlertOcc.Buttons.ACCEPT_ONLY)
            dialog.setPositiveButton(null)
            dialog.create().show()
        }
    }

    /**
     * Inner class so it can read isLogged and call the activity's routing; broadcasts that arrive
     * while signed out are ignored.
     */
    private inner class PushReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isLogged) {
                evaluateIntent(intent)
                // Refreshable types are already refreshed by evaluateIntent.
                val typeContent = intent.extras?.getString("typeContent", "") ?: ""
                // Sends to refreshOnPush only the types evaluateIntent did not already refresh.
                // For example, "Mensaje" passes checkPush, so evaluateIntent refreshes and this
                // skips it. "ComunicadoFoto" opens the resume tab in evaluateIntent and is also
                // refreshed here, and an empty typeContent is refreshed only here.
                if (!checkPush(typeContent) && !typeContent.contains("PostApply") && typeContent != "abe_v001")
                    refreshOnPush(intent)
            }
        }
    }

    /**
     * Used both for the launch intent, from onAnimationEnd, and for each broadcast. Any
     * typeContent that is not empty is first tracked as a notification open, then the push goes to
     * one of three routes; an empty type does nothing. Exceptions are logged and dropped.
     */
    private fun evaluateIntent(intent: Intent) {
        try {
            val bundle = intent.extras
            val typeContent : String = bundle?.getString("typeContent", "") ?: ""


            if (typeContent.isNotEmpty()) {
                typeContent.let {
                    viewModel.sendEventTracking("notification", "open", typeContent)

                    // Seven types also get an analytics event named after the type; every other
                    // type skips this step.
                    when(typeContent) {
                        "ComunicadoFoto" -> {
                            viewModel.logEvent(typeContent)
                        }
                        "ComunicadoTipsBusqueda" -> {
                            viewModel.logEvent(typeContent)
                        }
                        "ComunicadoLoNuevo" -> {
                            viewModel.logEvent(typeContent)
                        }
                        "ComunicadoCompletaCV" -> {
                            viewModel.logEvent(typeContent)
                        }
                        "ComunicadoPostulate" -> {
                            viewModel.logEvent(typeContent)
                        }
                        "ComunicadoTipsCV" -> viewModel.logEvent(typeContent)
                        "ComunicadoCVVistoSemanal" -> viewModel.logEvent(typeContent)
                    }

                    // The localCvComplete extra sends the user to the resume tab whatever the
                    // typeContent is.
                    if (typeContent == "ComunicadoFoto" ||
                        typeContent == "ComunicadoCompletaCV" ||
                        typeContent == "ComunicadoTipsCV" || intent.hasExtra("localCvComplete")) {
                        showMessageNoConnectivity(typeContent)
                    } else if (typeContent == "Curr\u00edculoVisto" ||
                        typeContent == "CurriculoVisto" ||
                        typeContent == "ComunicadoCVVistoSemanal") {
                        showResumeVisitsActivity()
                    } else if ((notificationFrag != null && (typeContent.contains(
                            "PostApply"
                        ) || typeContent == "abe_v001")) || checkPush(typeContent)) {
                        refreshOnPush(intent)
                    }
                }
            }

        } catch (e: Exception) {
            Print.e(TAG, "refreshOnPush: ${e.message}", e.cause)
        }
    }

    /**
     * Reads from the activity's intent and returns an empty string when there are no extras or the
     * key is absent. Unlike getUtmParams it does not clear anything, and it runs in onCreate
     * before onResume's first getUtmParams wipes the UTM extras.
     */
    private fun getExtraOrDefault(key : String) : String {
        if (intent.extras != null) {
            return intent.extras?.getString(key) ?: ""
        }

        return ""
    }

    /**
     * Reads the five UTM extras, defaulting to empty, then clears them. For example, with a launch
     * intent carrying utm_source "x", the "search" screen event in onResume gets source "x" and a
     * later tab switch gets "".
     */
    private fun getUtmParams(): UtmParams {

        val utm_source = intent.getStringExtra("utm_source") ?: ""
        val utm_medium = intent.getStringExtra("utm_medium") ?: ""
        val utm_campaign = intent.getStringExtra("utm_campaign") ?: ""
        val utm_content = intent.getStringExtra("utm_content") ?: ""
        val utm_term = intent.getStringExtra("utm_term") ?: ""

        val params = UtmParams(
            source = utm_source,
            medium = utm_medium,
            campaign = utm_campaign,
            content = utm_content,
            term = utm_term
        )

        cleanUtmParams()
        return params
    }

    private fun inAppReview() {
        // Goes on when either review step check passes and returns early only when both fail.
        if (!inAppReviewStep1() && !inAppReviewStep3()) return

        // Both calls are asynchronous. A failed request is ignored, and the final listener fires
        // whether or not the Play review dialog was actually shown.
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result

                val flow = manager.launchReviewFlow(this, reviewInfo)
                flow.addOnCompleteListener { taskComplete ->
                    Print.i("InAppReview","Success: $taskComplete")
                }
            }
        }
    }

    /**
     * Builds a minimal Notification from the push and opens its detail in the notifications
     * fragment; an empty messageID does nothing. notificationFrag must be set, which holds only
     * when signed in.
     */
    private fun loadNotificationPush(messageID: String, typeContent: String) {
        if (messageID.isNotEmpty()) {
            val notification = Notification()
            notification.mongoId = messageID
            notification.format = "pureJson"
            notification.type = typeContent
            if (pushTitle != null) {
                notification.title = pushTitle.toString()
            }
            notificationFrag!!.openMessageDetail(notification)
        }
    }

    /**
     * Back presses are handled in order. Signed out, the activity finishes. Otherwise an active
     * delete mode in notifications takes the press, then an open search keyword bar. After that
     * the first tab is selected if it isn't already, and if it is, the task moves to the
     * background. The options-menu home and cancel items and returnToSearch use the same path.
     */
    private fun onBack() {
        if (!isLogged) {
            finish()
            return
        }

        notificationFrag?.let { fragment ->
            if (fragment.isDeleteModeActive()) {
                fragment.onBackPressed()
                return
            }
        }

        if (searchFrag?.isBarVisible() == true) {
            searchFrag?.onKeywordBack()
        } else {
            val firstTab = binding.mainTabMenu.getTabAt(0)
            if (firstTab != null) {
                if (!firstTab.isSelected) {
                    firstTab.select()
                } else {
                    // Mover la actividad a segundo plano sin cerrarla
                    moveTaskToBack(true)
                }
            }
        }
    }

    private fun pendingValidateLinkBeanCV() {
        // Collects the DataStore flag for the whole life of scope. When it turns true while signed
        // in, the flag is reset, so the next emission is false and the tab selection does not
        // repeat, and the resume tab is selected.
        scope.launch {
            App.dataStorePreferences.linkBeanCV.collect { isLinkBeanCV ->
                if (isLinkBeanCV && isLogged) {
                    setLinkCV(false)
                    binding.mainTabMenu.getTabAt(2)?.select()
                }
            }
        }
    }

    /**
     * The first three calls mark the notifications fragment to reload its counts and lists even
     * when the push is not one of the refreshable types below.
     */
    private fun refreshNotificationChat(intent: Intent) {
        notificationFrag!!.getNotificationsCount()
        notificationFrag!!.isNotificationsLoadAllowed = true
        notificationFrag!!.isChatsLoadAllowed = true
        val typeContent = intent.extras?.getString("typeContent", "") ?: ""
        val messageID = intent.extras?.getString("messageID", "") ?: ""
        pushTitle = intent.getStringExtra("extra_push_title")
        // For refreshable types the notifications tab (index 1) is selected. After 300 ms the
        // first page (0) is loaded and the pushed message is opened, which gives the pager time to
        // switch pages.
        if ((notificationFrag != null && (typeContent.contains(
                "PostApply"
            ) || typeContent == "abe_v001")) || checkPush(typeContent)) {
            val notificationTab = binding.mainTabMenu.getTabAt(1)!!
            if (!notificationTab.isSelected) {
                binding.mainTabMenu.getTabAt(1)?.select()
                notificationFrag?.view?.postDelayed({
                    notificationFrag!!.loadNotifications(0)
                    loadNotificationPush(messageID, typeContent)
                }, 300)
            } else {
                loadNotificationPush(messageID, typeContent)
            }
        }
    }

    /**
     * Does nothing while the fragment is already refreshing. A "conversation" pushtype is treated
     * as chat. Off the notifications tab, refreshNotificationChat switches tabs and opens the
     * message; on that tab the fragment refreshes only the matching list. A null notificationFrag
     * throws on the first line, and the exception is caught and logged.
     */
    private fun refreshOnPush(intent: Intent) {
        try {
            if (notificationFrag!!.isRefreshing) return
            var isChat = false
            if (intent.getStringExtra("pushtype") == "conversation") {
                isChat = true
            }

            if (binding.mainTabMenu.selectedTabPosition != 1) {
                refreshNotificationChat(intent)
            } else {
              notificationFrag?.refreshOnPushReceived(if (isChat) NotificationsFragment.NOTIFICATION_TYPE_CHAT else NotificationsFragment.NOTIFICATION_TYPE_MESSAGE)
            }

        } catch (e: Exception) {
            Print.e(TAG, "refreshOnPush: ${e.message}", e.cause)
        }
    }

    /**
     * Registers a new PushReceiver for the "push.received" action, marked not exported, so
     * broadcasts from other apps are not delivered to it. onResume unregisters the previous
     * receiver first, so just one is registered at a time.
     */
    private fun registerBroadcastReceiver() {
        mReceiver = PushReceiver()
        try {
            ContextCompat.registerReceiver(this, mReceiver,
                IntentFilter("push.received"), ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            Print.e(TAG, "registerBroadcastReceiver: ${e.message}", e.cause)
        }
    }

    /**
     * Assumes the fragment manager lists the pages in tab order: search at 0, notifications at 1,
     * resume at 2. fragments[0] throws on an empty list, so every caller checks isNotEmpty first.
     */
    private fun selectSupportFragment() {
        if (supportFragmentManager.fragments[0] is JobSearchFragment) {
            searchFrag = supportFragmentManager.fragments[0] as JobSearchFragment
        }

        if (supportFragmentManager.fragments.size > 1 && supportFragmentManager.fragments[1] is NotificationsFragment) {
            notificationFrag = supportFragmentManager.fragments[1] as NotificationsFragment
        }

        if (supportFragmentManager.fragments.size > 2 && supportFragmentManager.fragments[2] is ResumeFragment) {
            resumeFrag = supportFragmentManager.fragments[2] as ResumeFragment
        }
    }

    /**
     * TreeMap keeps the keys sorted. A resumeId of -1 leaves out k_resumeid; for example
     * deletePicture(-1) sends type, event_name "eliminar", event_action "click", k_scrn "Resume"
     * and k_section "foto".
     */
    private fun sendPhotoAWSTracking(resumeId: Int, name: String, action: String, screen: String = "Resume", section: String = "foto") {
        val map = TreeMap<String, String>()
        map["type"] = "candidates_cv"
        map["event_name"] = name
        map["event_action"] = action
        map["k_scrn"] = screen
        map["k_section"] = section

        if (resumeId != -1 )
            map["k_resumeid"] = resumeId.toString()

        viewModel.sendCTREvent(map)
    }

    /**
     * Writes the flag on scope without waiting and returns the Job. pendingValidateLinkBeanCV
     * collects the same flag, so setting true here makes a signed-in MainActivity select the
     * resume tab.
     */
    fun setLinkCV(isLinkBeanCV: Boolean) =
        scope.launch {
            App.dataStorePreferences.setLinkBeanCV(isLinkBeanCV)
        }

    private fun setMainSupportActionBar() {
        supportActionBar?.let {
            Utils.setSupportCustomBar(this, it, false, false, true, getString(R.string.app_name_title))
        }
    }

    /**
     * Sets up the signed-in screen: schedules local pushes, connects the chat socket when it is
     * not active, and creates the PhotographyHandler that the photo flows need.
     */
    private fun setViewLogged() {
        LocalNotificationHelper().setLocalPush(applicationContext)
        // The chat socket is connected once for the signed-in session; on connect it stores the
        // session's loginID.
        if (!SocketManagerOcc.chatSocket.isActive) SocketManagerOcc.connectToChatSocket()
        setMainSupportActionBar()
        mPhotoHandler = PhotographyHandler()
        photoUri = null

        // The listener is added before setupTabMenu attaches the mediator, so every selection from
        // then on updates the tab icons and sends screen tracking. Reselecting a tab does nothing.
        binding.mainTabMenu.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateSelectedTab(it)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    updateUnselectedTab(it)
                }
            }


            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        setupTabMenu(supportFragmentManager)
    }

    /**
     * Only the login tab (position 1) reacts. It unregisters the push receiver and calls onBack,
     * which finishes the activity because isLogged is false.
     */
    private fun setViewNoLogged() {
        binding.mainLogoutTabMenu.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    if (tab.position == 1) {
                        unregisterReceiver(mReceiver)
                        onBack()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }


            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        setupTabMenu(supportFragmentManager)
    }

    /**
     * While the activity is at least STARTED, observeUiState runs beside a collector that treats
     * each uiStateFlow emission as the end of work. That collector hides progress and clears the
     * busy flag that deletePicture set. Both stop on stop and restart on start.
     */
    private fun setupObserver() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { observeUiState() }
            viewModel.uiStateFlow.collect {
                dismissProgress()
                Utils.setThreadBussy(false)
            }
        }
    }

    /**
     * Brings the splash to the front so it covers the pages until onAnimationEnd hides it. New
     * fragment instances are created on each call, replacing any references set earlier in
     * onCreate, and the search page is always page 0.
     */
    private fun setupTabMenu(fragManager: FragmentManager) {
        binding.frameSplashMain.bringToFront()
        val adapter = ViewPageAdapter(fragManager, lifecycle)
        searchFrag = JobSearchFragment.newInstance()
        adapter.addFragment(searchFrag as Fragment)

        if (isLogged) {
            notificationFrag = NotificationsFragment.newInstance()
            resumeFrag = ResumeFragment.newInstance()
            optionsFragment = OptionsFragment.newInstance()

            adapter.addFragment(notificationFrag as Fragment)
            adapter.addFragment(resumeFrag as Fragment)
            adapter.addFragment(optionsFragment as Fragment)

            // An offscreen limit of 3 keeps all four signed-in pages alive, so the fragment
            // references stay usable when their page is not showing.
            binding.viewpager.setOffscreenPageLimit(3)
            binding.viewpager.setAdapter(adapter)
            // During attach the tabs have no custom view yet, so updateSelectedTab finds no icon
            // and does nothing; the custom views are set just below.
            TabLayoutMediator(
                binding.mainTabMenu,
                binding.viewpager
            ) { tab: TabLayout.Tab, position: Int ->
                updateSelectedTab(tab)
            }.attach()

            binding.mainTabMenu.getTabAt(0)?.setCustomView(R.layout.custom_tabs_menu_search)
            val notificationTab = binding.mainTabMenu.getTabAt(1)?.setCustomView(
                R.layout.custom_tabs_menu_notifications)
            if (notificationTab != null) {
                notificationBadge = notificationTab.customView?.findViewById(R.id.notificationsBadge)
                notificationBadge?.visibility = View.GONE

                // Restores the badge from the stored count: 5 shows "5", and 0 or less keeps it
                // hidden. Unlike onUnreadNotificationsUpdated, this path does not cap at 99.
                val messageCount = Utils.getPreferenceInt("messagesbadge")
                if (messageCount > 0) {
                    notificationBadge?.text = messageCount.toString()
                    notificationBadge?.visibility = View.VISIBLE
                }
            }

            binding.mainTabMenu.getTabAt(2)?.setCustomView(R.layout.custom_tabs_menu_resume)
            binding.mainTabMenu.getTabAt(3)?.setCustomView(R.layout.custom_tabs_menu_options)
        } else {
            // The adapter holds only the search page here. The signed-in tab bar is hidden and the
            // two-tab logged-out bar is shown instead.
            binding.viewpager.setOffscreenPageLimit(3)
            binding.viewpager.setAdapter(adapter)
            TabLayoutMediator(
                binding.mainTabMenu,
                binding.viewpager
            ) { tab: TabLayout.Tab, position: Int ->
                updateSelectedTab(tab)
            }.attach()

            binding.mainTabMenu.visibility = View.GONE
            binding.mainLogoutTabMenu.visibility = View.VISIBLE
            binding.mainLogoutTabMenu.getTabAt(0)?.setCustomView(R.layout.custom_tabs_menu_search)
            binding.mainLogoutTabMenu.getTabAt(1)?.setCustomView(R.layout.custom_tabs_menu_login)
        }

        // Swiping is turned off, so pages change only through tab selection and the listeners
        // always see a tab event.
        binding.viewpager.isUserInputEnabled = false
    }

    /**
     * Waits 300 ms, selects the resume tab, then waits another 300 ms before calling the fragment,
     * about 600 ms in all, so the page exists and is showing first. resumeFrag must be set, which
     * holds only when signed in.
     */
    private fun showMessageNoConnectivity(typeContent : String) {
        binding.root.postDelayed({

            binding.mainTabMenu.getTabAt(2)?.select()

            binding.mainTabMenu.postDelayed({
                resumeFrag!!.showMessageNoConnectivity()
            },300)
        },300)

        // The local-notification open is tracked only when typeContent itself equals
        // "localCvComplete", not merely when that extra is present.
        if (typeContent == "localCvComplete") {
            viewModel.sendEventTracking("notification_local", "open", "complete_cv_open")
        }
    }

    /**
     * Selects the options tab (3), then after 300 ms opens ResumeVisitsActivity, but only when the
     * options fragment exists.
     */
    private fun showResumeVisitsActivity() {
        binding.mainTabMenu.getTabAt(3)!!.select()

        binding.mainTabMenu.postDelayed({
            optionsFragment?.let {
                startActivity(Intent(this, ResumeVisitsActivity::class.java))
            }
        }, 300)
    }

    /**
     * The output goes to a fixed file in cacheDir, so each crop replaces the last one. It starts
     * with a 1:1 frame and is scaled to at most 300×300 px, written as JPEG at quality 90.
     * Free-style cropping lets the user resize the frame, and the result returns through
     * uCropResultLauncher.
     */
    private fun startCropActivity(uri: Uri) {

        val destination = Uri.fromFile(File(cacheDir, CROPPED_IMAGE_NAME))
        val uCrop = UCrop.of(uri, destination)
        uCrop.withAspectRatio(1F, 1F)
        uCrop.withMaxResultSize(300, 300)

        val uCropOptions = UCrop.Options()
        uCropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        uCropOptions.setCompressionQuality(90)
        uCropOptions.setFreeStyleCropEnabled(true)
        uCropOptions.setHideBottomControls(false)

        uCrop.withOptions(uCropOptions)
        uCropResultLauncher.launch(uCrop.getIntent(this))
    }

    /**
     * mReceiver is never cleared, so a repeated call reaches unregisterReceiver again; the
     * exception it throws for an unregistered receiver is caught and logged.
     */
    private fun unRegisterBroadcastReceiver() {
        try {
            if (mReceiver != null)
                unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            Print.e(TAG, "unregisterBroadcastReceiver: ${e.message}", e.cause)
        }
    }

    /**
     * Acts only on tabs whose custom view has a tabMenuIcon. Positions 1 to 3 map to
     * notifications, resume and options, and anything else is treated as search. Each branch sends
     * screen tracking with getUtmParams, which uses up the UTM extras, then sets the blue icon and
     * its accessibility text.
     */
    private fun updateSelectedTab(tab: TabLayout.Tab) {
        val customView = tab.customView
        val imageView = customView?.findViewById<ImageView>(R.id.tabMenuIcon)
        if (imageView != null) {
            try {
                when (tab.position) {
                    1 -> {
                        viewModel.sendScreenTracking(this, "notifications",
                            getUtmParams()
                        )
                        imageView.setImageResource(R.drawable.icon_nav_notification_blue)
                        imageView.contentDescription = getString(R.string.acc_menu_notifications_on)
                    }

                    2 -> {
                        viewModel.sendScreenTracking(this, "resume",
                            getUtmParams())
                        imageView.setImageResource(R.drawable.icon_nav_resume_blue)
                        imageView.contentDescription = getString(R.string.acc_menu_resume_on)
                        // Each time the resume tab is selected, its not-found view is hidden and
                        // the fragment's connectivity message check runs again.
                        val notFoundView = resumeFrag?.myResumeNotFound
                        notFoundView?.visibility = View.GONE
                        resumeFrag?.showMessageNoConnectivity()

                    }

                    3 -> {
                        viewModel.sendScreenTracking(this, "menu",
                            getUtmParams())
                        imageView.setImageResource(R.drawable.icon_nav_menu_blue)
                        imageView.contentDescription = getString(R.string.acc_menu_menu_on)
                    }

                    else -> {
                            viewModel.sendScreenTracking(this, "search",
                                getUtmParams()
                            )

                        imageView.setImageResource(R.drawable.icon_nav_search_blue)
                        imageView.contentDescription = getString(R.string.acc_menu_search_on)
                        // Each time the search tab is selected, the recommendations are reloaded.
                        searchFrag?.loadRecommendations()
                    }
                }
            } catch (e: Exception) {
                Print.e(TAG, e.message, e.cause)
            }
        }
    }

    /**
     * Replaces the action bar title with a custom view; used for the delete-selection count title.
     */
    private fun updateTitle(title: String) {
        val newTitle = Utils.getActionBarTitle(this, title)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setCustomView(newTitle)
        }
    }

    /**
     * Mirrors updateSelectedTab's position mapping and puts back the plain icons; it does not
     * touch the accessibility text.
     */
    private fun updateUnselectedTab(tab: TabLayout.Tab) {
        val customView = tab.customView
        val imageView = customView?.findViewById<ImageView>(R.id.tabMenuIcon)
        if (imageView != null) {
            try {
                when (tab.position) {
                    1 -> { imageView.setImageResource(R.drawable.icon_nav_notification) }
                    2 -> imageView.setImageResource(R.drawable.icon_nav_resume)
                    3 -> imageView.setImageResource(R.drawable.icon_nav_menu)
                    else -> imageView.setImageResource(R.drawable.icon_nav_search)
                }
            } catch (ex: Exception) {
                Print.e(TAG, "___onTabUnselected " + ex.message, ex.cause)
            }
        }
    }

    /**
     * Called once from onCreate. The LinkBean is read with the typed getParcelableExtra on API 33
     * and above and the deprecated form below that.
     */
    private fun validateBean() {

        if (intent != null && intent.extras != null) {

            val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("extra_link_bean", LinkBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<LinkBean>("extra_link_bean")
            }

            bean?.let { linkBean->
                if (linkBean.isActive) {
                    viewModel.sendEventTracking("account", "confirmation", "successful")
                    Toast.makeText(this@MainActivity, R.string.account_msg_validated_account, Toast.LENGTH_LONG)
                        .show()
                    Utils.setPreference("isEmailConfirmed", 1)
                    UXCam.logEvent("account_confirmation")
                    if (Utils.getPreferenceInt("pending_apply") > 0) {
                        val intent = Intent(this@MainActivity, JobAdDetailActivity::class.java)
                        intent.putExtra(
                            "data",
                            JobAdExtraInfo(Utils.getPreferenceInt("pending_apply").toString(), "link")
                        )

                        startActivity(intent)
                    }
                }

                // Runs for every bean, active or not.
                validateBeanAction(bean)
            }

            // A local-notification open is tracked, and all six day flags are set to 1 whatever
            // the label is.
            if (intent.extras!!.containsKey("label")) {
                val labelNotification = intent.getStringExtra("label")
                viewModel.sendEventTracking(
                    "notification_local",
                    "open",
                    labelNotification.orEmpty()
                )
                Utils.setPreference("FirstDayNot", 1)
                Utils.setPreference("SecondDayNot", 1)
                Utils.setPreference("ThirdDayNot", 1)
                Utils.setPreference("FourthDayNot", 1)
                Utils.setPreference("FifthDayNot", 1)
                Utils.setPreference("SixthDayNot", 1)
            }

            if (intent.extras!!.containsKey("notificationType")) {
                val notificationType = intent.getStringExtra("notificationType")
                viewModel.sendEventTracking("notification", "open", notificationType.orEmpty())
            }
        }
    }

    /**
     * Dispatches on the bean's action; an action not listed does nothing. ACTION_OPEN_JOB passes
     * jobId as the data URI, copies this intent's extras including UTM, and finishes this
     * activity. ACTION_ERROR_LINK resets pending_apply to 0. ACTION_SET_SEARCH hands the bean on
     * to the results screen.
     */
    private fun validateBeanAction(bean: LinkBean) {
        when (bean.action) {
            ACTION_NO_INTERNET -> {
                startActivity(Intent(this, ConfirmActivity::class.java))
            }

            ACTION_ERROR_LOGOUT -> {
                val intent = Intent(this@MainActivity, ConfirmActivity::class.java)
                intent.putExtra("extra_error_logout", true)
                intent.putExtra("confirm_account_extra", bean.email)
                startActivity(intent)
            }

            ACTION_ERROR_LINK -> {
                Toast.makeText(this@MainActivity, R.string.link_bean_jobads_message, Toast.LENGTH_LONG)
                    .show()
                Utils.setPreference("pending_apply", 0)
            }

            ACTION_OPEN_JOB -> {
                val intent = Intent(this@MainActivity, JobAdDetailActivity::class.java)
                intent.data = Uri.parse(bean.jobId)

                val extras = getIntent().extras
                if (extras != null) {
                    intent.putExtras(extras)
                }

                intent.action = Intent.ACTION_VIEW
                startActivity(intent)
                finish()
            }

            ACTION_SET_SEARCH -> {
                val intent = Intent(this@MainActivity, JobAdsResultActivity::class.java)
                intent.putExtra("search_resume", Utils.getPreferenceString("search_resume"))
                intent.putExtra("from_login", true)

                val extras = getIntent().extras
                if (extras != null) {
                    intent.putExtras(extras)
                }

                intent.putExtra("extra_link_bean", bean)
                startActivity(intent)
            }

            ACTION_SET_RESUME -> {

                val dimensions : HashMap<String, String> = HashMap()
                dimensions["type"] = "banner"
                dimensions["k_action"] = "open"
                dimensions["k_label"] = "link"
                dimensions["k_idTransac"] = bean.jobId ?: ""
                dimensions["utm_campaign"] = getExtraOrDefault("utm_campaign")
                dimensions["utm_medium"] = getExtraOrDefault("utm_medium")
                dimensions["utm_source"] = getExtraOrDefault("utm_source")
                dimensions["utm_content"] = getExtraOrDefault("utm_content")
                dimensions["utm_term"] = getExtraOrDefault("utm_term")
                viewModel.sendCTREvent(dimensions)

                // Signed in, the resume tab is selected directly. Signed out, the DataStore flag
                // is set before StartActivity opens, so a signed-in MainActivity later collects it
                // and opens the resume tab.
                if (isLogged) {
                    binding.mainTabMenu.getTabAt(2)?.select()
                } else {
                    setLinkCV(true)
                    val intent = Intent(this@MainActivity, StartActivity::class.java)
                    intent.putExtra("extra_link_bean_cv", true)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Sends three tracking events: the click, then accept or cancel. The dialog can't be
     * cancelled, so only its buttons close it. Accepting shows progress and marks the thread busy
     * until the next uiStateFlow emission clears both in setupObserver.
     */
    fun deletePicture(resumeId: Int) {
        sendPhotoAWSTracking(resumeId, name = "eliminar", action = "click")
        val dialog = AlertOcc(this, "",
            getString(R.string.resume_photo_alert_remove_message),
            AlertOcc.Buttons.YES_NO)
        dialog.setCancelable(false)
        dialog.setPositiveButton { d: DialogInterface, _: Int ->
            sendPhotoAWSTracking(resumeId, name = "eliminar", action = "aceptar")
            d.dismiss()
            showProgress()
            Utils.setThreadBussy(true)
            viewModel.deletePhoto()
        }
        dialog.setNegativeButton { d: DialogInterface, _: Int ->
            sendPhotoAWSTracking(resumeId, name = "eliminar", action = "cancelar")
            d.dismiss()
        }
        dialog.create().show()
    }

    /**
     * Called by the notifications fragment. Enabling selection swaps the fragment's app bar for
     * the activity's bar and the filter, shows the item and keeps the current action bar title.
     * Disabling brings back the fragment's bar, sets the notifications title, then hides the
     * action bar and the filter.
     */
    override fun enableSelectionMode(enable: Boolean, notificationsTabMenu: AppBarLayout, menuItem: MenuItem?) {
        menuItem?.isVisible = enable
        var typeTitle = ""
        var showMenuloggedOptions = false

        if (enable) {
            notificationsTabMenu.visibility = View.GONE
            binding.appBarLayout.visibility = View.VISIBLE
            findViewById<View>(R.id.includeFilter).visibility = View.VISIBLE
            showMenuloggedOptions = true
            typeTitle = ""
        } else {
            notificationsTabMenu.visibility = View.VISIBLE
            typeTitle = getString(R.string.acc_menu_notifications_on)
        }

        supportActionBar?.let {
            val newTitle = if (typeTitle.isEmpty() && it.title != null) {
                it.title.toString()
            }else{
                typeTitle
            }
            Utils.setSupportCustomBar(this@MainActivity, it, showMenuloggedOptions, false, true, newTitle)

            if (!enable) {
               it.hide()
               findViewById<View>(R.id.includeFilter).visibility = View.GONE
            } else {
                it.show()
            }
        }
    }

    /**
     * Unregisters the push receiver on every finish path, including onBack when signed out and
     * ACTION_OPEN_JOB.
     */
    override fun finish() {
        unRegisterBroadcastReceiver()
        super.finish()
    }

    /**
     * Called from onPostCreate when signed in. It hides the splash, shows the pages and tab bar,
     * and only then routes the launch intent, so the fragments it targets are already attached to
     * the tabs.
     */
    override fun onAnimationEnd() {
        if (isLogged) {
            binding.frameSplashMain.visibility = View.GONE
            binding.viewpager.visibility = View.VISIBLE
            binding.mainTabMenu.visibility = View.VISIBLE
            evaluateIntent(intent)
        } else {
            binding.mainLogoutTabMenu.visibility = View.VISIBLE
            binding.mainTabMenu.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.mainToolbar)

        // After recreation the fragment manager may already hold the pages, so the references are
        // taken from it; otherwise a new search fragment is created.
        if (savedInstanceState != null) {
            if (supportFragmentManager.fragments.isNotEmpty()) {
                selectSupportFragment()
            } else {
                searchFrag = JobSearchFragment.newInstance()
            }
        } else {
            searchFrag = JobSearchFragment.newInstance()
        }

        isLogged = if (intent.hasExtra(IS_LOGGED)) {
            intent.getBooleanExtra(IS_LOGGED, false)
        } else {
            // An IS_LOGGED extra takes precedence; otherwise the stored session decides, and a
            // null from Candidates.isLogged() throws here.
            Candidates.isLogged()!!
        }

        if (isLogged) {
            setViewLogged()
        } else {
            setViewNoLogged()
        }

        // The order matters: the tabs exist before validateBean and the link-bean flag collector
        // may select one, and push handling runs last.
        onBackPressedDispatcher.addCallback(this) { onBack() }
        validateBean()
        pendingValidateLinkBeanCV()
        setupObserver()

        // The two extras are removed only when the handler reports that it handled the intent.
        if (notificationHandler.handleNotifications(intent)) {
            // Limpiar el intent para evitar que se procese nuevamente
            intent.removeExtra("click_action")
            intent.removeExtra("jobId")
        }
    }

    /**
     * The menu is chosen from isLogged as it stands when the menu is created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (isLogged) {
            menuInflater.inflate(R.menu.main_menu, menu)
        } else {
            menuInflater.inflate(R.menu.main_menu_no_logged, menu)
        }
        return true
    }

    override fun onDestroy() {
        // Cancelling scope stops the DataStore collector and any pending setLinkCV write.
        scope.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Every item other than home or cancel deletes the selected notification messages, and
            // every item is reported as handled.
            android.R.id.home, R.id.action_cancel -> onBack()
            else -> notificationFrag?.deleteMessages()
        }

        return true
    }

    override fun onPause() {
        super.onPause()
        // Only the signed-in state unregisters here; onResume unregisters and registers again in
        // both states.
        if (isLogged)
            unRegisterBroadcastReceiver()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isLogged) {
            // Posted so the count request runs after the tab layout is laid out; failures are
            // logged.
            binding.mainTabMenu.post {
                try {
                    notificationFrag?.getNotificationsCount()
                } catch (ex: Exception) {
                    Print.e(TAG, "___onResume: " + ex.message, ex.cause)
                }
            }
            onAnimationEnd()
        }

        // Runs on every creation, signed in or not; the step checks decide whether a review is
        // requested.
        inAppReview()
    }

    override fun onResume() {
        super.onResume()
        // This call uses up the UTM extras, so later tab selections report empty UTM values.
        viewModel.sendScreenTracking(this, "search",
            getUtmParams())
        // Unregistering first keeps a single receiver even when onPause did not unregister, as
        // when signed out.
        unRegisterBroadcastReceiver()
        registerBroadcastReceiver()

        // Refreshes the fragment references, because setupTabMenu's new instances may not be the
        // ones the pager shows after recreation.
        if (supportFragmentManager.fragments.isNotEmpty()) {
            selectSupportFragment()
        }
        searchFrag?.checkRecommendationUpdate()
    }

    /**
     * Counts above 99 show the messenger_msg_message10 string instead of the number. For example,
     * 42 shows "42", 150 shows that string, and 0 or less clears and hides the badge.
     */
    override fun onUnreadChatsUpdated(count: Int) {
        if (count > 0) {
            val countText = if(count > 99) getString(R.string.messenger_msg_message10) else count.toString()
            chatBadge?.text = countText
            chatBadge?.visibility = View.VISIBLE
        } else {
            chatBadge?.text = ""
            chatBadge?.visibility = View.GONE
        }
    }

    /**
     * Same capping as the chat badge: 42 shows "42", 150 shows messenger_msg_message10, and 0
     * hides the badge.
     */
    override fun onUnreadNotificationsUpdated(count: Int) {
        if (count > 0) {
            val countText = if (count > 99) getString(R.string.messenger_msg_message10) else count.toString()
            notificationBadge?.text = countText
            notificationBadge?.visibility = View.VISIBLE
        } else {
            notificationBadge?.text = ""
            notificationBadge?.visibility = View.GONE
        }
    }

    override fun returnToSearch() {
        onBack()
    }

    /**
     * Tracks the click, then picks the read permission: READ_MEDIA_IMAGES on API 33 and above,
     * READ_EXTERNAL_STORAGE below. If it is already granted the chooser opens at once; otherwise
     * photoPermissionLauncher continues the flow on grant.
     */
    fun selectPicture(resumeId: Int, screen: String, section: String) {
        sendPhotoAWSTracking(resumeId, name = "seleccionar", action = "click", screen = screen, section = section)

        val permission: String

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            permission = android.Manifest.permission.READ_EXTERNAL_STORAGE
        }

        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            displayChooserPhoto()
        } else {
            photoPermissionLauncher.launch(permission)
        }
    }

    /**
     * Tracks the click and needs only CAMERA; if it is missing, cameraPermissionLauncher opens the
     * camera once it is granted.
     */
    fun takePicture(resumeId: Int, screen: String, section: String) {
        sendPhotoAWSTracking(resumeId, name = "hacer", action = "click", screen = screen, section = section)
        val permission = android.Manifest.permission.CAMERA

        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            displayTakerPhoto()
        } else {
           cameraPermissionLauncher.launch(permission)
        }
    }

    override fun updateSelectionCount(count: Int) {
        // Above one, every "_" in the multiple-selection string is replaced by the count, so 3
        // gives that text with "3". A count of 0 or 1 uses the single-item title.
        val  newTitle = if (count > 1) {
            getString(R.string.messenger_delete_title_multiple).replace("_", count.toString())
        } else {
            getString(R.string.messenger_delete_title_individual)
        }

        updateTitle(newTitle)
    }

    companion object {
        /**
         * Extra key read in onCreate to override the stored session state.
         */
        const val IS_LOGGED = "IS_LOGGED"
        const val TAG = "MainActivity/**/"
        /**
         * Fixed file names: the cropped result lives in cacheDir and the camera capture in
         * externalCacheDir, so each new photo overwrites the previous one.
         */
        const val CROPPED_IMAGE_NAME = "occprofile.jpg"
        const val PHOTO_FILE_NAME_TEMP = "occprofiletemp.jpg"

        /** Set by the older job detail screen after an application. */
        @JvmField
        var refreshPending = false
    }
}

/*
 * Shows the HTML body of a notification passed in the launching intent inside a WebView, and lets
 * the user delete it through the view model. onCreate reads the notification, sets the bar title,
 * applies dark mode settings and loads the body, registers the back handler, and starts collecting
 * uiState. The delete action asks for confirmation and then calls deleteMessages. The resulting
 * Delete state returns RESULT_OK with the mongoId and finishes, while an Error state is routed by
 * its code. Both are followed by resetState, and back or any other menu item returns
 * RESULT_CANCELED after clearing WebView and cache data.
 */
package mx.com.caldalor.notifications.detailhtml

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.databinding.ActivityNotDetailBinding
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.notifications.notificationlist.NotificationsDetailView

/*

* Esta es una Actividad para mostrar el
* contenido html de las notificaciones de texto
* */
@AndroidEntryPoint
class MessageDetailHtmlActivity : Hilt_MessageDetailHtmlActivity(), NotificationsDetailView {
    /**
     * Set in onCreate before any other member runs; the WebView setup, the back handler and the
     * observer all read it.
     */
    private lateinit var binding: ActivityNotDetailBinding
    private val viewModel : MessageDetailHtmlViewModel by viewModels()

    /**
     * Read once from the "detail" intent extra; later code dereferences it with !!, so the
     * activity expects that extra to be present.
     */
    private var notification: Notification? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /*
        * Obtenemos las notificación desde el intent
        * la cual tiene el contenido html y los
        * parámetros de la notificación.
        * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed overload is used; older versions use the untyped one.
            notification = intent.getParcelableExtra("detail", Notification::class.java)
        } else {
            notification = intent.getParcelableExtra("detail")
        }

        /*Initialize Android Jetpack ActionBar*/
        supportActionBar?.let {
            // Runs only when the theme supplies an action bar; the notification title is shown
            // there.
            Utils.setSupportCustomBar(this, it, true, false, true, notification!!.title)
        }

        // Must run after notification is set because it loads notification.body; the dark mode
        // settings are applied before that load.
        webViewCheckAppTheme()

        /*Handle back pressed*/
        onBackPressedDispatcher.addCallback(this, 
            object : OnBackPressedCallback(true) {
                // Back returns RESULT_CANCELED and clears the WebView history, its cache including
                // disk files, and the app cache folder before finishing.
                override fun handleOnBackPressed() {
                    setResult(RESULT_CANCELED)
                    binding.wvNotContent.clearHistory()
                    binding.wvNotContent.clearCache(true)
                    Utils.emptyCacheFolder(cacheDir)
                    finish()
                }
            }
        )

        // Started last, so a Delete or Error state arriving here can already use notification and
        // binding.
        startObserver()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notification_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than delete goes through the back callback, so it also cancels and clears
        // caches.
        when (item.itemId) {
            R.id.action_delete -> {
                // Deletion needs a server id; a notification with an empty mongoId is just closed
                // through the back path, which returns RESULT_CANCELED.
                if (notification!!.mongoId.isNotEmpty()) showDeleteAlert()
                else {
                    onBackPressedDispatcher.onBackPressed()
                }

                return super.onOptionsItemSelected(item)
            }

            else -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Picks the stylesheet for the CSS dark mode fallback; for example "CurrículoVisto" and
     * "ComunicadoTipsBusqueda" both give styleviewcv.css, while "VacanteCerrada" and any unknown
     * type give style.css.
     */
    private fun assignStyles(typeMessage: String): String {
        return when (typeMessage) {
            MSG_CLOSED_VACANCY -> STYLE_DEFAULT
            MSG_RESUME_VIEWED -> STYLE_RESUME_VIEWED
            MSG_SEARCH_RECOMMENDATIONS_TIPS -> STYLE_RESUME_VIEWED
            MSG_CONTACT_THE_CANDIDATE_BY_APPLICATION -> STYLE_MESSAGES
            else -> STYLE_DEFAULT
        }
    }

    /*Alert Message, enable the user to delete a notification individually*/
    private fun showDeleteAlert() {
        // Only the positive button calls deleteNotification; the negative button has a null
        // handler, so the notification stays.
        AlertOcc(
            this,
            "",
            getString(R.string.txt_delete_confirmation),
            AlertOcc.Buttons.YES_NO
        ).apply {
            setPositiveButton { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                deleteNotification()
            }
            setNegativeButton(null)
        }.create().show()
    }

    override fun deleteNotification() {
        // Wraps the single notification in a list because the view model takes a batch; the
        // outcome arrives later as a Delete or Error state in startObserver.
        viewModel.deleteMessages(listOf(notification!!))
    }

    /*When notification has been deleted successfully from the API, run the next code*/
    override fun onNotificationDeleted() {
        // The caller receives the deleted notification's mongoId under the "data" extra, together
        // with RESULT_OK.
        val data = Intent().apply {
            putExtra("data", notification?.mongoId)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /*Handle the errors returned from the API*/
    override fun onError(errorCode: String, errorMessage: String) {
        // Codes are matched as literal strings: "TKE" logs out with the message, "403-1" and
        // "MYS-2" go to ValidateVersion.sunSet, and anything else is shown in an alert.
        when (errorCode) {
            "TKE" -> logoutWithAlert(this, errorMessage)
            "403-1","MYS-2"-> ValidateVersion.sunSet(this, this)
            else -> showNotice(errorMessage)
        }
    }

    /*Display a popup alert message*/
    override fun showNotice(message: String) {
        AlertOcc(this, "", message, AlertOcc.Buttons.ACCEPT_ONLY).apply {
            setPositiveButton(null)
        }.create().show()
    }

    /*Apply the dark mode settings to the WebView and load the notification content*/
    private fun webViewCheckAppTheme() {
        /*Validate the Application Dark Mode Settings*/
        val enable: Boolean = AppThemeSettings.checkAppTheme()

        // The options are tried in order: algorithmic darkening, applied only from API 29, then
        // force dark, then CSS injection. With the dark theme off, none of them runs and the body
        // simply loads.
        if (enable) {
            /*Set Activity Dark Mode Settings*/
            when {
                WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING) -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        WebSettingsCompat.setAlgorithmicDarkeningAllowed(binding.wvNotContent.settings, true)
                    }
                }
                WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK) -> {
                    // Prefers the page's own dark theme over user-agent darkening, then turns
                    // force dark on.
                    WebSettingsCompat.setForceDarkStrategy(binding.wvNotContent.settings, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING)
                    WebSettingsCompat.setForceDark(binding.wvNotContent.settings, WebSettingsCompat.FORCE_DARK_ON)
                }
                else -> {
                    // Fallback: inject the dark mode CSS once the page has loaded
                    binding.wvNotContent.settings.javaScriptEnabled = true
                    // Set before loadDataWithBaseURL below, so each page finish loads the URL that
                    // AppThemeSettings builds from the stylesheet chosen by assignStyles.
                    binding.wvNotContent.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            binding.wvNotContent.loadUrl(
                                AppThemeSettings.injectCSSThemeDarkMode(assignStyles(notification!!.type))
                            )
                            super.onPageFinished(view, url)
                        }
                    }
                }
            }
        }

        // With a null base URL and a null history URL, the body is loaded as inline HTML, as
        // text/html in utf-8.
        binding.wvNotContent.loadDataWithBaseURL(null, notification!!.body, MIME_TYPE, ENCODE, null)

    }

    override fun onResume() {
        super.onResume()
        // Sends the screen event on every resume, so coming back from another screen reports it
        // again.
        viewModel.sendGTMScreen(this@MessageDetailHtmlActivity)
    }

    private fun startObserver() = lifecycleScope.launch {
        // Collection runs only while the activity is at least STARTED and restarts each time it
        // returns to STARTED.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect {
                // Loading shows the progress indicator and Nonce hides it; Delete and Error each
                // act and then call resetState on the view model.
                when (it) {
                    is DetailHtmlState.Loading -> { showProgress() }
                    is DetailHtmlState.Delete -> {
                        onNotificationDeleted()
                        viewModel.resetState()
                    }
                    is DetailHtmlState.Error -> {
                        onError(it.error.resultCode, it.error.resultMessage)
                        viewModel.resetState()
                    }
                    is DetailHtmlState.Nonce -> { dismissProgress() }
                }
            }
        }
    }

    companion object {
        /**
         * Stylesheet names returned by assignStyles for the CSS dark mode fallback.
         */
        const val STYLE_DEFAULT = "style.css"
        const val STYLE_RESUME_VIEWED = "styleviewcv.css"
        const val STYLE_MESSAGES = "stylemessages.css"
        /**
         * Values compared against notification.type in assignStyles.
         */
        const val MSG_CLOSED_VACANCY = "VacanteCerrada"
        const val MSG_RESUME_VIEWED = "CurrículoVisto"
        const val MSG_SEARCH_RECOMMENDATIONS_TIPS = "ComunicadoTipsBusqueda"
        const val MSG_CONTACT_THE_CANDIDATE_BY_APPLICATION = "ContactarCandidatoPostulacion"
        /**
         * The MIME type and encoding passed to loadDataWithBaseURL.
         */
        const val MIME_TYPE = "text/html"
        const val ENCODE = "utf-8"
    }
}

/*
 * Shows an appointment notification's HTML in a WebView and lets the user add the appointment to
 * the device calendar. onCreate reads the Notification parcelable from the launching intent, then
 * webViewCheckAppTheme applies dark-mode handling and loads the notification HTML, so the
 * notification must be read first. The calendar button builds an ACTION_INSERT intent from the
 * JSON body. Both the system back press and the toolbar home item go through one callback that
 * clears the WebView history and cache and sets RESULT_CANCELED before finishing.
 */
package mx.com.caldalor.notifications.detailappointment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.R
import mx.com.caldalor.core.model.notifications.Notification
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivityAppointmentDetailBinding
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.Utils
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class MessageDetailAppointmentActivity : Hilt_MessageDetailAppointmentActivity() {

    private lateinit var binding: ActivityAppointmentDetailBinding
    private var notification: Notification? = null
    /**
     * Prefixed with "**" and used only when scheduleAppointment logs a parse failure.
     */
    private val logTag = "**" + MessageDetailAppointmentActivity::class.java.simpleName
    private val viewModel: MessageDetailAppointmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointmentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs only when an action bar exists; a null activity title becomes an empty string.
        supportActionBar?.let { actionBar ->
            Utils.setSupportCustomBar(
                this,
                actionBar,
                true,
                false,
                true,
                title?.toString() ?: ""
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Later code dereferences the Notification extra with !!, so the launching intent must
            // carry it.
            notification = intent.getParcelableExtra("detail", Notification::class.java)
        } else {
            notification = intent.getParcelableExtra("detail")
        }
        val btnCalendar = findViewById<Button>(R.id.btnCalendar)
        // Must follow reading the extra, because it dereferences notification to load its HTML.
        webViewCheckAppTheme()

        btnCalendar.setOnClickListener {
            // If the body cannot be parsed, scheduleAppointment returns an empty Intent instead of
            // throwing.
            val intent = scheduleAppointment(notification!!.body)
            // Started directly: from Android 11 the query cannot see the calendar app, so only a
            // missing handler shows the message.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Utils.msgBox(getString(R.string.err_server_error), this)
            }
        }
        // This callback is always enabled, so it takes every back press and ends the activity
        // itself with finish().
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                clearHistory()
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the toolbar Up arrow through the same back callback, so both paths clear the
            // WebView before closing.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * clearCache(true) also drops the WebView's disk files, and the app cacheDir is emptied as
     * well; the caller always receives RESULT_CANCELED.
     */
    private fun clearHistory() {
        binding.wvCita.clearHistory()
        binding.wvCita.clearCache(true)
        Utils.emptyCacheFolder(cacheDir)
        setResult(RESULT_CANCELED)
    }

    private fun scheduleAppointment(jsonString:String): Intent {
        var intent = Intent()
        try {
            val json = JSONObject(jsonString)
            // Dashes in fecha become slashes to match dd/MM/yyyy, and hora "10:30 a. m." loses its
            // dots and spaces to become "10:30am".
            val date = json.getString("fecha").replace("-","/")+" "+ json.getString("hora").replace(".","").replace(" ","")
            // hh expects a 12-hour value from 01 to 12, and Locale.ENGLISH makes the trailing
            // marker parse as English AM/PM.
            val sdf = SimpleDateFormat("dd/MM/yyyy hh:mmaa", Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            // A ParseException, or a null result that trips !!, goes to the catch below; the time
            // is read in the default time zone.
            calendar.time = sdf.parse(date)!!
            // The three text fields are optional and default to empty, while a missing fecha or
            // hora throws JSONException.
            val companyTxt = if(json.has("empresa"))json.getString("empresa") else ""
            val offerTxt = if(json.has("oferta"))json.getString("oferta") else ""
            val addressTxt = if(json.has("direccion"))json.getString("direccion") else ""
            // The empty Intent is replaced only after every parse step has succeeded.
            intent = Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendar.timeInMillis)
                    .putExtra(CalendarContract.Events.TITLE, companyTxt)
                    .putExtra(CalendarContract.Events.DESCRIPTION, offerTxt)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, addressTxt)


        } catch (e: Exception) {
            // Any failure is only logged, and the method returns the empty Intent.
            Print.d(logTag, "**CalendarAppointmentButton", e)
        }
        return intent

    }

    private fun webViewCheckAppTheme() {
        // checkAppTheme returning true means dark mode, so the block below runs only for the dark
        // theme.
        val isLightTheme = !AppThemeSettings.checkAppTheme()
        if (!isLightTheme) {
            // Dark mode uses the first option the WebView supports: algorithmic darkening (applied
            // only on Q or later), then force dark, then CSS injection.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(binding.wvCita.settings, true)
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(binding.wvCita.settings, WebSettingsCompat.FORCE_DARK_ON)
                WebSettingsCompat.setForceDarkStrategy(
                    binding.wvCita.settings,
                    WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                )
                binding.wvCita.loadDataWithBaseURL(null, notification!!.html, "text/html", "utf-8", null)
            } else {
                // JavaScript is enabled only in this fallback; after each page finishes, the
                // string from injectCSSThemeDarkMode is loaded as a URL.
                binding.wvCita.settings.javaScriptEnabled = true
                binding.wvCita.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        val css = AppThemeSettings.injectCSSThemeDarkMode("style.css")
                        binding.wvCita.loadUrl(css)
                        super.onPageFinished(view, url)
                    }
                }
            }
        }
        // Runs for every theme; with a null base URL, relative links in the HTML have no base to
        // resolve against.
        binding.wvCita.loadDataWithBaseURL(null, notification!!.html, "text/html", "utf-8", null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the calendar app.
        viewModel.sendGTMScreen(this)
    }
}

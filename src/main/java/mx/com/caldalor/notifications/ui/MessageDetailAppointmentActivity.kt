/*
 * Shows an appointment message's HTML content in a WebView and lets the user add the appointment
 * to a calendar app. onCreate reads the "detail" extra into message, and loadMessageBody and the
 * calendar button both dereference it with !!, so that extra must be present. The button parses
 * the message body as JSON into a calendar insert intent. A back press, from the system or from
 * the Up arrow, clears the WebView history and cache, deletes the cache directory and sets a
 * cancelled result before finishing.
 */
package mx.com.caldalor.notifications.ui

import mx.com.caldalor.analytics.AnalyticsTracker
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import mx.com.caldalor.logging.AppLogger
import mx.com.caldalor.messages.MessageDetail
import mx.com.caldalor.ViewIds as Ids
import mx.com.caldalor.R
import mx.com.caldalor.helper.HelperUtils
import mx.com.caldalor.helper.WebHelper
import org.json.JSONObject

class MessageDetailAppointmentActivity : AppCompatActivity() {

    private val logTag = "**" + MessageDetailAppointmentActivity::class.java.simpleName
    private var message: MessageDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appointment_detail)

        supportActionBar?.apply {
            HelperUtils.setupActionBar(
                this@MessageDetailAppointmentActivity, this,
                true, false, true, if (this@MessageDetailAppointmentActivity.title == null) "" else this@MessageDetailAppointmentActivity.title.toString()
            )
        }

        AnalyticsTracker.trackScreen(this, "notification_detail", true)

        // If the extra is missing, message stays null, and the !! reads below throw.
        message = intent.getParcelableExtra("detail")
        val btnCitaCalendario: Button = findViewById(R.id.buttonCitaCalendario)

        // Must run after message is assigned, because it reads message!!.content.
        loadMessageBody()
        btnCitaCalendario.setOnClickListener {
            onCalendarButtonClick(this, it)
        }
        /*
        * Esta es una forma de inicializar el callback dispatcher del BackPressed
        */
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                handleBackPress(this@MessageDetailAppointmentActivity)
                finish()
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // onBackPressed dispatches to the callback registered in onCreate, so the Up arrow
            // clears the cache the same way as the system back.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleBackPress(context: MessageDetailAppointmentActivity){
        context.clearWebCache()
    }

    private fun clearWebCache(){
        findViewById<WebView>(Ids.messageWebView).clearHistory()
        findViewById<WebView>(Ids.messageWebView).clearCache(true)
        HelperUtils.deleteDir(cacheDir)
        // Set before finish is called in the back callback, so the caller receives
        // RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
    }

    private fun onCalendarButtonClick(context: MessageDetailAppointmentActivity, v: View) {
        // The body field holds the appointment JSON, while content holds the HTML shown in the
        // WebView.
        val detailMessageBodyStr = message!!.body
        val intent: Intent = buildCalendarIntent(detailMessageBodyStr)
        // Started directly: from Android 11 the query cannot see the calendar app, so only a
        // missing handler shows the message.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            HelperUtils.showMessage(getString(R.string.no_aplicaciones), context)
        }
    }

    /*
     * Arma el intent para agregar la cita al calendario a partir del JSON del mensaje;
     * si el mensaje no se puede leer, regresa un intent vacio
     */
    private fun buildCalendarIntent(message: String) : Intent {
        // Stays an empty Intent, and is returned that way, if any parsing step below throws.
        var intent = Intent()
        val jsonMessageBody: JSONObject
        try{
            jsonMessageBody = JSONObject(message)
            // Dashes become slashes to match the pattern, and hora loses dots and spaces, so
            // "10:30 A.M." becomes "10:30AM" and joins the date as "dd/MM/yyyy 10:30AM".
            val dateCal = jsonMessageBody.getString("fecha").replace("-", "/")
            val hourCal =
                jsonMessageBody.getString("hora").replace(".", "").replace(" ", "")
            val hourDate = "$dateCal $hourCal"
            var evento = ""
            var oferta = ""
            var ubicacion = ""
            // hh is a 12-hour field, so hora needs an AM/PM marker. Locale.ENGLISH makes that
            // marker parse as English whatever the device locale is.
            val formatoDeseado: DateFormat = SimpleDateFormat("dd/MM/yyyy hh:mmaa", Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            // A string that does not match the pattern makes parse throw, which lands in the catch
            // below.
            calendar.time = formatoDeseado.parse(hourDate)!!
            // Missing optional fields leave empty strings for the event title, description and
            // location.
            if (jsonMessageBody.has("empresa")) {
                evento = jsonMessageBody.getString("empresa")
            }
            if (jsonMessageBody.has("oferta")) {
                oferta = jsonMessageBody.getString("oferta")
            }
            if (jsonMessageBody.has("direccion")) {
                ubicacion = jsonMessageBody.getString("direccion")
            }
            // Only the begin time is set. The calendar app chooses the end time.
            intent = Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendar.timeInMillis)
                .putExtra(
                    CalendarContract.Events.TITLE,
                    evento
                )
                .putExtra(CalendarContract.Events.DESCRIPTION, oferta)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, ubicacion)
        } catch (e: Exception) {
            // JSON and parse failures are only logged, and the empty intent is returned.
            AppLogger.logError(logTag, "**CalendarAppointmentButton", e)
        }
        return intent
    }

    private fun loadMessageBody(){

        if (WebHelper.isDarkModeEnabled()) {
            // Algorithmic darkening is enabled only on Android Q and later. On older versions this
            // branch changes no settings.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(findViewById<WebView>(Ids.messageWebView).settings, true)
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                // Prefers the page's own dark theme over user-agent darkening, with force dark
                // switched on.
                WebSettingsCompat.setForceDarkStrategy(findViewById<WebView>(Ids.messageWebView).settings, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING)
                WebSettingsCompat.setForceDark(findViewById<WebView>(Ids.messageWebView).settings, WebSettingsCompat.FORCE_DARK_ON)
                findViewById<WebView>(Ids.messageWebView).apply {
                    loadDataWithBaseURL(null, message!!.content, "text/html", "utf-8", null)
                }
            } else {
                // Fallback when neither dark feature is supported: JavaScript is enabled so that,
                // after each page finishes, the URL built by WebHelper.cssInjectionUrl for
                // style.css is loaded.
                findViewById<WebView>(Ids.messageWebView).settings.javaScriptEnabled = true
                findViewById<WebView>(Ids.messageWebView).webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        findViewById<WebView>(Ids.messageWebView).loadUrl(WebHelper.cssInjectionUrl("style.css"))
                        super.onPageFinished(view, url)
                    }
                }
            }
        }
        // Loads the HTML with a null base URL and a null history URL, as text/html in utf-8.
        findViewById<WebView>(Ids.messageWebView).apply {
            loadDataWithBaseURL(
                null,
                message!!.content,
                "text/html",
                "utf-8",
                null
            )
        }
    }


}

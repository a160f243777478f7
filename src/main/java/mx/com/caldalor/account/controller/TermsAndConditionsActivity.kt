/*
 * Shows either the terms and conditions or the privacy notice in a WebView. The "isTerms" extra
 * picks the document key and title, and loadDocument runs fetchDocument on a lazily created thread
 * pool. DocumentCallback parses the response, loads its HTML (or a fixed page on a non-200
 * status), hides the progress bar and discards the pool. The executor field is the state shared
 * between the activity and the callback. When dark mode is on, onCreate also chooses between
 * WebView darkening and CSS injection.
 */
package mx.com.caldalor.account.controller

import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.google.gson.Gson
import java.net.HttpURLConnection

import mx.com.caldalor.api.ApiClient
import mx.com.caldalor.api.RequestResult
import mx.com.caldalor.analytics.AnalyticsTracker
import mx.com.caldalor.ViewIds as Ids
import mx.com.caldalor.R
import mx.com.caldalor.helper.HelperUtils
import mx.com.caldalor.helper.WebHelper
import mx.com.caldalor.logging.AppLogger
import mx.com.caldalor.utilities.MyWebClient
import java.util.TreeMap
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Activity that displays the terms and conditions or the privacy notice.
 */
class TermsAndConditionsActivity : AppCompatActivity() {
    /**
     * Created on demand by loadDocument, then shut down and reset to null by DocumentCallback
     * after each response, so every load gets a fresh pool.
     */
    private var executor: ExecutorService? = null
    private val TAG = "TermsAndConditionsActivity"
    /**
     * Maps a view id to the view found on its first lookup, so later lookups skip findViewById.
     */
    private val views: MutableMap<Int, View> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T {
        // The cast is unchecked, so the first type used for an id only fails, with
        // ClassCastException, where the result is used.
        return views.getOrPut(id) { findViewById(id) } as T
    }


    /**
     * Clears the WebView history and cache and deletes the app's cacheDir before finishing.
     */
    public override fun onBackPressed() {
        findViewCached<WebView>(Ids.termsWebView).clearHistory()
        findViewCached<WebView>(Ids.termsWebView).clearCache(true)
        HelperUtils.deleteDirectory(cacheDir)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.trackScreen(this, "terms", true)
        setContentView(R.layout.activity_terminos_condiciones)
        findViewCached<WebView>(Ids.termsWebView).webViewClient = MyWebClient(this@TermsAndConditionsActivity)
        // JavaScript stays off unless the CSS-injection branch below turns it on.
        findViewCached<WebView>(Ids.termsWebView).settings.javaScriptEnabled = false

        var title = getString(R.string.title_activity_terminos_condiciones)
        var isTerms = false

        // Without extras, or without the key, isTerms stays false and the privacy notice is shown.
        val extras = intent.extras
        if (extras != null) {
            isTerms = intent.extras!!.getBoolean("isTerms")
        }
        if (isTerms) run { title = getString(R.string.title_activity_terminos_condiciones_2) }

        if (supportActionBar != null) {
            HelperUtils.setupActionBar(this, supportActionBar, true, false, true, title)
        }

        // For example, isTerms true loads "conditions_html" under the second terms title.
        if (isTerms) {
            loadDocument("conditions_html")

        } else {
            loadDocument("privacy_html")
        }


        // Tries algorithmic darkening first, then force dark, then a stylesheet injected through
        // JavaScript.
        if (WebHelper.isDarkModeEnabled()){
            if(WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)){
                // If algorithmic darkening is supported but the SDK is below Q, no darkening is
                // applied, because the else branches are skipped.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(findViewCached<WebView>(Ids.termsWebView).settings,true)
                }
            }else{
                if(WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)){
                    WebSettingsCompat.setForceDark(findViewCached<WebView>(Ids.termsWebView).settings, WebSettingsCompat.FORCE_DARK_ON)
                    WebSettingsCompat.setForceDarkStrategy(findViewCached<WebView>(Ids.termsWebView).settings,WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING)
                }else{
                    // Without WebView dark mode support, a dark stylesheet is injected once the page has loaded
                    findViewCached<WebView>(Ids.termsWebView).settings.javaScriptEnabled = true
                    // Replaces the MyWebClient set earlier, so in this case that client no longer
                    // handles page loads.
                    findViewCached<WebView>(Ids.termsWebView).webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            findViewCached<WebView>(Ids.termsWebView).loadUrl(WebHelper.getStyleInjectionUrl("style.css"))
                            super.onPageFinished(view, url)
                        }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow runs the same cleanup as the back button.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun loadDocument(document: String) {
        findViewCached<ProgressBar>(Ids.termsProgressBar).visibility = View.VISIBLE

        // Any key other than "conditions_html" gets the privacy-notice title.
        if (document == "conditions_html") {
            setTitle(R.string.title_activity_terminos_condiciones_2)
        } else {
            this.setTitle(R.string.title_activity_terminos_condiciones)
        }
        if (executor == null) {
            // Two threads: one runs fetchDocument and the other is free for the getContent task
            // the callback submits.
            executor = Executors.newFixedThreadPool(2)
        }
        executor?.execute { fetchDocument(document, this) }
    }


    /**
     * Gets the activity so it can reach its views and its shared executor.
     */
    internal class DocumentCallback(private val activity: TermsAndConditionsActivity) : ApiClient.ResponseListener {
        override fun onResponse(requestResult: RequestResult) {
            AppLogger.debug(activity.TAG, "statusCode: " + requestResult.statusCode())
            if (requestResult.statusCode() == HttpURLConnection.HTTP_OK) {
                val gson = Gson()
                val respond = gson.fromJson(requestResult.body(), LegalDocument::class.java)

                // Blocks on get until getContent finishes; if the executor is already null, html
                // stays null and nothing is loaded.
                val getHtmlData: Future<*>? = activity.executor?.submit(Callable<Any> { getContent(respond) })
                val html: String? = getHtmlData?.get() as String?
                if (html != null) {
                    // Encoding the HTML as base64 keeps characters such as '#' or '%' from being
                    // read as URL syntax by loadData.
                    val encoded = Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                    activity.findViewCached<WebView>(Ids.termsWebView).loadData(encoded, "text/html; charset=utf-8", "base64")
                }
            } else {
                // Any non-200 status loads a fixed remote page instead.
                activity.findViewCached<WebView>(Ids.termsWebView)!!.loadUrl("https://www.jobboard.example/Content/htmls/terminos_condiciones.html")
            }
            // Runs after both branches, so the spinner is hidden on success and on failure.
            activity.findViewCached<View>(Ids.termsProgressBar).visibility = View.GONE
            // Stops the pool and clears the field, so the next loadDocument builds a new one.
            activity.executor?.shutdownNow()
            activity.executor = null
        }

        companion object {
            private fun getContent(document: LegalDocument) : String? {
                return document.html()
            }
        }
    }

    companion object {
        /**
         * Sends a GET to the legal-documents path with an empty sorted map and the document key as
         * the resource, handing the result to DocumentCallback.
         */
        private fun fetchDocument(resource: String, termsAndConditionsActivity: TermsAndConditionsActivity) {
            ApiClient().get(TreeMap(), "legal-docs/v1/documents/", "", resource,
                DocumentCallback(termsAndConditionsActivity)
            )
        }
    }
}

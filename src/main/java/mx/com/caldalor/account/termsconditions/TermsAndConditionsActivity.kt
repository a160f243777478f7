/*
 * Shows one legal document in a WebView. onStart sets up the client and dark theme, then asks the
 * view model to load the conditions or privacy resource that the IS_TERMS extra selects. The
 * collector started in onCreate renders each state: Success loads base64 HTML, Error loads a
 * fallback URL, and both fade the WebView in before hiding the progress bar. Every back path
 * clears WebView history, cache and the cache folder before finishing.
 */
package mx.com.caldalor.account.termsconditions

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivityTerminosCondicionesBinding
import mx.com.caldalor.helper.AppThemeSettings
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.utilities.MyWebClient

@AndroidEntryPoint
class TermsAndConditionsActivity : Hilt_TermsAndConditionsActivity() {

    companion object {
        const val IS_TERMS = "isTerms"
    }

    private lateinit var binding: ActivityTerminosCondicionesBinding
    private val viewModel: TermsViewModel by viewModels<TermsViewModel>()
    /**
     * This is read lazily from the launch intent. A missing extra or missing extras give false,
     * which selects the privacy document.
     */
    private val isTerms by lazy { intent.extras?.getBoolean(IS_TERMS) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTerminosCondicionesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = if (isTerms) getString(R.string.titulo_screen_conditions)
        else getString(R.string.titulo_screen_privacy)

        supportActionBar?.let {
            Utils.setSupportCustomBar(
                this,
                it,
                true,
                false,
                true,
                title
            )
        }

        // The callback is enabled, so it takes every back press, including the toolbar home press
        // routed below, and the cleanup runs before finish.
        onBackPressedDispatcher.addCallback(this, true) {
            Print.i("onBackPressed")

            binding.webViewLegal.clearHistory()
            binding.webViewLegal.clearCache(true)
            Utils.emptyCacheFolder(cacheDir)
            finish()
        }
        // Collection is launched once here. repeatOnLifecycle restarts it each time the activity
        // reaches STARTED and stops it below that state.
        setObservers()
    }

    private fun initTerms(resource: String) {
        binding.progressBar.visibility = View.VISIBLE
        // This sets the activity title from the resource name: only "conditions_html" gets the
        // conditions title.
        setTitle(
            if (resource == "conditions_html") {
                R.string.titulo_screen_conditions
            } else {
                R.string.titulo_screen_privacy
            }
        )
        viewModel.loadTerms(resource)
    }

    private fun setObservers() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { state ->
                when (state) {
                    is TermsState.Success -> {
                        // state.data must already be base64-encoded HTML, because the encoding
                        // argument is "base64".
                        binding.webViewLegal.loadData(
                            state.data,
                            "text/html; charset=utf-8",
                            "base64"
                        )

                        // The fade runs to full opacity over 200 ms. The progress bar is hidden
                        // only in the end action, after the fade completes.
                        val alfaAnimador = binding.webViewLegal.animate().alpha(1f).setDuration(200)

                        alfaAnimador.withEndAction {
                            binding.progressBar.visibility = View.GONE
                        }
                    }

                    is TermsState.Error -> {
                        // On failure, the URL carried by the error is loaded directly instead of
                        // HTML data.
                        binding.webViewLegal.loadUrl(state.oldUrl)
                        val alfaAnimador = binding.webViewLegal.animate().alpha(1f).setDuration(200)

                        alfaAnimador.withEndAction {
                            binding.progressBar.visibility = View.GONE
                        }
                    }

                    TermsState.Loading -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home press goes through the dispatcher, so it runs the same cleanup callback as
            // the system back press.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this@TermsAndConditionsActivity)
    }

    /**
     * This runs on every start, so the client, theme and document load are reapplied, and the
     * document is fetched again, each time the screen returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        with(binding.webViewLegal) {
            webViewClient = MyWebClient(this@TermsAndConditionsActivity)
            // JavaScript is turned off on each start. setTheme turns it back on only in its
            // CSS-injection fallback.
            settings.javaScriptEnabled = false
        }
        setTheme()
        // For example, isTerms true gives "conditions_html", and false or absent gives
        // "privacy_html".
        val resource = if (isTerms) "conditions_html" else "privacy_html"
        initTerms(resource)
    }

    @SuppressLint("RequiresFeature")
    private fun setTheme() {
        // Dark styling is applied only when the app theme check returns true. Otherwise the
        // WebView keeps its default appearance.
        if (AppThemeSettings.checkAppTheme()) {
            if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                // Algorithmic darkening is set only on API 29 and above, even when the WebView
                // reports the feature.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(binding.webViewLegal.settings, true)
                }
            } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                // Forced dark mode is tried when algorithmic darkening is not supported. The
                // strategy prefers the page's own dark theme over user-agent darkening.
                WebSettingsCompat.setForceDark(
                    binding.webViewLegal.settings,
                    WebSettingsCompat.FORCE_DARK_ON
                )
                WebSettingsCompat.setForceDarkStrategy(
                    binding.webViewLegal.settings,
                    WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING
                )
            } else {
                // In the last fallback, JavaScript is enabled and MyWebClient is replaced, so that
                // the string built from "style.css" is loaded after every page finishes.
                binding.webViewLegal.settings.javaScriptEnabled = true
                binding.webViewLegal.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        binding.webViewLegal.loadUrl(
                            AppThemeSettings.injectCSSThemeDarkMode("style.css")
                        )
                        super.onPageFinished(view, url)
                    }
                }
            }
        }
    }
}

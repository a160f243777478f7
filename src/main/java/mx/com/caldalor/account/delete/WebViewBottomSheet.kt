/*
 * Shows a full-height bottom sheet whose WebView loads an account-deletion page and reports back
 * how the user finished there. The state observer starts in onCreateDialog, but it only collects
 * while the fragment is STARTED, so binding is set by the time it loads the page on ManagerLoaded.
 * onCreateView configures the WebView and asks the view model to set cookies, and onDestroy asks
 * it to clean them. After each page load an injected script reports through the "android" bridge.
 * A cancel click dismisses the sheet, and detected text fires the close listener once, five
 * seconds later.
 */
package mx.com.caldalor.account.delete

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.concurrent.atomic.AtomicBoolean

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import mx.com.caldalor.R
import mx.com.caldalor.databinding.BottomSheetWebviewBinding

@AndroidEntryPoint
class WebViewBottomSheet : Hilt_WebViewBottomSheet() {
    private val viewModel: DeleteViewModel by viewModels()


    /**
     * Read only when the delayed callback runs, so a listener set any time before then is still
     * used; if it is null then, nothing happens.
     */
    private var onCloseListener: (() -> Unit)? = null

    /**
     * The script can report "found" on many DOM mutations, and bridge calls arrive off the main
     * thread, so this atomic flag lets exactly one close be scheduled per instance.
     */
    private val closeScheduled = AtomicBoolean(false)


    companion object {
        const val TAG = "WebViewBottomSheet"
        fun newInstance(): WebViewBottomSheet {
            return WebViewBottomSheet()
        }
    }

    private lateinit var binding: BottomSheetWebviewBinding

    override fun getTheme() = R.style.bottom_sheet_dialog_style

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        startObserver()
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                // If the sheet container view is missing, the listener returns here and the sheet
                // keeps its default state and height.
                val behavior = BottomSheetBehavior.from(
                    bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                        ?: return@setOnShowListener
                )
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Skipping the collapsed state means a drag down hides the sheet instead of
                // stopping at a peek height.
                behavior.skipCollapsed = true
                bottomSheetDialog.findViewById<View>(
                    com.google.android.material.R.id.design_bottom_sheet
                )?.let {
                    setupHeight(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetWebviewBinding.inflate(inflater, null, false)


        // The client and the bridge are attached before any load happens, so the first page
        // already shows progress and gets the script; the load itself waits for ManagerLoaded.
        setupWebView()
        setCookiesAndLoadUrl()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cleanCookies()
    }

    private fun setCookiesAndLoadUrl() {
        viewModel.setCookies()
    }

    private fun setupWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = webViewClient()
            webChromeClient = chromeClient()
            // The object is exposed to page scripts as window.android, and its method names must
            // match the calls made in getScript.
            addJavascriptInterface(object {
                @JavascriptInterface
                fun buttonClicked(message: String) {
                    // Only this exact message dismisses. Bridge calls are not on the UI thread, so
                    // dismiss is posted there, and nothing happens if the fragment has no
                    // activity.
                    if (message == "buttonClicked-cancelBtn") {
                        activity?.runOnUiThread { dismiss() }
                    }
                }

                @JavascriptInterface
                fun textDetected(message: String) {
                    if (message == "found" && closeScheduled.compareAndSet(false, true)) {
                        // The close listener runs once, 5000 ms after the text is first found, on
                        // the main looper, and only if one was set.
                        Handler(Looper.getMainLooper()).postDelayed({
                            onCloseListener?.invoke()
                        }, 5000)
                    }
                }
            }, "android")
        }
    }


    private fun chromeClient() = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }
    }

    private fun webViewClient() = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Runs on every finished page, so each page gets its own observer script.
            binding.progressBar.visibility = View.GONE
            binding.webView.evaluateJavascript(getScript(), null)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
        }

    }

    /**
     * Collection restarts each time the lifecycle reaches STARTED and stops below it; every
     * collected ManagerLoaded loads the page, and all other states are ignored.
     */
    private fun startObserver(): Job = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state.collect {
                when (it) {
                    is DeleteState.ManagerLoaded -> {
                        binding.webView.loadUrl("https://www.jobboard.example/apps/account/delete")
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Observes the whole body subtree. On each mutation record it checks the visible text for a
     * fixed phrase and reports "found", and it attaches a click handler to any element with id
     * cancel-btn that sends the cancel message.
     */
    private fun getScript() = """
            var observer = new MutationObserver(function(mutations) {
                mutations.forEach(function(mutation) {
                    var textToFind = 'Se eliminó tu cuenta';
                    var bodyText = document.body.innerText || document.body.textContent;
                    if (bodyText.includes(textToFind)) {
                        window.android.textDetected('found');
                    }
                    var button = document.getElementById('cancel-btn');
                    if (button) {
                        button.addEventListener('click', function() {
                            window.android.buttonClicked('buttonClicked-cancelBtn');
                        });
                    }
                });
            });
            observer.observe(document.body, { childList: true, subtree: true, characterData: true });""".trimIndent()

    /**
     * Must be set before the five-second delay after detection ends, or the close is skipped.
     */
    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    private fun setupHeight(bottomSheet: View) {
        // Uses the activity window's full height, for example 2340 px gives a 2340 px sheet; with
        // no activity or window the height becomes 0.
        val height = activity?.window?.decorView?.height ?: 0
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = height
        bottomSheet.layoutParams = layoutParams
    }
}

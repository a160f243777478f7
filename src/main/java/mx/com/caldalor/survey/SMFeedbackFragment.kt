/*
 * Loads the survey page in a web view with JavaScript and DOM storage on, and watches its
 * navigation. Any address that is not the survey page goes to the view model; its state then
 * drives render: a token asks for the response, a response goes to the host activity, and an error
 * shows a notice over the web view or ends the activity.
 */
package mx.com.caldalor.survey

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mx.com.caldalor.databinding.FragmentSmfeedbackBinding

/**
 * Shows the survey page. Once the respondent submits it, the page leaves the survey's own
 * address: that address gives the respondent's token, and the token the response, which goes
 * back to [SMFeedbackActivity]. A closed, ended or unreachable survey shows its notice.
 */
@AndroidEntryPoint
class SMFeedbackFragment : Hilt_SMFeedbackFragment() {

    private val viewModel: SMFeedbackViewModel by viewModels()
    /**
     * Nullable and cleared in onDestroyView so the fragment keeps no views once they are gone;
     * showError returns early while it is null.
     */
    private var binding: FragmentSmfeedbackBinding? = null
    private val surveyUrl: String
        get() = SURVEY_BASE_URL + (arguments?.getString(ARG_SURVEY_HASH) ?: "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSmfeedbackBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.smFeedbackWebview?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = SurveyClient()
            loadUrl(surveyUrl)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is started and starts again on return, so render never
            // runs on a stopped screen; null states are skipped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state -> state?.let { render(it) } }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun render(state: SMFeedbackState) {
        // A token state ends nothing: its key and token, read with optString so a missing field
        // gives an empty string, are passed to viewModel.load; only a later Success or Error state
        // ends the screen.
        when (state) {
            is SMFeedbackState.SuccessToken -> viewModel.load(
                masheryApiKey = state.json.optString(MASHERY_API_KEY),
                token = state.json.optString(RESPONDENT_TOKEN)
            )
            is SMFeedbackState.Success -> (activity as? SMFeedbackActivity)?.onSurveyAnswered(state.json)
            is SMFeedbackState.Error -> showError(state.smError)
        }
    }

    private fun showError(error: SMError) {
        val binding = binding ?: return
        // A bad connection, a deleted, missing or full survey and an exited respondent each have a
        // notice; the other kinds (token, server error, retrieving the response) have none.
        val notice = when (error.errorType) {
            SMError.ErrorType.ERROR_CODE_BAD_CONNECTION -> binding.smFeedbackNoNetwork
            SMError.ErrorType.ERROR_CODE_SURVEY_DELETED,
            SMError.ErrorType.ERROR_CODE_NONEXISTENT_LINK,
            SMError.ErrorType.ERROR_CODE_RESPONSE_LIMIT_HIT -> binding.smFeedbackSurveyClosed
            SMError.ErrorType.ERROR_CODE_RESPONDENT_EXITED_SURVEY -> binding.smFeedbackSurveyEnded
            else -> null
        }
        // Without a notice the host activity finishes with the error; the safe cast makes this do
        // nothing under any other host.
        if (notice == null) {
            (activity as? SMFeedbackActivity)?.onSurveyError(error)
            return
        }
        binding.smFeedbackWebview.visibility = View.GONE
        notice.visibility = View.VISIBLE
    }

    private inner class SurveyClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url
            val survey = Uri.parse(surveyUrl)
            // Pages of the survey itself (its questions) stay in the web view.
            if (url.host == survey.host && url.path == survey.path) return false
            // Returning true keeps the web view from opening the address. For a survey at /r/ABC,
            // a link to /r/ABC?page=2 stays in the view, while any other host or path is handed
            // off.
            viewModel.loadInBackground(url.toString())
            return true
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only a failed main page counts; a broken image or script inside the page shows no
            // notice.
            if (request.isForMainFrame) {
                showError(SMError.sdkServerErrorFromCode(SMError.ErrorType.ERROR_CODE_BAD_CONNECTION, null))
            }
        }
    }

    companion object {
        private const val ARG_SURVEY_HASH = "surveyHash"
        private const val SURVEY_BASE_URL = "https://www.surveymonkey.com/r/"
        private const val MASHERY_API_KEY = "mashery_api_key"
        private const val RESPONDENT_TOKEN = "respondent_token"

        fun newInstance(surveyHash: String) = SMFeedbackFragment().apply {
            arguments = Bundle().apply { putString(ARG_SURVEY_HASH, surveyHash) }
        }
    }
}

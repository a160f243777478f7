package mx.com.caldalor.search.controller

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.R
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.search.Search
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.databinding.FragmentJobSearchBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.search.JobAdsResultActivity
import mx.com.caldalor.search.JobSearchViewModel
import mx.com.caldalor.search.adapter.RecentSearchesAdapter
import mx.com.caldalor.suggestions.adapter.SuggestionAdapter

@AndroidEntryPoint
class JobSearchFragment : Hilt_JobSearchFragment(), RecentSearchesAdapter.OnActionsClickListener {

    /**
     * Shared with the hosting activity, so other fragments of that activity see the same search
     * state.
     */
    private val viewModel by activityViewModels<JobSearchViewModel>()
    internal lateinit var suggestionsMJRAdapter: SuggestionAdapter
    internal var binding: FragmentJobSearchBinding? = null
    private var updateColdStart = false
    private var mSearch: Search? = null
    private var isFromRecentSearch: Boolean = false
    private var recentSearch: RecentSearch? = null
    private var parameterEmpty: Boolean = false

    internal fun getViewModel(): JobSearchViewModel {
        return viewModel
    }

    private fun getRecommendations(algorithm: Algorithm) {
        // Does nothing while the fragment has no context.
        context?.let {
            //CHECK NETWORK CONNECTION
            if (NetworkHelper.checkNetworkConnection(requireContext())) {
                viewModel.getSuggestions(algorithm)
            } else {
                // When offline, no request is made and the error path runs for this algorithm.
                onErrorResult(algorithm)
            }
        }
    }

    private fun goResultsView(jobAdResult: ModelResultJobAd) {
        val intent = Intent(context, JobAdsResultActivity::class.java)
        intent.putExtra("results", jobAdResult)
        // Missing A/B test fields are sent as empty strings.
        intent.putExtra("abtest", jobAdResult.abTestName ?: "")
        intent.putExtra("abtestdesc", jobAdResult.abTestDescription ?: "")
        // The recent-search origin applies to one launch only; the flags are reset so the next
        // search reports "search".
        if (isFromRecentSearch) {
            intent.putExtra("origin", "recent_searches_all")
            intent.putExtra("recentSearch", recentSearch)
            isFromRecentSearch = false
            recentSearch = null
        } else {
            intent.putExtra("origin", "search")
        }
        startActivity(intent)
    }

    private fun hideLabel(mLabel: View, mHint: View) {
        // Dims the hint to 40% opacity. mLabel must be a TextViewOcc, or the cast throws.
        mHint.alpha = .4f
        (mLabel as TextViewOcc).setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_occ_unison
            )
        )
    }

    private fun hideM2LSuggestions() {
        binding?.jobSuggestM2LTitleLabel?.visibility = View.GONE
        binding?.jobSuggestM2LTextLabel?.visibility = View.GONE
        binding?.jobSuggestM2LRecycler?.visibility = View.GONE
    }

    private fun hideMJRSuggestions() {
        updateColdStart = false
        // The MJR section stays visible if the adapter already holds items; the progress bar is
        // hidden either way.
        if (suggestionsMJRAdapter.getItemCount() == 0) {
            binding?.jobSuggestMJRTitleLabel?.visibility = View.GONE
            binding?.jobSuggestMJRTextLabel?.visibility = View.GONE
            binding?.jobSuggestMJRRecycler?.visibility = View.GONE
        }
        binding?.jobSearchRecommendationsProgress?.visibility = View.GONE
    }

    private fun keywordSearch(event: KeyEvent?): Boolean {
        // Only ACTION_DOWN starts a search, so one key press does not search twice. Returns false
        // so the event is not consumed.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            Utils.setPreference(
                "arg_q",
                binding?.searchResultsBar?.resultsKeyword?.text.toString()
            )
            mSearch = clearFilters()
            binding?.jobSearchKeyword?.text = binding?.searchResultsBar?.resultsKeyword?.text

            if (binding?.jobSearchKeyword?.text!!.length > 0) {
                showLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
            } else {
                binding?.jobSearchKeyword?.text = getString(R.string.adsObj_prompt_schGen_JobTxt)
                hideLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
            }
            Utils.hideKeyboard(binding?.searchResultsBar?.resultsKeyword)
            startSearch(0)
        }
        return false
    }

    private fun keywordSuggestWatcher(s: CharSequence?) {
        binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.GONE

        // Asks for suggestions only from the third character on, and only when the text differs
        // from the current keyword. mSearch must be set here, or this throws.
        if ((s != null) && s.length > 2 && s.toString() != mSearch!!.keyword) {
            parameterEmpty = true
            configureRecentSearchList(false)
            viewModel.searchKeywordSuggest(s.toString())
        }

        // Cleared text brings back the recent-search list and stores the empty keyword as "arg_q".
        if (s?.length == 0) {
            configureRecentSearchList(true)
            Utils.setPreference(
                "arg_q",
                binding?.searchResultsBar?.resultsKeyword?.text.toString()
            )
            binding?.searchResultsBar?.resultsKeywordClean?.visibility = View.GONE
            binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.GONE
            checkListenerSuggestWatcher()
        } else if (s != null) {
            binding?.searchResultsBar?.resultsKeywordClean?.visibility = View.VISIBLE
        }
    }

    internal fun locationClick(location: LocationSuggest) {
        // Copies the typed keyword only if it is real input, not the prompt text, and differs from
        // the current search.
        if (binding?.searchResultsBar?.resultsKeyword?.text.toString() != getString(R.string.adsObj_prompt_schGen_JobTxt)
            && binding?.searchResultsBar?.resultsKeyword?.text.toString() != mSearch!!.keyword
        ) {
            Utils.setPreference(
                "arg_q",
                binding?.searchResultsBar?.resultsKeyword?.text.toString()
            )
            binding?.jobSearchKeyword?.text = binding?.searchResultsBar?.resultsKeyword?.text
            if (binding?.jobSearchKeyword!!.text.length > 0) {
                showLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
            } else {
                binding?.jobSearchKeyword?.text = getString(R.string.adsObj_prompt_schGen_JobTxt)
                hideLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
            }
        }
        // The current-location entry is recognised by its display text and triggers a location
        // lookup instead of using a place id.
        if (location.description == getString(R.string.sug_current_location)) {
            getLastLocation()
        } else {
            mSearch?.placeId = location.id
            mSearch = clearFilters()
            setLocationSuggest(location)
            binding?.jobSearchLocation?.text = location.description
            showLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
            binding?.searchResultsBar?.resultsLocation?.text = location.description
            // Runs the search button's click listener as if the user had tapped it.
            binding?.jobSearchButton?.callOnClick()
        }
    }
}

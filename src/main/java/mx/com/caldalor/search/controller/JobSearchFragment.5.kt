package mx.com.caldalor.search.controller

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.search.Search
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.model.suggestions.KeywordSuggest
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.databinding.FragmentJobSearchBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.search.adapter.KeywordSuggestAdapter
import mx.com.caldalor.search.adapter.RecentSearchesAdapter

@AndroidEntryPoint
class JobSearchFragment : Fragment(), RecentSearchesAdapter.OnActionsClickListener {
    private var binding: FragmentJobSearchBinding? = null
    private var mSearch: Search? = null

    private lateinit var recentSearchList: List<RecentSearch>
    private var parameterEmpty: Boolean = false
    private var isSearchFromLogout: Boolean = false

    private val onKeywordSelected = object : KeywordSuggestAdapter.KeywordSuggestAction {
        override fun onKeywordSelected(keyword: String) {
            setKeywordSuggest(keyword)
        }
    }

    // Applies the typed keyword and location to the search labels, then starts the search.
    private fun locationKeywordAction(): Boolean {
        if (binding?.searchResultsBar?.resultsKeyword?.text.toString() != getString(2131952462)) {
            // mSearch must be non-null once the keyword differs from the compared string resource,
            // or this throws.
            if (binding?.searchResultsBar?.resultsKeyword?.text.toString() != mSearch!!.keyword) {
                Utils.setPreference("arg_q", binding?.searchResultsBar?.resultsKeyword?.text.toString())
                binding?.jobSearchKeyword?.text = binding?.searchResultsBar?.resultsKeyword?.text
                if (binding?.jobSearchKeyword!!.text.isNotEmpty()) {
                    showLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
                } else {
                    // An empty keyword brings back the resource text and hides the label.
                    binding?.jobSearchKeyword?.text = getString(2131952462)
                    hideLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
                }
            }
        }
        if (binding?.searchResultsBar?.resultsLocation?.text.toString() == placeDescription) {
            binding?.searchResultsBar?.resultsLocation?.clearFocus()
        } else {
            // Filters are reset before the new location is applied, so the search starts from the
            // cleared state.
            mSearch = clearFilters()
            // Takes the adapter's second entry, so at least two items are needed; with fewer than
            // three typed characters, locationSuggestWatcher fills exactly two.
            val item = locationAdapter.getItem(1)
            setLocationSuggest(item)
            binding?.jobSearchLocation?.text = item.description
            showLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
            binding?.searchResultsBar?.resultsLocation?.clearFocus()
            binding?.searchResultsBar?.resultsLocation?.setText(item.description)
        }
        Utils.hideKeyboard(binding?.searchResultsBar?.resultsLocation)
        startSearch(0)
        return true
    }

    private fun locationSuggestWatcher(textToSuggest: CharSequence?) {
        if (textToSuggest != null) {
            // Three or more characters ask the view model for suggestions; shorter text shows two
            // fixed local entries. Both apply only while the field has focus, and null input does
            // nothing.
            if (textToSuggest.length > 2 && binding?.searchResultsBar?.resultsLocation!!.isFocused) {
                parameterEmpty = true
                // Only the part before the first comma is used for the lookup
                if (textToSuggest.contains(',')) {
                    // "Roma, CDMX" looks up "Roma"; text starting with a comma looks up an empty
                    // string.
                    viewModel.getLocationSuggests(textToSuggest.split(',')[0])
                } else {
                    viewModel.getLocationSuggests(textToSuggest.toString())
                }
            } else if (textToSuggest.length < 3 && binding?.searchResultsBar?.resultsLocation!!.isFocused) {
                val list = ArrayList<LocationSuggest>()
                list.add(0, LocationSuggest(getString(2131951996)))
                list.add(LocationSuggest(getString(2131951690)))
                locationAdapter.addItems(list)
                binding?.searchResultsBar?.resultsLocationRv?.visibility = View.VISIBLE
            }
            // Empty text hides the clear button and returns before it is made visible.
            if (textToSuggest.isEmpty()) {
                binding?.searchResultsBar?.resultsLocationClean?.visibility = View.GONE
                checkListenerSuggestWatcher()
                return
            }
            binding?.searchResultsBar?.resultsLocationClean?.visibility = View.VISIBLE
        }
    }

    internal fun onKeywordSuggest(keywords: KeywordSuggest) {
        if (keywords.data?.isNotEmpty() == true) {
            if (binding?.searchResultsBar?.resultsKeyword!!.isFocused) {
                binding?.searchResultsBar?.resultsKeywordRv?.layoutManager = LinearLayoutManager(context)
                binding?.searchResultsBar?.resultsKeywordRv?.adapter = KeywordSuggestAdapter(keywords.data!!, onKeywordSelected)
                binding?.searchResultsBar?.resultsKeywordRv?.setHasFixedSize(true)
                // Suggestions show only while the recent-search list is gone; empty or null data
                // changes nothing.
                if (binding?.searchResultsBar?.recentSearchList!!.visibility == View.GONE) {
                    binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.VISIBLE
                }
            }
        }
    }
    companion object {
        @JvmStatic
        fun newInstance() = JobSearchFragment()
    }

    internal fun onErrorResult(algorithm: Algorithm) {

        when (algorithm) {
            Algorithm.M2L -> {
                hideM2LSuggestions()
                // A failed M2L request falls back to RS suggestions.
                viewModel.getSuggestions(Algorithm.RS)
            }
            Algorithm.MJR -> hideMJRSuggestions()
            else -> {

            }
        }
        // The state is reset after every algorithm, including ones not matched above.
        viewModel.resetState()
    }

    internal fun onJobAdError(message: String) {
        val currentLocation = Utils.getPreferenceString("current_location")
        if (currentLocation!!.isNotEmpty()) {
            // For "CDMX" this gives "location_CDMX_0"; a null preference throws at the check
            // above.
            val googleAnalyticsLabel = "location_?".replace("?", currentLocation) + "_0"
            viewModel.sendGTMEvent("job", "search", googleAnalyticsLabel)
        }
        if (activity != null) (activity as MainActivity).dismissProgress()
        isSearchFromLogout = false
        binding?.jobSearchRecommendationsProgress?.visibility = View.GONE
        Utils.createSnackbar((activity as MainActivity).findViewById<View>(R.id.main_navigation), message, 0).X()
    }

}

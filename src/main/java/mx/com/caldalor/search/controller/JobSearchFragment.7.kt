package mx.com.caldalor.search.controller

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.FacebookSdk
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.search.Search
import mx.com.caldalor.databinding.FragmentJobSearchBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.search.adapter.RecentSearchesAdapter
import mx.com.caldalor.utilities.EmailBanner
import mx.com.caldalor.utilities.makeSnackBar
import mx.com.caldalor.utilities.onTextChanged

@AndroidEntryPoint
class JobSearchFragment : Fragment(), RecentSearchesAdapter.OnActionsClickListener {

    private var binding: FragmentJobSearchBinding? = null

    private var emailBanner: View? = null

    private var mItemsMJR: List<Vacant>? = ArrayList()
    private var mItemsM2L: List<Vacant>? = ArrayList()

    private var fusedLocationClient: FusedLocationProviderClient? = null

    private var mSearch: Search? = null

    /**
     * Work launched in here runs only while the view is at least STARTED and is cancelled below
     * it; the returned Job lets a caller cancel the whole collector.
     */
    private fun setObservers(): Job = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
        }
    }

    private fun setUpBannerEmail() {
        // The banner is set up only when both the banner view and the host activity exist;
        // otherwise it is silently skipped.
        emailBanner?.let { banner ->
            activity?.let { activity ->
                val emailBanner = EmailBanner()
                emailBanner.setupBanner(banner, activity, "redirect_banner_search", "resend_token_search") {
                    viewModel.sendConfirmEmail()
                }
            }
        }
    }

    private fun setupLastSearch() {
        mSearch = lastSearch
        // lastSearch must be non-null here, or this throws.
        if (mSearch!!.keyword.isNotEmpty()) {
            val keyword = mSearch!!.keyword
            binding?.jobSearchKeyword?.setText(keyword)
            // The `!!` calls throw if the binding has been cleared, so this must run only while
            // the view exists.
            showLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
            binding?.jobSearchClean?.alpha = 1f
        } else {
            // With no keyword, the hint string is written as the field's text, and the clean
            // button is dimmed to 0.4 to show there is nothing to clear.
            binding?.jobSearchKeyword?.setText(getString(R.string.search_keyword_hint))
            hideLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
            binding?.jobSearchClean?.alpha = 0.4f
        }

        // Any one of location, placeId or latitude counts as a chosen location.
        if (mSearch!!.location.isNotEmpty() || mSearch!!.placeId.isNotEmpty() || mSearch!!.latitude.isNotEmpty()) {
            val locationName = Utils.getPreferenceString("place_desc")
            // The shown name comes only from the stored "place_desc". If that is empty, the hint
            // is shown even though the search has a location.
            if (locationName.isNotEmpty()) {
                val location = Utils.getPreferenceString("place_desc")
                binding?.jobSearchLocation?.setText(location)
                showLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
                binding?.jobSearchClean?.alpha = 1f
                // This return skips the hint fallback below.
                return
            }
        }
        binding?.jobSearchLocation?.setText(getString(R.string.search_location_hint))
        hideLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
    }

    private fun setupUI() {
        binding?.searchResultsBar?.root?.visibility = View.GONE
        binding?.searchResultsBar?.root?.setOnClickListener {
            // Intercepts clicks so they don't reach the views behind the bar
        }

        binding?.searchResultsBar?.resultsKeyword?.onTextChanged { textToSuggest ->
            keywordSuggestWatcher(textToSuggest)
        }

        binding?.searchResultsBar?.resultsLocation?.onTextChanged { textToSuggest ->
            locationSuggestWatcher(textToSuggest)
        }

        binding?.searchResultsBar?.resultsKeyword?.setOnEditorActionListener { _, _, event ->
            keywordSearch(event)
        }

        binding?.searchResultsBar?.resultsLocation?.setOnEditorActionListener { _, _, _ ->
            locationKeywordAction()
        }

        binding?.searchResultsBar?.resultsKeywordBack?.setOnClickListener {
            onKeywordBack()
        }

        binding?.searchResultsBar?.resultsKeywordClean?.setOnClickListener {
            binding?.searchResultsBar?.resultsKeyword?.setText("")
            if (checkEmptyParams()) {
                binding?.searchResultsBar?.resultsKeywordClean?.let { makeSnackBar(it, 16) }
            }
        }

        binding?.searchResultsBar?.resultsLocationClean?.setOnClickListener {
            onLocationBack()
        }

        binding?.jobSearchClean?.setOnClickListener {
            if (checkEmptyParams()) {
                makeSnackBar(it, Snackbar.LENGTH_LONG)
            }
        }

        binding?.jobSearchKeywordButton?.setOnClickListener {
            onKeywordBack()
        }

        binding?.jobSearchLocationButton?.setOnClickListener {
            onLocationBack()
        }

        binding?.jobSearchButton?.setOnClickListener {
            (view as? ConstraintLayout)?.let { it1 -> requestSearch(it1) }
        }

        binding?.recentSearchesEditLabel?.setOnClickListener {
            sendGTMEvent(
                GTMEventTypeEnum.CLICK,
                buildAnalyticsDataMap(Pair(GTMKey.EVENT_NAME, "editar"))
            )
            val query = JobSearchFragmentDirections.actionJobSearchFragmentToSearchResultsFragment(Search())
            // Stored search state is cleared before navigating, so the results screen opens with
            // the empty Search.
            preferences.setSearchKeywordValue("")
            preferences.setPlaceDesc("")
            preferences.setVacantPrefMetadata("")
            preferences.setVacantPerfMetadata("")
            preferences.setValue("query_search_result", "")
            navigate(query)
        }

        // This runs after the listeners are attached and needs the binding to be present.
        setupLastSearch()
        setUpBannerEmail()
        mItemsM2L = ArrayList()
        mItemsMJR = ArrayList()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(FacebookSdk.getApplicationContext())
    }
}

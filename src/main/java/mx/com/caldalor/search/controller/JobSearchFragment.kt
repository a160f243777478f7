/*
 * Drives the job search home screen: a summary card with keyword and location labels, an overlay
 * bar for editing them, recent searches and two recommendation lists. Edits flow through text
 * watchers into view-model requests, whose results return as states through JobSearchUiObserver
 * and JobSearchStateCollector to the internal handlers here. The current search lives both in
 * mSearch and in the shared preferences; getLastSearch rebuilds it from the preferences, and the
 * results screen always receives that rebuilt copy, so preference keys must be written before
 * startSearch runs. Geolocation uses the fused location client and Geocoder, and a local broadcast
 * flags the recommendations for reload.
 */
package mx.com.caldalor.search.controller

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.location.FusedLocationProviderClient
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.search.Search
import mx.com.caldalor.databinding.FragmentJobSearchBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.search.JobSearchViewModel
import mx.com.caldalor.search.adapter.KeywordSuggestAdapter
import mx.com.caldalor.search.adapter.LocationSuggestAdapter
import mx.com.caldalor.search.adapter.RecentSearchesAdapter
import mx.com.caldalor.suggestions.adapter.SuggestionAdapter
import mx.com.caldalor.utilities.makeSnackBar
import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.io.IOException
import java.util.Locale
import mx.com.caldalor.MainActivity
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import android.view.KeyEvent
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.jobads.model.ModelResultJobAd
import mx.com.caldalor.search.JobAdsResultActivity
import mx.com.caldalor.core.model.suggestions.KeywordSuggest
import android.app.Activity
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.suggestions.SuggestionsActivity
import mx.com.caldalor.suggestions.adapter.ActionClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mx.com.caldalor.utilities.EmailBanner
import mx.com.caldalor.utilities.onTextChanged
import android.view.inputmethod.InputMethodManager
import mx.com.caldalor.utilities.configureTab
import mx.com.caldalor.utilities.showKeyboard
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import mx.com.caldalor.cveverywhere.CVEverywhereFragment
import mx.com.caldalor.favorites.util.FavoritePersistence

const val ORDER_RELEVANCE_DATE = "1"

@AndroidEntryPoint
class JobSearchFragment : Hilt_JobSearchFragment(), RecentSearchesAdapter.OnActionsClickListener {

    /**
     * Scoped to this fragment through viewModels; internal so JobSearchUiObserver and
     * JobSearchStateCollector can read its uiState and call resetState.
     */
    internal val viewModel by viewModels<JobSearchViewModel>()

    // View binding.
    internal var binding: FragmentJobSearchBinding? = null
    private var recentSearch: RecentSearch? = null
    /**
     * Filled by the collector from RecentSearchesLoaded states; while it is null,
     * configureRecentSearchList leaves the recent-search views untouched.
     */
    internal var recentSearchList: MutableList<RecentSearch>? = null
    // Job Search UI
    private var mSearch: Search? = null
    /**
     * Set when a keyword or location suggestion lookup is requested; checkListenerSuggestWatcher
     * clears it, so the empty-search snackbar appears at most once per lookup.
     */
    private var parameterEmpty = false
    /**
     * Raised by FragmentReceiver on a refresh broadcast and cleared when MJR results arrive or
     * fail; checkRecommendationUpdate reloads both lists only while it is true.
     */
    private var updateColdStart = false
    /**
     * Registered in onAttach and unregistered in onDetach through LocalBroadcastManager.
     */
    private val receiver = FragmentReceiver()
    private var emailBanner: View? = null
    /**
     * Last M2L and MJR results, kept so each list's footer can open SuggestionsActivity with the
     * full set serialized as JSON.
     */
    private var mItemsM2L: List<Vacant>? = null
    private var mItemsMJR: List<Vacant>? = null
    /**
     * Created in onViewCreated by setM2LRecycler and setMJRRecycler; the collector and the load,
     * hide and validate methods read them, so they must exist before any recommendation result is
     * handled.
     */
    internal lateinit var suggestionsM2LAdapter: SuggestionAdapter
    internal lateinit var suggestionsMJRAdapter: SuggestionAdapter
    /**
     * Created on first use; onStart attaches it to the location list, and locationKeywordAction
     * reads its item at index 1.
     */
    private val locationAdapter by lazy { LocationSuggestAdapter(::locationClick) }
    private var isLoggedOut = false
    /**
     * One-shot flag set by onRecentSearchClick and cleared in goResultsView once the results
     * intent carries the recent-search origin.
     */
    private var isFromRecentSearch = false
    private var isSearchFromLogout = false
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * registerForActivityResult has to run before the fragment reaches STARTED, which these
     * property initializers guarantee; this launcher returns from RecentSearchController.
     */
    private val recentSearchResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleRecentSearchResult(this, result)
        }

    /**
     * The three share launchers differ only in the analytics label they send when the chooser
     * returns, whatever its result; onSuggestClick picks one by the algorithm of the clicked list.
     */
    private val shareJobAdResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            viewModel.sendGTMEvent("job", "share", "direct_search_recommendations")
        }

    private val shareM2LJobAdResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            viewModel.sendGTMEvent("job", "share", "direct_search_recommendations_m2l")
        }

    private val shareMJRJobAdResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.sendGTMEvent("job", "share", "direct_search_recommendations_mjr")
        }

    /**
     * Returns from JobAdDetailActivity; detailJobAdResult refreshes the row that was opened.
     */
    private val detailJobAdResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            detailJobAdResult(this, result)
        }

    // Puts the chosen suggestion in the keyword field, hides the suggestions and moves on to the location bar
    private val onKeywordSelected = object : KeywordSuggestAdapter.KeywordSuggestAction {
        override fun onSuggestClick(key: String) {
            binding?.searchResultsBar?.resultsKeyword?.setText(key)
            // Moves the cursor to the end of the inserted suggestion.
            binding?.searchResultsBar?.resultsKeyword?.setSelection(
                binding?.searchResultsBar?.resultsKeyword?.text!!.length
            )
            binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.GONE
            showLocationBar()
        }
    }

    /**
     * Non-cancelable dialog shown by statusCheck; the positive button opens the system location
     * settings and the negative one only closes the dialog.
     */
    private fun buildMessageNoLocation() {
        val builder = AlertDialog.Builder(requireActivity(), android.R.style.Theme_Material_Light_Dialog_Alert)
        builder.setMessage(getString(R.string.no_location))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.activate_location)) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        val alert = builder.create()
        alert.show()
    }

    // True when no keyword has been entered and the location still shows its placeholder
    private fun checkEmptyParams(): Boolean = (binding?.jobSearchKeyword?.text == getString(R.string.enter_quest) ||
            binding?.jobSearchKeyword?.text == "") &&
            binding?.jobSearchLocation?.text == getString(R.string.enter_city_department_country)

    /**
     * Shows the snackbar only when a suggestion lookup ran since the last check and both summary
     * labels are back at their placeholders; clearing parameterEmpty makes it fire once.
     */
    private fun checkListenerSuggestWatcher() {
        if (checkEmptyParams() && parameterEmpty) {
            parameterEmpty = false
            binding?.jobSearchButton?.makeSnackBar(16)
        }
    }

    /**
     * True only when neither fine nor coarse location permission is granted; either one being
     * granted lets getLastLocation go on.
     */
    private fun checkPermission(): Boolean = (ContextCompat.checkSelfPermission(App.appContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) &&
            (ContextCompat.checkSelfPermission(App.appContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)

    /**
     * Resets every location value in the overlay field, the summary label, mSearch and the
     * preference keys getLastSearch reads, then resets the ratio facet. The snackbar appears only
     * if the keyword is at its placeholder as well.
     */
    private fun cleanLocation(resultsLocation: EditText) {
        resultsLocation.setText("")
        binding?.jobSearchLocation?.setText(getString(R.string.enter_city_department_country))
        mSearch?.let {
            it.location = ""
            it.placeId = ""
            it.latitude = ""
            it.longitude = ""
            it.ratio = ""
        }
        Utils.setPreference("arg_place", "")
        Utils.setPreference("place_desc", "")
        Utils.setPreference("arg_loc", "")
        Utils.setPreference("arg_lat", "")
        Utils.setPreference("arg_lon", "")
        Utils.setPreference("current_location", "")
        viewModel.setRatioFacet()
        if (checkEmptyParams()) binding?.jobSearchButton?.makeSnackBar(16)
    }

    /**
     * Clears only the filter preference keys and returns a Search rebuilt from all preferences;
     * callers assign it to mSearch, which replaces any in-memory edit to mSearch not yet written
     * to the preferences.
     */
    private fun clearFilters (): Search? {
        Utils.setPreference("arg_categ", "")
        Utils.setPreference("arg_smin", "")
        Utils.setPreference("arg_smax", "")
        Utils.setPreference("arg_jtype", "")
        Utils.setPreference("arg_date", "")
        return getLastSearch()
    }

    /**
     * Puts both overlay fields and both summary labels back to their placeholders and wipes
     * keyword, location and filters from mSearch and the preferences; the clear button is then
     * dimmed.
     */
    private fun clearSearch() {
        binding?.jobSearchKeyword?.setText(getString(R.string.enter_quest))
        binding?.searchResultsBar?.resultsLocation?.setText("")
        binding?.searchResultsBar?.resultsKeyword?.setText("")
        hideLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
        mSearch?.keyword = ""
        Utils.setPreference("arg_q", "")
        binding?.jobSearchLocation?.setText(getString(R.string.enter_city_department_country))
        hideLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
        mSearch?.location = ""
        Utils.setPreference("arg_loc", "")
        mSearch?.placeId = ""
        Utils.setPreference("arg_place", "")
        Utils.setPreference("place_desc", "")
        mSearch?.latitude = ""
        Utils.setPreference("arg_lat", "")
        mSearch?.longitude = ""
        Utils.setPreference("arg_lon", "")
        mSearch?.ratio = ""
        Utils.setPreference("current_location", "")
        viewModel.cleanFacets()
        mSearch = clearFilters()
        binding?.jobSearchClean?.alpha = 0.4f
    }

    /**
     * Receives the recommendations.refresh local broadcast and only raises updateColdStart,
     * leaving the reload to checkRecommendationUpdate.
     */
    private inner class FragmentReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            updateColdStart = true
        }
    }

    /**
     * The recent-search list is visible only when show is true and the list is non-empty, and
     * showing it hides the keyword suggestions list. The results list gets a new adapter on every
     * call.
     */
    private fun configureRecentSearchList(show: Boolean) {
        recentSearchList?.let {
            binding?.searchResultsBar?.recentSearchList?.visibility =
                if (it.isNotEmpty() && show) {
                    binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.GONE
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding?.searchResultsBar?.resultSearchRv?.let { resultSearchRv ->
                resultSearchRv.visibility = View.VISIBLE
                resultSearchRv.setHasFixedSize(true)
                resultSearchRv.adapter = RecentSearchesAdapter(recentSearchList ?: ArrayList(), R.layout.recent_searches_item_serp, this)
            }
        }
    }

    /**
     * Called by the collector after recent searches load. A non-empty list shows at most its first
     * three entries in a horizontal strip, so five saved searches show positions 0 to 2, and the
     * MJR title gets a 32dp top margin; an empty or null list hides the section and uses 24dp. It
     * ends by restoring the summary labels from the preferences.
     */
    fun configureRecentSearches(){
        val layoutParams = Constraints.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        val marginTop32 = Utils.dpToPixel(32)
        val margin24 = Utils.dpToPixel(24)

        if(recentSearchList!= null && recentSearchList!!.isNotEmpty()){
            binding?.recentSearchesLabel?.typeface = Utils.getOpenSansFont(context, 4)
            binding?.recentSearchesLabel?.visibility = View.VISIBLE
            binding?.recentSearchesEditLabel?.visibility = View.VISIBLE
            binding?.recentSearchesRecycler?.visibility = View.VISIBLE

            val fullRecentSearches = if(recentSearchList!!.size > 3) recentSearchList!!.subList(0, 3) else recentSearchList
            binding?.recentSearchesRecycler?.apply {
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                adapter = RecentSearchesAdapter(
                    fullRecentSearches!!,
                    R.layout._item_position_recent_searches,
                    this@JobSearchFragment
                )
                overScrollMode = View.OVER_SCROLL_NEVER
                setHasFixedSize(true)
            }

            layoutParams.setMargins(margin24, marginTop32, margin24, 0)
        }else{
            layoutParams.setMargins(margin24, margin24, margin24, 0)
            binding?.recentSearchesLabel?.visibility = View.GONE
            binding?.recentSearchesEditLabel?.visibility = View.GONE
            binding?.recentSearchesRecycler?.visibility = View.GONE
        }

        // The new params replace the title's existing ones, so its constraints to the parent are
        // set again here.
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToBottom = R.id.job_suggest_mjr_title_label

        binding?.jobSuggestMJRTitleLabel?.layoutParams = layoutParams

        setupLastSearch()
    }

    /**
     * Puts the keyword field into a dimmed, non-editable state; tapping it switches back to
     * keyword editing through showKeywordBar.
     */
    private fun configureResultsKeyword(){
        binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.GONE

        binding?.searchResultsBar?.resultsKeyword?.isFocusableInTouchMode = false
        binding?.searchResultsBar?.resultsKeyword?.clearFocus()
        binding?.searchResultsBar?.resultsKeyword?.setOnClickListener {
            showKeywordBar()
        }

        binding?.searchResultsBar?.resultsKeywordBack?.alpha = .6f
        binding?.searchResultsBar?.resultsKeywordClean?.visibility = View.GONE
        binding?.searchResultsBar?.resultsKeyword?.alpha = .6f
    }

    /**
     * Puts the location field into editing mode with the given entries. The nationwide and
     * default-location labels are cleared so editing starts from an empty field; any other text
     * stays, with the cursor at its end.
     */
    private fun configureResultsLocation(locationList: ArrayList<LocationSuggest>) {
        binding?.searchResultsBar?.resultsLocation?.setOnClickListener {
        }

        binding?.searchResultsBar?.resultsLocationRv?.visibility = View.VISIBLE

        locationAdapter.addItems(locationList)

        binding?.searchResultsBar?.resultsLocationClean?.visibility = View.VISIBLE
        binding?.searchResultsBar?.resultsLocationIc?.alpha = 1f
        binding?.searchResultsBar?.resultsLocation?.alpha = 1f

        if (binding?.searchResultsBar?.resultsLocation?.text
                .toString() == getString(R.string.nationwide)
            || binding?.searchResultsBar?.resultsLocation?.text
                .toString() ==
            getString(R.string.home_fragment_default_location)
        ) {
            binding?.searchResultsBar?.resultsLocation?.setText("")
        }

        binding?.searchResultsBar?.resultsLocation?.isFocusableInTouchMode = true
        binding?.searchResultsBar?.resultsLocation?.setSelection(binding?.searchResultsBar?.resultsLocation?.text!!.length)
        binding?.searchResultsBar?.resultsLocation?.requestFocus()
        binding?.searchResultsBar?.resultsLocation?.isActivated = true
        binding?.searchResultsBar?.resultsLocation?.isSelected = true
    }

    /**
     * Asks for one fresh fix when no cached last location exists: numUpdates = 1 limits the
     * callback to a single result, which then runs searchByGeolocation. getLastLocation checks
     * permission before calling this.
     */
    @SuppressLint("MissingPermission")

    private fun defaultLocation(fusedLocationClient: FusedLocationProviderClient?) {
        val defaultLocation = LocationRequest.create()
        defaultLocation.interval = 5000
        defaultLocation.fastestInterval = 2500
                defaultLocation.maxWaitTime = 1000
        defaultLocation.numUpdates = 1
        defaultLocation.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY


        fusedLocationClient?.requestLocationUpdates(
            defaultLocation,
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    locationResult.lastLocation?.let { searchByGeolocation(it) }
                }
            },
            null
        )

        // The progress is dismissed as soon as the request is made, before any result arrives; the
        // cast expects the host to be MainActivity.
        if (activity != null) {
            (activity as MainActivity).dismissProgress()
        }
    }


    /**
     * Reads the JobAdExtraInfo and position returned by the detail screen; the typed
     * getParcelableExtra overload exists from API 33, and older versions use the untyped one. A
     * missing position becomes -1, which updateSuggestions ignores.
     */
    private fun detailJobAdResult(
        it: JobSearchFragment,
        result: ActivityResult
    ) {
        val jobAdExtraInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra<JobAdExtraInfo>(
                "data",
                JobAdExtraInfo::class.java
            )
        } else {
            result.data?.getParcelableExtra<JobAdExtraInfo>("data")
        }
        val position = result.data?.getIntExtra(
            "extra_position",
            -1
        ) ?: -1
        it.updateSuggestions(
            jobAdExtraInfo?.origin,
            position
        )
    }

    // Reverse-geocodes the location into a place description and stores it in the preferences
    @Throws(IOException::class)
    private fun getDescription(location: Location): CharSequence {
        val gcd = Geocoder(requireContext(), Locale.getDefault())
        // Asks for up to two addresses but uses only the first; an empty list makes addresses[0]
        // throw, and searchByGeolocation catches and logs that just as it does an IOException.
        val addresses: List<Address> = gcd.getFromLocation(
            location.latitude,
            location.longitude, 2
        )!!
        val city = addresses[0].locality ?: ""
        val state = addresses[0].adminArea ?: ""
        val country = addresses[0].countryName ?: ""
        // Missing parts become empty, so a fix with no locality gives ", State, Country"; clearing
        // arg_place leaves the coordinates as the stored location.
        val place = "$city, $state, $country"
        Utils.setPreference("arg_place", "")
        Utils.setPreference("place_desc", place)
        Utils.setPreference("arg_lat", location.latitude.toString())
        Utils.setPreference("arg_lon", location.longitude.toString())

        return place
    }

    /**
     * Returns the stored place description cut to at most 25 characters, so a 30-character
     * description yields characters 0 to 24; locationKeywordAction compares the location field
     * against this value.
     */
    private fun getPlaceDescription(): String {
        return if (Utils.getPreferenceString("place_desc").length > 25)
            Utils.getPreferenceString("place_desc")
                .substring(0, 25)
        else
            Utils.getPreferenceString("place_desc")
    }

    /**
     * Does nothing once the fragment has no context; without a network connection it goes straight
     * to onErrorResult, as if the request had failed.
     */
    private fun getRecommendations(algorithm: Algorithm) {
        context?.let {
            //CHECK NETWORK CONNECTION
            if (NetworkHelper.checkNetworkConnection(requireContext())) {
                viewModel.getSuggestions(algorithm)
            } else {
                onErrorResult(algorithm)
            }
        }
    }

    /**
     * The results activity receives the whole ModelResultJobAd plus its A/B test fields, with null
     * fields sent as empty strings. The origin tells recent-search launches apart from plain
     * searches, and the recent-search state is reset here so the next search is tagged as plain.
     */
    private fun goResultsView(jobAdResult: ModelResultJobAd) {
        val intent = Intent(context, JobAdsResultActivity::class.java)
        intent.putExtra("results", jobAdResult)
        intent.putExtra("abtest", jobAdResult.abTestName ?: "")
        intent.putExtra("abtestdesc", jobAdResult.abTestDescription ?: "")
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

    /**
     * Dims the hint and greys the label; the label must be a TextViewOcc or the cast throws.
     */
    private fun hideLabel(mLabel: View, mHint: View) {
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

    /**
     * Hides the MJR section only when its adapter is empty, so a failed refresh leaves earlier MJR
     * results on screen; the progress indicator is hidden and the cold-start flag cleared either
     * way.
     */
    private fun hideMJRSuggestions() {
        updateColdStart = false
        if (suggestionsMJRAdapter.getItemCount() == 0) {
            binding?.jobSuggestMJRTitleLabel?.visibility = View.GONE
            binding?.jobSuggestMJRTextLabel?.visibility = View.GONE
            binding?.jobSuggestMJRRecycler?.visibility = View.GONE
        }
        binding?.jobSearchRecommendationsProgress?.visibility = View.GONE
    }

    /**
     * Runs on editor actions from the overlay keyword field. Only a key-down event searches; IME
     * actions pass a null event and do nothing here. An empty keyword puts the generic prompt back
     * on the summary label. Returning false leaves the action unconsumed.
     */
    private fun keywordSearch(event: KeyEvent?): Boolean {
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

    /**
     * Suggestions are requested only for more than two characters that differ from the current
     * keyword: "ab" requests nothing, "abc" does, and text equal to mSearch.keyword is skipped.
     * mSearch must already be set, which onViewCreated does before setupUI attaches this watcher.
     * Emptying the field stores the empty keyword, shows recent searches again and may show the
     * empty-search snackbar.
     */
    private fun keywordSuggestWatcher(s: CharSequence?) {
        binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.GONE

        if ((s != null) && s.length > 2 && s.toString() != mSearch!!.keyword) {
            parameterEmpty = true
            configureRecentSearchList(false)
            viewModel.searchKeywordSuggest(s.toString())
        }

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

    /**
     * Handles a tap on a location suggestion. A typed keyword other than the generic prompt and
     * different from mSearch.keyword is first committed to the summary label and preferences. The
     * current-location entry starts geolocation; any other entry stores its place id and
     * description and clicks the search button, which runs startSearch.
     */
    internal fun locationClick(location: LocationSuggest) {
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
        if (location.description == getString(R.string.sug_current_location)) {
            getLastLocation()
        } else {
            mSearch?.placeId = location.id
            mSearch = clearFilters()
            setLocationSuggest(location)
            binding?.jobSearchLocation?.text = location.description
            showLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
            binding?.searchResultsBar?.resultsLocation?.setText(location.description)
            binding?.jobSearchButton?.callOnClick()
        }
    }

    // Applies the typed keyword and location to the search labels, then starts the search.
    private fun locationKeywordAction(): Boolean {
        if (binding?.searchResultsBar?.resultsKeyword?.text.toString() != getString(R.string.search_keyword_hint)) {
            if (binding?.searchResultsBar?.resultsKeyword?.text.toString() != mSearch!!.keyword) {
                Utils.setPreference("arg_q", binding?.searchResultsBar?.resultsKeyword?.text.toString())
                binding?.jobSearchKeyword?.text = binding?.searchResultsBar?.resultsKeyword?.text
                if (binding?.jobSearchKeyword!!.text.isNotEmpty()) {
                    showLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
                } else {
                    binding?.jobSearchKeyword?.text = getString(R.string.search_keyword_hint)
                    hideLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
                }
            }
        }
        // When the field still holds the stored description, as cut by getPlaceDescription, the
        // location is kept; otherwise the adapter entry at index 1 is used, which in every list
        // this fragment builds is the first entry after the geolocation item, such as the first
        // lookup result or the all-country entry.
        if (binding?.searchResultsBar?.resultsLocation?.text.toString() == getPlaceDescription()) {
            binding?.searchResultsBar?.resultsLocation?.clearFocus()
        } else {
            mSearch = clearFilters()
            val item = locationAdapter.getItem(1)
            setLocationSuggest(item)
            binding?.jobSearchLocation?.text = item.description
            showLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
            binding?.searchResultsBar?.resultsLocation?.clearFocus()
            binding?.searchResultsBar?.resultsLocation?.setText(item.description)
        }
        Utils.hideKeyboard(binding?.searchResultsBar?.resultsLocation)
        // Returning true consumes the editor action.
        startSearch(0)
        return true
    }

    /**
     * Drives the location list from typed text while the field has focus: three or more characters
     * query the view model, so "Springfield, State" looks up "Springfield", and fewer characters
     * show just the geolocation and all-country entries.
     */
    private fun locationSuggestWatcher(textToSuggest: CharSequence?) {
        if (textToSuggest != null) {
            if (textToSuggest.length > 2 && binding?.searchResultsBar?.resultsLocation!!.isFocused) {
                parameterEmpty = true
                // Only the part before the first comma is used for the lookup
                if (textToSuggest.contains(',')) {
                    viewModel.getLocationSuggests(textToSuggest.split(',')[0])
                } else {
                    viewModel.getLocationSuggests(textToSuggest.toString())
                }
            } else if (textToSuggest.length < 3 && binding?.searchResultsBar?.resultsLocation!!.isFocused) {
                val list = ArrayList<LocationSuggest>()
                list.add(0, LocationSuggest(getString(R.string.get_gelocation)))
                list.add(LocationSuggest(getString(R.string.all_mx)))
                locationAdapter.addItems(list)
                binding?.searchResultsBar?.resultsLocationRv?.visibility = View.VISIBLE
            }
            // Empty text hides the clear button and returns before the button is shown again
            // below.
            if (textToSuggest.isEmpty()) {
                binding?.searchResultsBar?.resultsLocationClean?.visibility = View.GONE
                checkListenerSuggestWatcher()
                return
            }
            binding?.searchResultsBar?.resultsLocationClean?.visibility = View.VISIBLE
        }
    }

    /**
     * Acts only when suggestions came back and the keyword field still has focus; the adapter is
     * then replaced, but the list becomes visible only while recent searches are hidden.
     */
    internal fun onKeywordSuggest(keywords: KeywordSuggest) {
        if (keywords.data?.isNotEmpty() == true) {
            if (binding?.searchResultsBar?.resultsKeyword!!.isFocused) {
                binding?.searchResultsBar?.resultsKeywordRv?.layoutManager = LinearLayoutManager(context)
                binding?.searchResultsBar?.resultsKeywordRv?.adapter = KeywordSuggestAdapter(keywords.data!!, onKeywordSelected)
                binding?.searchResultsBar?.resultsKeywordRv?.setHasFixedSize(true)
                if (binding?.searchResultsBar?.recentSearchList!!.visibility == View.GONE) {
                    binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A failed M2L load hides its section and falls back to the RS algorithm, whose results the
     * collector renders in the M2L section; a failed MJR load goes through hideMJRSuggestions. The
     * view-model state is reset in every case.
     */
    internal fun onErrorResult(algorithm: Algorithm) {

        when (algorithm) {
            Algorithm.M2L -> {
                hideM2LSuggestions()
                viewModel.getSuggestions(Algorithm.RS)
            }
            Algorithm.MJR -> hideMJRSuggestions()
            else -> {

            }
        }
        viewModel.resetState()
    }

    /**
     * Reports a failed search. When a radius is stored in current_location, an analytics label is
     * built from it first, so "30" gives "location_30_0". Progress indicators are then hidden and
     * the message shown over the MainActivity navigation view; the casts expect the host to be
     * MainActivity.
     */
    internal fun onJobAdError(message: String) {
        val currentLocation = Utils.getPreferenceString("current_location")
        if (currentLocation!!.isNotEmpty()) {
            val googleAnalyticsLabel = "location_?".replace("?", currentLocation) + "_0"
            viewModel.sendGTMEvent("job", "search", googleAnalyticsLabel)
        }
        if (activity != null) (activity as MainActivity).dismissProgress()
        isSearchFromLogout = false
        binding?.jobSearchRecommendationsProgress?.visibility = View.GONE
        Utils.createSnackbar((activity as MainActivity).findViewById<View>(R.id.main_navigation), message, Snackbar.LENGTH_LONG).show()
    }

    private fun scrollToTop(fragment: JobSearchFragment, mView: View) {
        fragment.binding!!.jobSearchScroll.fullScroll(View.FOCUS_UP)
    }

    // While the location field is focused, the suggestions are wrapped between the
    // current-location and recent-location entries.
    internal fun onLocationSuggest(locations: List<LocationSuggest>) {

        // Short text takes priority over results: with fewer than three characters even a late
        // response resets the list to the two default entries, and an empty result for longer text
        // leaves the list unchanged.
        if (binding?.searchResultsBar?.resultsLocation?.length()!! < 3 && binding?.searchResultsBar?.resultsLocation?.isFocused!!) {
            val locationAux = ArrayList<LocationSuggest>()
            locationAux.add(0, LocationSuggest(getString(R.string.get_gelocation)))
            locationAux.add(LocationSuggest(getString(R.string.all_mx)))
            locationAdapter.addItems(locationAux)
            binding?.searchResultsBar?.resultsLocationRv?.visibility = View.VISIBLE
        } else if (locations.isNotEmpty() && binding?.searchResultsBar?.resultsLocation?.isFocused!!) {
            val locationAux = ArrayList<LocationSuggest>()
            locationAux.add(0, LocationSuggest(getString(R.string.get_gelocation)))
            locationAux.addAll(locations)
            locationAux.add(LocationSuggest(getString(R.string.all_mx)))
            binding?.searchResultsBar?.resultsLocationRv?.visibility = View.VISIBLE
            locationAdapter.addItems(locationAux)
        }
    }

    /**
     * Dispatches actions from either recommendation list. The algorithm picks the origin passed
     * on: M2L gives suggestions_m2l, MJR and RS give suggestions_mjr, the same strings
     * updateSuggestions matches when the detail or apply flow returns a position.
     */
    private fun onSuggestClick(
        vacant: Vacant,
        position: Int,
        action: ActionClick,
        algorithm: Algorithm
    ) {
        when (action) {
            ActionClick.DETAIL -> {

                val path = when (algorithm) {
                    Algorithm.M2L -> {
                        "suggestions_m2l"
                    }

                    Algorithm.MJR, Algorithm.RS -> {
                        "suggestions_mjr"
                    }
                }

                val mIntent = Intent(activity, JobAdDetailActivity::class.java)
                // isApplied is true only when the vacant's isApplied is exactly 1.
                mIntent.putExtra("data", vacant.run {
                    JobAdExtraInfo(
                        id.toString(),
                        path,
                        isApplied = isApplied == 1
                    )
                })

                mIntent.putExtra("extra_position", position)
                detailJobAdResultLauncher.launch(mIntent)
            }

            ActionClick.FAVORITE -> {
                // The change comes back as a FavoriteUpdated state, which the collector turns into
                // a row refresh.
                viewModel.removeAddFavorite(vacant, position, algorithm)
            }

            ActionClick.SHARE -> {
                val mSubject = getString(R.string.app_name)
                // The shared link embeds the vacant id; the launcher chosen below only decides the
                // analytics label sent when the chooser returns.
                val url = "https://www.jobs.example/empleo/oferta/" + vacant.id + "/?share=mcandroid"

                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, mSubject)
                shareIntent.putExtra(Intent.EXTRA_TITLE, mSubject)
                shareIntent.type = "text/plain"

                val chooser =
                    Intent.createChooser(shareIntent, getString(R.string.menu_share_via))

                when (algorithm) {
                    Algorithm.M2L -> {
                        shareM2LJobAdResultLauncher.launch(chooser)
                    }

                    Algorithm.MJR, Algorithm.RS -> {
                        shareMJRJobAdResultLauncher.launch(chooser)
                    }

                    else -> {
                        shareJobAdResultLauncher.launch(chooser)
                    }
                }
            }

            ActionClick.APPLY -> {

                val path = when (algorithm) {
                    Algorithm.M2L -> {
                        "suggestions_m2l"
                    }

                    Algorithm.MJR, Algorithm.RS -> {
                        "suggestions_mjr"
                    }
                }

                val applyData = ApplyData()
                applyData.jobid = vacant.id
                applyData.jobAdTitle = vacant.title

                val intent = Intent(activity, ApplyFlowActivity::class.java).apply {
                    putExtra("origin", path)
                    putExtra("data", applyData)
                    putExtra("isFastApply", true)
                    putExtra("extra_position", position)

                    putExtra("id", vacant.id.toString())
                    putExtra("jobType", vacant.jobType.toString())
                    putExtra("scrn", "Suggestions")
                    putExtra("companyId", vacant.companyId)
                }

                // The apply flow is shown through the activity's fragment manager as a fast apply;
                // its callback reads origin and position back from the returned data, using -1
                // when absent, and refreshes that row. Without an attached activity the method
                // returns and nothing is shown.
                ApplyFlowActivity(intent) { _, data ->
                    val origin = data?.getStringExtra("origin")

                    val position = data?.getIntExtra("extra_position", -1) ?: -1

                    updateSuggestions(origin, position)
                }.show(activity?.supportFragmentManager ?: return, "")
            }
        }
    }

    private fun noOpClick(mView: View) {

    }

    /**
     * Re-evaluates the floating search button on every scroll change of the main scroll view.
     */
    private fun addScrollListener(fragment: JobSearchFragment) {
        fragment.binding?.jobSearchScroll?.viewTreeObserver?.addOnScrollChangedListener {
            fragment.showHideFloatingButton()
        }
    }

    /**
     * Handles the return from RecentSearchController: only RESULT_OK with a RecentSearch extra
     * runs a search, treated as a click outside the main strip at the returned position, which
     * defaults to 0.
     */
    private fun handleRecentSearchResult(fragment: JobSearchFragment, data: ActivityResult) {

        if (data.resultCode == Activity.RESULT_OK && data.data != null) {
            val recent = data.data?.getParcelableExtra<RecentSearch>("recentSearch")
            val position = data.data?.getIntExtra("extra_position", 0) ?: 0
            if (recent != null) {
                fragment.onRecentSearchClick(recent, false, position)
            }
        }
    }

    /**
     * Turns a fix into a search: filters are cleared, the description from getDescription fills
     * both location fields and the search button is clicked. Any exception, geocoder failures
     * included, is logged and no search starts.
     */
    private fun searchByGeolocation(location: Location) {
        try {
            mSearch = clearFilters()
            binding?.jobSearchLocation?.text = getDescription(location)
            showLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
            binding?.searchResultsBar?.resultsLocation?.clearFocus()
            binding?.searchResultsBar?.resultsLocation?.setText(binding?.jobSearchLocation!!.text)
            binding?.jobSearchButton?.callOnClick()
        } catch (e: Exception) {
            Print.e("JobSearchFragment", e.message, e.cause)
        }
    }

    /**
     * Opens the full recent-search list; a choice comes back through recentSearchResultLauncher.
     */
    private fun seeAllRecentSearch(activity: Activity) {
        val mIntent = Intent(activity, RecentSearchController::class.java)
        recentSearchResultLauncher.launch(mIntent)
    }

    /**
     * Stores a suggested place by id and description and clears coordinates, literal location and
     * radius, so getLastSearch sees only the place id as the location; the ratio facet is reset to
     * match.
     */
    private fun setLocationSuggest(location: LocationSuggest) {
        Utils.setPreference("arg_place", location.id)
        Utils.setPreference("arg_loc", "")
        Utils.setPreference("arg_lat", "")
        Utils.setPreference("arg_lon", "")
        Utils.setPreference("current_location", "")

        viewModel.setRatioFacet()

        Utils.setPreference("place_desc", location.description)
    }

    /**
     * The first lambda routes row actions with the M2L algorithm; the trailing lambda handles the
     * footer and opens SuggestionsActivity with the saved M2L items as JSON, or an empty list when
     * none were saved.
     */
    private fun setM2LRecycler() {
        suggestionsM2LAdapter = SuggestionAdapter(
            { vacant, position,
              action ->
                onSuggestClick(vacant, position, action, Algorithm.M2L)
            }, true
        ) {
            val mItems = viewModel.toJson(mItemsM2L ?: emptyList())

            Intent(context, SuggestionsActivity::class.java).also {
                it.putExtra("suggest_title", R.string.coldstart_title_m2l)
                it.putExtra("suggest_type", "M2L")
                it.putExtra("origin", "suggestions_m2l")
                it.putExtra("data", mItems)
            }.run(::startActivity)

        }.also {
            binding?.jobSuggestM2LRecycler?.adapter = it
        }
    }

    /**
     * Same wiring as setM2LRecycler for the MJR list, with the MJR algorithm, title, type and
     * origin.
     */
    private fun setMJRRecycler() {
        suggestionsMJRAdapter = SuggestionAdapter(
            { vacant, position, action ->
                onSuggestClick(vacant, position, action, Algorithm.MJR)
            }, true
        ) {
            val mItems = viewModel.toJson(mItemsMJR ?: emptyList())

            Intent(context, SuggestionsActivity::class.java).also {
                it.putExtra("suggest_title", R.string.coldstart_title_mjr)
                it.putExtra("suggest_type", "MJR")
                it.putExtra("origin", "suggestions_mjr")
                it.putExtra("data", mItems)
            }.run(::startActivity)

        }.also {
            binding?.jobSuggestMJRRecycler?.adapter = it
        }
    }

    /**
     * Started from onCreate; repeatOnLifecycle collects view-model states only while the fragment
     * is at least STARTED, cancels collection on stop and starts it again on the next start.
     */
    private fun setObservers(): Job = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            JobSearchUiObserver(this@JobSearchFragment).observeUiState()
        }
    }

    /**
     * Sets up the email-reminder banner only when its view was found and an activity is attached;
     * the resend action asks the view model to send the confirmation, answered by ConfirmEmailSent
     * or ConfirmEmailError.
     */
    private fun setUpBannerEmail() {
        emailBanner?.let { banner ->
            activity?.let { activity ->
                val emailBanner = EmailBanner()
                emailBanner.setupBanner(banner, activity, "redirect_banner_search", "resend_token_search") {
                    viewModel.sendConfirmEmail()
                }
            }
        }
    }

    /**
     * Rebuilds mSearch from the preferences and mirrors it in the summary labels. The location
     * label shows the stored description only when a location key is set and the description is
     * non-empty; otherwise it falls back to the hint, and the early return keeps the clear button
     * fully opaque.
     */
    private fun setupLastSearch() {
        mSearch = getLastSearch()
        if (mSearch!!.keyword.isNotEmpty()) {
            val keyword = mSearch!!.keyword
            binding?.jobSearchKeyword?.setText(keyword)
            showLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
            binding?.jobSearchClean?.alpha = 1f
        } else {
            binding?.jobSearchKeyword?.setText(getString(R.string.search_keyword_hint))
            hideLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
            binding?.jobSearchClean?.alpha = 0.4f
        }

        if (mSearch!!.location.isNotEmpty() || mSearch!!.placeId.isNotEmpty() || mSearch!!.latitude.isNotEmpty()) {
            val locationName = Utils.getPreferenceString("place_desc")
            if (locationName.isNotEmpty()) {
                binding?.jobSearchLocation?.setText(locationName)
                showLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
                binding?.jobSearchClean?.alpha = 1f
                return
            }
        }
        binding?.jobSearchLocation?.setText(getString(R.string.search_location_hint))
        hideLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
    }

    /**
     * Wires the overlay bar and the summary card. The bar starts hidden and swallows its own
     * clicks. The text watchers read mSearch, which onViewCreated sets before calling this, and
     * the last search is restored only after the listeners are attached.
     */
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

        // Clearing the field fires the keyword text watcher with empty text before the
        // empty-search check runs.
        binding?.searchResultsBar?.resultsKeywordClean?.setOnClickListener {
            binding?.searchResultsBar?.resultsKeyword?.setText("")
            if (checkEmptyParams()) {
                binding?.searchResultsBar?.resultsKeywordClean?.let { makeSnackBar(it, 16) }
            }
        }

        binding?.searchResultsBar?.resultsLocationClean?.setOnClickListener {
            binding?.searchResultsBar?.resultsLocation?.let { cleanLocation(it) }
        }

        // With both labels already at their placeholders the button only shows a snackbar;
        // otherwise it clears the whole search.
        binding?.jobSearchClean?.setOnClickListener {
            if (checkEmptyParams()) {
                makeSnackBar(it, Snackbar.LENGTH_LONG)
            } else {
                clearSearch()
            }
        }

        binding?.jobSearchKeywordButton?.setOnClickListener {
            showKeywordBar()
        }

        binding?.jobSearchLocationButton?.setOnClickListener {
            showLocationBar()
        }

        binding?.jobSearchButton?.setOnClickListener {
            startSearch(0)
        }

        binding?.recentSearchesEditLabel?.setOnClickListener {
            activity?.let { seeAllRecentSearch(it) }
        }

        setupLastSearch()
        setUpBannerEmail()
        mItemsM2L = ArrayList()
        mItemsMJR = ArrayList()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(App.appContext)
    }

    /**
     * The threshold is the bottom edge of the search button inside the scroll content: with top
     * 400 and height 48 it is 448, so scrollY 300 hides the floating button and 500 shows it, but
     * only while the overlay bar is hidden. A scrollY exactly at the threshold changes nothing.
     */
    private fun showHideFloatingButton() {
        if (binding?.jobSearchButton != null) {
            val offset = (binding?.jobSearchButton!!.top + binding?.jobSearchButton!!.height).toFloat()
            val currentY = binding?.jobSearchScroll!!.scrollY
            if (currentY < offset && binding?.jobSearchFloatingButton!!.visibility == View.VISIBLE) {
                binding?.jobSearchFloatingButton?.visibility = View.GONE
            } else if (binding?.jobSearchScroll!!.scrollY > offset
                && binding?.searchResultsBar?.root?.visibility == View.GONE
            ) {
                if (binding?.jobSearchFloatingButton?.visibility == View.GONE) {
                    binding?.jobSearchFloatingButton?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Opens the overlay bar for keyword editing: the generic keyword label becomes an empty field,
     * the location field is dimmed and reopens only through showLocationBar, the stored place
     * description is copied in and the keyboard is shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showKeywordBar() {
        activity?.let { configureTab(it, false, isLoggedOut) }

        val finalText = if (binding?.jobSearchKeyword?.text.toString() == getString(R.string.search_keyword_generic)) {
            ""
        } else {
            binding?.jobSearchKeyword?.text.toString()
        }

        binding?.searchResultsBar?.resultsKeyword?.setText(finalText)
        binding?.searchResultsBar?.resultsKeyword?.setOnClickListener {
            // Intentionally empty
        }
        binding?.searchResultsBar?.resultsKeyword?.alpha = 1f
        binding?.searchResultsBar?.resultsKeywordBack?.alpha = 1f
        binding?.searchResultsBar?.resultsKeyword?.isFocusableInTouchMode = true
        binding?.searchResultsBar?.resultsKeyword?.let {
            it.setSelection(it.text.length)
        }

        binding?.searchResultsBar?.resultsLocation?.alpha = 0.6F
        binding?.searchResultsBar?.resultsLocationIc?.alpha = 0.6F
        binding?.searchResultsBar?.resultsLocationClean?.visibility = View.GONE
        binding?.searchResultsBar?.resultsLocation?.isFocusableInTouchMode = false
        binding?.searchResultsBar?.resultsLocation?.setOnClickListener {
            showLocationBar()
        }

        binding?.searchResultsBar?.resultsLocationRv?.visibility = View.GONE

        binding?.searchResultsBar?.root?.visibility = View.VISIBLE

        if (Utils.getPreferenceString("place_desc").isNotEmpty()) {
            binding?.searchResultsBar?.resultsLocation?.setText(Utils.getPreferenceString("place_desc"))
        }

        binding?.searchResultsBar?.resultsKeyword?.let {
            activity?.showKeyboard(it)
        }

        if (binding?.searchResultsBar?.resultsKeyword?.text.toString().isNotEmpty()) {
            binding?.searchResultsBar?.resultsKeywordClean?.visibility = View.VISIBLE
        }
    }

    /**
     * Highlights the label and hint and makes the clear button fully opaque; as in hideLabel, the
     * label must be a TextViewOcc.
     */
    private fun showLabel(mLabel: View, mHint: View) {
        mHint.alpha = 1f
        (mLabel as TextViewOcc).setTextColor(ContextCompat.getColor(requireContext(), R.color.text_default_white))
        binding?.jobSearchClean?.alpha = 1f
    }

    /**
     * Switches the overlay to location editing, first opening it through showKeywordBar when it is
     * hidden so its fields are set up. Recent searches are hidden, the location list resets to the
     * two default entries and the keyboard is requested for the location field.
     */
    private fun showLocationBar() {
        binding?.searchResultsBar?.resultsLocation?.isFocusableInTouchMode = true
        if (binding?.searchResultsBar?.root?.visibility == View.GONE) {
            showKeywordBar()
        }

        Utils.hideKeyboard(binding?.searchResultsBar?.resultsKeyword)

        configureRecentSearchList(false)

        val list = ArrayList<LocationSuggest>()
        list.add(0, LocationSuggest(getString(R.string.get_gelocation)))
        list.add(LocationSuggest(getString(R.string.all_mx)))
        // The results bar expands to fill its parent while the location suggestions are shown.
        binding?.searchResultsBar?.root?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        configureResultsKeyword()
        configureResultsLocation(list)

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.searchResultsBar?.resultsLocation, InputMethodManager.SHOW_IMPLICIT)

        activity?.let { configureTab(it, false, isLoggedOut) }
    }

    /**
     * Entry point for every search. With both labels at their placeholders only a snackbar shows,
     * padded by paddingBottom. Otherwise the back arrow's click runs onKeywordBack to close the
     * overlay, and the results screen opens with a Search rebuilt from the preferences, not from
     * mSearch.
     */
    internal fun startSearch(paddingBottom: Int) {
        if (checkEmptyParams()) {
            binding?.jobSearchButton?.let { view ->
                makeSnackBar(
                    view,
                    paddingBottom
                )
            }
        } else {
            binding?.searchResultsBar?.resultsKeywordBack?.callOnClick()
            viewModel.sendGTMEvent(
                category = "button",
                action = "search",
                label = "search"
            )

            goResultsView(ModelResultJobAd(getLastSearch()))
            viewModel.resetState()
        }
    }

    /**
     * Only warns: the dialog appears when the GPS provider is off, but getLastLocation still goes
     * on to query the last known location.
     */
    private fun statusCheck() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildMessageNoLocation()
        }
    }

    /**
     * Actualiza el ViewHolder de la posición indicada en la lista de sugeridos correspondiente
     */
    private fun updateSuggestions(origin: String?, position: Int) {
        // Matches the origin strings set in onSuggestClick; any other origin or a negative
        // position changes nothing.
        when (origin) {
            SUGGESTIONS_M2L -> {
                if (position >= 0) suggestionsM2LAdapter.notifyItemChanged(position)
            }
            SUGGESTIONS_MJR -> {
                if (position >= 0) suggestionsMJRAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Renderiza la información de sugeridos (ColdStart) en la sección m2l
     * @param res: Lista de Vacants
     */
    internal fun validateM2LResult(res : List<Vacant>) {
        if (res.isEmpty()) {
            hideM2LSuggestions()
        } else {
            mItemsM2L = res

            // The null check on the progress view skips rendering when the binding is gone. More
            // than five results turn the footer on, so six results show it and five don't; RS
            // fallback results are rendered here too.
            if (binding?.jobSearchRecommendationsProgress != null) {
                binding?.jobSuggestM2LTitleLabel.apply {
                    this?.typeface = Utils.getOpenSansFont(this@JobSearchFragment.context, 4)
                    this?.visibility = View.VISIBLE
                }

                binding?.jobSuggestM2LTextLabel?.visibility = View.VISIBLE
                binding?.jobSuggestM2LRecycler?.visibility = View.VISIBLE

                suggestionsM2LAdapter.submitList(res)
                suggestionsM2LAdapter.footer = res.size > 5

                if (suggestionsM2LAdapter.itemCount == 0)
                    binding?.jobSuggestM2LRecycler?.visibility = View.GONE
            }
        }
    }

    /**
     * Renderiza la información de sugeridos (ColdStart) en la sección mjr
     * @param vacants: Lista de Vacants
     */
     internal fun validateMRJResult(vacants: List<Vacant>) {
        if (vacants.isEmpty()) {
            hideMJRSuggestions()
        } else {
            try {
                // Clearing the flag here means a refresh broadcast is settled once MJR results
                // arrive.
                updateColdStart = false
                mItemsMJR = vacants

                if( binding?.jobSuggestMJRRecycler != null ){
                    binding?.jobSuggestMJRRecycler?.visibility = View.VISIBLE
                    // The progress is made visible and hidden again within this call, so it ends
                    // hidden.
                    binding?.jobSearchRecommendationsProgress?.visibility = View.VISIBLE

                    if( binding?.jobSearchRecommendationsProgress != null) {
                        binding?.jobSearchRecommendationsProgress?.visibility = View.GONE

                        binding?.jobSuggestMJRTitleLabel.apply {
                            this?.typeface = Utils.getOpenSansFont(this@JobSearchFragment.context, 4)
                            this?.text = getString(R.string.job_suggestions_mjr_title)
                            this?.visibility = View.VISIBLE
                        }

                        binding?.jobSuggestMJRTextLabel?.visibility = View.VISIBLE

                        suggestionsMJRAdapter.submitList(vacants)
                        suggestionsMJRAdapter.footer = vacants.size > 5

                        if (suggestionsMJRAdapter.itemCount == 0)
                            binding?.jobSuggestMJRRecycler?.visibility = View.GONE
                    }
                }

            } catch (t:Throwable){
                // Any failure while rendering is logged instead of propagating.
                Print.e(TAG,"Error al cargar coldstart: ${t.message}",t.cause)
            }
        }
    }

    /**
     * checkRecommendationUpdate vuelve a cargar los recomendados cuando updateColdStart está activo
     */
    fun checkRecommendationUpdate() {
        if (updateColdStart) {
            // Both lists are requested; the flag is cleared later by the MJR result or error
            // handling.
            getRecommendations(Algorithm.MJR)
            getRecommendations(Algorithm.M2L)
        }
    }

    /**
     * Without either location permission it asks MainActivity's launcher for fine location and
     * stops. Otherwise the radius preference and facet are set, a cached fix runs
     * searchByGeolocation directly, and a null fix falls back to the one-shot request in
     * defaultLocation.
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation() {

        if( checkPermission() ){
            (activity as MainActivity).locationPermissionLauncher
                .launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }

        statusCheck()
        fusedLocationClient?.lastLocation?.addOnSuccessListener(requireActivity()) { location ->
            Utils.setPreference("current_location", "30")
            viewModel.setRatioFacet()

            when {
                location != null -> {
                    searchByGeolocation(location)
                }
                else -> {
                    defaultLocation(fusedLocationClient)
                }
            }
        }
    }

    /**
     * Verifica la visibilidad del buscador
     */
    fun isBarVisible(): Boolean = binding?.searchResultsBar?.root != null &&
            binding!!.searchResultsBar.root.visibility == View.VISIBLE

    /**
     * Requests only lists whose adapters are still empty, so loaded recommendations are not
     * fetched again; the adapters must already exist.
     */
    fun loadRecommendations() {
        // Carga de vacantes sugeridas m2l
        if (suggestionsM2LAdapter.itemCount == 0)
            getRecommendations(Algorithm.M2L)

        //  Carga de vacantes sugeridas mjr
        if (suggestionsMJRAdapter.itemCount == 0)
            getRecommendations(Algorithm.MJR)
        binding?.jobSearchScroll?.fullScroll(View.FOCUS_UP)
    }

    /**
     * Registra el BroadcastReceiver para la acción recommendations.refresh
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A registration failure is logged rather than thrown.
        try {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter("recommendations.refresh"))
        } catch (e: Exception) {
            Print.e(TAG, "No se pudo registrar el Broadcast receiver. ${e.message}", e.cause)
        }
    }

    /**
     * Collection is set up here, before the view exists; states arrive only once the fragment is
     * STARTED, which comes after onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentJobSearchBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * Desregistra el receiver cuando ya no sea necesario
     */
    override fun onDetach() {
        try {
            context?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver) }
        } catch (e: Exception) {
            Print.e(TAG, "No se pudo desregistrar el Broadcast receiver. ${e.message}", e.cause)
        }
        super.onDetach()
    }

    override fun onItemSelected(search: RecentSearch) {
        super.onItemSelected(search)
    }

    ////////////////////
    // KEYWORD EVENTS //
    ////////////////////

    fun onKeywordBack() {
        // Closes the overlay and commits it to the summary card. A typed keyword other than the
        // hint becomes the label and mSearch.keyword, though not the arg_q preference; anything
        // else resets the label to the hint. The location field then takes the stored description,
        // and the location label is reset when that description is empty.
        Utils.hideKeyboard(binding?.searchResultsBar?.resultsKeyword)
        binding?.searchResultsBar?.resultsKeyword?.clearFocus()
        binding?.searchResultsBar?.root?.visibility = View.GONE
        activity?.configureTab(!binding?.searchResultsBar?.resultsKeyword!!.isFocused, isLoggedOut)

        // A typed keyword other than the default label is copied to the search; otherwise the label is reset
        if (binding?.searchResultsBar?.resultsKeyword?.text!!.isNotEmpty() &&
            binding?.searchResultsBar?.resultsKeyword?.text.toString() != getString(R.string.search_keyword_hint)
        ) {
            binding?.jobSearchKeyword?.text = binding?.searchResultsBar?.resultsKeyword?.text
            mSearch?.keyword = binding?.searchResultsBar?.resultsKeyword?.text.toString()
            showLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
        } else {
            binding?.jobSearchKeyword?.text = getString(R.string.search_keyword_hint)
            hideLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
        }

        if (Utils.getPreferenceString("place_desc").isEmpty()) {
            binding?.jobSearchLocation?.text = getString(R.string.text_search_location)
            hideLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
        }
        binding?.searchResultsBar?.resultsLocation?.setText(Utils.getPreferenceString("place_desc"))
        binding?.jobSearchScroll?.fullScroll(View.FOCUS_UP)
    }

    /**
     * Runs a saved search: the analytics label carries the position, so position 2 from the main
     * strip sends "recent_main_2". The view model applies the search and answers with
     * RecentSearchReady, on which the collector calls startSearch; isFromRecentSearch tags that
     * launch.
     */
    override fun onRecentSearchClick(item: RecentSearch, isFromMain: Boolean, position: Int) {
        val recentSearchEvent = if (isFromMain) "recent_main_?" else "recent_all_?"
        viewModel.sendGTMEvent("job", "search", recentSearchEvent.replace("?", position.toString()))
        isFromRecentSearch = true
        binding?.jobSearchLocation?.text = item.locationDescription
        binding?.jobSearchKeyword?.text = item.keyWord
        viewModel.applyRecentSearch(item)
    }

    /**
     * Each resume restores the labels from the preferences and reloads recent searches, answered
     * by RecentSearchesLoaded.
     */
    override fun onResume() {
        super.onResume()
        setupLastSearch()
        viewModel.loadRecentSearches()
        try {
            binding?.jobSearchScroll?.fullScroll(View.FOCUS_UP)
        } catch (ex: Exception) {
            Print.e("JobSearchFragment", "Scroll fail ${ex.message}", ex.cause)
        }
    }

    /**
     * Attaches the location adapter to its list on every start.
     */
    override fun onStart() {
        super.onStart()
        binding?.searchResultsBar?.resultsLocationRv?.adapter = locationAdapter
        binding?.searchResultsBar?.resultsLocationRv?.setHasFixedSize(true)
    }

    /**
     * Order matters here: the banner view is looked up before setupUI uses it, mSearch is set
     * before the text watchers can read it, and both recommendation adapters exist before
     * recommendations are requested. The scroll to the top is posted so it runs after layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        emailBanner = view.findViewById(R.id.email_reminder)

        FavoritePersistence(App.appContext).update(lifecycleScope)

        mSearch = getLastSearch()
        setupUI()
        addScrollListener(this)

        // Opens SearchParametersActivity for a result delivered to the host activity rather than
        // to this fragment, with a slide-up transition.
        binding?.jobSearchFloatingButton!!.setOnClickListener {
            if (isAdded) {
                val intent = Intent(activity, SearchParametersActivity::class.java)
                activity?.startActivityForResult(intent, SearchParametersActivity.SEARCH_REQUEST_CODE)
                activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
            }
        }

        binding?.jobSearchScroll!!.post {
            binding?.jobSearchScroll?.fullScroll(View.FOCUS_UP)
        }

        setM2LRecycler()
        setMJRRecycler()

        getRecommendations(Algorithm.MJR)
        getRecommendations(Algorithm.M2L)

        // The CV section is taken as the second child fragment; its check runs whenever the child
        // list is non-empty.
        if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments[1] as CVEverywhereFragment).checkCVEverywhere()
        }

        binding?.searchResultsBar?.resultsKeywordBackground?.setOnClickListener { }
    }

    /**
     * Photo and file results are forwarded to that same second child fragment.
     */
    fun photoDeleted() {
        if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments[1] as CVEverywhereFragment).photoDeleted()
        }
    }

    fun photoSuccess() {
        if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments[1] as CVEverywhereFragment).photoSuccess()
        }
    }

    fun requestFileResult(data: Intent?) {
        if (data != null) {
            if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
                (childFragmentManager.fragments[1] as CVEverywhereFragment).setUpload(data)
            }
        }
    }

    companion object {

        const val JOB_SEARCH_TAG = "JobSearchFragment"

        private const val TAG = "JobSearchFragment"
        const val SUGGESTIONS_M2L = "suggestions_m2l"
        const val SUGGESTIONS_MJR = "suggestions_mjr"

        /**
         * Builds a Search only from the preference keys the setters in this class write; the
         * radius comes from current_location and the filters from filtros.
         */
        @JvmStatic
        fun getLastSearch(): Search = Search(
            Utils.getPreferenceString("arg_q"),
            Utils.getPreferenceString("arg_loc"),
            "1",
            Utils.getPreferenceString("arg_place"),
            Utils.getPreferenceString("arg_lat"),
            Utils.getPreferenceString("arg_lon"),
            Utils.getPreferenceString("current_location"),
            Utils.getPreferenceString("filtros")
        )

        @JvmStatic
        fun newInstance(): JobSearchFragment = JobSearchFragment()

    }
}

/*
 * Shows the paged list of job ads for the current search and lets the user refine it by keyword,
 * location, distance, sort order and facets. Search parameters are kept in shared preferences
 * (arg_q, place_desc, arg_place, arg_lat, arg_lon, current_location, arg_order), which the view
 * model reads when getJobAds runs. Each edit writes those keys first and then asks for page 1. The
 * view model's state collector calls back into showJobAdsList, showErrorScreen and the suggestion
 * updaters. The origin field is rewritten on each click or apply so that tracking and the screens
 * launched next receive a matching label.
 */
package mx.com.caldalor.search

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Locale
import java.util.TreeMap
import mx.com.caldalor.R
import mx.com.caldalor.account.model.Candidates
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAd
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.search.Element
import mx.com.caldalor.core.model.search.Facet
import mx.com.caldalor.core.model.search.FacetItem
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.ActivitySearchResultsBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.helper.VALUES_RATIO_GRANULAR_LOCATION
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobad.bottomsheet.JobAdBottomSheet
import mx.com.caldalor.jobads.adapter.JobsAdapter
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.kratos.KratosActivity
import mx.com.caldalor.kratos.Screens
import mx.com.caldalor.link.admin.LinkBean
import mx.com.caldalor.search.adapter.KeywordSuggestAdapter
import mx.com.caldalor.search.adapter.LocationSuggestAdapter
import mx.com.caldalor.search.facets.FacetListFragment
import mx.com.caldalor.search.facets.FacetsBottomSheet
import mx.com.caldalor.splash.Splash
import mx.com.caldalor.utilities.hideKeyboard
import mx.com.caldalor.utilities.onTextChanged
import mx.com.caldalor.utilities.showKeyboard
import mx.com.caldalor.utils.tagManager.model.UtmParams

/**
 * Preference key for the selected place id. clickLocation writes the suggestion id here, and
 * getGeoDescription clears it when a device location is used instead.
 */
private const val KEY_ARG_PLACE = "arg_place"

@AndroidEntryPoint
open class JobAdsResultActivity : Hilt_JobAdsResultActivity() {

    /**
     * Owns search state and network calls. Its page counter decides whether showJobAdsList
     * replaces the list or appends to it.
     */
    internal val viewModel: SearchResultViewModel by viewModels()
    internal lateinit var binding: ActivitySearchResultsBinding
    /**
     * Facets from the latest loaded page. setupFacetList looks up the tapped item's type here when
     * it builds a bottom sheet.
     */
    var facets: List<Facet> = ArrayList()
    /**
     * Tracking label for the current flow. It is read from the "origin" extra in onCreate, then
     * remapped by onJobAdClick and validateOrigin.
     */
    var origin = "search"
    var abTestName = ""
    var abTestSide = ""
    /**
     * Whether the last result came from an expanded search, per the summary. It is forwarded to
     * the detail sheet and to tracking as k_extended_search.
     */
    private var isExpanded = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * The ad and row position that were tapped while logged out. They are kept so the click can be
     * replayed once login returns RESULT_OK.
     */
    private var pendingApplyData: Pair<JobAd, Int>? = null

    private val locationAdapter: LocationSuggestAdapter by lazy {
        LocationSuggestAdapter(LocationClickListener(this))
    }
    var backToMain: Boolean = false
    private val isFromLogin: Boolean by lazy {
        intent.getBooleanExtra("from_login", false)
    }
    /**
     * Link data passed by whoever opened this screen, or null if absent. On API 33 and later the
     * typed overload of getParcelableExtra is used. Its presence is passed as the third argument
     * to the first getJobAds call.
     */
    private val bean: LinkBean? by lazy {
        if (!intent.hasExtra("extra_link_bean")) {
            null
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_link_bean")
        } else {
            intent.getParcelableExtra("extra_link_bean", LinkBean::class.java)
        }
    }
    /**
     * Set once a pending apply resumes after login. Back navigation then restarts through Splash
     * rather than just finishing.
     */
    private var goToSplash = false

    /**
     * Runs the location search only after the user grants the permission. A denial does nothing,
     * and the location field keeps its current value.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            searchByLocation()
        }
    }

    /**
     * Sends a share event when the share chooser returns, whatever its result. The event label
     * follows origin, and any value other than the two named ones counts as direct_search.
     */
    private val onJobAdShareResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (origin) {
            "abe_search" -> viewModel.sendGTMEvent("job", "share", "abe_search")
            "recent_searches_all" -> viewModel.sendGTMEvent("job", "share", "direct_search_recent")
            else -> viewModel.sendGTMEvent("job", "share", "direct_search")
        }
    }

    /**
     * After login finishes with RESULT_OK, this replays the remembered click through onJobAdClick.
     * Other result codes leave pendingApplyData untouched and do nothing.
     */
    private val pendingApplyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            pendingApplyData?.let { (item, position) ->
                goToSplash = true
                onJobAdClick(item, position)
            }
        }
    }

    /**
     * Called when the apply flow ends. If the result carries extra_position, only that row is
     * redrawn so its applied state can change. A result without that extra, or a null result,
     * leaves the list unchanged.
     */
    private val applyCallback = ApplyFlowActivity.ApplyActions { _, result ->
        if (result != null && result.hasExtra("extra_position")) {
            val adapter = binding.searchResultsRecycler.adapter

            adapter?.notifyItemChanged(
                result.getIntExtra("extra_position", 0)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar is styled before inflating, and the binding is set as content before any
        // listener below touches its views.
        Utils.setupStatusBarColor(this, R.color.white, true)
        binding = ActivitySearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stores a fixed marker under launch_recent. Other screens may read it; this file never
        // does.
        Utils.setPreference("launch_recent", 2)
        origin = intent.getStringExtra("origin") ?: "search"
        // Back handling. If a login alert was pending, the screen was opened from login, or a
        // pending apply resumed, all pending-flow preferences and the saved resume are cleared and
        // Splash is started. In every case this screen then finishes.
        onBackPressedDispatcher.addCallback(this) {
            if (Utils.getPreferenceInt("login_alert") == 1 || isFromLogin || goToSplash) {
                Utils.setPreference("login_alert", 0)
                Utils.setPreference("pending_apply", 0)
                Utils.setPreference("pending_detail", 0)
                Utils.setPreference("pending_search", "")
                Utils.setPreference("search_resume", "")

                startActivity(Intent(this@JobAdsResultActivity, Splash::class.java))
            }

            finish()
        }

        binding.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.searchResultsNofound.btnDeleteFacets.setOnClickListener {
            retry(false)
        }

        binding.searchResultsNofound.btnRestartSearch.setOnClickListener {
            retry(true)
        }

        binding.orderLabel.setOnClickListener {
            showOrderBottomSheet()
        }

        binding.orderButton.setOnClickListener {
            showOrderBottomSheet()
        }

        binding.orderIcon.setOnClickListener {
            showOrderBottomSheet()
        }

        // Observers are attached before the first search so the initial load state is not missed.
        setupObservers()

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // The adapter must exist before any state arrives, because showJobAdsList and
        // checkListSize cast it to JobsAdapter.
        initJobAdsAdapter()

        // A saved resume string is restored, its salary ranges and facet stored, before the keyword
        // and location labels are read below. That lets the labels show the restored search.
        val lastResume = Utils.getPreferenceString("search_resume")
        // Runs in order inside one coroutine: restore the resume if any, fill the labels from
        // preferences, then either open the edit bar or search.
        lifecycleScope.launch {
            if (lastResume.isNotEmpty()) {
                viewModel.initSalaryRanges().join()
                viewModel.searchResume(lastResume).join()
            }

            setKeywordAndLocation()
            // After logout no search runs. The edit bar opens, backToMain makes its back arrow
            // finish the screen, and the view model status is reset.
            if (intent.hasExtra("from_logout")) {
                backToMain = true
                showEditBar()
                viewModel.resetStatus()
            } else {
                viewModel.getJobAds(1, "search", bean != null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Facet click handlers are attached again on every resume, so they always use the current
        // facets and A/B values.
        setupFacetList()
        viewModel.sendScreenTracking(this, getUtmParams())
    }

    /**
     * Logged-out apply. It remembers the ad, stores its id as pending_apply, and clears the other
     * pending keys and the saved resume. It then opens the login screen with the ad id and its
     * redirect flag. pendingApplyLauncher handles the return.
     */
    private fun pendingApply(jobAd: JobAd, position: Int) {
        pendingApplyData = Pair(jobAd, position)
        Utils.setPreference("pending_apply", jobAd.id)
        Utils.setPreference("pending_detail", 0)
        Utils.setPreference("pending_search", "")
        Utils.setPreference("search_resume", "")
        val kratosIntent = Intent(this, KratosActivity::class.java).apply {
            putExtra("screen", Screens.Login.route)
            putExtra("pending_apply", jobAd.id)
            putExtra("is_apply_redirect", jobAd.isRedirected)
        }
        pendingApplyLauncher.launch(kratosIntent)
    }

    /**
     * Collects UI state only while the activity is at least STARTED. Collection stops in the
     * background and restarts on return.
     */
    private fun setupObservers() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeUiState()
        }
    }

    /**
     * A page with fewer than 30 ads hides the "view more" footer, since no further page is
     * expected. For example, 12 ads hide it and 30 show it.
     */
    private fun checkListSize(listSize: Int) {
        val adapter = binding.searchResultsRecycler.adapter as JobsAdapter
        if (listSize < 30) {
            adapter.hideFooter()
        } else {
            adapter.showFooter()
        }
    }

    /**
     * Renders a loaded page. It hides the keyboard and the no-results view, sets the sort label,
     * and copies facets, the expanded flag and A/B test values from the summary. Page 1 replaces
     * the adapter items and shows the header. Later pages append to the list.
     */
    internal fun showJobAdsList(state: SearchResultActivityState.JobAdsLoaded) {
        state.apply {
            hideKeyboard(this@JobAdsResultActivity)
            binding.searchResultsNofound.root.visibility = View.GONE
            binding.searchResultsRecycler.visibility = View.VISIBLE
            // Sort "2" shows the oldest-first label. Any other value, including a missing summary,
            // shows most recent.
            binding.orderButton.text = if ((summary?.parameters?.sort ?: "") == "2") {
                getString(R.string.sort_oldest)
            } else {
                getString(R.string.sort_recent)
            }

            this@JobAdsResultActivity.facets = facets ?: ArrayList()
            isExpanded = summary?.expanded ?: false
            abTestName = summary?.xApiAbtest ?: ""
            abTestSide = summary?.xApiAbside ?: ""

            this@JobAdsResultActivity.checkListSize(result.jobAdList.size)
            val adapter = binding.searchResultsRecycler.adapter as JobsAdapter
            adapter.setTrackCTR(abTestName, abTestSide)
            if (viewModel.page == 1) {
                showHeader(result.totalDocs ?: "")
                adapter.loadItems(result.jobAdList)
            } else {
                // Appends in place and notifies only the new range. For example, going from 30 to
                // 60 items gives a start of 60 - 30 + 1 = 31 and a count of 30.
                adapter.list.addAll(result.jobAdList)
                adapter.notifyItemRangeInserted(
                    adapter.list.size - result.jobAdList.size + 1,
                    result.jobAdList.size
                )
            }

            // The search is saved as recent only after a successful load, so failed searches are
            // not recorded.
            viewModel.saveRecentSearch()

            dismissProgress()
        }
    }

    /**
     * Wires the list's row actions: ad click, apply, favorite, share and load-next-page. A
     * separate CTR callback forwards rating events to the view model.
     */
    private fun initJobAdsAdapter() {
        binding.searchResultsRecycler.adapter = JobsAdapter(object :
            JobsAdapter.OnActionsClickListener {
            override fun onAdClick(item: JobAd, position: Int) {
                onJobAdClick(item, position)
            }

            override fun onApplyClick(item: JobAd, position: Int) {
                onJobAdApply(item, position)
            }

            // Favorites only act when logged in. A logged-out tap is ignored with no prompt.
            override fun onFavoriteClick(jobAdId: Int, isFavorite: Boolean, position: Int) {
                if (Candidates.isLogged()) {
                    showProgress()
                    viewModel.updateFavorite(isFavorite, jobAdId, position, origin)
                }
            }

            override fun onShareClick(item: JobAd) {
                // The share URL is built from the ad id, and the chooser is started through the
                // launcher so its return can be tracked.
                val shareLink = "https://www.jobboard.example/empleo/oferta/${item.id}/?share=mcandroid"
                val intent = Utils.newShareIntent(
                    this@JobAdsResultActivity,
                    shareLink,
                    resources.getString(R.string.message_share_get_job_vacancy_job_search)
                )
                onJobAdShareResultLauncher.launch(intent)
            }

            override fun onViewMoreClick() {
                // Get for the next page
                viewModel.getJobAds(viewModel.page + 1, "search")
            }
        })

        val adapter = binding.searchResultsRecycler.adapter as JobsAdapter

        adapter.setOnClickToRate { item, position, abName, abDesc, expanded ->
            viewModel.sendCTREvent(item, position, abName, abDesc, expanded)
        }
    }

    /**
     * Opens an ad. First origin is normalized: direct_search_recent becomes recent_searches_all,
     * direct_abe_search stays abe_search, and anything unknown becomes search. Click tracking is
     * sent only for search and recent_searches_all. The ad's details are packed into
     * JobAdExtraInfo and shown in a Compose bottom sheet.
     */
    private fun onJobAdClick(item: JobAd, position: Int) {
        origin = when (origin) {
            "direct_search_recent" -> "recent_searches_all"
            "direct_abe_search" -> "abe_search"
            "abe_search" -> "abe_search"
            "recent_searches_all" -> "recent_searches_all"
            else -> "search"
        }

        if (origin == "search" || origin == "recent_searches_all") {
            // Any exception while building or sending tracking is logged and swallowed, so the ad
            // still opens.
            try {
                val tagManagerValues: TreeMap<String, String> = TreeMap()
                tagManagerValues["type"] = "job"
                tagManagerValues["k_action"] = "click"
                tagManagerValues["k_label"] = "search"
                tagManagerValues["k_isConfidential"] = item.isConfidential.toString()
                tagManagerValues["k_is_verify"] = item.isVerified.toString()
                tagManagerValues["k_jobid"] = item.id.toString()
                tagManagerValues["k_jobType"] = item.jobType.toString()
                tagManagerValues["k_res"] = item.title.orEmpty()
                tagManagerValues["k_rank"] = item.rank.toString()
                tagManagerValues["k_page"] = viewModel.page.toString()
                tagManagerValues["s_testname"] = abTestName
                tagManagerValues["s_testdescription"] = abTestSide

                validateTrackingExtras(item, tagManagerValues)

                viewModel.sendCTREvent(tagManagerValues)
            } catch (e: Exception) {
                Print.e(javaClass.simpleName, Log.getStackTraceString(e))
            }
        }

        val intent = Intent(this, JobAdDetailActivity::class.java)
        val extraInfo = JobAdExtraInfo().apply {
            jobAdId = item.id.toString()
            this.origin = this@JobAdsResultActivity.origin
            isApplied = item.isApplied
            tRank = item.rank
            jobType = item.jobType.toString()
            companyProfileId = item.profileId
            isExpanded = this@JobAdsResultActivity.isExpanded
            companyId = item.companyId
        }

        intent.putExtra("extra_position", position)
        intent.putExtra("autoinclusionsource", item.autoInclusionSource)
        intent.putExtra("data", extraInfo)
        // The affinity badge applies only when the affinity exists, has meta, and its score is at
        // least meta.scorer. The same test is used in onJobAdApply and validateTrackingExtras.
        if (item.affinity != null && item.affinity!!.meta != null &&
            item.affinity!!.score >= item.affinity!!.meta!!.scorer
        ) {
            extraInfo.affinity = item.affinity.toString()
        }
        // The index is one less than the adapter position passed in.
        extraInfo.index = position - 1

        binding.composeView.apply {
            // Disposes the sheet's composition when the view detaches, so replacing its content on
            // the next click starts fresh.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent {
                JobAdBottomSheet(
                    viewModel,
                    supportFragmentManager,
                    extraInfo,
                    JobAdsRefreshAction(this@JobAdsResultActivity)
                )
            }
        }
    }

    /**
     * Logged-in users open the fast-apply sheet for the ad, with the origin remapped by
     * validateOrigin and the row position included so applyCallback can refresh that row.
     * Logged-out users go through pendingApply instead.
     */
    private fun onJobAdApply(item: JobAd, position: Int) {
        if (Candidates.isLogged()) {
            val applyData = ApplyData()
            applyData.jobid = item.id
            applyData.jobAdTitle = item.title

            // For example, search becomes direct_search here, and a later onJobAdClick maps
            // direct_search back to search through its else branch.
            origin = validateOrigin()

            val applyIntent = Intent(this, ApplyFlowActivity::class.java)
            applyIntent.putExtra("origin", origin)
            applyIntent.putExtra("id", applyData.jobid.toString())
            applyIntent.putExtra("data", applyData)
            applyIntent.putExtra("isFastApply", true)
            applyIntent.putExtra("extra_position", position)
            applyIntent.putExtra("jobType", item.jobType.toString())
            applyIntent.putExtra("rank", item.rank.toString())
            applyIntent.putExtra("scrn", "ResultsSerp")
            applyIntent.putExtra("redireccionada", item.redirectType)
            applyIntent.putExtra("urlexterna", item.urlExternal)
            applyIntent.putExtra("companyId", item.companyId)
            if (item.affinity != null && item.affinity!!.meta != null &&
                item.affinity!!.score >= item.affinity!!.meta!!.scorer
            ) {
                applyIntent.putExtra("affinityBadge", item.affinity)
            }

            ApplyFlowActivity(applyIntent, applyCallback).show(supportFragmentManager, "")

            UXCam.logEvent("apply_job_card")
        } else {
            pendingApply(item, position)
        }
    }

    /**
     * Shows the no-results panel for an error message. The panel is first reset to the default
     * layout, and tags are set to 0 on both buttons. The message is then compared with localized
     * resource strings. An error string that matches no branch keeps the default visibility with
     * whatever image and text were set earlier.
     */
    internal fun showErrorScreen(error: String) {
        with(binding.searchResultsNofound) {
            btnDeleteFacets.setText(R.string.delete_facets_btn)
            btnDeleteFacets.tag = 0
            btnRestartSearch.tag = 0

            noSearchFound.visibility = View.GONE
            noFoundImage.visibility = View.VISIBLE
            noFoundTitle.visibility = View.VISIBLE
            noFoundText.visibility = View.VISIBLE
            btnDeleteFacets.visibility = View.VISIBLE
        }

        when (error) {
            getString(R.string.no_internet_title) -> {
                with(binding.searchResultsNofound) {
                    noFoundImage.setImageResource(R.drawable.ic_no_search_results)
                    noFoundTitle.setText(R.string.search_results_no_results_title)
                    noFoundText.setText(R.string.no_internet_substitle)
                }
            }

            getString(R.string.service_unavailable_title) -> {
                with(binding.searchResultsNofound) {
                    noFoundImage.setImageResource(R.drawable.ic_not_found)
                    noFoundTitle.setText(R.string.service_unavailable_title_no_results)
                    noFoundText.setText(R.string.service_unavailable_substitle)
                }
            }

            // For the facet no-results case, the generic image, texts and delete-facets button are
            // replaced by a message naming the current keyword label.
            getString(R.string.facets_no_results_title) -> {
                with(binding.searchResultsNofound) {
                    val lastSearch = binding.labelKeyword.text.toString()
                    noSearchFoundText.text = lastSearch

                    noSearchFound.visibility = View.VISIBLE
                    noSearchFoundText.visibility = View.VISIBLE
                    noFoundImage.visibility = View.GONE
                    noFoundTitle.visibility = View.GONE
                    noFoundText.visibility = View.GONE
                    btnDeleteFacets.visibility = View.GONE
                }
            }
        }

        binding.searchResultsRecycler.visibility = View.GONE
        binding.searchResultsNofound.root.visibility = View.VISIBLE
    }

    /**
     * Builds the location choices: a "current location" entry first, then any suggestions, then an
     * "entire country" entry last. With no suggestions the list is just those two entries. The
     * first call only attaches the adapter, and later calls push the items.
     */
    private fun setLocationList(locationList: List<LocationSuggest>) {
        val locationItems: MutableList<LocationSuggest> = ArrayList<LocationSuggest>()
        locationItems.add(0, LocationSuggest(getString(R.string.search_results_current_location)))
        if (locationList.isNotEmpty()) {
            locationItems.addAll(locationList)
        }
        locationItems.add(LocationSuggest(getString(R.string.entire_country)))
        if (binding.keywordLocationBar.resultsLocationRv.adapter == null) {
            binding.keywordLocationBar.resultsLocationRv.adapter = locationAdapter
        } else {
            locationAdapter.addItems(ArrayList(locationItems))
        }
    }

    /**
     * Handles a location choice. The "current location" entry, matched by its label, switches to
     * device location. Any other entry is saved as a place id with lat, lon and distance cleared,
     * so the search uses that place. An empty keyword is replaced by the hint text, which is also
     * stored as arg_q.
     */
    internal fun clickLocation(location: LocationSuggest) {
        if (location.description == getString(R.string.search_results_current_location)) {
            searchByLocation()
            return
        }

        binding.keywordLocationBar.resultsLocation.setText(location.description)
        var lastKeyword = binding.keywordLocationBar.resultsKeyword.text.toString()
        if (lastKeyword.isEmpty()) {
            lastKeyword = getString(R.string.search_results_keyword_hint)
        }
        binding.keywordLocationBar.resultsKeyword.setText(lastKeyword)
        binding.labelKeyword.text = lastKeyword
        binding.labelLocation.text = location.description
        Utils.setPreference("place_desc", location.description)
        Utils.setPreference(KEY_ARG_PLACE, location.id)
        Utils.setPreference("arg_q", lastKeyword)
        Utils.setPreference("arg_lat", "")
        Utils.setPreference("arg_lon", "")
        Utils.setPreference("current_location", "")
        binding.keywordLocationBar.root.visibility = View.GONE
        viewModel.setDistanceFacet()
        viewModel.getJobAds(1, origin)
    }

    /**
     * Turns a device location into a display label and saves the matching preferences. On success
     * the label is "locality, adminArea, countryName", with missing parts left empty, so a null
     * locality gives ", Area, Country". Lat and lon are stored only on success. With no address,
     * or on IOException, the place becomes "entire country" and lat and lon are left as they were.
     */
    private fun getGeoDescription(location: Location): String {
        val geocoder = Geocoder(this, Locale.getDefault())
        var value = ""

        try {
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 2)
            if (!addresses.isNullOrEmpty()) {
                value =
                    (
                            (addresses[0].locality ?: "") + ", " +
                                    (addresses[0].adminArea ?: "") + ", " +
                                    (addresses[0].countryName ?: "")
                            )

                Utils.setPreference(KEY_ARG_PLACE, "")
                Utils.setPreference("place_desc", value)
                Utils.setPreference("arg_lat", location.latitude.toString())
                Utils.setPreference("arg_lon", location.longitude.toString())
            } else {
                Utils.setPreference(KEY_ARG_PLACE, "")
                value = getString(R.string.entire_country)
                Utils.setPreference("place_desc", value)
            }
        } catch (e: IOException) {
            Utils.setPreference(KEY_ARG_PLACE, "")
            value = getString(R.string.entire_country)
            Utils.setPreference("place_desc", value)
        }
        return value
    }

    @SuppressLint("MissingPermission")
    private fun searchByLocation() {
        // The search goes ahead if either fine or coarse location is granted. Only when both are
        // missing is fine location requested, and the launcher calls this method again on grant.
        if (ContextCompat.checkSelfPermission(
                this,
                ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionLauncher.launch(ACCESS_FINE_LOCATION)
            return
        }
        // A null last-known location ends silently, and the search and labels stay unchanged.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            if (location != null) {
                // Stores "30" in current_location. That key holds the selected radius id, which
                // showDistanceBottomSheet reads and overwrites.
                Utils.setPreference("current_location", "30")
                val value = getGeoDescription(location)
                binding.labelLocation.text = value
                binding.keywordLocationBar.resultsLocation.setText(value)
                binding.keywordLocationBar.root.visibility = View.GONE
                viewModel.setDistanceFacet()
                viewModel.getJobAds(1, origin)
            }
        }
    }

    /**
     * Opens the keyword and location editor. Focus on either field switches the bar to that
     * field's mode, and focusing the keyword field here triggers showKeywordInput right away.
     */
    private fun showEditBar() {
        binding.keywordLocationBar.root.visibility = View.VISIBLE
        binding.keywordLocationBar.resultsKeyword.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showKeywordInput()
                }
            }
        binding.keywordLocationBar.resultsLocation.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showLocationInput()
                }
            }
        binding.keywordLocationBar.resultsKeyword.requestFocus()
    }

    /**
     * Keyword mode moves the cursor to the end, shows the clear button if there is text, dims the
     * location side and hides the location list.
     */
    private fun showKeywordInput() {
        binding.keywordLocationBar.resultsKeyword
            .setSelection(binding.keywordLocationBar.resultsKeyword.text.length)
        if (binding.keywordLocationBar.resultsKeyword.text.isNotEmpty()) {
            binding.keywordLocationBar.resultsKeywordClean.visibility = View.VISIBLE
        }
        binding.keywordLocationBar.resultsLocationIc.alpha = .6f
        binding.keywordLocationBar.resultsLocation.alpha = .6f
        binding.keywordLocationBar.resultsLocationRv.visibility = View.GONE
        binding.keywordLocationBar.resultsKeywordBack.alpha = 1f
        binding.keywordLocationBar.resultsKeyword.alpha = 1f
        binding.keywordLocationBar.resultsLocationClean.visibility = View.GONE
        showKeyboard(this, binding.keywordLocationBar.resultsKeyword)
    }

    /**
     * Location mode mirrors keyword mode: it dims the keyword side, hides the keyword suggestions
     * and shows the location list. That list is reset to only the fixed entries until suggestions
     * arrive.
     */
    private fun showLocationInput() {
        binding.keywordLocationBar.resultsLocation
            .setSelection(binding.keywordLocationBar.resultsLocation.text.length)
        if (binding.keywordLocationBar.resultsLocation.text.isNotEmpty()) {
            binding.keywordLocationBar.resultsLocationClean.visibility = View.VISIBLE
        }
        binding.keywordLocationBar.resultsKeywordBack.alpha = .6f
        binding.keywordLocationBar.resultsKeyword.alpha = .6f
        binding.keywordLocationBar.resultsLocationIc.alpha = 1f
        binding.keywordLocationBar.resultsLocation.alpha = 1f
        binding.keywordLocationBar.resultsKeywordClean.visibility = View.GONE
        binding.keywordLocationBar.resultsKeywordRv.visibility = View.GONE
        binding.keywordLocationBar.resultsLocationRv.visibility = View.VISIBLE
        setLocationList(emptyList())
        showKeyboard(this, binding.keywordLocationBar.resultsLocation)
    }

    /**
     * Fills the labels and fields from saved preferences and attaches all editor listeners. Empty
     * preferences leave the layout's default label text. The onCreate coroutine calls this after
     * any resume restore so the restored values show.
     */
    internal fun setKeywordAndLocation() {
        val q = Utils.getPreferenceString("arg_q")
        if (q.isNotEmpty()) {
            binding.labelKeyword.text = q
            binding.keywordLocationBar.resultsKeyword.setText(q)
        }

        binding.labelKeyword.setOnClickListener {
            showEditBar()
        }

        val place = Utils.getPreferenceString("place_desc")
        if (place.isNotEmpty()) {
            binding.labelLocation.text = place
            binding.keywordLocationBar.resultsLocation.setText(place)
        }

        binding.labelLocation.setOnClickListener {
            showEditBar()
        }

        // The back arrow finishes the screen only when it was opened after logout. Otherwise it
        // just closes the editor.
        binding.keywordLocationBar.resultsKeywordBack.setOnClickListener {
            if (backToMain) {
                finish()
            } else {
                hideKeyboard(this@JobAdsResultActivity)
                binding.keywordLocationBar.root.visibility = View.GONE
            }
        }

        binding.keywordLocationBar.resultsKeywordClean.setOnClickListener {
            Utils.setPreference("arg_q", "")

            binding.labelKeyword.text = getString(R.string.search_results_keyword_hint)
            binding.keywordLocationBar.resultsKeyword.setText("")
            binding.keywordLocationBar.resultsKeywordClean.visibility = View.GONE
        }

        // Clearing the location resets the label to "entire country", lets the view model clear
        // its location state, recomputes the distance facet and resets the list. It does not start
        // a search.
        binding.keywordLocationBar.resultsLocationClean.setOnClickListener {
            binding.keywordLocationBar.resultsLocation.setText("")
            binding.labelLocation.text = getString(R.string.entire_country)
            binding.keywordLocationBar.resultsLocationClean.visibility = View.GONE
            viewModel.cleanLocation()
            viewModel.setDistanceFacet()
            setLocationList(emptyList())
        }

        // The keyboard action searches with the typed keyword, which may be empty. Focus moves to
        // the total label so the edit fields lose it.
        binding.keywordLocationBar.resultsKeyword.setOnEditorActionListener { _, _, _ ->
            hideKeyboard(this@JobAdsResultActivity)
            val kw = binding.keywordLocationBar.resultsKeyword.text.toString()
            Utils.setPreference("arg_q", kw)
            binding.labelKeyword.text =
                kw.ifEmpty { getString(R.string.search_results_keyword_hint) }
            binding.keywordLocationBar.root.visibility = View.GONE
            binding.totalResults.requestFocus()
            viewModel.getJobAds(1, origin)
            true
        }

        binding.keywordLocationBar.resultsLocation.setOnEditorActionListener { _, _, _ ->
            hideKeyboard(this@JobAdsResultActivity)
            // Index 1 is the first suggestion after the "current location" entry. With no
            // suggestions it is the "entire country" entry.
            clickLocation(locationAdapter.getItem(1))
            true
        }

        binding.keywordLocationBar.resultsKeyword.onTextChanged {
            keywordSuggester()
        }

        setLocationList(emptyList())
        binding.keywordLocationBar.resultsLocation.onTextChanged {
            locationSuggester()
        }

        // Empty listeners make these views take taps, so touches on the open editor do not reach
        // the list beneath it.
        binding.keywordLocationBar.resultsKeywordBackground.setOnClickListener { }
        binding.keywordLocationBar.root.setOnClickListener { }
    }

    /**
     * Shows the clear button while the keyword has text. Suggestions are requested only from 3
     * characters on, for example "dev" but not "de".
     */
    private fun keywordSuggester() {
        binding.keywordLocationBar.resultsKeyword.onTextChanged {
            if (it.isNullOrEmpty().not()) {
                binding.keywordLocationBar.resultsKeywordClean.visibility = View.VISIBLE
                if (it!!.length >= 3) {
                    viewModel.getKeywordSuggestions(it.toString())
                }
            } else {
                binding.keywordLocationBar.resultsKeywordClean.visibility = View.GONE
            }
        }
    }

    /**
     * Like keywordSuggester, but only the text before the first comma is sent. For example
     * "Springfield, State" queries "Springfield".
     */
    private fun locationSuggester() {
        binding.keywordLocationBar.resultsLocation.onTextChanged {
            if (it.isNullOrEmpty().not()) {
                binding.keywordLocationBar.resultsLocationClean.visibility = View.VISIBLE
                if (it!!.length >= 3) {
                    val query = it.toString().split(",")[0]
                    viewModel.getLocationSuggestions(query)
                }
            } else {
                binding.keywordLocationBar.resultsLocationClean.visibility = View.GONE
            }
        }
    }

    /**
     * Shows keyword suggestions from the view model in a new adapter each time. Picking one saves
     * it as arg_q, closes the editor and searches page 1.
     */
    internal fun updateKeywordSuggestions(kwSuggestions: List<String>) {
        binding.keywordLocationBar.resultsKeywordRv.adapter = KeywordSuggestAdapter(
            kwSuggestions,
            object : KeywordSuggestAdapter.KeywordSuggestAction {
                override fun onSuggestClick(key: String) {
                    binding.keywordLocationBar.resultsKeyword.setText(key)
                    binding.labelKeyword.text = key
                    binding.keywordLocationBar.resultsKeyword.setSelection(binding.keywordLocationBar.resultsKeyword.text.length)
                    binding.keywordLocationBar.resultsKeywordRv.visibility = View.GONE
                    Utils.setPreference("arg_q", key)
                    binding.keywordLocationBar.root.visibility = View.GONE
                    viewModel.getJobAds(1, origin)
                }
            }
        )
        binding.keywordLocationBar.resultsKeywordRv.visibility = View.VISIBLE
    }

    private fun setupFacetList() {
        // Assumes the first attached fragment is the FacetListFragment. Any other fragment there
        // makes the cast throw.
        val fragment = (supportFragmentManager.fragments[0] as FacetListFragment)
        // The RATIO item opens the distance sheet. Any other item opens a facet sheet for the
        // first facet whose type equals the item id. If none matches, the sheet is shown with no
        // facets set.
        fragment.setOnClick { item: FacetItem ->
            if (item.id == "RATIO") {
                showDistanceBottomSheet()
            } else {
                val bottomSheetFragment = FacetsBottomSheet()
                for (facet in facets) {
                    if (facet.type == item.id) {
                        bottomSheetFragment.setFacets(
                            getNewFacet(facet),
                            item.value
                        ) { element: Element ->
                            viewModel.applyFilter(facet, element, abTestName, abTestSide)
                        }
                        bottomSheetFragment.setOnClean {
                            viewModel.cleanFacet(facet, item.value, abTestName, abTestSide)
                        }
                        break
                    }
                }
                bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)
            }
        }
        fragment.setOnFacetToClean { item: FacetItem ->
            viewModel.cleanFacetById(item, abTestName, abTestSide)
        }
    }

    /**
     * A category facet with fewer than 3 elements is replaced by the view model's stored
     * categories when those exist. A facet with null elements throws here.
     */
    private fun getNewFacet(facet: Facet): Facet =
        if (facet.type == "CAT" && facet.elements!!.size < 3 && viewModel.lasCategories != null) {
            viewModel.lasCategories!!
        } else facet

    /**
     * Builds one option per radius in VALUES_RATIO_GRANULAR_LOCATION, with the radius as its id.
     * The current_location preference is preselected. Choosing a radius stores its id, recomputes
     * the distance facet and searches page 1.
     */
    private fun showDistanceBottomSheet() {
        val bottomSheet = FacetsBottomSheet()
        val distanceElements: MutableList<Element> = mutableListOf()
        for (radius in VALUES_RATIO_GRANULAR_LOCATION) {
            distanceElements.add(
                Element(
                    radius.toString(),
                    String.format(getString(R.string.facet_distance_option), radius),
                    -5
                )
            )
        }
        bottomSheet.setFacets(
            Facet("RATIO", getString(R.string.facet_distance_title), distanceElements),
            Utils.getPreferenceString("current_location")
        ) { element: Element ->
            Utils.setPreference("current_location", element.id)
            viewModel.setDistanceFacet()
            viewModel.getJobAds(1, origin)
        }
        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }

    /**
     * Each missing UTM extra becomes an empty string.
     */
    private fun getUtmParams(): UtmParams {
        return UtmParams(
            intent.getStringExtra("utm_source") ?: "",
            intent.getStringExtra("utm_medium") ?: "",
            intent.getStringExtra("utm_campaign") ?: "",
            intent.getStringExtra("utm_content") ?: "",
            intent.getStringExtra("utm_term") ?: ""
        )
    }

    /**
     * The restart button runs both clear buttons' handlers, which reset the keyword preference,
     * labels and location. It then clears all facets and opens the editor without searching. The
     * other button hides the error and searches page 1 again.
     */
    private fun retry(cleanSearch: Boolean) {
        if (cleanSearch) {
            binding.keywordLocationBar.resultsKeywordClean.callOnClick()
            binding.keywordLocationBar.resultsLocationClean.callOnClick()
            viewModel.cleanAllFacets(abTestName, abTestSide)

            showEditBar()
        } else {
            binding.searchResultsNofound.root.visibility = View.GONE
            viewModel.getJobAds(1, origin)
        }
    }

    /**
     * Order options use id "1" for most recent and "2" for oldest, matching the "2" check in
     * showJobAdsList. An unset preference preselects "1".
     */
    private fun showOrderBottomSheet() {
        val bottomSheet = FacetsBottomSheet()
        val orderElements: List<Element> = listOf(
            Element("1", getString(R.string.sort_recent), -5),
            Element("2", getString(R.string.sort_oldest), -5)
        )

        val orderFacet: Facet = Facet(
            "arg_order",
            getString(R.string.order_by),
            orderElements
        )
        val orderPref = Utils.getPreferenceString("arg_order")
        val currentOrder: String = orderPref.ifEmpty { "1" }
        bottomSheet.setFacets(orderFacet, currentOrder) { element: Element ->
            Utils.setPreference("arg_order", element.id)
            viewModel.getJobAds(1, origin)
        }

        bottomSheet.show(supportFragmentManager, bottomSheet.tag)
    }
    /**
     * Adds optional tracking fields: an affinity badge, the auto-inclusion source when non-empty,
     * and redirect info for redirected ads. k_extended_search is always set, to "1" or an empty
     * string.
     */
    private fun validateTrackingExtras(item: JobAd, tagManagerValues: TreeMap<String, String>) {
        if (item.affinity != null && item.affinity!!.meta != null &&
            item.affinity!!.score >= item.affinity!!.meta!!.scorer
        ) {
            tagManagerValues["srp_badge"] = "affinity badge"
        }

        if (item.autoInclusionSource.isNotEmpty()) {
            tagManagerValues["k_autoinclusionsource"] = item.autoInclusionSource
        }

        if (item.isRedirected) {
            tagManagerValues["k_res_job_type"] = "redirect"
            tagManagerValues["k_res_job_info"] = "RedirectionType: " + item.redirectType
        }
        if (isExpanded) {
            tagManagerValues["k_extended_search"] = "1"
        } else {
            tagManagerValues["k_extended_search"] = ""
        }
    }

    /**
     * Maps origin for the apply flow: recent_searches_all becomes direct_search_recent, both abe
     * variants become direct_abe_search, and everything else becomes direct_search.
     */
    private fun validateOrigin(): String {
        return when (origin) {
            "recent_searches_all" -> "direct_search_recent"
            "direct_abe_search" -> "direct_abe_search"
            "abe_search" -> "direct_abe_search"
            else -> "direct_search"
        }
    }

    internal fun updateLocationSuggestions(locationList: List<LocationSuggest>) {
        // Suggestions that arrive after the location field has lost focus are dropped, so a late
        // response cannot reopen the list.
        if (binding.keywordLocationBar.resultsLocation.isFocused) {
            setLocationList(locationList)
            binding.keywordLocationBar.resultsLocationRv.visibility = View.VISIBLE
            binding.keywordLocationBar.resultsKeywordRv.visibility = View.GONE
        }
    }

    private fun showHeader(totalDocs: String) {
        binding.totalResults.visibility = View.VISIBLE
        // A missing total shows as an empty value in the formatted header.
        binding.totalResults.text = getString(R.string.results_total, totalDocs)
        binding.orderLabel.visibility = View.VISIBLE
        binding.orderButton.visibility = View.VISIBLE
        binding.orderIcon.visibility = View.VISIBLE
    }
}

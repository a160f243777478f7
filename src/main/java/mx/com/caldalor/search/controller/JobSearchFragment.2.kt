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
import androidx.fragment.app.Fragment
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

@AndroidEntryPoint
class JobSearchFragment : Fragment(), RecentSearchesAdapter.OnActionsClickListener {

    companion object {

        const val JOB_SEARCH_TAG = "JobSearchFragment"
    }

    var binding: FragmentJobSearchBinding? = null
    private var recentSearch: RecentSearch? = null
    private var recentSearchList: MutableList<RecentSearch>? = null
    private var mSearch: Search? = null
    private var parameterEmpty = false
    private var updateColdStart = false
    private val receiver = FragmentReceiver()
    private var emailBanner: View? = null
    private var mItemsM2L: List<Vacant>? = null
    private var mItemsMJR: List<Vacant>? = null
    private var suggestionsM2LAdapter: SuggestionAdapter? = null
    private var suggestionsMJRAdapter: SuggestionAdapter? = null
    val viewModel: JobSearchViewModel by viewModels()
    private val locationAdapter by lazy { LocationSuggestAdapter(::onLocationSelected) }
    private var isLoggedOut = false
    private var isFromRecentSearch = false
    private var isSearchFromLogout = false
    private var fusedLocationClient: FusedLocationProviderClient? = null

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val recentSearchResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRecentSearchResult(result)
        }

    private var shareJobAdResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onShareJobAdResult(result)
        }

    private var shareM2LJobAdResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onShareM2LJobAdResult(result)
        }

    private var shareMJRJobAdResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onShareMJRJobAdResult(result)
        }

    private val detailJobAdResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDetailJobAdResult(result)
        }

    // Puts the chosen suggestion in the keyword field, hides the suggestions and moves on to the location bar
    private val onKeywordSelected = object : KeywordSuggestAdapter.KeywordSuggestAction {
        // Runs only while the view exists; the `!!` on the text throws if the binding has been
        // cleared.
        override fun onSuggestClick(key: String) {
            binding?.searchResultsBar?.resultsKeyword?.setText(key)
            // Puts the cursor after the inserted suggestion rather than at the start.
            binding?.searchResultsBar?.resultsKeyword?.setSelection(
                binding?.searchResultsBar?.resultsKeyword?.text!!.length
            )
            binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.GONE
            showLocationBar()
        }
    }

    private fun buildMessageNoLocation() {
        // The dialog cannot be dismissed by back or outside touch, so the user must choose one of
        // the two buttons.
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

    private fun checkListenerSuggestWatcher() {
        // parameterEmpty makes this a one-shot warning: the snackbar shows once, then waits until
        // the flag is set again.
        if (checkEmptyParams() && parameterEmpty) {
            parameterEmpty = false
            binding?.jobSearchButton?.makeSnackBar(16)
        }
    }

    /**
     * True only when neither fine nor coarse location is granted. Either grant alone makes this
     * false.
     */
    private fun checkPermission(): Boolean = (ContextCompat.checkSelfPermission(App.appContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) &&
            (ContextCompat.checkSelfPermission(App.appContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)

    private fun cleanLocation(resultsLocation: EditText) {
        // The location lives both in mSearch and in stored preferences. Both are cleared here so
        // they stay in step.
        resultsLocation.setText("")
        binding?.jobSearchLocation?.setText(getString(R.string.enter_city_department_country))
        mSearch?.keyword = ""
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
        // The ratio facet is reset after the stored coordinates are emptied, matching the blank
        // ratio set on mSearch above.
        viewModel.setRatioFacet()
        if (checkEmptyParams()) binding?.jobSearchButton?.makeSnackBar(16)
    }

    private fun clearFilters (): Search? {
        // Only filter preferences are reset here. Keyword and location are left to the caller.
        Utils.setPreference("arg_categ", "")
        Utils.setPreference("arg_smin", "")
        Utils.setPreference("arg_smax", "")
        Utils.setPreference("arg_jtype", "")
        Utils.setPreference("arg_date", "")
        return lastSearch
    }

    private fun clearSearch() {
        binding?.jobSearchKeyword?.setText(getString(R.string.enter_quest))
        binding?.searchResultsBar?.resultsLocation?.setText("")
        binding?.searchResultsBar?.resultsKeyword?.setText("")
        // The `!!` calls require a live binding, so this must not run after the view is destroyed.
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
        // Facets are cleaned before mSearch is replaced, so the replacement is taken after all
        // search state is reset.
        viewModel.cleanFacets()
        mSearch = clearFilters()
        // The clear control is dimmed, not hidden, once nothing is left to clear.
        binding?.jobSearchClean?.alpha = 0.4f
    }

    private inner class FragmentReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Only raises a flag. The broadcast does no work on its own.
            updateColdStart = true
        }
    }

    private fun configureRecentSearchList(show: Boolean) {
        // Nothing changes while the list is still null. An empty list hides the recent-search
        // panel.
        recentSearchList?.let {
            binding?.searchResultsBar?.recentSearchList?.visibility =
                if (it.isNotEmpty() && show) {
                    // Keyword suggestions are hidden whenever recent searches show, so the two
                    // lists never appear together.
                    binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.GONE
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding?.searchResultsBar?.resultSearchRv?.let { resultSearchRv ->
                resultSearchRv.visibility = View.VISIBLE
                resultSearchRv.setHasFixedSize(true)
                resultSearchRv.adapter = RecentSearchesAdapter(recentSearchList ?: ArrayList(), 2131558653, this)
            }
        }
    }
}

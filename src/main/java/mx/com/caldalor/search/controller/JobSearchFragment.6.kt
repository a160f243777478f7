package mx.com.caldalor.search.controller

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.core.model.apply.ApplyData
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.jobad.Vacant
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.search.Search
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.databinding.FragmentJobSearchBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.jobad.JobAdDetailActivity
import mx.com.caldalor.jobapplying.controller.ApplyFlowActivity
import mx.com.caldalor.search.adapter.RecentSearchesAdapter
import mx.com.caldalor.suggestions.SuggestionsActivity
import mx.com.caldalor.suggestions.adapter.ActionClick
import mx.com.caldalor.suggestions.adapter.SuggestionAdapter

@AndroidEntryPoint
class JobSearchFragment : Fragment(), RecentSearchesAdapter.OnActionsClickListener {

    private var binding: FragmentJobSearchBinding? = null

    private var mItemsM2L: List<Vacant>? = null
    private var mItemsMJR: List<Vacant>? = null

    private var mSearch: Search? = null

    private lateinit var suggestionsM2LAdapter: SuggestionAdapter
    private lateinit var suggestionsMJRAdapter: SuggestionAdapter

    /**
     * Registration happens at construction because the Activity Result API requires it before the
     * fragment reaches STARTED.
     */
    private val recentSearchResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleRecentSearchResult(this, result)
        }

    /**
     * These launchers must be assigned before a suggestion click reaches them; reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var shareJobAdResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var shareM2LJobAdResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var shareMJRJobAdResultLauncher: ActivityResultLauncher<Intent>

    private lateinit var detailJobAdResultLauncher: ActivityResultLauncher<Intent>

    private fun scrollToTop(fragment: JobSearchFragment, mView: View) {
        fragment.binding!!.jobSearchScroll.w(View.FOCUS_UP)
    }

    // While the location field is focused, the suggestions are wrapped between the
    // current-location and recent-location entries.
    internal fun onLocationSuggest(locations: List<LocationSuggest>) {

        // Below 3 characters the typed text and the incoming locations are ignored, so the list
        // holds only the two fixed entries. With "Gua" and 5 locations it holds 7. When the field
        // has 3 or more characters but locations is empty, nothing changes.
        if (binding?.searchResultsBar?.resultsLocation?.length!! < 3 && binding?.searchResultsBar?.resultsLocation?.isFocused!!) {
            val locationAux = ArrayList<LocationSuggest>()
            locationAux.add(0, LocationSuggest(getString(2131951996)))
            locationAux.add(LocationSuggest(getString(2131951690)))
            getLocationAdapter().addItems(locationAux)
            binding?.searchResultsBar?.resultsLocationRv?.visibility = View.VISIBLE
        } else if (locations.isNotEmpty() && binding?.searchResultsBar?.resultsLocation?.isFocused!!) {
            val locationAux = ArrayList<LocationSuggest>()
            locationAux.add(0, LocationSuggest(getString(2131951996)))
            locationAux.addAll(locations)
            locationAux.add(LocationSuggest(getString(2131951690)))
            binding?.searchResultsBar?.resultsLocationRv?.visibility = View.VISIBLE
            getLocationAdapter().addItems(locationAux)
        }
    }

    private fun onSuggestClick(
        vacant: Vacant,
        position: Int,
        action: ActionClick,
        algorithm: Algorithm
    ) {
        when (action) {
            ActionClick.DETAIL -> {

                // This when is used as a value with no else, so it must cover every Algorithm; RS
                // shares the MJR origin.
                val path = when (algorithm) {
                    Algorithm.M2L -> {
                        "suggestions_m2l"
                    }

                    Algorithm.MJR, Algorithm.RS -> {
                        "suggestions_mjr"
                    }
                }

                val mIntent = Intent(activity, JobAdDetailActivity::class.java)
                // ifIsFastApply is true only when isApplied() returns exactly 1.
                mIntent.putExtra("data", vacant.run {
                    JobAdExtraInfo(
                        id.toString(),
                        path,
                        jobImageUrl = id.toString(),
                        ifIsFastApply = isApplied() == 1
                    )
                })

                mIntent.putExtra("extra_position", position)
                detailJobAdResultLauncher.launch(mIntent)
            }

            ActionClick.FAVORITE -> {
                viewModel.removeAddFavorite(vacant, position, algorithm)
            }

            ActionClick.SHARE -> {
                val mSubject = getString(2131951694)
                // For id 123 this gives ".../empleo/oferta/123/?share=mcandroid".
                val url = "https://www.jobs.example/empleo/oferta/" + vacant.id + "/?share=mcandroid"

                val whatsAppIntent = Intent(Intent.ACTION_SEND)
                whatsAppIntent.putExtra(Intent.EXTRA_TEXT, url)
                whatsAppIntent.putExtra(Intent.EXTRA_SUBJECT, mSubject)
                whatsAppIntent.putExtra(Intent.EXTRA_TITLE, mSubject)
                whatsAppIntent.type = "text/plain"

                val chooser =
                    Intent.createChooser(whatsAppIntent, getString(2131952236))

                // RS shares go through the MJR launcher, so their result is handled the same way
                // as MJR.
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
                    // The position goes out here and comes back in the result data;
                    // updateSuggestions receives -1 when the extra or the data is missing.
                    putExtra("extra_position", position)

                    putExtra("id", vacant.id.toString())
                    putExtra("jobType", vacant.jobType.toString())
                    putExtra("scrn", "Suggestions")
                    putExtra("companyId", vacant.companyId)
                }

                // If the fragment has no activity, the method returns and nothing is shown.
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

    private fun addScrollListener(fragment: JobSearchFragment) {
        // Runs on every scroll change of jobSearchScroll, so the floating button follows the
        // scroll position.
        fragment.binding?.jobSearchScroll?.viewTreeObserver?.addOnScrollChangedListener {
            fragment.showHideFloatingButton()
        }
    }

    private fun handleRecentSearchResult(fragment: JobSearchFragment, data: ActivityResult) {

        // Cancelled results and results without data are ignored. A missing position falls back to
        // 0.
        if (data.resultCode == Activity.RESULT_OK && data.data != null) {
            val recent = data.data?.getParcelableExtra<RecentSearch>("recentSearch")
            val position = data.data?.getIntExtra("extra_position", 0) ?: 0
            if (recent != null) {
                fragment.onRecentSearchClick(recent, false, position)
            }
        }
    }

    private fun searchByGeolocation(location: Location) {
        try {
            // Filters are reset first, so the search triggered by callOnClick runs with only the
            // geolocated place. Any exception is logged, and the UI may keep a partial update.
            mSearch = clearFilters()
            binding?.jobSearchLocation?.text = getDescription(location)
            showLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
            binding?.searchResultsBar?.resultsLocation?.clearFocus()
            // Focus is cleared before the text is copied, and onLocationSuggest only shows
            // suggestions while this field is focused.
            binding?.searchResultsBar?.resultsLocation?.text = binding?.jobSearchLocation!!.text
            binding?.jobSearchButton?.callOnClick()
        } catch (e: Exception) {
            Print.e("JobSearchFragment", e.message, e.cause)
        }
    }

    private fun seeAllRecentSearch(activity: Activity) {
        val mIntent = Intent(activity, RecentSearchController::class.java)
        recentSearchResultLauncher.launch(mIntent)
    }

    private fun setLocationSuggest(location: LocationSuggest) {
        // A chosen place stores its id and blanks the coordinates and current location, so it
        // replaces any earlier geolocation. setRatioFacet runs after the place id and blanks are
        // written but before place_desc is written.
        Utils.setPreference("arg_place", location.id)
        Utils.setPreference("arg_loc", "")
        Utils.setPreference("arg_lat", "")
        Utils.setPreference("arg_lon", "")
        Utils.setPreference("current_location", "")

        viewModel.setRatioFacet()

        Utils.setPreference("place_desc", location.description)
    }

    private fun setM2LRecycler() {
        // The first callback tags every card action as M2L; the trailing lambda opens the full M2L
        // list.
        suggestionsM2LAdapter = SuggestionAdapter(
            { vacant, position,
              action ->
                onSuggestClick(vacant, position, action, Algorithm.M2L)
            }, true
        ) {
            // A null list is serialized as an empty list, so SuggestionsActivity always receives a
            // data extra.
            val mItems = viewModel.toJson(mItemsM2L ?: emptyList()).toString()

            Intent(context, SuggestionsActivity::class.java).also {
                it.putExtra("suggest_title", 2131951780)
                it.putExtra("suggest_type", "M2L")
                it.putExtra("origin", "suggestions_m2l")
                it.putExtra("data", mItems)
            }.run(::startActivity)

        }.also {
            binding?.jobSuggestM2LRecycler?.adapter = it
        }
    }

    private fun setMJRRecycler() {
        // The same structure as M2L, but actions are tagged MJR and the MJR title, type and origin
        // are used.
        suggestionsMJRAdapter = SuggestionAdapter(
            { vacant, position, action ->
                onSuggestClick(vacant, position, action, Algorithm.MJR)
            }, true
        ) {
            val mItems = viewModel.toJson(mItemsMJR ?: emptyList()).toString()

            Intent(context, SuggestionsActivity::class.java).also {
                it.putExtra("suggest_title", 2131951781)
                it.putExtra("suggest_type", "MJR")
                it.putExtra("origin", "suggestions_mjr")
                it.putExtra("data", mItems)
            }.run(::startActivity)

        }.also {
            binding?.jobSuggestMJRRecycler?.adapter = it
        }
    }
}

package mx.com.caldalor.search.controller

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Constraints
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Locale
import mx.com.caldalor.MainActivity
import mx.com.caldalor.R
import mx.com.caldalor.core.model.jobad.JobAdExtraInfo
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.databinding.FragmentJobSearchBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.search.adapter.LocationSuggestAdapter
import mx.com.caldalor.search.adapter.RecentSearchesAdapter

@AndroidEntryPoint
class JobSearchFragment: Fragment(), RecentSearchesAdapter.OnActionsClickListener {

    private var binding: FragmentJobSearchBinding? = null
    private var recentSearchList: List<RecentSearch>? = null
    /**
     * Built on first use; a tapped suggestion goes to configureLocationSuggest and the second
     * callback argument is ignored.
     */
    private val locationAdapter: LocationSuggestAdapter by lazy {
        LocationSuggestAdapter(
            LocationSuggestAdapter.DataType.LOCATION_VIEW
        ) { locationSuggest, _ -> configureLocationSuggest(locationSuggest) }
    }

    fun configureRecentSearches(){
        val layoutParams = Constraints.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The title gets a 32 dp top margin when recent searches are shown and 24 dp when they are
        // hidden.
        val marginTop16 = Utils.dpToPixel(32)
        val margin24 = Utils.dpToPixel(24)

        if(recentSearchList!= null && recentSearchList!!.isNotEmpty()){
            binding?.recentSearchesLabel?.typeface = Utils.getOpenSansFont(context, 4)
            binding?.recentSearchesLabel?.visibility = View.VISIBLE
            binding?.recentSearchesEditLabel?.visibility = View.VISIBLE
            binding?.recentSearchesRecycler?.visibility = View.VISIBLE

            // Only the first three searches are shown; with five saved searches, items 0 to 2 are
            // passed to the adapter.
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

            layoutParams.setMargins(margin24, marginTop16, margin24, 0)
        }else{
            layoutParams.setMargins(margin24, margin24, margin24, 0)
            binding?.recentSearchesLabel?.visibility = View.GONE
            binding?.recentSearchesEditLabel?.visibility = View.GONE
            binding?.recentSearchesRecycler?.visibility = View.GONE
        }

        // The new layout params replace the old ones wholesale, so the constraints must be set
        // again here or the title loses its position under the suggest label.
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.topToBottom = R.id.job_suggest_mjr_title_label

        binding?.jobSuggestMJRTitleLabel?.layoutParams = layoutParams

        setupLastSearch()
    }

    private fun configureResultsKeyword(){
        binding?.searchResultsBar?.resultsKeywordRv?.visibility = View.GONE

        // Not being focusable in touch mode lets a tap fire the click listener instead of taking
        // focus and opening the keyboard.
        binding?.searchResultsBar?.resultsKeyword?.isFocusableInTouchMode = false
        binding?.searchResultsBar?.resultsKeyword?.clearFocus()
        binding?.searchResultsBar?.resultsKeyword?.setOnClickListener {
            showKeywordBar()
        }

        binding?.searchResultsBar?.resultsKeywordBack?.alpha = .6f
        binding?.searchResultsBar?.resultsKeywordClean?.visibility = View.GONE
        binding?.searchResultsBar?.resultsKeyword?.alpha = .6f
    }

    private fun configureResultsLocation(locationList: ArrayList<LocationSuggest>) {
        binding?.searchResultsBar?.resultsLocation?.setOnClickListener {
        }

        binding?.searchResultsBar?.resultsLocationRv?.visibility = View.VISIBLE

        locationAdapter.addItems(locationList)

        binding?.searchResultsBar?.resultsLocationClean?.visibility = View.VISIBLE
        binding?.searchResultsBar?.resultsLocationIc?.alpha = 1f
        binding?.searchResultsBar?.resultsLocation?.alpha = 1f

        // The placeholder texts are cleared so the user starts typing into an empty field; the
        // comparison uses the localized strings.
        if (binding?.searchResultsBar?.resultsLocation?.text
                .toString() == getString(R.string.nationwide)
            || binding?.searchResultsBar?.resultsLocation?.text
                .toString() ==
            getString(R.string.home_fragment_default_location)
        ) {
            binding?.searchResultsBar?.resultsLocation?.setText("")
        }

        // Focusable in touch mode again so that requestFocus below can give this field the cursor.
        binding?.searchResultsBar?.resultsLocation?.isFocusableInTouchMode = true
        // Puts the cursor at the end of the remaining text, which is position 0 after a
        // placeholder was cleared.
        binding?.searchResultsBar?.resultsLocation?.setSelection(binding?.searchResultsBar?.resultsLocation?.text!!.length)
        binding?.searchResultsBar?.resultsLocation?.requestFocus()
        binding?.searchResultsBar?.resultsLocation?.isActivated = true
        binding?.searchResultsBar?.resultsLocation?.isSelected = true
    }

    @SuppressLint("MissingPermission")

    private fun defaultLocation(fusedLocationClient: FusedLocationProviderClient?) {
        val defaultLocation = LocationRequest.create()
        defaultLocation.interval = 5000
        defaultLocation.fastestInterval = 2500
                defaultLocation.maxWaitTime = 1000
        // Only a single location update is requested.
        defaultLocation.numUpdates = 1
        defaultLocation.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY


        fusedLocationClient?.requestLocationUpdates(
            defaultLocation,
            object : LocationCallback() {},
            null
        )

        // The progress is dismissed as soon as the request is issued, not when a location arrives.
        if (activity != null) {
            (activity as MainActivity).dismissProgress()
        }
    }


    private fun detailJobAdResult(
        it: JobSearchFragment,
        result: ActivityResult
    ) {
        // Android 13 added the typed getParcelableExtra, so older versions use the untyped call.
        val jobAdExtraInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra<JobAdExtraInfo>(
                "data",
                JobAdExtraInfo::class.java
            )
        } else {
            result.data?.getParcelableExtra<JobAdExtraInfo>("data")
        }
        // A missing intent or a missing extra both give -1.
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
        // Up to two results are requested, but only the first is read.
        val addresses: List<Address> = gcd.getFromLocation(
            location.latitude,
            location.longitude, 2
        )!!
        // Missing parts become empty, so a result with no locality gives ", State, Country".
        val city = addresses[0].locality ?: ""
        val state = addresses[0].adminArea ?: ""
        val country = addresses[0].countryName ?: ""
        val place = "$city, $state, $country"
        Utils.setPreference("arg_place", "")
        Utils.setPreference("place_desc", place)
        Utils.setPreference("arg_lat", location.latitude.toString())
        Utils.setPreference("arg_lon", location.longitude.toString())

        return place
    }

    private fun getPlaceDescription(): String {
        // Long descriptions are cut to 25 characters; a 30-character description returns its first
        // 25.
        return if (Utils.getPreferenceString("place_desc").length > 25)
            Utils.getPreferenceString("place_desc")
                .substring(0, 25)
        else
            Utils.getPreferenceString("place_desc")
    }

}

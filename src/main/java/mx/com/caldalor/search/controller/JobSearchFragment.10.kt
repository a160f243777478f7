package mx.com.caldalor.search.controller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.App
import mx.com.caldalor.R
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.core.model.search.Search
import mx.com.caldalor.core.model.suggestions.Algorithm
import mx.com.caldalor.core.network.utils.Print
import mx.com.caldalor.cveverywhere.CVEverywhereFragment
import mx.com.caldalor.databinding.FragmentJobSearchBinding
import mx.com.caldalor.favorites.util.FavoritePersistence
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.search.adapter.RecentSearchesAdapter
import mx.com.caldalor.utilities.configureTab

@AndroidEntryPoint
class JobSearchFragment : Fragment(), RecentSearchesAdapter.OnActionsClickListener {

    // View binding.
    private var binding: FragmentJobSearchBinding? = null

    // Job Search UI
    private var mSearch: Search? = null

    private var updateColdStart: Boolean = false

    private var emailBanner: View? = null

    private var isLoggedOut: Boolean = false
    private var isFromRecentSearch: Boolean = false

    ////////////////////
    // KEYWORD EVENTS //
    ////////////////////

    fun onKeywordBack() {
        Utils.hideKeyboard(binding?.searchResultsBar?.resultsKeyword)
        binding?.searchResultsBar?.resultsKeyword?.clearFocus()
        binding?.searchResultsBar?.root?.visibility = View.GONE
        // Runs after clearFocus, so the tab setup receives the collapsed state. The `!!` throws if
        // the binding is already gone.
        activity?.configureTab(!binding?.searchResultsBar?.resultsKeyword!!.isFocused, isLoggedOut)

        // A typed keyword other than the default label is copied to the search; otherwise the label is reset
        if (binding?.searchResultsBar?.resultsKeyword?.text!!.isNotEmpty() &&
            binding?.searchResultsBar?.resultsKeyword?.text.toString() != getString(2131952462)
        ) {
            binding?.jobSearchKeyword?.text = binding?.searchResultsBar?.resultsKeyword?.text
            mSearch?.keyword = binding?.searchResultsBar?.resultsKeyword?.text.toString()
            showLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
        } else {
            binding?.jobSearchKeyword?.text = getString(2131952462)
            hideLabel(binding?.jobSearchKeyword!!, binding?.jobSearchKeywordHint!!)
        }

        // With no stored place description, the location field falls back to its default label and
        // hides the hint. The results bar then shows the empty stored value.
        if (Utils.getPreferenceString("place_desc").isEmpty()) {
            binding?.jobSearchLocation?.text = getString(2131952662)
            hideLabel(binding?.jobSearchLocation!!, binding?.jobSearchLocationHint!!)
        }
        binding?.searchResultsBar?.resultsLocation?.text = Utils.getPreferenceString("place_desc")
        binding?.jobSearchScroll?.w(33)
    }

    override fun onRecentSearchClick(item: RecentSearch, isFromMain: Boolean, position: Int) {
        // The "?" is replaced by the list position, e.g. position 2 from the main list sends
        // "recent_main_2".
        val recentSearchEvent = if (isFromMain) "recent_main_?" else "recent_all_?"
        viewModel.sendGTMEvent("job", "search", recentSearchEvent.replace("?", position.toString()))
        // The fields are filled from the item right away; the view model applies the search
        // afterwards.
        isFromRecentSearch = true
        binding?.jobSearchLocation?.text = item.locationDescription
        binding?.jobSearchKeyword?.text = item.keyWord
        viewModel.applyRecentSearch(item)
    }

    override fun onResume() {
        super.onResume()
        setupLastSearch()
        viewModel.loadRecentSearches()
        // A scroll failure is logged instead of interrupting resume.
        try {
            binding?.jobSearchScroll?.w(33)
        } catch (ex: Exception) {
            Print.e("JobSearchFragment", "Scroll fail ${ex.message}", ex.cause)
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.searchResultsBar?.resultsLocationRv?.adapter = locationAdapter
        binding?.searchResultsBar?.resultsLocationRv?.setHasFixedSize(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        emailBanner = view.findViewById(R.id.email_reminder)

        FavoritePersistence(App.appContext).update(lifecycleScope)

        // Must run before setupUI so the UI reads the stored last search.
        mSearch = getLastSearch()
        setupUI()

        binding?.jobSearchFloatingButton!!.setOnClickListener {
            // The click can arrive after the fragment is detached, when activity is null.
            if (isAdded) {
                val intent = Intent(activity, SearchParametersActivity::class.java)
                activity?.startActivityForResult(intent, SearchParametersActivity.SEARCH_REQUEST_CODE)
                activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
            }
        }

        // Deferred until the scroll view has been laid out.
        binding?.jobSearchScroll!!.post {
            binding?.jobSearchScroll?.w(33)
        }

        setM2LRecycler()
        setMJRRecycler()

        getRecommendations(Algorithm.MJR)
        getRecommendations(Algorithm.M2L)

        if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
            (childFragmentManager.fragments[1] as CVEverywhereFragment).checkCVEverywhere()
        }

        // An empty listener still makes the background clickable, so taps on it are consumed and
        // never reach the views underneath.
        binding?.searchResultsBar?.resultsKeywordBackground?.setOnClickListener { }
    }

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
        // A result without data is ignored.
        if (data != null) {
            if (isAdded && childFragmentManager.fragments.isNotEmpty()) {
                (childFragmentManager.fragments[1] as CVEverywhereFragment).setUpload(data)
            }
        }
    }

    companion object {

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

    private inner class FragmentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only sets the flag; nothing else is done on receipt.
            updateColdStart = true
        }
    }
}

package mx.com.caldalor.search.controller

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import mx.com.caldalor.R
import mx.com.caldalor.component.TextViewOcc
import mx.com.caldalor.core.model.suggestions.LocationSuggest
import mx.com.caldalor.databinding.FragmentJobSearchBinding
import mx.com.caldalor.helper.Utils
import mx.com.caldalor.search.adapter.RecentSearchesAdapter
import mx.com.caldalor.utilities.configureTab
import mx.com.caldalor.utilities.showKeyboard

@AndroidEntryPoint
class JobSearchFragment : Fragment(), RecentSearchesAdapter.OnActionsClickListener {

    private var isLoggedOut: Boolean = false

    var binding: FragmentJobSearchBinding? = null

    /**
     * Registered at construction because launchers must exist before the fragment is created. The
     * share event is sent whatever the result.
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

    private fun showHideFloatingButton() {
        if (binding?.jobSearchButton != null) {
            // The floating button appears only after scrolling past the bottom edge of
            // jobSearchButton. For example, top 400 and height 120 give an offset of 520: scrollY
            // 300 hides it, while 600 shows it.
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

    @SuppressLint("ClickableViewAccessibility")
    private fun showKeywordBar() {
        activity?.let { configureTab(it, false, isLoggedOut) }

        // The generic placeholder text becomes an empty query, so it is never copied into the
        // keyword field.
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

        // The location field is dimmed and not focusable while editing the keyword, and tapping it
        // switches to the location bar.
        binding?.searchResultsBar?.resultsLocation?.alpha = 0.6F
        binding?.searchResultsBar?.resultsLocationIc?.alpha = 0.6F
        binding?.searchResultsBar?.resultsLocationClean?.visibility = View.GONE
        binding?.searchResultsBar?.resultsLocation?.isFocusableInTouchMode = false
        binding?.searchResultsBar?.resultsLocation?.setOnClickListener {
            showLocationBar()
        }

        binding?.searchResultsBar?.resultsLocationRv?.visibility = View.GONE

        binding?.searchResultsBar?.root?.visibility = View.VISIBLE

        // The stored place is written only when non-empty, so the field's existing text is
        // otherwise kept.
        if (Utils.getPreferenceString("place_desc").isNotEmpty()) {
            binding?.searchResultsBar?.resultsLocation?.setText(Utils.getPreferenceString("place_desc"))
        }

        binding?.searchResultsBar?.resultsKeyword?.let {
            activity?.showKeyboard(it)
        }

        // The clean button is only shown here, never hidden.
        if (binding?.searchResultsBar?.resultsKeyword?.text.toString().isNotEmpty()) {
            binding?.searchResultsBar?.resultsKeywordClean?.visibility = View.VISIBLE
        }
    }

    private fun showLabel(mLabel: View, mHint: View) {
        mHint.alpha = 1f
        (mLabel as TextViewOcc).setTextColor(ContextCompat.getColor(requireContext(), 2131100542))
        binding?.jobSearchClean?.alpha = 1f
    }

    private fun showLocationBar() {
        binding?.searchResultsBar?.resultsLocation?.isFocusableInTouchMode = true
        // The location bar lives inside the results bar, so the keyword bar is set up and made
        // visible first when it is still hidden.
        if (binding?.searchResultsBar?.root?.visibility == View.GONE) {
            showKeywordBar()
        }

        Utils.hideKeyboard(binding?.searchResultsBar?.resultsKeyword)

        configureRecentSearchList(false)

        val list = ArrayList<LocationSuggest>()
        list.add(0, LocationSuggest(getString(2131951996)))
        list.add(LocationSuggest(getString(2131951690)))
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the results bar expands to fill its parent
        // while the location suggestions are shown.
        binding?.searchResultsBar?.root?.layoutParams?.height = -1

        configureResultsKeyword()
        configureResultsLocation(list)

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding?.searchResultsBar?.resultsLocation, InputMethodManager.SHOW_IMPLICIT)

        activity?.let { configureTab(it, false, isLoggedOut) }
    }

}

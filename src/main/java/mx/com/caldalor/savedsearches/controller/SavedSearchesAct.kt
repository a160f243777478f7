/*
 * Shows the user's saved searches and sends them to a detail screen to add or edit one. A load
 * starts when the network is available: the view model is asked for the searches, and a
 * SearchesLoaded state is passed back through locationsById. The resulting SuccessLocation state
 * has zone, city and state names copied onto each card before the list is shown. Every state the
 * collector handles is followed by resetState. Error codes pick between an inline no-results list,
 * a terms dialog, logout, a version sunset screen or a full-screen error panel.
 */
package mx.com.caldalor.savedsearches.controller

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.account.logoutWithAlert
import mx.com.caldalor.account.termsconditions.TermsAlert
import mx.com.caldalor.component.NoResultsRecyclerAdapter
import mx.com.caldalor.core.model.savedsearch.LocationsItem
import mx.com.caldalor.core.model.savedsearch.SavedSearch
import mx.com.caldalor.databinding.ActSavedSearchBinding
import mx.com.caldalor.helpers.NetworkHelper
import mx.com.caldalor.helpers.ValidateVersion
import mx.com.caldalor.savedsearch.SavedSearchState.NoFound
import mx.com.caldalor.savedsearch.SavedSearchState.SearchesError
import mx.com.caldalor.savedsearch.SavedSearchState.SearchesLoaded
import mx.com.caldalor.savedsearch.SavedSearchState.SuccessLocation
import mx.com.caldalor.savedsearch.SavedSearchState.TermsAccepted
import mx.com.caldalor.savedsearch.SavedSearchState.TermsError
import mx.com.caldalor.savedsearch.SavedSearchViewModel

@AndroidEntryPoint
class SavedSearchesAct : Hilt_SavedSearchesAct() {
    lateinit var binding: ActSavedSearchBinding
    internal val viewModel: SavedSearchViewModel by viewModels()
    /**
     * Created again on every onResume, so it is only ready after the first resume; methods that
     * read itemCount or call addAll rely on that.
     */
    private lateinit var mAdapter: SavedSearchesAdapter
    /**
     * Opens the detail activity; a RESULT_OK result shows progress and reloads the list.
     */
    private lateinit var launch: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSavedSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(this, R.string.saved_searches_title, true)
        // The swipe gesture reloads through the same connectivity check as the retry button.
        setupSwipe(binding.savedSearchSwipe, newRefreshListener())
        launch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result ->
                if (result.resultCode == RESULT_OK) {
                    showProgress()
                    viewModel.loadSavedSearch()
                }
            }
        UXCam.logEvent("saved_searches_list")
        // The returned Job is not kept; collection is bound to the activity lifecycle anyway.
        startObserver()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_saved_search, menu)
        return true
    }

    /**
     * Both handled items still fall through to the superclass call, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> this.onBackPressedDispatcher.onBackPressed()
            R.id.item_add -> onItemClick(null)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The list is rebuilt on each resume: a new adapter is attached, then a fresh load or the
     * no-connection panel follows.
     */
    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this)
        mAdapter = SavedSearchesAdapter { item ->
            onItemClick(item)
        }
        binding.savedSearchRecycler.adapter = mAdapter
        binding.savedSearchRecycler.setHasFixedSize(true)
        showMessageNoConnectivity()
    }

    private fun addItems(cards: ArrayList<SavedSearch>) {
        // Undoes the swap made for the MYS-22 case, so new cards go to the real adapter and not to
        // the placeholder.
        if (binding.savedSearchRecycler.adapter is NoResultsRecyclerAdapter) {
            binding.savedSearchRecycler.adapter = mAdapter
        }
        mAdapter.addAll(cards)
    }

    private fun newRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        return SwipeRefreshLayout.OnRefreshListener {
            // Ends the swipe spinner at once; showMessageNoConnectivity shows the progress
            // indicator while the load runs.
            binding.savedSearchSwipe.isRefreshing = false
            showMessageNoConnectivity()
        }
    }

    private fun noConnectionButton(): View.OnClickListener {
        return View.OnClickListener {
            // Hides the error panel before retrying; if there is still no network, showScreenError
            // makes it visible again.
            binding.saveSearchNofound.root.visibility = View.GONE
            showMessageNoConnectivity()
        }
    }

    /**
     * Codes not listed in the when, including null, fall through to the generic search error
     * screen; each listed branch returns early and dismisses progress itself.
     */
    internal fun onError(errorCode: String?, errorMessage: String?) {
        when (errorCode) {
            "MYS-22" -> {
                // Clears the real adapter before the placeholder takes its place, so a later
                // addItems does not show stale cards.
                mAdapter.addAll(ArrayList())
                binding.savedSearchRecycler.adapter = NoResultsRecyclerAdapter(errorMessage)
                dismissProgress()
                return
            }
            "MYS-50" -> {
                dismissProgress()
                // Terms not accepted yet: ask the user to accept them before retrying
                if (errorMessage == getString(R.string.error_terms_not_accepted)) {
                    TermsAlert.show(this) {
                        showProgress()
                        // The dialog callback's value is passed as is; the outcome comes back as
                        // TermsAccepted or TermsError.
                        viewModel.acceptTerms(it)
                    }
                    return
                }
                binding.savedSearchRecycler.adapter =
                    NoResultsRecyclerAdapter(getString(R.string.saved_searches_no_results))
                return
            }
            "TKE" -> {
                dismissProgress(); logoutWithAlert(this@SavedSearchesAct, errorMessage.orEmpty()); return
            }
            "403-1" -> {
                dismissProgress(); ValidateVersion.sunSet(this, this); return
            }
        }
        dismissProgress()
        showScreenError(
            R.drawable.fullscreen_error,
            R.string.header_title_search_error,
            R.string.header_error_search_data
        )
    }

    companion object {
        const val ACTION_NEW = "savedsearch.new"
        const val ACTION_EDIT = "savedsearch.edit"
        const val COUNT = "count"
        /**
         * The maximum number of saved searches: with 4 cards a new one opens with count 4, and
         * with 5 the maximum message is shown.
         */
        private const val LIMIT = 5
    }

    /**
     * A null item means add, used by the menu item, and any other item means edit.
     */
    private fun onItemClick(item: SavedSearch?) {
        val intent = Intent(this@SavedSearchesAct, SavedSearchDetailActivity::class.java)

        if (item == null) {
            if (mAdapter.itemCount < LIMIT) {
                intent.action = ACTION_NEW
                intent.putExtra(COUNT, mAdapter.itemCount)
            } else {
                showMessage(binding.savedSearchSwipe, getString(R.string.message_maximum))
                return
            }
        } else {
            // Editing passes the whole SavedSearch under the data key.
            intent.putExtra("data", item)
            intent.action = ACTION_EDIT
        }
        launch.launch(intent)
    }

    /**
     * Starts the second step of loading; the view model later emits SuccessLocation with the
     * locations for these cards.
     */
    internal fun onSuccess(items: ArrayList<SavedSearch>) = viewModel.locationsById(items)
    private fun showMessageNoConnectivity() {
        if (NetworkHelper.checkNetworkConnection(this)) {
            showProgress()
            // Empties the list before loading, so the cards from before the refresh are not left
            // on screen.
            mAdapter.addAll(ArrayList())
            viewModel.loadSavedSearch()
        } else {
            showScreenError(
                R.drawable.fullscreen_connect,
                R.string.header_title_connect_error,
                R.string.header_error_connect
            )
        }
    }

    private fun showScreenError(imageResource: Int, title: Int, message: Int) {
        binding.savedSearchRecycler.visibility = View.GONE
        with(binding.saveSearchNofound) {
            root.visibility = View.VISIBLE
            noFoundImage.setImageResource(imageResource)
            noFoundTitle.setText(title)
            noFoundText.setText(message)
            btnDeleteFacets.setText(R.string.retry_connect)
            btnDeleteFacets.setOnClickListener(noConnectionButton())
        }
    }

    private fun startObserver(): Job {
        return lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and begins again on restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is NoFound -> {
                            updateItems(cards = state.cards)
                            // Resetting after each handled state keeps it from being handled again
                            // when collection restarts.
                            viewModel.resetState()
                        }
                        is SuccessLocation -> {
                            successLocation(locations = state.location, cards = state.cards)
                            viewModel.resetState()
                        }
                        is TermsAccepted -> {
                            dismissProgress()
                            showMessage(binding.root, getString(R.string.savesearch_message_terms))
                            viewModel.resetState()
                        }
                        is TermsError -> {
                            dismissProgress()
                            showMessage(
                                binding.root,
                                getString(R.string.resume_error_terms_conditions)
                            )
                            viewModel.resetState()
                        }
                        is SearchesLoaded -> {
                            onSuccess(state.list)
                            viewModel.resetState()
                        }
                        is SearchesError -> {
                            onError(state.code, state.msg)
                            viewModel.resetState()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes the given SavedSearch objects in place before showing them.
     */
    internal fun successLocation(
        locations: List<LocationsItem>,
        cards: ArrayList<SavedSearch>
    ) {
        // Every card is compared with every location: 3 cards and 2 locations make 6 comparisons.
        // A card with no matching id keeps its old location fields, and if two locations share an
        // id, the later one wins.
        cards.forEach { savedSearch ->
            locations.forEach { locationsItem ->
                if (savedSearch.tlalocId == locationsItem.id) {
                    savedSearch.granularity = locationsItem.type
                    savedSearch.zonename = locationsItem.zonename
                    savedSearch.cityname = locationsItem.cityname
                    savedSearch.statename = locationsItem.statename
                }
            }
        }
        updateItems(cards)
    }

    /**
     * Reverses showScreenError's visibility so the list shows again after an earlier failure.
     */
    internal fun updateItems(cards: ArrayList<SavedSearch>) {
        addItems(cards)
        binding.saveSearchNofound.root.visibility = View.GONE
        binding.savedSearchRecycler.visibility = View.VISIBLE
        dismissProgress()
    }
}

/*
 * An activity that lists the user's recent searches and returns the one tapped to its caller, or
 * lets several be selected and deleted through an action mode. The view model loads the searches,
 * and uiStateFlow feeds Success lists to the adapter while Loading and Error drive the progress
 * indicator. Adapter callbacks add or remove ids in viewModel.deleteList, which decides whether
 * the action mode is shown. Ending the mode by any route clears that list and the adapter's
 * selection flag. A confirmed delete waits for the view model's job before ending the mode.
 */
package mx.com.caldalor.search.controller

import android.content.Intent
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import mx.com.caldalor.R
import mx.com.caldalor.component.AlertOcc
import mx.com.caldalor.core.model.recentsearch.RecentSearch
import mx.com.caldalor.databinding.ActivityRecentSearchBinding
import mx.com.caldalor.helper.BaseActivity
import mx.com.caldalor.recentsearch.RecentSearchUIState
import mx.com.caldalor.recentsearch.RecentSearchViewModel
import mx.com.caldalor.search.adapter.RecentSearchesAdapter

/**
 * Extra key under which onRecentSearchClick puts the chosen RecentSearch in the result intent.
 */
const val RECENT_SEARCH = "recentSearch"
const val SET_RECENT_SEARCH = 2

class RecentSearchController : BaseActivity(), RecentSearchesAdapter.OnActionsClickListener {

    private val viewModel: RecentSearchViewModel by viewModels()
    private var mCallback: ActionMode.Callback? = null
    /**
     * Non-null only while the delete action mode is open; showMenu checks it to avoid starting a
     * second mode, and onDestroyActionMode resets it.
     */
    private var mActionMode: ActionMode? = null
    private lateinit var binding: ActivityRecentSearchBinding
    private lateinit var recentSearchAdapter: RecentSearchesAdapter

    private fun configureUI() {
        recentSearchAdapter = RecentSearchesAdapter(
            source = R.layout.item_suggested_job_list_central,
            listener = this
        )

        val recyclerView = binding.recentSearchesRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = recentSearchAdapter

        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                // getDrawable returns a nullable value, so the !! makes configureUI throw if the
                // divider drawable cannot be resolved.
                setDrawable(ContextCompat.getDrawable(this@RecentSearchController,
                    R.drawable.divider)!!)
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    private fun onRecentSearchesLoaded(recentSearches: List<RecentSearch>) {
        recentSearchAdapter.updateAdapter(recentSearches)
    }

    private fun setMenuCallback() {
        // A new callback is built each time a mode starts, and it captures this activity's view
        // model and adapter.
        mCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                menuInflater.inflate(R.menu.delete_menu, menu)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Returning false tells the framework that the menu was not changed, so it is not
                // redrawn.
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {

                    R.id.delete_menu_item -> {
                        showDeleteDialog(mode)
                        true
                    }
                    else -> false
                }
            }


            // Runs however the mode ends, whether by cancel, confirmed delete, the mode's close
            // button or an empty selection. Clearing deleteList and the shared selection flag, and
            // nulling mActionMode, lets the next long selection start fresh.
            override fun onDestroyActionMode(mode: ActionMode) {

                viewModel.deleteList.clear()
                recentSearchAdapter.notifyDataSetChanged()
                RecentSearchesAdapter.enableSelection = false
                mActionMode = null
            }
        }
    }

    /**
     * repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels when
     * it stops. An Error closes the screen without setting a result, so the caller receives
     * RESULT_CANCELED.
     */
    private fun setupObservers() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiStateFlow.collect { uiState ->
                if (uiState is RecentSearchUIState.Loading) {
                    showProgress()
                } else if (uiState is RecentSearchUIState.Success) {
                    onRecentSearchesLoaded(uiState.recentSearches.toMutableList())
                    dismissProgress()
                } else if (uiState is RecentSearchUIState.Error) {
                    dismissProgress()
                    finish()
                }
            }
        }
    }

    private fun showDeleteDialog(mode: ActionMode) {
        // The count fills the resource's format placeholder, so three selected ids give a message
        // naming 3.
        val message = String.format(getString(R.string.delete_recent_search_message), viewModel.deleteList.size)
        val alert = AlertOcc(this, getString(R.string.delete_title),
            message,
            AlertOcc.Buttons.YES_NO).apply {
            setTextPositive(getString(R.string.text_apply))
            setTextNegative(getString(R.string.text_cancel))
            setPositiveButton {dialogInterface, _ ->
                dialogInterface.dismiss()
                // The mode is finished once the delete is done, as finishing it empties the
                // delete list that the delete reads.
                lifecycleScope.launch {
                    viewModel.deleteSelectedRecentSearches().join()
                    mode.finish()
                }
            }
            setNegativeButton { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Finishing the mode runs onDestroyActionMode, which clears the selection.
                // Confirming deletes first and then finishes the mode the same way.
                mode.finish()
            }
        }
        alert.create().show()
    }

    private fun showMenu(show: Boolean) {
        if (show) {
            // Repeated selections while the mode is open only update its title, because a mode is
            // started only when none exists.
            if (mActionMode == null) {
                setMenuCallback()
                mActionMode = startActionMode(mCallback)
            }
        } else {
            // The mode stays open until the last selected id is removed.
            if (viewModel.deleteList.isEmpty()) {
                mActionMode?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(this, R.string.title_recent_search, true)
        configureUI()
        setupObservers()
        // The list is loaded here and again in onStart, so the first launch requests it twice, and
        // returning to the screen reloads it.
        viewModel.loadRecentSearches()
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadRecentSearches()
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendGTMScreen(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        // The home case still falls through to the superclass, after the result and finish are
        // already set.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends back the tapped search and its adapter position under "extra_position" with RESULT_OK,
     * then closes the screen.
     */
    override fun onRecentSearchClick(item: RecentSearch, isFromMain: Boolean, position: Int)  {
        val intent = Intent().apply {
            putExtra(RECENT_SEARCH, item)
            putExtra("extra_position", position)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onItemSelected(item: RecentSearch) {

        if (item.isSelected) {
            viewModel.deleteList.add(item.id)

        } else {
            viewModel.deleteList.remove(item.id)
        }

        // For example, three ids give text_offers_selected with each "_" replaced by "3", and one
        // id uses the singular string. The safe call below leaves the title unset when no mode
        // exists.
        val quantity = viewModel.deleteList.size
        val title = if (quantity == 1) {

            getString(R.string.text_one_offer_selected)
        } else {
            // "_" in the string resource is the placeholder for the count
            getString(R.string.text_offers_selected).replace("_", quantity.toString())
        }

        showMenu(viewModel.deleteList.isNotEmpty())
        mActionMode?.title = title
    }
}
